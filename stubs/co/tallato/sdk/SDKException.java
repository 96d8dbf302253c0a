// Stand-in for the maker's SDK: the error an SDK call fails with when the back end answers with an error.
package co.tallato.sdk;

import co.tallato.sdk.model.common.BMError;

public class SDKException extends RuntimeException {
    private final BMError error;

    public SDKException(int code, String message) {
        super(message);
        this.error = new BMError(code, message);
    }

    public BMError getError() {
        return error;
    }
}
