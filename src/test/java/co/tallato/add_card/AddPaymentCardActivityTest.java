/*
 * Robolectric tests of the add-card screen, each starting from a reset session. They check the
 * title, the secure window flag and the result set on opening; that a missing city blocks saving;
 * and that a refusal while signed out shows a dialog and keeps the form filled. fillCardForm is
 * public and shared with the payment-methods tests. save clicks Save and then runs the main looper
 * so the outcome is in place before the asserts.
 */
package co.tallato.add_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import co.tallato.R;
import co.tallato.TestSession;
import co.tallato.sdk.backend.Backend;
import ly.count.android.sdk.Countly;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentCardActivityTest {

    @Before
    public void setUp() {
        TestSession.reset();
    }

    /** Fills every field of the card form (the country stays the United States). */
    public static void fillCardForm(Activity activity) {
        // ids and values are paired by index, so the two arrays must keep the same length and
        // order.
        int[] ids = {R.id.editTextCard, R.id.editTextExpiration, R.id.editTextCVV, R.id.editTextAddress,
                R.id.editTextZipCode, R.id.editTextLabel, R.id.editTextFirstName, R.id.editTextLastName,
                R.id.editTextCity, R.id.editTextEmail};
        String[] values = {"4111111111111111", "12/29", "123", "1 Main St", "46360", "Work card", "Rita", "Rider",
                "Michigan City", "rider@example.com"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void save(Activity activity) {
        activity.findViewById(R.id.buttonSave).performClick();
        // Runs the tasks the click posted, so field errors, stored cards and dialogs exist before
        // the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long addCardEvents() {
        List<Countly.Event> events = Countly.sharedInstance().getRecordedEvents();
        // Counts only this event key; the test compares the count before and after opening, so
        // events recorded earlier don't affect the result.
        return events.stream().filter(e -> e.key.equals("Add Card Screen Displayed")).count();
    }

    @Test
    public void opensSecureTitledAndEchoesTheShoppingCartFlag() {
        long before = addCardEvents();
        Intent intent = new Intent().putExtra("shopping_cart_intent", true);
        try (ActivityController<AddPaymentCardActivity> controller =
                     Robolectric.buildActivity(AddPaymentCardActivity.class, intent).setup()) {
            AddPaymentCardActivity activity = controller.get();
            assertEquals("Add Payment Card", activity.getTitle().toString());
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            // Opening already sets a result: RESULT_CANCELED with the shopping-cart flag echoed,
            // so leaving without saving still returns the flag.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("shopping_cart_intent", false));
            assertEquals(before + 1, addCardEvents());
        }
    }

    @Test
    public void withoutTheFlagTheResultCarriesFalse() {
        try (ActivityController<AddPaymentCardActivity> controller =
                     Robolectric.buildActivity(AddPaymentCardActivity.class).setup()) {
            Intent result = shadowOf(controller.get()).getResultIntent();
            // The extra is present even when the opening intent had none, and the true default on
            // the next line shows its value is really false.
            assertTrue(result.hasExtra("shopping_cart_intent"));
            assertFalse(result.getBooleanExtra("shopping_cart_intent", true));
        }
    }

    @Test
    public void anEmptyCityShowsItsErrorAndStoresNothing() {
        TestSession.signIn("rider@example.com", "Secret123");
        try (ActivityController<AddPaymentCardActivity> controller =
                     Robolectric.buildActivity(AddPaymentCardActivity.class).setup()) {
            Activity activity = controller.get();
            fillCardForm(activity);
            ((TextView) activity.findViewById(R.id.editTextCity)).setText("");
            save(activity);
            assertEquals("Required", ((TextInputLayout) activity.findViewById(R.id.textInputLayoutCity)).getError().toString());
            // A filled field has no error, so errors are set per field and not on the whole form.
            assertNull(((TextInputLayout) activity.findViewById(R.id.textInputLayoutCard)).getError());
            // Nothing reached the back-end store, and the screen stays open.
            assertEquals(0, Backend.get().array("cards").size());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void signedOutTheRefusalIsShownAndTheFormStaysFilled() {
        // There is no signIn here, so the save runs without a session.
        try (ActivityController<AddPaymentCardActivity> controller =
                     Robolectric.buildActivity(AddPaymentCardActivity.class).setup()) {
            Activity activity = controller.get();
            fillCardForm(activity);
            save(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Your session has ended. Please sign in again.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // After the refusal the form is visible again and the typed card number is kept.
            assertTrue(activity.findViewById(R.id.scrollView).isShown());
            assertEquals("4111111111111111", ((TextView) activity.findViewById(R.id.editTextCard)).getText().toString());
            assertFalse(activity.isFinishing());
        }
    }
}
