// Stand-in for the maker's SDK entry point: session state and the calls the app makes, answered from the
// back-end store (co.tallato.sdk.backend.Backend). Observables do their work when subscribed.
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.backend.Backend;
import co.tallato.sdk.model.common.User;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TallatoSDK {

    /** True while a session opened by doLogin is open and the back end still knows its token. */
    public static boolean isLoggedIn() {
        return SDKUtility.authToken != null && Backend.get().userForToken(SDKUtility.authToken) != null;
    }

    /** Asks the back end for an OAuth token for the given login parameters (client_id, email/username, password). */
    public static Observable<String> getOauthToken(Map<String, String> params) {
        Map<String, String> copy = new HashMap<>(params);
        return Observable.fromCallable(() -> Backend.get().issueToken(copy));
    }

    /** Opens a session with a token the back end issued; emits the signed-in user. */
    public static Observable<User> doLogin(String token) {
        return Observable.fromCallable(() -> {
            User user = Backend.get().as(Backend.get().requireUser(token), User.class);
            SDKUtility.authToken = token;
            SDKUtility.user = user;
            return user;
        });
    }

    /** Ends the session on the back end and forgets it here. */
    public static void logout(Context context) {
        Backend.get().revokeToken(SDKUtility.authToken);
        SDKUtility.authToken = null;
        SDKUtility.user = null;
    }

    public static class SDKUtility {
        private static String authToken;
        private static User user;
        private static String origin = "";
        private static String destination = "";

        public static String getAuthToken() {
            return authToken;
        }

        public static User getUserInfo() {
            return user;
        }

        public static String getorigin() {
            return origin;
        }

        public static void setorigin(String stopId) {
            origin = stopId;
        }

        public static String getdestination() {
            return destination;
        }

        public static void setDestination(String stopId) {
            destination = stopId;
        }
    }

    /** Page pageNo (from 1) of the signed-in user's orders, perPage a page, sorted by an order field ("ASC"/"DESC"). */
    public static Observable<co.tallato.sdk.model.common.Data> getOrders(int perPage, int pageNo, String sortBy,
                                                                          String order) {
        return Observable.fromCallable(() -> Backend.get().ordersPage(
                Backend.get().requireUser(SDKUtility.authToken), pageNo, perPage, sortBy, order));
    }

    /** The signed-in user as the back end describes it now. */
    public static Observable<User> getSignedInUser() {
        return Observable.fromCallable(() -> Backend.get().as(Backend.get().requireUser(SDKUtility.authToken), User.class));
    }

    /** The back end's Braintree client token for the session of authToken. */
    public static Observable<String> getPayPalClientToken(String authToken) {
        return Observable.fromCallable(() -> Backend.get().braintreeClientToken(authToken));
    }

    /** Adds a PayPal account from a body with oauth_token and braintree_payment_method_nonce; emits the user's accounts. */
    public static Observable<java.util.List<Pojo.PayPalAccount>> addPayPalAccount(com.google.gson.JsonObject body) {
        return Observable.fromCallable(() -> {
            String authToken = Backend.text(body, "oauth_token");
            String nonce = Backend.text(body, "braintree_payment_method_nonce");
            Backend.get().addPayPalAccount(authToken, nonce);
            java.util.List<Pojo.PayPalAccount> accounts = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement account : Backend.get().payPalAccounts(authToken)) {
                accounts.add(Backend.get().as(account, Pojo.PayPalAccount.class));
            }
            return accounts;
        });
    }

    /** The V2 add-payment-method call (a Braintree PayPal method or a card); emits the user's payment methods. */
    public static Observable<co.tallato.sdk.model.payment_methods.PaymentMethods> addPaymentMethod(
            String authToken, co.tallato.sdk.post_body.PostPaymentMethod postPaymentMethod) {
        return Observable.fromCallable(() -> {
            co.tallato.sdk.post_body.PostCard card = postPaymentMethod.getCard();
            co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod paypal = postPaymentMethod.getBraintreePaypal();
            if (card != null) {
                Backend.get().addCard(authToken, card.getNumber(), card.getExpiration(), postPaymentMethod.getNickname());
            } else {
                Backend.get().addPayPalAccount(authToken, paypal == null ? null : paypal.getNonce());
            }
            java.util.List<co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod> methods = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement account : Backend.get().payPalAccounts(authToken)) {
                methods.add(Backend.get().as(account, co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod.class));
            }
            return new co.tallato.sdk.model.payment_methods.PaymentMethods(methods);
        });
    }


    /** The signed-in user's notifications, newest first. */
    public static Observable<java.util.List<co.tallato.sdk.model.notification.Notification>> getNotifications(
            String authToken) {
        return Observable.fromCallable(() -> Backend.get().notifications(authToken));
    }

    /** Marks one of the signed-in user's notifications read; emits it as it now is. */
    public static Observable<co.tallato.sdk.model.notification.Notification> markNotificationRead(
            String authToken, String notificationUuid) {
        return Observable.fromCallable(() -> Backend.get().markNotificationRead(authToken, notificationUuid));
    }

    /** The fare categories a virtual card can be created in (the back end's JSON: id, name). */
    public static Observable<com.google.gson.JsonArray> getFareMediaCategories() {
        return Observable.fromCallable(() -> Backend.get().fareMediaCategories(SDKUtility.authToken));
    }

    /** Creates a virtual fare medium of a category for the signed-in user; emits it (uuid, nickname, printed_card_number...). */
    public static Observable<com.google.gson.JsonObject> createVirtualFareMedium(String categoryId, String nickname) {
        return Observable.fromCallable(() -> Backend.get().createVirtualFareMedium(SDKUtility.authToken, categoryId, nickname));
    }

    /** Links the card with this printed number and security code to the signed-in user; emits it. */
    public static Observable<com.google.gson.JsonObject> linkFareMedium(String cardNumber, String nickname, String securityCode) {
        return Observable.fromCallable(() -> Backend.get().linkFareMedium(SDKUtility.authToken, cardNumber, nickname, securityCode));
    }

    /** The signed-in user's fare media (uuid, nickname, printed_card_number...), without their contents. */
    public static Observable<com.google.gson.JsonArray> getFareMedia() {
        return Observable.fromCallable(() -> Backend.get().fareMedia(SDKUtility.authToken));
    }

    /** The contents (fares, stored_value) of one fare medium of the signed-in user. */
    public static Observable<com.google.gson.JsonObject> getFareMediumContents(String uuid) {
        return Observable.fromCallable(() -> Backend.get().fareMediumContents(SDKUtility.authToken, uuid));
    }
    /** The store's products for the applied filters, or the one product (or fare) asked for (Backend.storeProducts). */
    public static Observable<java.util.List<co.tallato.sdk.model.product_search.entity.EntityResult>> searchStoreProducts(
            java.util.List<co.tallato.sdk.post_body.AppliedFilter> appliedFilters, String productUuid, String fareId) {
        return Observable.fromCallable(() -> {
            java.util.List<co.tallato.sdk.model.product_search.entity.EntityResult> products = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement product : Backend.get().storeProducts(appliedFilters, productUuid, fareId)) {
                products.add(Backend.get().as(product, co.tallato.sdk.model.product_search.entity.EntityResult.class));
            }
            return products;
        });
    }
    /** The agencies of the GTFS feed. */
    public static Observable<java.util.List<co.tallato.gtfs.Agency>> getGtfsAgencies() {
        return Observable.fromCallable(co.tallato.sdk.schedules.GtfsFeed::agencies);
    }

    /** The stops trips depart from. */
    public static Observable<java.util.List<co.tallato.gtfs.Stop>> getGtfsOriginStops() {
        return Observable.fromCallable(co.tallato.sdk.schedules.GtfsFeed::originStops);
    }

    /** The stops a trip reaches after the origin. */
    public static Observable<java.util.List<co.tallato.gtfs.Stop>> getGtfsDestinationStops(String originStopId) {
        return Observable.fromCallable(() -> co.tallato.sdk.schedules.GtfsFeed.destinationStops(originStopId));
    }

    /** The trips running on the date from the origin to the destination, in departure order. */
    public static Observable<java.util.List<co.tallato.gtfs.DataObjects.Schedule>> getGtfsSchedules(
            String originStopId, String destinationStopId, java.util.Date date) {
        return Observable.fromCallable(
                () -> co.tallato.sdk.schedules.GtfsFeed.schedules(originStopId, destinationStopId, date));
    }

    /** Puts the signed-in user's usable passes of the given ids in use; emits them as they now are. */
    public static Observable<java.util.List<Pass>> activatePasses(java.util.List<String> passUuids) {
        java.util.List<String> copy = new java.util.ArrayList<>(passUuids);
        return Observable.fromCallable(() -> Backend.get().activatePasses(SDKUtility.authToken, copy));
    }
}
