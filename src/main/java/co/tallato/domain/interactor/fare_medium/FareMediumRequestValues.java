package co.tallato.domain.interactor.fare_medium;

import co.tallato.domain.interactor.UseCase;

/**
 * Names one fare medium of the user by its uuid.
 */
public class FareMediumRequestValues implements UseCase.RequestValues {

    final String uuid;

    public FareMediumRequestValues(String uuid) {
        this.uuid = uuid;
    }
}
