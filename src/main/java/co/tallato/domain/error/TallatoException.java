package co.tallato.domain.error;

import co.tallato.sdk.SDKException;

/**
 * An error answer of the back end as use cases hand it on: its status code and the message meant for the
 * user.
 */
public class TallatoException extends RuntimeException {

    private final int statusCode;
    private final String userFacingMessage;

    public TallatoException(int statusCode, String userFacingMessage) {
        super(userFacingMessage);
        this.statusCode = statusCode;
        this.userFacingMessage = userFacingMessage;
    }

    /** An SDK error becomes a TallatoException; any other error is returned as it is. */
    public static Throwable from(Throwable error) {
        if (error instanceof SDKException) {
            SDKException sdkException = (SDKException) error;
            return new TallatoException(sdkException.getError().getCode(), sdkException.getError().getMessage());
        }
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserFacingMessage() {
        return userFacingMessage;
    }
}
