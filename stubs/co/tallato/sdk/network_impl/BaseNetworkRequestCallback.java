// Stand-in for the maker's SDK: the callback a BMNetwork call answers through.
package co.tallato.sdk.network_impl;

import co.tallato.sdk.model.common.BMError;

import java.util.ArrayList;

public interface BaseNetworkRequestCallback {
    /** A single answer (any object other than an ArrayList). */
    void onNetworkRequestSuccessWithResponse(Object object);

    /** A list answer. */
    <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> objectArrayList);

    /** Called after either success callback. */
    void onNetworkRequestSuccessfullyCompleted();

    /** The call failed with something other than a back-end error. */
    void onNetworkRequestSuccessWithUnexpectedError();

    /** The back end answered with an error. */
    void onNetworkRequestSuccessWithError(BMError error);

    /** The back end refused the device's clock. */
    void onNetworkRequestSuccessWithDeviceTimeError();
}
