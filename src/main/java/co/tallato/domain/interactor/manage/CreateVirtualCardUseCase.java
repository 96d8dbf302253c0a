/*
 * Sends the category id and nickname from its own Values to ManageRepository.createVirtualCard and
 * emits the created FareMedium read from the SDK's JSON. Through the UseCase base, the request
 * runs on the io scheduler and its result lands on the main thread. SDK failures arrive as
 * TallatoException with a status code and a message.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Creates a virtual fare medium of a fare category, with a nickname, for the signed-in user.
 */
public class CreateVirtualCardUseCase extends UseCase<CreateVirtualCardUseCase.Values, FareMedium, ManageRepository> {

    /**
     * The constructor is public but the fields are package-private: other packages can build
     * Values, and only this package can read them.
     */
    public static class Values implements UseCase.RequestValues {
        final String categoryId;
        final String nickname;

        public Values(String categoryId, String nickname) {
            this.categoryId = categoryId;
            this.nickname = nickname;
        }
    }

    @Inject
    CreateVirtualCardUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler,
                             @Named("PostExecution") Scheduler postExecutionScheduler, Application mApplication) {
        super(repository, threadScheduler, postExecutionScheduler, mApplication);
    }

    @Override
    protected Observable<FareMedium> buildObservable(Values values) {
        // Both values pass unchanged; nothing here stops an empty nickname or category id from
        // reaching the back end.
        return repository.createVirtualCard(values.categoryId, values.nickname);
    }
}
