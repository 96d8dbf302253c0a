/*
 * Lists the GTFS feed's agencies by returning GTFSRepository.getAgencies unchanged. No input is
 * needed, so Values is empty. The constructor is public, so code in other packages can build the
 * use case as well as Dagger.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.Agency;
import rx.Observable;
import rx.Scheduler;

/** The agencies of the GTFS feed. */
public class GetAgenciesUseCase extends UseCase<GetAgenciesUseCase.Values, List<Agency>, GTFSRepository> {

    /**
     * Empty; it only fills the request type parameter.
     */
    public static class Values implements UseCase.RequestValues {
    }

    @Inject
    public GetAgenciesUseCase(GTFSRepository repository, @Named("Thread") Scheduler threadScheduler,
                       @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Agency>> buildObservable(Values values) {
        return repository.getAgencies();
    }
}
