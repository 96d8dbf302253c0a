/*
 * Tests the sign-in presenter and the OAuth token use case directly, without an activity. setUp
 * wires a GetOauthToken and a DoLogin by hand around one AuthenticationRepositoryImpl, taking
 * schedulers and the application from the app's AppComponent, and attaches a RecordingView. The
 * view appends one string per callback to calls, so each test checks the exact order of view calls
 * with a single toString comparison. The last test reads the token use case's LiveData without the
 * presenter.
 */
package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import co.tallato.CustomerMobileApp;
import co.tallato.TestSession;
import co.tallato.authentication.sign_in.SignIn;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.di.AppComponent;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.authentication.DoLogin_Factory;
import co.tallato.domain.interactor.authentication.GetOauthToken_Factory;
import co.tallato.domain.interactor.authentication.GetOauthToken;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.common.Result;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.sdk.model.common.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules sign-in rests on: which login parameters are sent, client_id, and the error handling. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    /**
     * Each entry is one RecordingView callback in call order, such as loading or signedIn:
     * followed by an email.
     */
    private final List<String> calls = new ArrayList<>();
    // mosby keeps the attached view only weakly: hold it here so a GC cannot detach it mid-test
    private final RecordingView view = new RecordingView();
    private SignIn.Presenter presenter;
    /**
     * Kept as a field because the last test calls it directly as well as through DoLogin.
     */
    private GetOauthToken getOauthToken;

    @Before
    public void setUp() {
        TestSession.reset();
        AppComponent c = CustomerMobileApp.Companion.getComponent();
        AuthenticationRepositoryImpl repository = new AuthenticationRepositoryImpl();
        // This same GetOauthToken instance is passed into DoLogin below, so presenter sign-ins and
        // direct calls share one use case and one repository.
        getOauthToken = GetOauthToken_Factory.newGetOauthToken(repository, c.threadScheduler(),
                c.postExecutionScheduler(), c.application());
        presenter = new SignIn.Presenter(c.confHelper(), c.rxUtils(), DoLogin_Factory.newDoLogin(repository,
                c.threadScheduler(), c.postExecutionScheduler(), c.application(), getOauthToken));
        // Attached before any test calls the presenter, so its callbacks reach RecordingView.
        presenter.attachView(view);
    }

    private void enter(String key, String value) {
        // Gson fills only the Formly key; the presenter keys loginParams by it, so no other field
        // is needed here.
        presenter.updateLoginModel(new Pair<>(new Gson().fromJson("{\"key\":\"" + key + "\"}", Formly.class), value));
    }

    @Test
    public void loginParamsKeepClientIdAndOnlyLoginKeysLastValueWins() {
        enter("email", "rider@example.com");
        // phone is not among the kept login keys, so it must not reach loginParams.
        enter("phone", "555");
        enter("password", "first");
        // A second password replaces the first.
        enter("password", "Secret123");
        enter("username", "rider");
        // client_id is present though never entered; TreeMap only orders the expected map, since
        // Map equality ignores the implementation.
        Map<String, String> expected = new TreeMap<>();
        expected.put("client_id", "southshore-android");
        expected.put("email", "rider@example.com");
        expected.put("password", "Secret123");
        expected.put("username", "rider");
        assertEquals(expected, presenter.loginParams);
    }

    @Test
    public void usernameSignsInWithTheClientIdAfterTheParamsAreCleared() {
        enter("username", "commuter");
        enter("password", "wrong");
        // Clearing keeps only client_id, so a retry starts from that single entry.
        presenter.clearLoginParams();
        assertEquals(java.util.Collections.singletonMap("client_id", "southshore-android"), presenter.loginParams);
        enter("username", "commuter");
        enter("password", "Train456");
        presenter.signIn();
        assertTrue(TallatoSDK.isLoggedIn());
        assertEquals("[loading, signedIn:commuter@example.com]", calls.toString());
    }

    @Test
    public void errorCodesChooseUpdateDialogOrMessage() {
        // Code 10000 asks for the update dialog; another TallatoException code, and a non-Tallato
        // exception, show their message. Each error is followed by userSignedIn(null), and no auth
        // token is stored.
        presenter.handleError(new TallatoException(10000, "Update"));
        presenter.handleError(new TallatoException(50011, "Device blocked"));
        presenter.handleError(new IllegalStateException("Broken"));
        assertEquals("[update, signedIn:null, error:Device blocked, signedIn:null, error:Broken, signedIn:null]",
                calls.toString());
        assertNull(TallatoSDK.SDKUtility.getAuthToken());
    }

    @Test
    public void useCaseLiveDataCarriesBackEndErrorCodeAndMessage() {
        Map<String, String> params = new TreeMap<>();
        params.put("client_id", "southshore-android");
        params.put("username", "rider");
        params.put("password", "nope");
        // getValue is read right after getLiveData, so the result must already be set when the
        // call returns; a wrong password yields a Failure whose first BMError carries the back
        // end's 400 code and message.
        Result<String> result = getOauthToken.getLiveData(new LoginRequestValues(params)).getValue();
        BMError error = ((Result.Failure<String>) result).getBmError().get(0);
        assertEquals(400, error.getCode());
        assertEquals("The email, username or password is incorrect.", error.getMessage());

        params.put("password", "Secret123");
        // The same map with the right password yields a Success whose data is a token the back end
        // maps to the rider user.
        result = getOauthToken.getLiveData(new LoginRequestValues(params)).getValue();
        String token = ((Result.Success<String>) result).getData();
        assertEquals("rider", Backend.get().userForToken(token).get("username").getAsString());
    }

    /**
     * Records each callback as a string in calls; setForms does nothing because no test checks the
     * forms.
     */
    private class RecordingView implements SignIn.View {
        @Override
        public void userSignedIn(User user) {
            calls.add("signedIn:" + (user == null ? null : user.getEmail()));
        }

        @Override
        public void setForms(List<Formly> forms) {
        }

        @Override
        public void showLoading() {
            calls.add("loading");
        }

        @Override
        public void showAppUpdateDialog() {
            calls.add("update");
        }

        @Override
        public void showDefaultErrorDialog(String message) {
            calls.add("error:" + message);
        }
    }
}
