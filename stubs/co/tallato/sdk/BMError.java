// Stand-in for the maker's SDK: one error of a BMErrors answer (the callback-style pass calls report these).
package co.tallato.sdk;

public class BMError extends co.tallato.sdk.model.common.BMError {

    public BMError(int code, String message) {
        super(code, message);
    }
}
