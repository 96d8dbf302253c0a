/*
 * Supplies the FiltersRepository binding by handing a FiltersRespositoryImpl from its provider to
 * the module's providesFiltersRepository method. Both get and the static proxy check the result. A
 * null return from the module method becomes a NullPointerException carrying the given message.
 */
package co.tallato.di.modules;

import co.tallato.data.filters.FiltersRespositoryImpl;
import co.tallato.domain.repository.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFiltersRepositoryFactory implements Factory<FiltersRepository> {

	private final RepositoryModule module;
	/**
	 * Resolved once per get call, and its value is passed straight to the module method.
	 */
	private final Provider<FiltersRespositoryImpl> filtersRespositoryProvider;

	public RepositoryModule_ProvidesFiltersRepositoryFactory(
			RepositoryModule module,
			Provider<FiltersRespositoryImpl> filtersRespositoryProvider) {
		this.module = module;
		this.filtersRespositoryProvider = filtersRespositoryProvider;
	}

	@Override
	public FiltersRepository get() {
		// The provider is read before the module method runs, so a failure inside that provider
		// surfaces here before any null check.
		return Preconditions.checkNotNull(
				module.providesFiltersRepository(filtersRespositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static RepositoryModule_ProvidesFiltersRepositoryFactory create(
			RepositoryModule module,
			Provider<FiltersRespositoryImpl> filtersRespositoryProvider) {
		return new RepositoryModule_ProvidesFiltersRepositoryFactory(module, filtersRespositoryProvider);
	}

	/** Proxies a call to {@link RepositoryModule#providesFiltersRepository(FiltersRespositoryImpl)}. */
	public static FiltersRepository proxyProvidesFiltersRepository(
			RepositoryModule instance, FiltersRespositoryImpl filtersRespository) {
		// Same contract as get, with the module and implementation supplied directly.
		return Preconditions.checkNotNull(
				instance.providesFiltersRepository(filtersRespository), "Cannot return null from a non-@Nullable @Provides method");
	}

}
