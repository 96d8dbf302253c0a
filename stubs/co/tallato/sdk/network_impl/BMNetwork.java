// Stand-in for the maker's SDK: BMNetwork, the callback-style client. Every call computes its answer from the
// back-end store (co.tallato.sdk.backend.Backend) and answers synchronously through the callback.
package co.tallato.sdk.network_impl;

import co.tallato.sdk.SDKException;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class BMNetwork {

    /** Error code of a back-end answer that refuses the device's clock. */
    public static final int DEVICE_TIME_ERROR = 50030;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public BMNetwork() {
    }

    /** Drops pending answers (calls answer synchronously, so there is rarely any). */
    public void unSubscribe() {
        subscriptions.clear();
    }

    /**
     * Runs one call against the store and hands its answer to the callback: an ArrayList goes to the list
     * callback, anything else to the object callback, then onNetworkRequestSuccessfullyCompleted(); an
     * SDKException goes to onNetworkRequestSuccessWithError (or the device-time callback), any other
     * failure to onNetworkRequestSuccessWithUnexpectedError.
     */
    protected void call(Callable<?> work, BaseNetworkRequestCallback callback) {
        Object result;
        try {
            result = work.call();
        } catch (SDKException e) {
            if (e.getError().getCode() == DEVICE_TIME_ERROR) {
                callback.onNetworkRequestSuccessWithDeviceTimeError();
            } else {
                callback.onNetworkRequestSuccessWithError(e.getError());
            }
            return;
        } catch (Exception e) {
            callback.onNetworkRequestSuccessWithUnexpectedError();
            return;
        }
        if (result instanceof ArrayList) {
            callback.onNetworkRequestSuccessWithResponse((ArrayList<?>) result);
        } else {
            callback.onNetworkRequestSuccessWithResponse(result);
        }
        callback.onNetworkRequestSuccessfullyCompleted();
    }

    /** The signed-in user's record in the store; throws SDKException 401 when there is no valid session. */
    protected JsonObject currentUser() {
        return Backend.get().requireUser(TallatoSDK.SDKUtility.getAuthToken());
    }

    /** Page {@code page} (from 1) of the signed-in user's orders, perPage a page, newest purchase first, as Data. */
    public void getReceipt(int page, int perPage, BaseNetworkRequestCallback callback) {
        call(() -> Backend.get().ordersPage(currentUser(), page, perPage, "time_purchased", "DESC"), callback);
    }

    /**
     * The store's filter entities that still apply given the filters applied so far (a list answer of
     * EntityResult; see Backend.storeFilters). The stand-in's store sells every product on every fare medium,
     * so fareMediaId narrows nothing.
     */
    public void getStoreFilters(java.util.List<co.tallato.sdk.post_body.AppliedFilter> appliedFilters, String fareMediaId,
                                BaseNetworkRequestCallback callback) {
        call(() -> {
            ArrayList<co.tallato.sdk.model.product_search.entity.EntityResult> results = new ArrayList<>();
            for (com.google.gson.JsonElement entity : Backend.get().storeFilters(appliedFilters)) {
                results.add(Backend.get().as(entity, co.tallato.sdk.model.product_search.entity.EntityResult.class));
            }
            return results;
        }, callback);
    }

    private co.tallato.sdk.GetPasses getPassesRequest;

    /** The signed-in user's passes, through the callback (a request still pending is cancelled first). */
    public void getPasses(android.app.Activity activity, co.tallato.sdk.GetPasses.GetPassesCallback callback) {
        cancelGetPasses();
        co.tallato.sdk.GetPasses request = new co.tallato.sdk.GetPasses(activity, callback);
        getPassesRequest = request;
        request.execute();
    }

    public void cancelGetPasses() {
        if (getPassesRequest != null) {
            getPassesRequest.cancel();
            getPassesRequest = null;
        }
    }
}
