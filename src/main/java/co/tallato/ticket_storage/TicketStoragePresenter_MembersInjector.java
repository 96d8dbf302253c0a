/*
 * Sets the ticket-storage presenter's two injected fields. injectMembers takes one RxUtils and one
 * BMNetwork from their providers on each call and hands them to the static setters, which write
 * the presenter's package-visible fields directly. The static setters can also be called alone to
 * set a single field.
 */
package co.tallato.ticket_storage;

import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketStoragePresenter_MembersInjector implements MembersInjector<TicketStoragePresenter> {
  /**
   * Providers are queried at injection time, not when this injector is built, so each
   * injectMembers call gets whatever the provider returns then.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public TicketStoragePresenter_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  public static MembersInjector<TicketStoragePresenter> create(Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new TicketStoragePresenter_MembersInjector(rxUtilsProvider, bmNetworkProvider);
  }

  @Override
  public void injectMembers(TicketStoragePresenter instance) {
    injectRxUtils(instance, rxUtilsProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  public static void injectRxUtils(TicketStoragePresenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectBmNetwork(TicketStoragePresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
