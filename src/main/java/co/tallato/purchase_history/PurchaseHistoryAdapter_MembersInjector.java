/*
 * Sets the confHelper field of PurchaseHistoryAdapter: injectMembers takes one ConfHelper from the
 * provider on each call and passes it to injectConfHelper, which only assigns it; create wraps a
 * provider in a new injector.
 */
package co.tallato.purchase_history;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryAdapter_MembersInjector
    implements MembersInjector<PurchaseHistoryAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public PurchaseHistoryAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PurchaseHistoryAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new PurchaseHistoryAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PurchaseHistoryAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
