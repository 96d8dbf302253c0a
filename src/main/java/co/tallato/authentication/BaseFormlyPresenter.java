package co.tallato.authentication;

import co.tallato.domain.error.TallatoException;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters of formly screens: the form values, the presenter's subscriptions and the
 * shared error handling.
 */
public abstract class BaseFormlyPresenter<V extends BaseFormlyView> extends MvpBasePresenter<V> {

  protected final Map<String, String> formlyMap = new HashMap<>();
  protected final CompositeSubscription subs = new CompositeSubscription();
  protected final ConfHelper confHelper;
  protected final RxUtils rxUtils;

  protected BaseFormlyPresenter(ConfHelper confHelper, RxUtils rxUtils) {
    this.confHelper = confHelper;
    this.rxUtils = rxUtils;
  }

  /** A back-end error goes to handleTallatoException; any other error shows its message. */
  protected void handleError(Throwable throwable) {
    if (throwable instanceof TallatoException) {
      handleTallatoException((TallatoException) throwable);
    } else if (isViewAttached()) {
      getView().showDefaultErrorDialog(throwable.getMessage());
    }
  }

  /** Code 10000 asks for an app update; any other code shows the back end's message. */
  protected void handleTallatoException(TallatoException exception) {
    if (!isViewAttached()) {
      return;
    }
    if (exception.getStatusCode() == 10000) {
      getView().showAppUpdateDialog();
    } else {
      getView().showDefaultErrorDialog(exception.getUserFacingMessage());
    }
  }
}
