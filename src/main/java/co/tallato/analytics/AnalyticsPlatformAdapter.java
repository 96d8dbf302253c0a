package co.tallato.analytics;

import android.app.Application;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import co.tallato.helpers.ConfHelper;

/**
 * Sends each event of the app to every analytics platform that the configuration sets up.
 */
@Singleton
public class AnalyticsPlatformAdapter {

    private final List<AbstractAnalyticsPlatform> platforms = new ArrayList<>();

    @Inject
    public AnalyticsPlatformAdapter(Application application, ConfHelper confHelper) {
        JsonObject countly = confHelper.getAnalyticsPlatforms().getAsJsonObject("countly");
        if (countly != null) {
            platforms.add(new CountlyAnalytics(countly.get("apiKey").getAsString(), countly.get("url").getAsString()));
        }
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

    // issue 11
    public void useTicketsScreenDisplayed() {
        logEvent("Use Tickets Screen Displayed");
    }
}
