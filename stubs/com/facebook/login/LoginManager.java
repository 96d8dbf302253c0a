// Stand-in for Facebook login's LoginManager: only the session the app closes after a failed sign-in.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private boolean loggedOut;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Ends the Facebook session (there is none in this stand-in; the call is remembered). */
    public void logOut() {
        loggedOut = true;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }
}
