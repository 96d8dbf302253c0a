/*
 * Deletes the autoload set on one fare medium through the manage repository and collapses the
 * repository's wrapped response into a single Boolean success flag.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class DeleteAutoloadUseCase extends UseCase<AutoloadsRequestValues, Boolean, ManageRepository> {
    @Inject
    public DeleteAutoloadUseCase(ManageRepository repository,
                                 @Named("Thread") Scheduler threadScheduler,
                                 @Named("PostExecution") Scheduler postExecutionScheduler,
                                 Application mApplication) {
        super(repository, threadScheduler, postExecutionScheduler, mApplication);
    }

    @Override
    protected Observable<Boolean> buildObservable(AutoloadsRequestValues values) {
        // Only fareMediaId is read from the request; if getData() returns null the map step
        // throws, and RxJava delivers that to subscribers as an error, not as false.
        return repository.deleteAutoload(values.fareMediaId).map(bmDataBMResponse -> bmDataBMResponse.getData().isSuccess());
    }
}
