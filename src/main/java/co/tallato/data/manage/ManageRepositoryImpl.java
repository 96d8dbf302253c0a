/*
 * Gets fare categories and fare media, creates virtual cards and links existing ones by calling
 * static TallatoSDK methods whose Observables emit JSON strings. Each string is then read with one
 * Gson instance into FareCategory, FareMedium or FareMediumContents. No thread is chosen here; the
 * use cases built on this repository pick the schedulers. JSON that does not fit the model makes
 * Gson throw inside map, and the subscriber receives that as an error.
 */
package co.tallato.data.manage;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.sdk.TallatoSDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * ManageRepository over the SDK: the SDK answers with the back end's JSON, read here into the domain
 * models.
 */
public class ManageRepositoryImpl implements ManageRepository {

    /**
     * One Gson per repository instance, reused by every map below; Gson can be reused across calls
     * and threads.
     */
    private final Gson gson = new Gson();

    @Inject
    public ManageRepositoryImpl() {
    }

    @Override
    public Observable<List<FareCategory>> getFareMediaCategories() {
        // The TypeToken carries the full List<FareCategory> type, which a class literal cannot
        // because of erasure; without it Gson would fill the list with untyped maps.
        return TallatoSDK.getFareMediaCategories()
                .map(json -> gson.<List<FareCategory>>fromJson(json, new TypeToken<List<FareCategory>>() { }.getType()));
    }

    @Override
    public Observable<FareMedium> createVirtualCard(String categoryId, String nickname) {
        // One JSON object becomes one FareMedium; linkExistingCard and getFareMediumContents read
        // their answers the same way.
        return TallatoSDK.createVirtualFareMedium(categoryId, nickname).map(json -> gson.fromJson(json, FareMedium.class));
    }

    @Override
    public Observable<FareMedium> linkExistingCard(String cardNumber, String nickname, String securityCode) {
        return TallatoSDK.linkFareMedium(cardNumber, nickname, securityCode).map(json -> gson.fromJson(json, FareMedium.class));
    }

    @Override
    public Observable<List<FareMedium>> getFareMedia() {
        return TallatoSDK.getFareMedia()
                .map(json -> gson.<List<FareMedium>>fromJson(json, new TypeToken<List<FareMedium>>() { }.getType()));
    }

    @Override
    public Observable<FareMediumContents> getFareMediumContents(String uuid) {
        return TallatoSDK.getFareMediumContents(uuid).map(json -> gson.fromJson(json, FareMediumContents.class));
    }
}
