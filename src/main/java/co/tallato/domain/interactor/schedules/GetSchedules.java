/*
 * Lists the trips between two stops on a date by passing the origin id, destination id and Date
 * from Values to GTFSRepository.getSchedules, in that order, and returning its observable
 * unchanged. Unlike GetDestinationStops, the stops are given as id strings, not as Stop objects.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.DataObjects.Schedule;
import rx.Observable;
import rx.Scheduler;

/** The trips running on a date from an origin to a later destination, in departure order. */
public class GetSchedules extends UseCase<GetSchedules.Values, List<Schedule>, GTFSRepository> {

    public static class Values implements UseCase.RequestValues {
        final String originId;
        final String destinationId;
        /**
         * Held by reference, not copied. java.util.Date is mutable, so changing the caller's Date
         * before buildObservable runs changes the date asked for.
         */
        final Date date;

        public Values(String originId, String destinationId, Date date) {
            this.originId = originId;
            this.destinationId = destinationId;
            this.date = date;
        }
    }

    @Inject
    public GetSchedules(GTFSRepository repository, @Named("Thread") Scheduler threadScheduler,
                 @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Schedule>> buildObservable(Values values) {
        return repository.getSchedules(values.originId, values.destinationId, values.date);
    }
}
