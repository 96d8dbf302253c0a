/*
 * Loads one fare medium's contents by passing the uuid held in FareMediumRequestValues to
 * ManageRepository.getFareMediumContents. The UseCase base adds the threading and the mapping of
 * SDK errors to TallatoException.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * What one fare medium of the user holds: its fares and stored value.
 */
public class GetFareMediumContents extends UseCase<FareMediumRequestValues, FareMediumContents, ManageRepository> {

    @Inject
    GetFareMediumContents(ManageRepository repository, @Named("Thread") Scheduler threadScheduler,
                          @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<FareMediumContents> buildObservable(FareMediumRequestValues values) {
        // Reads the package-private uuid field, which is reachable because both classes share this
        // package; a null values object fails here and reaches the subscriber as an error.
        return repository.getFareMediumContents(values.uuid);
    }
}
