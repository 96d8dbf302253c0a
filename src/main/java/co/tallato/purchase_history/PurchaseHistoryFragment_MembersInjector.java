/*
 * Fills the dependencies of a PurchaseHistoryFragment from two providers. injectMembers first sets
 * rxUtils and confHelper through the BaseMvpFragment injector, then sets the fragment's own
 * confHelper field, so the ConfHelper provider is called twice. create only wraps both providers
 * in a new injector.
 */
package co.tallato.purchase_history;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryFragment_MembersInjector implements MembersInjector<PurchaseHistoryFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public PurchaseHistoryFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PurchaseHistoryFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    return new PurchaseHistoryFragment_MembersInjector(rxUtilsProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // This assigns the fragment's own confHelper field, which injectConfHelper sets apart from the
    // one assigned through the base injector above.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PurchaseHistoryFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
