/*
 * Supplies the FiltersLocalEntityStore binding by passing a FiltersLocalEntityStoreImpl from its
 * provider into the module's providesFiltersLocalEntityStore method. Both get and the static proxy
 * wrap that call in a null check. If the module method returns null, a NullPointerException with
 * the given message is thrown rather than a null store being handed out.
 */
package co.tallato.di.modules;

import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory implements Factory<FiltersLocalEntityStore> {

	private final LocalEntityStoreModule module;
	/**
	 * Resolved on every get, and its value is the single argument to the module method.
	 */
	private final Provider<FiltersLocalEntityStoreImpl> industrysProvider;

	public LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory(
			LocalEntityStoreModule module,
			Provider<FiltersLocalEntityStoreImpl> industrysProvider) {
		this.module = module;
		this.industrysProvider = industrysProvider;
	}

	@Override
	public FiltersLocalEntityStore get() {
		// Whether repeated calls return the same store depends on the module method and on the
		// provider's scope, not on this factory.
		return Preconditions.checkNotNull(
				module.providesFiltersLocalEntityStore(industrysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory create(
			LocalEntityStoreModule module,
			Provider<FiltersLocalEntityStoreImpl> industrysProvider) {
		return new LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory(module, industrysProvider);
	}

	/** Proxies a call to {@link LocalEntityStoreModule#providesFiltersLocalEntityStore(FiltersLocalEntityStoreImpl)}. */
	public static FiltersLocalEntityStore proxyProvidesFiltersLocalEntityStore(
			LocalEntityStoreModule instance, FiltersLocalEntityStoreImpl industrys) {
		// Same null check as get, for callers that already hold the module instance and the
		// implementation.
		return Preconditions.checkNotNull(
				instance.providesFiltersLocalEntityStore(industrys), "Cannot return null from a non-@Nullable @Provides method");
	}

}
