package co.tallato.add_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ly.count.android.sdk.Countly;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentCardActivityTest {

    private static long addCardEvents() {
        List<Countly.Event> events = Countly.sharedInstance().getRecordedEvents();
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
            assertTrue(result.hasExtra("shopping_cart_intent"));
            assertFalse(result.getBooleanExtra("shopping_cart_intent", true));
        }
    }
}
