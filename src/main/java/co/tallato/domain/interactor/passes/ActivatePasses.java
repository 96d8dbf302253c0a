/*
 * Activates a set of passes by handing their uuids to PassesRepository and returning its
 * observable of passes unchanged. The request carries only pass uuids; no auth token travels with
 * it.
 */
package co.tallato.domain.interactor.passes;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.sdk.Pass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Activates the signed-in user's usable passes: the back end puts them in use (all or none).
 */
public class ActivatePasses extends UseCase<ActivatePasses.Values, List<Pass>, PassesRepository> {

    public static class Values implements UseCase.RequestValues {
        final List<String> passUuids;

        public Values(List<String> passUuids) {
            // Copies the caller's list, so adding or removing uuids afterwards does not change
            // this request; a null list throws NullPointerException here.
            this.passUuids = new ArrayList<>(passUuids);
        }
    }

    @Inject
    ActivatePasses(PassesRepository passesRepository, @Named("Thread") Scheduler threadScheduler,
                   @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(passesRepository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Pass>> buildObservable(Values values) {
        return repository.activatePasses(values.passUuids);
    }
}
