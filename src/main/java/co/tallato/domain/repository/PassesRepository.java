package co.tallato.domain.repository;

import co.tallato.sdk.Pass;

import java.util.List;

import rx.Observable;

/** The signed-in user's passes on the back end. */
public interface PassesRepository {

    /** Activates the passes of the given ids; emits them as they now are (in use). */
    Observable<List<Pass>> activatePasses(List<String> passUuids);
}
