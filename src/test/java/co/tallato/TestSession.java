/*
 * reset makes schedulers run at once, ends any session and reloads the back-end store, so tests
 * call it before each run; signIn then gets a token from that store and completes the login.
 */
package co.tallato;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;

/** A fresh back-end store and no session; signIn opens a session for a back-end user. */
public final class TestSession {

    private TestSession() {
    }

    public static void reset() {
        TestSchedulers.immediate();
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        Backend.reload();
    }

    public static void signIn(String email, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "southshore-android");
        params.put("email", email);
        params.put("password", password);
        // Blocking on the first emission waits for the login to finish, so the session is open
        // when signIn returns.
        TallatoSDK.doLogin(Backend.get().issueToken(params)).toBlocking().first();
    }
}
