/*
 * Activates passes, given by their uuids, through TallatoSDK.activatePasses and returns the SDK's
 * list of Pass objects as it stands.
 */
package co.tallato.data.passes;

import co.tallato.domain.repository.PassesRepository;
import co.tallato.sdk.Pass;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PassesRepositoryImpl implements PassesRepository {

    @Inject
    public PassesRepositoryImpl() {
    }

    @Override
    public Observable<List<Pass>> activatePasses(List<String> passUuids) {
        return TallatoSDK.activatePasses(passUuids);
    }
}
