// Stand-in for the maker's SDK: an error answer of the back end (code and message).
package co.tallato.sdk.model.common;

import java.io.Serializable;

public class BMError implements Serializable {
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
