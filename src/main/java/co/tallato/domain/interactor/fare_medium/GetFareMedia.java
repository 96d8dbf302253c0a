/*
 * Lists the user's fare media by calling ManageRepository.getFareMedia, which reads the SDK's JSON
 * into FareMedium objects. Through the UseCase base the call runs on the io scheduler, and its
 * answer or error arrives on the main thread.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The signed-in user's fare media, without their contents. It takes no request values (null).
 */
public class GetFareMedia extends UseCase<UseCase.RequestValues, List<FareMedium>, ManageRepository> {

    @Inject
    GetFareMedia(ManageRepository repository, @Named("Thread") Scheduler threadScheduler,
                 @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<FareMedium>> buildObservable(UseCase.RequestValues requestValues) {
        // The argument is never read, so null or any RequestValues makes the same request.
        return repository.getFareMedia();
    }
}
