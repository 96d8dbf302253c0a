// Stand-in for the maker's SDK: the passes request. It asks the back-end store (co.tallato.sdk.backend.Backend)
// for the signed-in user's passes and answers synchronously through its callback, unless it was cancelled.
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.backend.Backend;

import java.util.Collections;

public class GetPasses {

    public interface GetPassesCallback {
        void onCloudPasses(Passes cloudPasses);

        void onError(BMErrors errors);
    }

    private final GetPassesCallback callback;
    private boolean cancelled;

    public GetPasses(Context context, GetPassesCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        Passes passes;
        try {
            passes = new Passes(Backend.get().passesOf(TallatoSDK.SDKUtility.getAuthToken()));
        } catch (SDKException e) {
            if (!cancelled) {
                callback.onError(new BMErrors(Collections.singletonList(
                        new BMError(e.getError().getCode(), e.getError().getMessage()))));
            }
            return;
        }
        if (!cancelled) {
            callback.onCloudPasses(passes);
        }
    }

    /** The callback hears nothing more from this request. */
    public void cancel() {
        cancelled = true;
    }
}
