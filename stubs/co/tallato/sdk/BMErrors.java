// Stand-in for the maker's SDK: the errors a failed pass call reports (the first one decides the handling).
package co.tallato.sdk;

import java.util.List;

public class BMErrors {
    private final List<BMError> errors;

    public BMErrors(List<BMError> errors) {
        this.errors = errors;
    }

    public List<BMError> getErrors() {
        return errors;
    }
}
