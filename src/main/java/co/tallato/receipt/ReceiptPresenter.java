/*
 * Fetches the signed-in user once per loadUser call and passes the user, or an error message, to
 * the attached receipt view. Both callbacks check that a view is attached before using it.
 * Detaching the view unsubscribes the use case.
 */
package co.tallato.receipt;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.receipt.GetSignedInUser;
import co.tallato.sdk.model.common.User;
import rx.SingleSubscriber;

/** Loads the signed-in user for the receipt's header. */
public class ReceiptPresenter extends MvpBasePresenter<ReceiptContract.View> implements ReceiptContract.Presenter {

    private final GetSignedInUser getSignedInUser;

    @Inject
    ReceiptPresenter(GetSignedInUser getSignedInUser) {
        this.getSignedInUser = getSignedInUser;
    }

    @Override
    public void loadUser() {
        getSignedInUser.singleExecute(new GetSignedInUser.Values(), new SingleSubscriber<User>() {
            @Override
            public void onSuccess(User user) {
                if (isViewAttached()) getView().showUser(user);
            }

            @Override
            public void onError(Throwable error) {
                // A domain error carries a message meant for the user; any other error falls back
                // to its own message.
                String message = error instanceof TallatoException
                        ? ((TallatoException) error).getUserFacingMessage() : error.getMessage();
                if (isViewAttached()) getView().showUserError(message);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getSignedInUser.unsubscribe();
    }
}
