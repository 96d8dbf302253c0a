package co.tallato.sdk.model.common;

/** Stand-in for the SDK's user model: the back-end stand-in's user record. */
public class User {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
