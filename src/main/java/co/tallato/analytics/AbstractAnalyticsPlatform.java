/*
 * Declares the operations every analytics back end must support: set-up with the Application,
 * start and stop around an activity, plain and property-carrying events, and a fixed set of
 * app-specific events. AnalyticsPlatformAdapter keeps a list of these and forwards each event to
 * every one.
 */
package co.tallato.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.product_search.entity.EntityResult;

/**
 * One analytics platform that AnalyticsPlatformAdapter sends events to.
 */
public abstract class AbstractAnalyticsPlatform {

    /**
     * Field-injected, so it is set only on an instance that a Dagger component injects; an
     * instance created with new has it null until then.
     */
    @Inject
    ConfHelper confHelper;

    public abstract void initializeAnalyticsPlatform(Application application);

    public abstract void logEvent(String event, Map<String, Object> eventProperties);

    public abstract void logEvent(String event);

    public abstract void startAnalyticsPlatforms(Activity activity);

    public abstract void stopAnalyticsPlatforms(Context context);

    public abstract void signInAnalyticsEvent(String success, String userUUID, String method, String duration);

    public abstract void storeChangeFilterPressed();

    public abstract void cartPurchaseLoadingCompleted(Integer purchasedProductsQuantity, Double sum, boolean success);

    public abstract void activateTicketButtonPressed(int numberOfTickets, boolean enablerProduct, boolean success,
                                                     String userUuid, boolean hasCloudTicket);

    public abstract void webViewPageDisplayed(String screenName);

    public abstract void registerProductsPurchasedAnalytics(List<EntityResult> entities);

    public abstract void signInSuccess(boolean success, String authenticationMethod, long networkTime, User user);
}
