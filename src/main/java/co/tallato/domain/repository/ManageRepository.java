package co.tallato.domain.repository;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.manage.FareCategory;

import java.util.List;

import rx.Observable;

/**
 * The signed-in user's fare media and their contents: the categories a virtual card can have, creating a
 * virtual card and linking an existing card.
 */
public interface ManageRepository {

    Observable<List<FareCategory>> getFareMediaCategories();

    Observable<FareMedium> createVirtualCard(String categoryId, String nickname);

    Observable<FareMedium> linkExistingCard(String cardNumber, String nickname, String securityCode);

    Observable<List<FareMedium>> getFareMedia();

    Observable<FareMediumContents> getFareMediumContents(String uuid);
}
