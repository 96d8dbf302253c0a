package co.tallato.gtfs;

/** An agency of the GTFS feed: its agency_id and agency_name. */
public class Agency {

    private final String identifier;
    private final String agencyName;

    public Agency(String identifier, String agencyName) {
        this.identifier = identifier;
        this.agencyName = agencyName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAgencyName() {
        return agencyName;
    }
}
