/*
 * Carries the string key-value parameters for a new-user registration as a UseCase request. The
 * map is stored as given, not copied.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public class RegisterNewUserRequestValues implements UseCase.RequestValues {
	public Map<String, String> params;

	public RegisterNewUserRequestValues(Map<String, String> params) {
		this.params = params;
	}
}
