package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

/**
 * The login parameters (client_id, email or username, password) of one sign-in.
 */
public class LoginRequestValues implements UseCase.RequestValues {
	public final Map<String, String> loginParams;

	public LoginRequestValues(Map<String, String> loginParams) {
		this.loginParams = loginParams;
	}
}
