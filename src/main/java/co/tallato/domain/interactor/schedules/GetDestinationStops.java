/*
 * Lists the stops reachable from a chosen origin by taking the origin Stop from Values, reading
 * its identifier and passing that id to GTFSRepository.getDestinationStops. The repository's
 * observable is returned unchanged, and the public constructor hands the repository, both named
 * schedulers and the Application to UseCase.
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

/** The stops a trip from the given origin reaches after it. */
public class GetDestinationStops extends UseCase<GetDestinationStops.Values, List<Stop>, GTFSRepository> {

    public static class Values implements UseCase.RequestValues {
        final Stop origin;

        public Values(Stop origin) {
            this.origin = origin;
        }
    }

    @Inject
    public GetDestinationStops(GTFSRepository repository, @Named("Thread") Scheduler threadScheduler,
                        @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Stop>> buildObservable(Values values) {
        // A null origin throws NullPointerException here, when the observable is built, not when
        // Values is made.
        return repository.getDestinationStops(values.origin.getIdentifier());
    }
}
