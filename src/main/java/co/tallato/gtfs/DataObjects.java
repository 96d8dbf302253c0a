package co.tallato.gtfs;

/** Results of GTFS queries. */
public final class DataObjects {

    private DataObjects() {
    }

    /**
     * One trip between an origin and a destination: its train (trip_short_name), agency, and the
     * departure from the origin and arrival at the destination as GTFS times ("hh:mm:ss").
     */
    public static class Schedule {

        private final String tripId;
        private final String tripShortName;
        private final String agencyId;
        private final String tripDepartureTime;
        private final String tripArrivalTime;

        public Schedule(String tripId, String tripShortName, String agencyId, String tripDepartureTime,
                        String tripArrivalTime) {
            this.tripId = tripId;
            this.tripShortName = tripShortName;
            this.agencyId = agencyId;
            this.tripDepartureTime = tripDepartureTime;
            this.tripArrivalTime = tripArrivalTime;
        }

        public String getTripId() {
            return tripId;
        }

        public String getTripShortName() {
            return tripShortName;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public String getTripDepartureTime() {
            return tripDepartureTime;
        }

        public String getTripArrivalTime() {
            return tripArrivalTime;
        }
    }
}
