package co.tallato.domain.repository;

import java.util.Date;
import java.util.List;

import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import rx.Observable;

/** The GTFS feed: agencies, the stops trips depart from and reach, and the trips between two stops on a date. */
public interface GTFSRepository {

    Observable<List<Agency>> getAgencies();

    Observable<List<Stop>> getOriginStops();

    Observable<List<Stop>> getDestinationStops(String originStopId);

    Observable<List<Schedule>> getSchedules(String originStopId, String destinationStopId, Date date);
}
