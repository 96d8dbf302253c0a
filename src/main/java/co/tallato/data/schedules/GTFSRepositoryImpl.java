/*
 * Serves transit schedule data in the order a trip is picked: agencies and origin stops first,
 * then the destination stops for a chosen origin id, then the schedules between an origin and a
 * destination on a date. Each method forwards its arguments to the matching TallatoSDK call and
 * returns the SDK's Observable unchanged.
 */
package co.tallato.data.schedules;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.sdk.TallatoSDK;
import rx.Observable;

/** The GTFS feed as the SDK serves it. */
public class GTFSRepositoryImpl implements GTFSRepository {

    @Inject
    public GTFSRepositoryImpl() {
    }

    @Override
    public Observable<List<Agency>> getAgencies() {
        return TallatoSDK.getGtfsAgencies();
    }

    @Override
    public Observable<List<Stop>> getOriginStops() {
        return TallatoSDK.getGtfsOriginStops();
    }

    @Override
    public Observable<List<Stop>> getDestinationStops(String originStopId) {
        // The destination list depends on the origin, so an originStopId from getOriginStops is
        // needed first.
        return TallatoSDK.getGtfsDestinationStops(originStopId);
    }

    @Override
    public Observable<List<Schedule>> getSchedules(String originStopId, String destinationStopId, Date date) {
        return TallatoSDK.getGtfsSchedules(originStopId, destinationStopId, date);
    }
}
