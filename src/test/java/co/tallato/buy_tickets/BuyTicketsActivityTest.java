/*
 * Exercises the ticket store screen under Robolectric. It covers walking the filter rows down to a
 * product list, clearing and changing filters, opening straight onto a trip's or one product's
 * list, the empty, offline and back-end error views, and the layout of one filter row. Schedulers
 * are made immediate and the main looper is idled after each action, so loads finish before the
 * next step. Helpers find filter rows by adapter position, pick spinner values by their text and
 * read the visible product list fragment, while analytics are checked as Countly event counts
 * taken before and after an action.
 */
package co.tallato.buy_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import co.tallato.R;
import co.tallato.TestSchedulers;
import co.tallato.sdk.backend.Backend;
import ly.count.android.sdk.Countly;

@RunWith(RobolectricTestRunner.class)
public class BuyTicketsActivityTest {

    @Before
    public void setUp() {
        // With immediate schedulers plus idle(), each load and selection completes before the next
        // line runs.
        TestSchedulers.immediate();
        // Called for each test, since some tests edit the store data in place by removing a mode
        // or adding a facet.
        Backend.reload();
    }

    private static BuyTicketsActivity open(Intent intent) {
        // Unlike the other screen tests, this activity is not made visible.
        BuyTicketsActivity activity = Robolectric.buildActivity(BuyTicketsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), BuyTicketsActivity.class);
    }

    private static RecyclerView filterRows(BuyTicketsActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static Spinner spinner(BuyTicketsActivity activity, int row) {
        // Throws NullPointerException when no holder is bound at that row.
        return filterRows(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.spinner);
    }

    /** The values a row offers (its placeholder excluded). */
    private static List<String> offered(Spinner spinner) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) values.add((String) spinner.getAdapter().getItem(i));
        return values;
    }

    /** The row's shown text: a value, or the placeholder. */
    private static String shown(BuyTicketsActivity activity, int row) {
        Spinner spinner = spinner(activity, row);
        // getSelectedView is the spinner's closed view, so this is the text the row displays.
        return ((TextView) spinner.getSelectedView()).getText().toString();
    }

    private static void choose(BuyTicketsActivity activity, int row, String value) {
        Spinner spinner = spinner(activity, row);
        // The index is the value's position in offered(), so the value must be one that the row
        // lists.
        spinner.setSelection(offered(spinner).indexOf(value));
        idle();
    }

    private static void clear(BuyTicketsActivity activity, int row) {
        filterRows(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.clear).performClick();
        idle();
    }

    private static BuyTicketsActivityFragment productList(BuyTicketsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible list counts, so after the path bar returns to the filters this yields
            // null.
            if (fragment instanceof BuyTicketsActivityFragment && fragment.isVisible()) {
                return (BuyTicketsActivityFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> productNames(BuyTicketsActivityFragment fragment) {
        RecyclerView list = fragment.recyclerViewProductList;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ProductNewViewHolder row = (ProductNewViewHolder) list.findViewHolderForAdapterPosition(i);
            // Each entry is the name and the amount joined by one space, e.g. Monthly Pass
            // $360.00.
            names.add(row.textViewProductName.getText() + " " + row.textViewProductAmount.getText());
        }
        return names;
    }

    private static boolean showsText(View view, String text) {
        // A hidden view hides its whole subtree, so text under a non-visible parent never matches.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static long events(String key) {
        // Counts every recorded event with that key; the shared instance is not reset in setUp, so
        // tests compare counts taken before and after an action.
        return Countly.sharedInstance().getRecordedEvents().stream().filter(e -> e.key.equals(key)).count();
    }

    @Test
    public void choosingValuesWalksToTheProductListAndClearingGoesBackALevel() {
        BuyTicketsActivity activity = open(intent());
        long selected = events("Store Filters Value Selected");
        long cleared = events("Clear Filter Button Pressed");
        assertEquals("Buy Tickets", activity.getTitle().toString());
        // At first only the mode row exists, and it shows its placeholder.
        assertEquals(1, filterRows(activity).getAdapter().getItemCount());
        assertEquals("Choose a travel mode", shown(activity, 0));

        choose(activity, 0, "Train");
        // Choosing a mode adds a fare type row filled with that mode's values.
        assertEquals(2, filterRows(activity).getAdapter().getItemCount());
        assertEquals(List.of("One-Way", "10-Ride", "Monthly"), offered(spinner(activity, 1)));
        assertEquals("Choose a fare type", shown(activity, 1));

        choose(activity, 1, "Monthly");
        // With both categories chosen, the product list takes over, and its header joins the
        // chosen values with " > ".
        BuyTicketsActivityFragment products = productList(activity);
        assertNotNull(products);
        assertEquals("Train > Monthly", products.textViewCategoryName.getText().toString());
        assertEquals(List.of("Monthly Pass $360.00"), productNames(products));
        ProductNewViewHolder row = (ProductNewViewHolder) products.recyclerViewProductList.findViewHolderForAdapterPosition(0);
        assertEquals("Harbor Station to Lakeview", row.textViewProductOriginDestination.getText().toString());
        assertFalse(row.buttonProductAddToCart.isShown());
        // Two selections, Train and Monthly, recorded two events.
        assertEquals(selected + 2, events("Store Filters Value Selected"));

        // The path bar goes back to the filters, where clearing the fare type leaves it to choose again.
        products.relativeLayoutCategorySelection.performClick();
        idle();
        assertEquals(null, productList(activity));
        clear(activity, 1);
        // Clearing the fare type keeps its row, now showing the placeholder, and leaves the mode
        // chosen.
        assertEquals(2, filterRows(activity).getAdapter().getItemCount());
        assertEquals("Train", shown(activity, 0));
        assertEquals("Choose a fare type", shown(activity, 1));
        assertEquals(cleared + 1, events("Clear Filter Button Pressed"));
    }

    @Test
    public void aFilterRowStacksItsSpinnerBelowTheTitleAndIsAsWideAsTheWiderOfThem() {
        BuyTicketsActivity activity = open(intent());
        Spinner spinner = spinner(activity, 0);
        View title = ((View) spinner.getParent()).findViewById(R.id.title);
        ViewGroup filters = (ViewGroup) spinner.getParent();
        // A width of at most 1000 and an unbounded height let the row size itself to its content.
        filters.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        filters.layout(0, 0, filters.getMeasuredWidth(), filters.getMeasuredHeight());
        // The width is the wider child's, the spinner's top sits one title bottom margin below the
        // title, and the row ends at the spinner's bottom, which makes a vertical stack.
        assertEquals(Math.max(title.getMeasuredWidth(), spinner.getMeasuredWidth()), filters.getMeasuredWidth());
        assertEquals(title.getBottom() + ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).bottomMargin, spinner.getTop());
        assertEquals(filters.getMeasuredHeight(), spinner.getBottom());
    }

    @Test
    public void originAndDestinationListTheTripsProductsDirectly() {
        // Origin and destination stop ids skip the filters, and the list header shows categoryName
        // exactly as given.
        BuyTicketsActivity activity = open(intent().putExtra("gtfs_origin_stop_id", "S2")
                .putExtra("gtfs_destination_stop_id", "S4").putExtra("categoryName", "Mill Street / Dune Park")
                .putExtra("from_native_schedule", true));
        BuyTicketsActivityFragment products = productList(activity);
        assertEquals("Mill Street / Dune Park", products.textViewCategoryName.getText().toString());
        assertEquals(List.of("One-Way Ticket $7.25", "10-Ride Ticket $65.25"), productNames(products));
    }

    @Test
    public void aTripWithoutProductsShowsNoProductsAndItsButtonLeaves() {
        // No product covers S1 to S4.
        BuyTicketsActivity activity = open(intent().putExtra("gtfs_origin_stop_id", "S1")
                .putExtra("gtfs_destination_stop_id", "S4").putExtra("categoryName", "Harbor Station / Dune Park"));
        BuyTicketsActivityFragment products = productList(activity);
        assertEquals(View.VISIBLE, products.linearLayoutNoProducts.getVisibility());
        assertEquals(View.GONE, products.relativeLayoutProductList.getVisibility());
        // The first of the empty view's buttons finishes the activity.
        products.button.get(0).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseAgainListsTheOneProduct() {
        BuyTicketsActivity activity = open(intent().putExtra(BuyTicketsActivity.EXTRA_PRODUCT_UUID, "prod-bus-day-pass"));
        // The extra is kept in productUUID; the list then holds only that product, and the path
        // bar is hidden.
        assertEquals("prod-bus-day-pass", activity.productUUID);
        BuyTicketsActivityFragment products = productList(activity);
        assertEquals(List.of("Bus Day Pass $5.00"), productNames(products));
        assertEquals(View.GONE, products.relativeLayoutCategorySelection.getVisibility());
    }

    @Test
    public void offlineShowsTheNetworkErrorAndABackEndErrorItsErrorView() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline case.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the screen opens offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BuyTicketsActivity offline = open(intent());
        // The offline text is visible in the empty state layout, and the store's prompt is not.
        assertTrue(showsText(offline.findViewById(R.id.emptyStateLayout), "No internet connection"));
        assertFalse(showsText(offline.findViewById(R.id.emptyStateLayout), "Choose your ticket"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        BuyTicketsActivity activity = open(intent());
        // The store stops offering Bus while the screen shows it: choosing it is refused.
        JsonArray modes = Backend.get().array("store_filters").get(0).getAsJsonObject().getAsJsonArray("values");
        // Removes index 1 of the first filter's values in the live back-end data after the spinner
        // has already been filled from it.
        modes.remove(1);
        choose(activity, 0, "Bus");
        // The refused selection shows the error view's Oops! text.
        assertTrue(showsText(activity.findViewById(R.id.emptyStateLayout), "Oops!"));
    }

    @Test
    public void aConnectivityDropAndReturnOnTheProductListKeepsOneProductList() {
        BuyTicketsActivity activity = open(intent());
        choose(activity, 0, "Train");
        choose(activity, 1, "Monthly");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Drops the network and then restores it, broadcasting CONNECTIVITY_ACTION and idling
        // after each so the screen reacts to both changes.
        for (android.net.NetworkInfo network : new android.net.NetworkInfo[] {null, online}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
        }
        long lists = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BuyTicketsActivityFragment).count();
        // Exactly one product list fragment remains, and both filter rows are kept.
        assertEquals(1, lists);
        assertEquals(2, filterRows(activity).getAdapter().getItemCount());
    }

    /** A facet (not a category) before the mode: every product is for adults. */
    private static void addRiderFacet() {
        // The facet goes first, so row 0 is the facet and row 1 the mode.
        JsonArray filters = new JsonArray();
        filters.add(JsonParser.parseString("{\"uuid\":\"filter-rider\",\"name\":\"rider\",\"type\":\"facet\","
                + "\"displayName\":\"Rider\",\"placeholderText\":\"Choose a rider\","
                + "\"values\":[{\"uuid\":\"rider-adult\",\"value\":\"Adult\"},{\"uuid\":\"rider-senior\",\"value\":\"Senior\"}]}"));
        filters.addAll(Backend.get().array("store_filters"));
        // Replacing store_filters on the root swaps in the new array with the facet at its head.
        Backend.get().root().add("store_filters", filters);
        for (JsonElement product : Backend.get().array("store_products")) {
            // Every product is tagged Adult; Senior is defined but no product carries it, and the
            // test below expects only Adult to be offered.
            product.getAsJsonObject().getAsJsonObject("filters").addProperty("filter-rider", "rider-adult");
        }
    }

    @Test
    public void clearingAFacetDropsOnlyItselfAndClearingACategoryDropsThoseChosenAfterIt() {
        addRiderFacet();
        BuyTicketsActivity activity = open(intent());
        assertEquals(List.of("Adult"), offered(spinner(activity, 0)));
        choose(activity, 0, "Adult");
        choose(activity, 1, "Train");
        // Facet, mode and fare type rows make three in all.
        assertEquals(3, filterRows(activity).getAdapter().getItemCount());

        // Clearing the facet resets only its own row; Train stays chosen and the row count is
        // unchanged.
        clear(activity, 0);
        assertEquals("Choose a rider", shown(activity, 0));
        assertEquals("Train", shown(activity, 1));
        assertEquals(3, filterRows(activity).getAdapter().getItemCount());

        // Adult is now chosen after Train, so clearing the category Train drops it too.
        choose(activity, 0, "Adult");
        clear(activity, 1);
        assertEquals("Choose a rider", shown(activity, 0));
        assertEquals("Choose a travel mode", shown(activity, 1));
        assertEquals(2, filterRows(activity).getAdapter().getItemCount());
    }

    @Test
    public void changingACategoryDropsThoseBelowAndChoosingTheSameValueAgainPublishesNothing() {
        BuyTicketsActivity activity = open(intent());
        choose(activity, 0, "Train");
        long selected = events("Store Filters Value Selected");
        // Choosing the already selected value again records no new selection event.
        choose(activity, 0, "Train");
        assertEquals(selected, events("Store Filters Value Selected"));

        choose(activity, 1, "One-Way");
        // After going back, the filter rows are used again.
        activity.onBackPressed();
        idle();
        // Changing the mode resets the fare type row and refills it with Bus's single fare type.
        choose(activity, 0, "Bus");
        assertEquals("Bus", shown(activity, 0));
        assertEquals("Choose a fare type", shown(activity, 1));
        assertEquals(List.of("Day Pass"), offered(spinner(activity, 1)));
    }
}
