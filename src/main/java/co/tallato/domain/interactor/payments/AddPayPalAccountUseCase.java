/*
 * Adds a PayPal account by passing the prebuilt JSON body from AddPayPalAccountUseCaseValue to
 * PaymentsRepository and returning its observable of accounts unchanged. No separate auth token is
 * passed, so whatever the body holds is all the repository gets.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.sdk.Pojo.PayPalAccount;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Stores the PayPal account a Braintree nonce stands for; emits the user's PayPal accounts.
 */
public class AddPayPalAccountUseCase extends UseCase<AddPayPalAccountUseCaseValue, List<PayPalAccount>, PaymentsRepository> {

    @Inject
    AddPayPalAccountUseCase(PaymentsRepository paymentsRepository, @Named("Thread") Scheduler threadScheduler,
                            @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(paymentsRepository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<PayPalAccount>> buildObservable(AddPayPalAccountUseCaseValue value) {
        // The body comes from a package-private field and is held by reference, not copied.
        return repository.addPayPalAccount(value.body);
    }
}
