/*
 * Supplies FiltersRemoteEntityStoreImpl objects to Dagger from an Application provider and an
 * OvertureRestApi provider. On every call, get resolves both providers and constructs a fresh
 * store. newFiltersRemoteEntityStoreImpl builds one from values the caller already holds.
 */
package co.tallato.data.filters.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRemoteEntityStoreImpl_Factory implements Factory<FiltersRemoteEntityStoreImpl> {

	private final Provider<Application> applicationProvider;
	private final Provider<OvertureRestApi> apiProvider;

	public FiltersRemoteEntityStoreImpl_Factory(
			Provider<Application> applicationProvider,
			Provider<OvertureRestApi> apiProvider) {
		this.applicationProvider = applicationProvider;
		this.apiProvider = apiProvider;
	}

	@Override
	public FiltersRemoteEntityStoreImpl get() {
		// Providers are read here rather than in the constructor, so nothing is resolved until a
		// store is requested.
		return new FiltersRemoteEntityStoreImpl(
				applicationProvider.get(), apiProvider.get());
	}

	public static FiltersRemoteEntityStoreImpl_Factory create(
			Provider<Application> applicationProvider,
			Provider<OvertureRestApi> apiProvider) {
		return new FiltersRemoteEntityStoreImpl_Factory(applicationProvider, apiProvider);
	}

	/** Proxies a call to {@link FiltersRemoteEntityStoreImpl#FiltersRemoteEntityStoreImpl(Application, OvertureRestApi)}. */
	public static FiltersRemoteEntityStoreImpl newFiltersRemoteEntityStoreImpl(
			Application application, OvertureRestApi api) {
		return new FiltersRemoteEntityStoreImpl(application, api);
	}

}
