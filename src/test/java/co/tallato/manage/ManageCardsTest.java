/*
 * Drives the card-management screens under Robolectric against the in-memory backend: creating a
 * virtual card, linking a physical card and listing the passes on a card. Each test starts signed
 * out, signs in where needed, then either opens the two-page pager activity on a chosen page or
 * hosts a lone fragment in a bare activity. It fills fields, clicks, and checks both the dialog or
 * view shown and the records in the backend's fare_media array. The helpers idle the main looper
 * after clicks, page changes and fragment commits, because the results of those are posted rather
 * than run at once.
 */
package co.tallato.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import co.tallato.R;
import co.tallato.TestConfig;
import co.tallato.TestSession;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ManageCardsTest {

    /**
     * User uuid that the signed-in test rider has in the backend; card creation and linking are
     * checked by comparing a record's user_uuid with it.
     */
    private static final String RIDER = "8f1c2a4e-0b1d-4c55-9e7a-3d2f6b1a9c01";

    @Before
    public void setUp() {
        // Clears any session left by an earlier test, so signedOutBothPagesAskToSignIn sees the
        // signed-out screens and every other test must call signIn itself.
        TestSession.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted work such as click handlers,
        // fragment transactions and pager page setup finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Page 0 is used as the create-virtual-card page and page 1 as the link-card page; setup()
     * takes the activity through create, start and resume before the page is chosen.
     */
    private static CreateOrLinkCardActivity openManage(int page) {
        CreateOrLinkCardActivity activity = Robolectric.buildActivity(CreateOrLinkCardActivity.class).setup().get();
        // Lets the pager finish creating its first fragments before the page is switched.
        idle();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(page);
        // Lets the newly selected page attach, so page() can find its fragment view.
        idle();
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given class, failing the test with
     * AssertionError if there is none; only fragments the pager has already created are found.
     */
    private static View page(AppCompatActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView();
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Hosts a single fragment in a bare activity, and commitNow makes requireView usable as soon
     * as this returns.
     */
    private static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs whatever the fragment posted while starting, before the test reads its views.
        idle();
        return fragment;
    }

    /** The visible TextView (or Button) showing exactly this text, or null. */
    private static TextView shown(View view, String text) {
        // A view counts only if isShown, so text inside GONE or INVISIBLE parents is skipped; the
        // search is depth-first and stops at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks and runs what the click posted (ButterKnife re-enables its debounced clicks that way). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Sets text without idling; the link tests check button enablement right after this, so they
     * depend on the screen reacting to text changes synchronously.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static MaterialDialog materialDialog() {
        // Works only on screens that show a MaterialDialog; any other dialog type makes this cast
        // throw ClassCastException.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static JsonObject medium(String field, String value) {
        // Linear search over the backend's fare_media array that returns the first record whose
        // field, read as a string, equals value, or null if none does; a record without that field
        // would throw on getAsString.
        for (JsonElement element : Backend.get().array("fare_media")) {
            if (value.equals(element.getAsJsonObject().get(field).getAsString())) return element.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void createsAVirtualCardOfTheChosenCategoryAndGoesBack() {
        TestSession.signIn("rider@example.com", "Secret123");
        CreateOrLinkCardActivity activity = openManage(0);
        assertEquals("Manage Cards", activity.getTitle().toString());
        // The pager offers two pages, create and link.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.container)).getAdapter().getCount());
        View page = page(activity, CreateVirtualCardFragment.class);
        Spinner spinner = page.findViewById(R.id.spinnerCategory);
        // Three categories are offered, and picking position 1 is expected to store category_id
        // senior on the new card, as asserted below.
        assertEquals(3, spinner.getCount());
        spinner.setSelection(1);
        // Lets the spinner's selection callback run so the choice is in place before the create
        // click.
        idle();
        type(page, R.id.editTextCardNickname, "Weekend");
        click(page.findViewById(R.id.buttonCreateVirtualCard));

        // The click should have added a backend record, which is found by the nickname typed
        // above.
        JsonObject created = medium("nickname", "Weekend");
        assertNotNull(created);
        assertEquals(RIDER, created.get("user_uuid").getAsString());
        assertEquals("senior", created.get("category_id").getAsString());
        assertEquals("Success", materialDialog().getTitleView().getText().toString());
        // Confirming the success dialog is what finishes the activity.
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedCreationShowsTheBackEndMessage() {
        TestSession.signIn("rider@example.com", "Secret123");
        // Replacing fare_categories with an empty array leaves no category to pick, so pressing
        // create gives the refusal message checked below.
        Backend.get().root().add("fare_categories", new com.google.gson.JsonArray());
        View page = page(openManage(0), CreateVirtualCardFragment.class);
        click(page.findViewById(R.id.buttonCreateVirtualCard));
        assertEquals("Choose a fare category for the new card.", materialDialog().getContentView().getText().toString());
    }

    @Test
    public void signedOutBothPagesAskToSignIn() {
        CreateOrLinkCardActivity activity = openManage(0);
        assertNotNull(shown(page(activity, CreateVirtualCardFragment.class), "Sign in required"));
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        View linkPage = page(activity, co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment.class);
        assertNotNull(shown(linkPage, "Sign in required"));
        // Signed out, the link button is hidden, not merely disabled.
        assertFalse(linkPage.findViewById(R.id.buttonLinkExistingCard).isShown());
    }

    @Test
    public void linkButtonEnablesByTheNicknameRule() {
        TestSession.signIn("rider@example.com", "Secret123");
        CreateOrLinkCardActivity activity = openManage(1);
        // The info menu item opens an AlertDialog whose title is in the alertTitle view.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        assertEquals("About Link Physical Card",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        View page = page(activity, co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment.class);
        View button = page.findViewById(R.id.buttonLinkExistingCard);
        assertFalse(button.isEnabled());
        type(page, R.id.editTextCardNumber, "601800000003");
        type(page, R.id.editTextSecurityCode, "915");
        assertFalse(button.isEnabled());
        // With the nickname mandatory by default, the button also needs a nickname, and whitespace
        // alone does not count.
        type(page, R.id.editTextCardNickname, "   ");
        assertFalse(button.isEnabled());
        type(page, R.id.editTextCardNickname, "Mine");
        assertTrue(button.isEnabled());

        // Once the nickname flag is false, a fresh screen is opened and enables the button as soon
        // as number and security code are both filled.
        TestConfig.get().addProperty("fareMediumNickNameFieldMandatory", false);
        try {
            page = page(openManage(1), co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment.class);
            button = page.findViewById(R.id.buttonLinkExistingCard);
            type(page, R.id.editTextCardNumber, "601800000003");
            assertFalse(button.isEnabled());
            type(page, R.id.editTextSecurityCode, "915");
            assertTrue(button.isEnabled());
        } finally {
            // Set back to true in finally, so the flag is restored even if an assertion above
            // fails.
            TestConfig.get().addProperty("fareMediumNickNameFieldMandatory", true);
        }
    }

    @Test
    public void linksAKnownCardAndRefusesAnUnknownOne() {
        TestSession.signIn("rider@example.com", "Secret123");
        CreateOrLinkCardActivity activity = openManage(1);
        View page = page(activity, co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment.class);
        // The number is typed with spaces, yet the later attempt with the right code still
        // matches, so spaces in the number are accepted.
        type(page, R.id.editTextCardNumber, "6018 0000 0003");
        type(page, R.id.editTextSecurityCode, "111");
        type(page, R.id.editTextCardNickname, "Gran's card");
        click(page.findViewById(R.id.buttonLinkExistingCard));
        // A wrong security code gives a platform dialog with the text in android.R.id.message, and
        // the card record stays unlinked with a JSON null user_uuid.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("No card matches this card number and security code.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertTrue(medium("uuid", "fm-0003-unlinked").get("user_uuid").isJsonNull());

        error.dismiss();
        type(page, R.id.editTextSecurityCode, "915");
        click(page.findViewById(R.id.buttonLinkExistingCard));
        JsonObject linked = medium("uuid", "fm-0003-unlinked");
        assertEquals(RIDER, linked.get("user_uuid").getAsString());
        assertEquals("Gran's card", linked.get("nickname").getAsString());
        // Success is shown inline on the page rather than in a dialog.
        assertTrue(page.findViewById(R.id.linearLayoutOrderSuccessful).isShown());
        // Leaving through My Tickets returns RESULT_OK with isPhysicalCardLinked true to the
        // caller and finishes the activity.
        click(page.findViewById(R.id.buttonMyTickets));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isPhysicalCardLinked", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void javaLinkScreenLinksAKnownCard() {
        TestSession.signIn("rider@example.com", "Secret123");
        View page = host(LinkExistingCardFragment.newInstance()).requireView();
        type(page, R.id.editTextCardNumber, "601800000003");
        type(page, R.id.editTextSecurityCode, "000");
        click(page.findViewById(R.id.buttonLinkExistingCard));
        assertEquals("No card matches this card number and security code.", materialDialog().getContentView().getText().toString());
        type(page, R.id.editTextSecurityCode, "915");
        click(page.findViewById(R.id.buttonLinkExistingCard));
        assertEquals("The card has been linked to your account.", materialDialog().getContentView().getText().toString());
        assertEquals(RIDER, medium("uuid", "fm-0003-unlinked").get("user_uuid").getAsString());
    }

    @Test
    public void availablePassesListsTheFaresOrShowsTheEmptyState() {
        Gson gson = new Gson();
        // The FareMedium argument is made by deserialising the backend record with Gson, so the
        // screen shows that record's nickname, id and fares.
        View page = host(AvailablePassesFragment.newInstance(
                gson.fromJson(medium("uuid", "fm-0001-work"), FareMedium.class))).requireView();
        assertEquals("Work card", ((TextView) page.findViewById(R.id.textViewFareMediaNickname)).getText().toString());
        assertEquals("ID 6018 0000 0001", ((TextView) page.findViewById(R.id.textViewId)).getText().toString());
        assertNotNull(shown(page, "Monthly Pass"));
        assertNotNull(shown(page, "10-Ride Ticket"));

        // A card without fares shows the empty state, and its Go back action finishes the host
        // activity.
        AvailablePassesFragment empty = host(AvailablePassesFragment.newInstance(
                gson.fromJson(medium("uuid", "fm-0002-spare"), FareMedium.class)));
        assertNotNull(shown(empty.requireView(), "No passes on this card"));
        click(shown(empty.requireView(), "Go back"));
        assertTrue(empty.requireActivity().isFinishing());
    }

    @Test
    public void aRecreatedAvailablePassesScreenKeepsItsOwnCard() {
        Gson gson = new Gson();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The first card is attached to the activity before a second instance is created for
        // another card.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                AvailablePassesFragment.newInstance(gson.fromJson(medium("uuid", "fm-0001-work"), FareMedium.class))).commitNow();
        // This second instance is never attached; the checks after recreate show the restored
        // fragment still shows its own card and not the one last passed to newInstance.
        AvailablePassesFragment.newInstance(gson.fromJson(medium("uuid", "fm-0002-spare"), FareMedium.class));
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // attached fragment from saved state.
        controller.recreate();
        idle();
        View page = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        assertEquals("Work card", ((TextView) page.findViewById(R.id.textViewFareMediaNickname)).getText().toString());
        assertNotNull(shown(page, "Monthly Pass"));
    }
}
