/*
 * Fetches the signed-in user from PurchaseHistoryRepository and returns that observable unchanged.
 * The call takes no input, so Values is empty and no auth token is passed; which user is meant is
 * left to the repository.
 */
package co.tallato.domain.interactor.receipt;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.PurchaseHistoryRepository;
import co.tallato.sdk.model.common.User;
import rx.Observable;
import rx.Scheduler;

/** The signed-in user as the back end describes it (for the receipt's header). */
public class GetSignedInUser extends UseCase<GetSignedInUser.Values, User, PurchaseHistoryRepository> {

    /**
     * Carries nothing; it exists only to fill UseCase's request type parameter.
     */
    public static class Values implements UseCase.RequestValues {
    }

    @Inject
    GetSignedInUser(PurchaseHistoryRepository repository, @Named("Thread") Scheduler threadScheduler,
                    @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<User> buildObservable(Values values) {
        return repository.getSignedInUser();
    }
}
