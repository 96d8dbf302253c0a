package co.tallato.receipt;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import co.tallato.sdk.model.common.User;

/** The receipt screen: it shows an order and the signed-in user it was bought by. */
public interface ReceiptContract {

    interface View extends MvpView {
        void showUser(User user);

        void showUserError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadUser();
    }
}
