/*
 * Dagger members injector that sets the presenter's package-private bmNetwork field from a
 * provider: injectMembers takes one value from the provider on each call and assigns it through
 * the static injectBmNetwork.
 */
package co.tallato.purchase_history;

import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryPresenter_MembersInjector implements MembersInjector<PurchaseHistoryPresenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  public PurchaseHistoryPresenter_MembersInjector(Provider<BMNetwork> bmNetworkProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
  }

  public static MembersInjector<PurchaseHistoryPresenter> create(
      Provider<BMNetwork> bmNetworkProvider) {
    return new PurchaseHistoryPresenter_MembersInjector(bmNetworkProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryPresenter instance) {
    // A fresh get() runs for every injected presenter, so whether presenters share one client
    // depends on how the provider is scoped.
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  public static void injectBmNetwork(PurchaseHistoryPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
