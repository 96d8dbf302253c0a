/*
 * Fetches the categories through ManageRepository.getFareMediaCategories, which parses the SDK's
 * JSON array into FareCategory objects with a TypeToken. The UseCase base moves the call off the
 * main thread and reports SDK errors as TallatoException.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.domain.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The fare categories a virtual card can be created in. It takes no request values (null).
 */
public class GetFareMediaCategoriesUseCase extends UseCase<UseCase.RequestValues, List<FareCategory>, ManageRepository> {

    @Inject
    GetFareMediaCategoriesUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler,
                                  @Named("PostExecution") Scheduler postExecutionScheduler, Application mApplication) {
        super(repository, threadScheduler, postExecutionScheduler, mApplication);
    }

    @Override
    protected Observable<List<FareCategory>> buildObservable(UseCase.RequestValues requestValues) {
        // requestValues is ignored, so null is valid and every call makes the same request.
        return repository.getFareMediaCategories();
    }
}
