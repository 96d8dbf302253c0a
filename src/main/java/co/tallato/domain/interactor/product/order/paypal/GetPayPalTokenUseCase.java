/*
 * Fetches a Braintree client token by reading the session's auth token from
 * GetPayPalTokenRequestValue and handing it to PaymentsRepository.getPayPalToken. The token string
 * comes back through the repository's observable with no operators added. The request value class
 * lives in the product package, so it is imported rather than nested.
 */
package co.tallato.domain.interactor.product.order.paypal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.repository.PaymentsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Asks the back end for a Braintree client token, with which PayPal can be authorized.
 */
public class GetPayPalTokenUseCase extends UseCase<GetPayPalTokenRequestValue, String, PaymentsRepository> {

    @Inject
    GetPayPalTokenUseCase(PaymentsRepository paymentsRepository, @Named("Thread") Scheduler threadScheduler,
                          @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(paymentsRepository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<String> buildObservable(GetPayPalTokenRequestValue requestValue) {
        return repository.getPayPalToken(requestValue.getAuthToken());
    }
}
