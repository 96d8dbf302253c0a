// Stand-in for the maker's SDK: the passes answer of the back end (the user's passes).
package co.tallato.sdk;

import java.util.List;

public class Passes {
    private final List<Pass> passes;

    public Passes(List<Pass> passes) {
        this.passes = passes;
    }

    public List<Pass> getPasses() {
        return passes;
    }
}
