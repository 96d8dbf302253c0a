/*
 * Builds FiltersRespositoryImpl objects for Dagger from three providers: network manager, remote
 * entity store and local entity store. Each get call asks every provider for one value and passes
 * them to a new repository. Any sharing of instances comes only from how the providers themselves
 * are scoped.
 */
package co.tallato.data.filters;

import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRespositoryImpl_Factory implements Factory<FiltersRespositoryImpl> {

	private final Provider<NetworkManager> networkManagerProvider;
	private final Provider<FiltersRemoteEntityStore> remoteEntityStoreProvider;
	private final Provider<FiltersLocalEntityStore> localEntityStoreProvider;

	public FiltersRespositoryImpl_Factory(
			Provider<NetworkManager> networkManagerProvider,
			Provider<FiltersRemoteEntityStore> remoteEntityStoreProvider,
			Provider<FiltersLocalEntityStore> localEntityStoreProvider) {
		this.networkManagerProvider = networkManagerProvider;
		this.remoteEntityStoreProvider = remoteEntityStoreProvider;
		this.localEntityStoreProvider = localEntityStoreProvider;
	}

	@Override
	public FiltersRespositoryImpl get() {
		// The argument order must match the constructor's parameters: network manager, remote
		// store, then local store.
		return new FiltersRespositoryImpl(
				networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
	}

	public static FiltersRespositoryImpl_Factory create(
			Provider<NetworkManager> networkManagerProvider,
			Provider<FiltersRemoteEntityStore> remoteEntityStoreProvider,
			Provider<FiltersLocalEntityStore> localEntityStoreProvider) {
		// Static shortcut for the constructor, with the same provider order.
		return new FiltersRespositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
	}

}
