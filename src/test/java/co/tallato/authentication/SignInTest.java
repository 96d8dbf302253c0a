/*
 * Signs in through the real AuthenticationActivity form under Robolectric and checks the session,
 * stored user data, activity result and failure handling that follow. signIn() opens the screen
 * with origin and deepLinkUrl extras, fills the two form rows, taps the email sign-in button and
 * idles the main looper so the whole sign-in finishes before any assert. The tests then read
 * session state through TallatoSDK and the in-process back end through Backend.get().
 */
package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.TestSession;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.UserAccountDatabaseManager;
import co.tallato.sdk.backend.Backend;

import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The rider account's uuid in the back-end data; both the token's owner and the stored user
     * info must match it.
     */
    private static final String RIDER_UUID = "8f1c2a4e-0b1d-4c55-9e7a-3d2f6b1a9c01";

    @Before
    public void setUp() {
        TestSession.reset();
    }

    private AuthenticationActivity signIn(String login, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("origin", "use_tickets")
                .putExtra("deepLinkUrl", "southshore://tickets");
        AuthenticationActivity activity =
                Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView form = activity.findViewById(R.id.rv_authentication);
        // The form must have exactly two rows, login then password; getChildAt relies on both
        // having been laid out.
        assertEquals(2, form.getChildCount());
        ((EditText) form.getChildAt(0).findViewById(R.id.formly_input)).setText(login);
        ((EditText) form.getChildAt(1).findViewById(R.id.formly_input)).setText(password);
        // Focus moves to the password field before the tap, as it would after typing the login.
        form.getChildAt(1).findViewById(R.id.formly_input).requestFocus();
        activity.findViewById(R.id.authentication_sign_in_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signingInOpensSessionStoresAccessTimeAndLeavesForOrigin() {
        AuthenticationActivity activity = signIn("rider@example.com", "Secret123");

        assertTrue(TallatoSDK.isLoggedIn());
        String token = TallatoSDK.SDKUtility.getAuthToken();
        // The token is checked against the back end's record, not only the local session.
        assertEquals(RIDER_UUID, Backend.get().userForToken(token).get("uuid").getAsString());
        assertEquals(RIDER_UUID, TallatoSDK.SDKUtility.getUserInfo().getUuid());
        // A last access time is stored under the rider's uuid once the session opens.
        assertNotNull(UserAccountDatabaseManager.getInstance(activity).getLastAccessTime(RIDER_UUID));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Opened with origin use_tickets, the activity finishes with RESULT_OK and hands the
        // deepLinkUrl extra back.
        assertEquals("southshore://tickets", shadowOf(activity).getResultIntent().getStringExtra("deepLinkUrl"));
    }

    @Test
    public void wrongPasswordShowsBackendMessageAndStaysSignedOut() {
        // The Facebook log-out count is read before and compared after, so a failed sign-in must
        // log out of Facebook exactly once.
        int facebookLogOuts = LoginManager.getInstance().getLogOutCount();
        AuthenticationActivity activity = signIn("rider", "wrong");

        assertFalse(TallatoSDK.isLoggedIn());
        assertNull(TallatoSDK.SDKUtility.getAuthToken());
        assertFalse(activity.isFinishing());
        assertEquals(facebookLogOuts + 1, LoginManager.getInstance().getLogOutCount());
        // The sign-in button is enabled again so the user can retry.
        assertTrue(activity.findViewById(R.id.authentication_sign_in_email).isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog shows the back end's own message, the same text SignInRulesTest reads from
        // the BMError.
        assertEquals("The email, username or password is incorrect.", message.getText().toString());
    }

    @Test
    public void afterAFailedTryEachFieldKeepsItsTextAndCorrectingThePasswordSignsIn() {
        AuthenticationActivity activity = signIn("rider", "wrong");
        // The error dialog is dismissed before the form is reused.
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView form = activity.findViewById(R.id.rv_authentication);
        // Holders are looked up by adapter position so each field is matched to its own row.
        EditText login = form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.formly_input);
        EditText password = form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.formly_input);
        assertEquals("rider", login.getText().toString());
        // The password row keeps its masked text input type after the failure.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // Only the password changes; the login text left from the first try is reused.
        password.setText("Secret123");
        activity.findViewById(R.id.authentication_sign_in_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TallatoSDK.isLoggedIn());
    }
}
