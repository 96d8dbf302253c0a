/*
 * Holds the login request parameters that sign-up and sign-in presenters share, seeded with
 * client_id and filled from email, username and password form fields or copied in bulk from a
 * social sign-in map. On error it also logs out of Facebook and tells the view sign-in failed with
 * a null user. logAccessTime writes the current time to the account database off the caller's
 * path.
 */
package co.tallato.authentication;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.UserAccountDatabaseManager;

import com.facebook.login.LoginManager;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

public abstract class SignUpInPresenter<V extends SignUpInView> extends BaseFormlyPresenter<V> {

  /**
   * Keyed by parameter name, so a later put for the same key replaces the earlier value.
   */
  protected final Map<String, String> loginParams = new TreeMap<>();

  protected SignUpInPresenter(ConfHelper confHelper, RxUtils rxUtils) {
    super(confHelper, rxUtils);
    // clearLoginParams puts client_id back, so every login request carries it.
    loginParams.put("client_id", confHelper.clientId());
  }

  public void updateLoginModel(@NonNull Pair<Formly, String> model) {

    // Only these three keys are copied; any other form key leaves the map unchanged.
    switch (model.first.getKey()) {
      case "email":
      case "username":
      case "password":
        loginParams.put(model.first.getKey(), model.second);
        break;
    }
  }

  public void clearLoginParams() {
    loginParams.clear();
    loginParams.put("client_id", confHelper.clientId());
  }

  /**
   * The parameter shadows the field, hence this.loginParams; incoming entries overwrite same-named
   * ones, client_id included.
   */
  public void updateLoginModelFromSocialSignin(@NonNull Map<String, String> loginParams) {
    for (Map.Entry<String, String> loginParam : loginParams.entrySet()) {
      this.loginParams.put(loginParam.getKey(), loginParam.getValue());
    }
  }

  @Override
  protected void handleError(Throwable throwable) {
    super.handleError(throwable);

    // Make sure no Facebook session stays open after a failed sign-in.
    LoginManager.getInstance().logOut();

    if(isViewAttached()) {
      // A null user is how the view learns that sign-in failed.
      getView().userSignedIn(null);
    }
  }

  public void logAccessTime(FragmentActivity activity) {
    // Added to subs so clearing the subscriptions cancels a pending write; the callable returns
    // null because only the side effect matters.
    subs.add(Observable.fromCallable(() -> {

          UserAccountDatabaseManager databaseManager =
              UserAccountDatabaseManager.getInstance(activity.getApplicationContext());
          databaseManager.insertOrUpdateLastAccessTime(new GregorianCalendar());

          return null;
        }
    ).compose(rxUtils.applySchedulers()).subscribe());
  }

}
