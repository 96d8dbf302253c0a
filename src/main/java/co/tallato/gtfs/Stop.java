package co.tallato.gtfs;

/** A stop of the GTFS feed: its stop_id and stop_name. */
public class Stop {

    private final String identifier;
    private final String stopName;

    public Stop(String identifier, String stopName) {
        this.identifier = identifier;
        this.stopName = stopName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getStopName() {
        return stopName;
    }
}
