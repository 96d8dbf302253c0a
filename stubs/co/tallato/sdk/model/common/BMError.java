package co.tallato.sdk.model.common;

/** Stand-in for the SDK's error model: an error answer of the back-end stand-in (code and message). */
public class BMError {
    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
