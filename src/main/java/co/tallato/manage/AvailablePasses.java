package co.tallato.manage;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

/**
 * Contract of the available-passes screen. The screen shows the fare medium it is given, so its
 * presenter has no work of its own.
 */
public interface AvailablePasses {

    interface View extends MvpView {
    }

    class Presenter extends MvpBasePresenter<View> {

        @Inject
        Presenter() {
        }
    }
}
