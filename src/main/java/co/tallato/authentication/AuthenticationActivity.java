package co.tallato.authentication;

import android.content.Intent;
import android.os.Bundle;

import co.tallato.R;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.base.MasterActivity;

/**
 * Hosts the sign-in screen. Started with the extra "origin" (the screen that asked for sign-in) and,
 * when there is one, "deepLinkUrl"; after signing in it opens the origin and finishes.
 */
public class AuthenticationActivity extends MasterActivity {

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_authentication;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(R.string.authentication_sign_in_title);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.authentication_container, new SignInFragment())
          .commit();
    }
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  /** Leaves for the origin after a sign-in, passing deepLinkUrl on. */
  public void openOrigin() {
    String deepLinkUrl = getIntent().getStringExtra("deepLinkUrl");
    Intent result = new Intent();
    if (deepLinkUrl != null) {
      result.putExtra("deepLinkUrl", deepLinkUrl);
    }
    // "use_tickets" opens the tickets screen again (it finished when it sent the user here); every
    // origin's caller also gets the sign-in reported.
    if ("use_tickets".equals(getIntent().getStringExtra("origin"))) {
      Intent useTickets = new Intent(this, co.tallato.use_tickets.UseTicketsActivity.class);
      if (deepLinkUrl != null) {
        useTickets.putExtra("deepLinkUrl", deepLinkUrl);
      }
      startActivity(useTickets);
    }
    setResult(RESULT_OK, result);
    finish();
  }
}
