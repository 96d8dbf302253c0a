/*
 * Sends the app's analytics events to Countly through its shared singleton. Each typed callback
 * becomes an event name plus a string-to-string segmentation map, sometimes with a count, sum or
 * duration. initializeAnalyticsPlatform must run before any event is recorded, and the start and
 * stop methods follow activity lifecycles. Sign-in callbacks switch Countly's device id to the
 * user's UUID before recording. ConfHelper is injected from the application component during
 * construction and converts sale prices for purchase events.
 */
package co.tallato.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ly.count.android.sdk.Countly;

import timber.log.Timber;

public class CountlyAnalytics extends AbstractAnalyticsPlatform {

    @Inject
    ConfHelper confHelper;

    /**
     * Both values are read only by initializeAnalyticsPlatform, which passes them to Countly's
     * init.
     */
    @NonNull private final String countlyApiKey;
    @NonNull private final String countlyUrl;

    CountlyAnalytics(@NonNull String countlyApiKey,
                            @NonNull String countlyUrl) {
        this.countlyApiKey = countlyApiKey;
        this.countlyUrl = countlyUrl;
        // Injection runs inside the constructor, so confHelper is set before any other method can
        // use it; the application component must already exist at this point.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void initializeAnalyticsPlatform(@NonNull Application application) {
        getCountly().init(application.getApplicationContext(), countlyUrl, countlyApiKey);
        // Crash reporting is enabled right after init, while SDK logging stays off.
        getCountly().enableCrashReporting();
        getCountly().setLoggingEnabled(false);
    }

    private Countly getCountly() {
        return Countly.sharedInstance();
    }

    @Override
    public void logEvent(String event, Map<String, Object> eventProperties) {
        // Countly segmentation only accepts string values
        Map<String, String> eventProps = new HashMap<>();
        // Values that are not Strings, such as numbers or booleans, are dropped rather than
        // converted: {"Count": 3, "Screen": "Home"} records only Screen. A null map throws here.
        for (Map.Entry<String, Object> entry : eventProperties.entrySet()) {
            if (entry.getValue() instanceof String) {
                eventProps.put(entry.getKey(), (String)entry.getValue());
            }
        }
        getCountly().recordEvent(event, eventProps, 1);
    }

    @Override
    public void logEvent(String event) {
        getCountly().recordEvent(event);
    }
    @Override
    public void startAnalyticsPlatforms(@NonNull Activity activity) {
        getCountly().onStart(activity);
    }

    @Override
    public void stopAnalyticsPlatforms(@NonNull Context context) {
        getCountly().onStop();
    }

    @Override
    public void signInAnalyticsEvent(@NonNull String success, @NonNull String userUUID, @NonNull String method, @NonNull String duration) {
        // The device id changes before recording, so this event is attributed to the signed-in
        // user.
        Countly.sharedInstance().changeDeviceId(userUUID);
        Map<String, String> properties = new HashMap<>();
        properties.put("Success", success);
        properties.put("User UUID", userUUID);
        properties.put("Method", method);
        properties.put("Duration", duration);
        // duration must parse as a double, or a NumberFormatException reaches the caller. For
        // example, "1.5" records count 1, sum 0 and duration 1.5.
        getCountly().recordEvent("Sign In", properties, 1, 0, Double.parseDouble(duration));
    }

    @Override
    public void storeChangeFilterPressed() {
        getCountly().recordEvent("Change Filter Button Pressed");
    }

    @Override
    public void cartPurchaseLoadingCompleted(@NonNull Integer purchasedProductsQuantity, @NonNull Double sum, boolean success) {
        Map<String, String> properties = new HashMap<>();
        properties.put("Purchased Products Quantity", String.valueOf(purchasedProductsQuantity));
        properties.put("Success", String.valueOf(success));
        // The cart total is passed as the event sum, while quantity and success travel as
        // segmentation strings.
        getCountly().recordEvent("Purchase Loading Completed", properties, 1, sum);
    }

    @Override
    public void activateTicketButtonPressed(int numberOfTickets, boolean enablerProduct, boolean success, String userUuid, boolean hasCloudTicket) {
        // Any exception while building or recording the event is printed and swallowed, so
        // analytics failures never reach the caller.
        try {
            Map<String, String> properties = new HashMap<>();
            properties.put("Number Of Tickets", String.valueOf(numberOfTickets));
            properties.put("Required Enabler Product", String.valueOf(enablerProduct));
            properties.put("Success", String.valueOf(success));
            properties.put("Has Cloud Ticket", String.valueOf(hasCloudTicket));
            getCountly().recordEvent("Activate Tickets Button Pressed", properties, 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void webViewPageDisplayed(String screenName) {
        // The screen name is turned into an event key, so "Cart" becomes "Cart Screen Displayed".
        logEvent(screenName + " Screen Displayed");
    }

    @Override
    public void registerProductsPurchasedAnalytics(@NonNull List<EntityResult> entities) {
        try {
            // One event is recorded per entity. Because the catch is outside the loop, an
            // exception on one entity skips all the remaining ones.
            for (EntityResult result : entities) {
                Map<String, String> productProperties = new HashMap<>();
                productProperties.put("Product Name", result.getName());
                productProperties.put("Product UUID", result.getUuid());
                productProperties.put("Quantity", String.valueOf(result.getQuantity()));
                productProperties.put("Price", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(result.getSalePrice())));
                Timber.e("SalePrice: " + result.getSalePrice() + " Quantity: " + result.getQuantity());

                // The sale price is multiplied by the quantity before conversion, so the sum
                // reflects the whole line rather than one unit.
                double sum = confHelper.getConfigurationPurchaseOptionsCurrency(result.getSalePrice() * result.getQuantity());
                Timber.e("Sum: " + sum);
                getCountly().recordEvent("Product Purchased", productProperties, 1, sum);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void signInSuccess(boolean success, String authenticationMethod, long networkTime, User user) {
        // Unlike the other callbacks there is no try block here, so a null user throws before
        // anything is recorded.
        Countly.sharedInstance().changeDeviceId(user.getUuid());
        Map<String, String> signInEventProperties = new HashMap<>();
        signInEventProperties.put("Success", String.valueOf(success));
        signInEventProperties.put("User UUID", user.getUuid());
        signInEventProperties.put("Method", authenticationMethod);
        signInEventProperties.put("Screen Name", "Authentication");
        signInEventProperties.put("Duration", String.valueOf(networkTime));
        // networkTime is passed as the event duration (the long is widened to double), with count
        // 1 and sum 0.
        getCountly().recordEvent("Sign In", signInEventProperties, 1, 0, networkTime);
    }
}
