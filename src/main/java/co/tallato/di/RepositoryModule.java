/*
 * Each provider takes the implementation, which Dagger builds through its empty @Inject
 * constructor, and returns it as the domain interface, so use cases depend only on the interface.
 * The providers carry no scope, so every injection of a repository gets a new implementation
 * instance. The implementations keep no state except ManageRepositoryImpl's Gson, so a new
 * instance costs only an allocation. To swap an implementation, change the parameter type of its
 * provider.
 */
package co.tallato.di;

import dagger.Module;
import dagger.Provides;

/** Binds each repository interface of co.tallato.domain.repository to its implementation in co.tallato.data. */
@Module
public class RepositoryModule {

    @Provides
    co.tallato.domain.repository.AuthenticationRepository provideAuthenticationRepository(
            co.tallato.data.authentication.AuthenticationRepositoryImpl impl) {
        return impl;
    }

    @Provides
    co.tallato.domain.repository.PurchaseHistoryRepository providePurchaseHistoryRepository(
            co.tallato.data.purchase_history.PurchaseHistoryRepositoryImpl impl) {
        return impl;
    }

    @Provides
    co.tallato.domain.repository.PaymentsRepository providePaymentsRepository(
            co.tallato.data.payments.PaymentsRepositoryImpl impl) {
        return impl;
    }

    @Provides
    co.tallato.domain.repository.NotificationRepository provideNotificationRepository(
            co.tallato.data.notification.NotificationRepositoryImpl impl) {
        return impl;
    }

    /**
     * ManageRepository backs GetFareMedia, GetFareMediumContents, CreateVirtualCardUseCase,
     * GetFareMediaCategoriesUseCase and LinkExistingCardUseCase, each of which gets its own
     * instance.
     */
    @Provides
    co.tallato.domain.repository.ManageRepository provideManageRepository(co.tallato.data.manage.ManageRepositoryImpl impl) {
        return impl;
    }
    @Provides
    co.tallato.domain.repository.StoreRepository provideStoreRepository(co.tallato.data.store.StoreRepositoryImpl impl) {
        return impl;
    }
    @Provides
    co.tallato.domain.repository.GTFSRepository provideGTFSRepository(
            co.tallato.data.schedules.GTFSRepositoryImpl impl) {
        return impl;
    }

    @Provides
    co.tallato.domain.repository.PassesRepository providePassesRepository(co.tallato.data.passes.PassesRepositoryImpl impl) {
        return impl;
    }
}
