/*
 * Callback for handing the view the signed-in user, or null after an error.
 */
package co.tallato.authentication;

import co.tallato.sdk.model.common.User;

public interface SignUpInView extends BaseFormlyView {
  void userSignedIn(User user);
}
