/*
 * Builds the list of analytics platforms once from the configuration and fans each app event out
 * to all of them. Public methods turn an app event into a name plus an optional property map. The
 * two private logEvent overloads forward that to every platform in list order. With no platform
 * configured, the list stays empty and every call does nothing.
 */
package co.tallato.analytics;

import android.app.Application;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import co.tallato.helpers.ConfHelper;

/**
 * Sends each event of the app to every analytics platform that the configuration sets up.
 */
@Singleton
public class AnalyticsPlatformAdapter {

    /**
     * Filled only in the constructor; nothing adds to it or removes from it afterwards.
     */
    private final List<AbstractAnalyticsPlatform> platforms = new ArrayList<>();

    @Inject
    public AnalyticsPlatformAdapter(Application application, ConfHelper confHelper) {
        // Only a "countly" entry is read; its apiKey and url strings become the platform's
        // arguments, and without that entry no platform is added.
        JsonObject countly = confHelper.getAnalyticsPlatforms().getAsJsonObject("countly");
        if (countly != null) {
            platforms.add(new CountlyAnalytics(countly.get("apiKey").getAsString(), countly.get("url").getAsString()));
        }
        // Each platform is initialized with the Application right after the list is built, before
        // any event can be logged through this instance.
        for (AbstractAnalyticsPlatform platform : platforms) {
            platform.initializeAnalyticsPlatform(application);
        }
    }

    private void logEvent(String event) {
        for (AbstractAnalyticsPlatform platform : platforms) {
            platform.logEvent(event);
        }
    }

    public void addCardDisplayed() {
        logEvent("Add Card Screen Displayed");
    }

    /** The order history showed a page (the page number before or after the load, "success"/"failure", a message). */
    public void purchaseHistoryScreenDisplayed(int page, String status, String message) {
        Map<String, Object> properties = new HashMap<>();
        // The page number is sent as text; page 2, for example, becomes "2".
        properties.put("page", String.valueOf(page));
        properties.put("status", status);
        properties.put("message", message);
        logEvent("Purchase History Screen Displayed", properties);
    }

    /** A link-card attempt: its status ("success" or "failure") and, where known, the reason. */
    public void existingCardLinked(String status, String reason) {
        Map<String, Object> segmentation = new HashMap<>();
        segmentation.put("status", status);
        // A null reason is still put in the map, since HashMap accepts null values.
        segmentation.put("reason", reason);
        logEvent("Existing Card Linked", segmentation);
    }

    private void logEvent(String event, Map<String, Object> properties) {
        for (AbstractAnalyticsPlatform platform : platforms) {
            platform.logEvent(event, properties);
        }
    }

    /** A store screen ("Filter", "Products") was displayed. */
    public void storeScreenDisplayed(String screenName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Screen Name", screenName);
        logEvent("Store Screen Displayed", properties);
    }

    public void storeFiltersLoadingCompleted(boolean success) {
        Map<String, Object> properties = new HashMap<>();
        // Sent as the text "true" or "false" rather than as a boolean.
        properties.put("Success", String.valueOf(success));
        logEvent("Store Filters Loading Completed", properties);
    }

    public void clearFilterButtonPressed(String filterUuid, String filterName, String value, String appliedFilterUuid) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Filter UUID", filterUuid);
        properties.put("Filter Name", filterName);
        properties.put("Value", value);
        properties.put("Applied Filter UUID", appliedFilterUuid);
        logEvent("Clear Filter Button Pressed", properties);
    }

    public void storeFiltersValueSelected(String filterUuid, String filterName, String value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Filter UUID", filterUuid);
        properties.put("Filter Name", filterName);
        properties.put("Value", value);
        logEvent("Store Filters Value Selected", properties);
    }

    public void useTicketsScreenDisplayed() {
        logEvent("Use Tickets Screen Displayed");
    }
}
