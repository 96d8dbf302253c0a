/*
 * Adds a payment method by passing an auth token and a PostPaymentMethod body to
 * PaymentsRepository.addPaymentMethod and returning its PaymentMethods observable unchanged. The
 * request holder is nested here as AddPaymentMethodUseCaseValue, and the injected constructor
 * passes the repository, both named schedulers and the Application to UseCase.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.post_body.PostPaymentMethod;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Adds a payment method through the back end's V2 call; emits the user's payment methods.
 */
public class AddPaymentMethodV2UseCase extends UseCase<AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue, PaymentMethods, PaymentsRepository> {

    @Inject
    AddPaymentMethodV2UseCase(PaymentsRepository paymentsRepository, @Named("Thread") Scheduler threadScheduler,
                              @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(paymentsRepository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<PaymentMethods> buildObservable(AddPaymentMethodUseCaseValue value) {
        // Token first, body second, matching the repository's parameter order.
        return repository.addPaymentMethod(value.authToken, value.postPaymentMethod);
    }

    /**
     * Stores both arguments without checks or copies; the body object stays shared with the
     * caller, so changes made to it later are visible to the repository call.
     */
    public static class AddPaymentMethodUseCaseValue implements UseCase.RequestValues {
        final String authToken;
        final PostPaymentMethod postPaymentMethod;

        public AddPaymentMethodUseCaseValue(String authToken, PostPaymentMethod postPaymentMethod) {
            this.authToken = authToken;
            this.postPaymentMethod = postPaymentMethod;
        }
    }
}
