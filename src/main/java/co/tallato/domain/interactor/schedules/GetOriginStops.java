/*
 * Lists the stops trips depart from by returning GTFSRepository.getOriginStops unchanged. One of
 * the returned Stops can be given to GetDestinationStops.Values as its origin.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.Stop;
import rx.Observable;
import rx.Scheduler;

/** The stops trips depart from. */
public class GetOriginStops extends UseCase<GetOriginStops.Values, List<Stop>, GTFSRepository> {

    /**
     * Empty; the call needs no input.
     */
    public static class Values implements UseCase.RequestValues {
    }

    @Inject
    public GetOriginStops(GTFSRepository repository, @Named("Thread") Scheduler threadScheduler,
                   @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Stop>> buildObservable(Values values) {
        return repository.getOriginStops();
    }
}
