// Stand-in for the maker's SDK: one error of a BMErrors answer (the callback-style pass calls report these).
package co.tallato.sdk;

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
