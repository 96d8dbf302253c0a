/*
 * Robolectric tests of the payment-methods screen. They cover which options and accepted-card
 * images the configuration shows; storing a card saved on the card screen, or a PayPal account
 * authorized through TestPayPal, then finishing with result code 108; and refusals, offline taps,
 * repeated taps and a missing client token. setUp resets the session and TestPayPal, keeps a deep
 * copy of the live configuration and advances the clock. tearDown writes the copied keys back.
 * Tests change the configuration before starting the activity.
 */
package co.tallato.add_payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.braintreepayments.api.TestPayPal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Set;

import co.tallato.TestConfig;
import co.tallato.TestSession;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardActivityTest;
import co.tallato.purchase_history.PurchaseHistoryActivityTest;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.southshore.R;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentMethodsActivityTest {

    /**
     * Snapshot of the configuration taken before each test.
     */
    private JsonObject savedConfig;

    @Before
    public void setUp() {
        TestSession.reset();
        TestPayPal.reset();
        // A deep copy is needed because tests edit nested arrays in place, such as
        // supportedPaymentTypes; a shallow copy would share those arrays.
        savedConfig = TestConfig.get().deepCopy();
        // The PayPal tap window counts from 0; the emulated clock starts near 0, a device's long after.
        idle(Duration.ofSeconds(5));
    }

    @After
    public void tearDown() {
        // Puts each saved key back, replacing the edited value; keys absent from the snapshot are
        // left as they are.
        for (String key : savedConfig.keySet()) {
            TestConfig.get().add(key, savedConfig.get(key));
        }
        TestPayPal.reset();
    }

    private static void idle(Duration duration) {
        // Advances the emulated clock by the duration and runs the main-looper tasks that fall due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }


    private static ActivityController<AddPaymentMethodsActivity> start(Intent intent) {
        // setup() takes the activity through create, start and resume before returning.
        return Robolectric.buildActivity(AddPaymentMethodsActivity.class, intent).setup();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the posted work at once, so the result of the click is visible to the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonArray storedPayPalAccounts() {
        // PayPal accounts held in the back-end store, which reset reloads for each test.
        return Backend.get().array("payPalAccounts");
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any check that reads the active
        // network info, such as isOnline; the connected Wi-Fi info makes it look online.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void showsTheCardImagesAndPayPalOnlyWhenConfigured() {
        TestSession.signIn("rider@example.com", "Secret123");
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            assertEquals("Payment Methods", activity.getTitle().toString());
            // With the default configuration, PayPal shows along with four accepted-payment
            // images.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cardViewPaypal).getVisibility());
            assertEquals(4, ((ViewGroup) activity.findViewById(R.id.acceptedPaymentsImages)).getChildCount());
            // the client token arrived, so the loading state gave way to the content
            assertTrue(activity.findViewById(R.id.cardViewCreditCard).isShown());
        }

        // Edits the live configuration in place; tearDown restores it.
        JsonArray types = TestConfig.get().getAsJsonArray("supportedPaymentTypes");
        // Removing the last entry first keeps index 0 pointing at the same item for the next
        // removal.
        types.remove(types.size() - 1); // "PayPal"
        types.remove(0); // "Visa"
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            assertEquals(View.GONE, activity.findViewById(R.id.cardViewPaypal).getVisibility());
            // With those two entries gone, PayPal hides and the image count falls from 4 to 3.
            assertEquals(3, ((ViewGroup) activity.findViewById(R.id.acceptedPaymentsImages)).getChildCount());
            assertTrue(activity.findViewById(R.id.cardViewCreditCard).isShown());
        }
    }

    @Test
    public void aCardSavedOnTheCardScreenIsStoredAndFinishesWith108() {
        TestSession.signIn("rider@example.com", "Secret123");
        try (ActivityController<AddPaymentMethodsActivity> controller =
                     start(new Intent().putExtra("shopping_cart_intent", true))) {
            Activity activity = controller.get();
            ShadowActivity shadow = shadowOf(activity);

            // The first tap is answered with a cancel, and the screen stays open; the second tap
            // runs the real card screen.
            tap(activity, R.id.cardViewCreditCard);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(AddPaymentCardActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getBooleanExtra("shopping_cart_intent", false));
            shadow.receiveResult(started, Activity.RESULT_CANCELED, new Intent());
            assertFalse(activity.isFinishing());

            tap(activity, R.id.cardViewCreditCard);
            started = shadow.getNextStartedActivity();
            try (ActivityController<AddPaymentCardActivity> card =
                         Robolectric.buildActivity(AddPaymentCardActivity.class, started).setup()) {
                // Runs the card screen from the exact intent this screen started, so its result
                // carries the flag passed on here.
                AddPaymentCardActivityTest.fillCardForm(card.get());
                tap(card.get(), R.id.buttonSave);
                assertTrue(card.get().isFinishing());
                Intent result = shadowOf(card.get()).getResultIntent();
                assertTrue(result.getBooleanExtra("shopping_cart_intent", false));
                // Hands the card screen's code and intent back to this screen, as Android would
                // when the card screen finishes.
                shadow.receiveResult(started, shadowOf(card.get()).getResultCode(), result);
            }
            JsonArray cards = Backend.get().array("cards");
            assertEquals(1, cards.size());
            JsonObject stored = cards.get(0).getAsJsonObject();
            // The stored card has exactly these keys, so neither the full number nor the CVV is
            // among them.
            assertEquals(Set.of("user_uuid", "uuid", "last_four", "expiration", "nickname"), stored.keySet());
            assertEquals(TallatoSDK.SDKUtility.getUserInfo().getUuid(), stored.get("user_uuid").getAsString());
            // The last four digits of the number that fillCardForm enters.
            assertEquals("1111", stored.get("last_four").getAsString());
            assertTrue(activity.isFinishing());
            // 108 is the result code the screen finishes with once a payment method is added.
            assertEquals(108, shadow.getResultCode());
        }
    }

    @Test
    public void payPalThroughTheBillingStandInEndsUnpaidAndAddsNothing() {
        TestSession.signIn("rider@example.com", "Secret123");
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            tap(activity, R.id.cardViewPaypal);
            // With no authorization queued through TestPayPal, the PayPal flow is cancelled; a
            // second of idling lets any delayed work run first.
            idle(Duration.ofSeconds(1));
            assertFalse(activity.isFinishing());
            assertNotEquals(108, shadowOf(activity).getResultCode());
            assertEquals(0, storedPayPalAccounts().size());
        }
    }

    @Test
    public void anAuthorizedPayPalAccountIsStoredUnderBothPaymentMethodRoutes() {
        // Runs the same flow with v2PaymentMethodsEnabled on and off. Each round reloads the
        // store, signs in again and logs out at the end, so both rounds start alike.
        for (boolean v2 : new boolean[]{true, false}) {
            Backend.reload();
            TestConfig.get().addProperty("v2PaymentMethodsEnabled", v2);
            TestSession.signIn("rider@example.com", "Secret123");
            try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
                Activity activity = controller.get();
                // Queued just before the tap, so the tap's authorization succeeds with this nonce.
                TestPayPal.authorizeNextWith("paypal-nonce-" + v2);
                tap(activity, R.id.cardViewPaypal);
                assertTrue(activity.isFinishing());
                assertEquals(108, shadowOf(activity).getResultCode());
                assertEquals(1, storedPayPalAccounts().size());
                JsonObject account = storedPayPalAccounts().get(0).getAsJsonObject();
                assertEquals(TallatoSDK.SDKUtility.getUserInfo().getUuid(), account.get("user_uuid").getAsString());
            }
            TallatoSDK.logout(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aRefusedPayPalAccountEndsTheLoadingWithTheErrorUnderBothRoutes() {
        for (boolean v2 : new boolean[]{true, false}) {
            TestConfig.get().addProperty("v2PaymentMethodsEnabled", v2);
            TestSession.signIn("rider@example.com", "Secret123");
            try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
                Activity activity = controller.get();
                TallatoSDK.logout(RuntimeEnvironment.getApplication()); // the session ends while the screen is open
                TestPayPal.authorizeNextWith("paypal-nonce-" + v2);
                tap(activity, R.id.cardViewPaypal);
                // The refusal comes back as the session-ended dialog, and the screen returns to
                // its content with nothing stored.
                assertEquals("Your session has ended. Please sign in again.", PurchaseHistoryActivityTest.dialogMessage());
                assertTrue(activity.findViewById(R.id.cardViewCreditCard).isShown());
                assertFalse(activity.isFinishing());
                assertEquals(0, storedPayPalAccounts().size());
            }
        }
    }

    @Test
    public void payPalTapsWithinFourSecondsOfAnAcceptedTapAreDropped() {
        TestSession.signIn("rider@example.com", "Secret123");
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            tap(activity, R.id.cardViewPaypal); // accepted: the stand-in cancels
            TestPayPal.authorizeNextWith("paypal-nonce");
            // Timeline: the accepted tap is at 0, and a tap 3.5 s later is dropped, leaving the
            // queued nonce unused. Another 0.5 s brings the total to exactly 4 s, and the next tap
            // is accepted and uses the nonce, so a tap at 4000 ms falls outside the window.
            idle(Duration.ofMillis(3500));
            tap(activity, R.id.cardViewPaypal); // dropped
            // nonceWaiting reports whether the queued nonce is still unused, which shows the
            // dropped tap never reached PayPal.
            assertTrue(TestPayPal.nonceWaiting());
            assertFalse(activity.isFinishing());
            idle(Duration.ofMillis(500));
            tap(activity, R.id.cardViewPaypal); // accepted
            assertFalse(TestPayPal.nonceWaiting());
            assertEquals(108, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void offlineTheTapWarnsAndBackOnlineTheTokenIsFetched() {
        TestSession.signIn("rider@example.com", "Secret123");
        // Set before start, so the screen opens offline.
        setOnline(false);
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            TestPayPal.authorizeNextWith("paypal-nonce");
            tap(activity, R.id.cardViewPaypal);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
            // The warning dialog is shown and the queued nonce stays unused.
            assertTrue(TestPayPal.nonceWaiting());

            setOnline(true);
            // Pausing and resuming makes the screen fetch the client token again now that the
            // network is back.
            controller.pause().resume();
            tap(activity, R.id.cardViewPaypal);
            assertEquals(108, shadowOf(activity).getResultCode());
            assertEquals(1, storedPayPalAccounts().size());
        }
    }

    @Test
    public void withoutAClientTokenTheScreenGoesOnWithoutPayPal() {
        // not signed in: the back end refuses the client token
        try (ActivityController<AddPaymentMethodsActivity> controller = start(new Intent())) {
            Activity activity = controller.get();
            // The card option still shows even though the token request failed.
            assertTrue(activity.findViewById(R.id.cardViewCreditCard).isShown());
            TestPayPal.authorizeNextWith("paypal-nonce");
            tap(activity, R.id.cardViewPaypal);
            idle(Duration.ofSeconds(1)); // past the 400 ms retry
            // The tap never reached the authorization: the nonce is still waiting and the screen
            // stays open.
            assertTrue(TestPayPal.nonceWaiting());
            assertFalse(activity.isFinishing());
        }
    }
}
