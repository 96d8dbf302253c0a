// Stand-in for Facebook login's LoginManager: only the session the app closes after a failed sign-in.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private int logOutCount;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Ends the Facebook session (there is none in this stand-in; the calls are counted). */
    public void logOut() {
        logOutCount++;
    }

    public int getLogOutCount() {
        return logOutCount;
    }
}
