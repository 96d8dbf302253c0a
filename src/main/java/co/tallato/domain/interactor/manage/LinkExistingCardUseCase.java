/*
 * Links a card by passing the number, nickname and security code held in Values to
 * ManageRepository.linkExistingCard, then emits the FareMedium that the SDK's JSON answer
 * describes. The UseCase base runs it on the io scheduler and delivers on the main thread. A
 * refusal from the back end comes through as TallatoException with its status code and message.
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
 * Links an existing card, known by its number and security code, to the signed-in user.
 */
public class LinkExistingCardUseCase extends UseCase<LinkExistingCardUseCase.Values, FareMedium, ManageRepository> {

    /**
     * The fields are final and package-private; the constructor alone sets them, and only this
     * package reads them.
     */
    public static class Values implements UseCase.RequestValues {
        final String cardNumber;
        final String nickname;
        final String securityCode;

        public Values(String cardNumber, String nickname, String securityCode) {
            this.cardNumber = cardNumber;
            this.nickname = nickname;
            this.securityCode = securityCode;
        }
    }

    @Inject
    LinkExistingCardUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler,
                            @Named("PostExecution") Scheduler postExecutionScheduler, Application mApplication) {
        super(repository, threadScheduler, postExecutionScheduler, mApplication);
    }

    @Override
    protected Observable<FareMedium> buildObservable(Values values) {
        // The order matters: the repository takes number, nickname, then security code, and since
        // all three are Strings the compiler would not catch a swap.
        return repository.linkExistingCard(values.cardNumber, values.nickname, values.securityCode);
    }
}
