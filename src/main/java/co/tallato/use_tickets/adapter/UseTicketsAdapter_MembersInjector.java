/*
 * Sets the two injected fields of UseTicketsAdapter, passViewFactory and confHelper, from
 * providers stored at construction. injectMembers calls get() on each provider each time it runs,
 * in the order factory then config helper. The static setters let a caller assign ready instances
 * directly. They write package-visible fields, so this class must stay in the adapter's package.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsAdapter_MembersInjector
    implements MembersInjector<UseTicketsAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsAdapter_MembersInjector(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Factory method with the same arguments as the constructor; it only wraps them in a new
   * injector.
   */
  public static MembersInjector<UseTicketsAdapter> create(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsAdapter_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsAdapter instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(
      UseTicketsAdapter instance, PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(
      UseTicketsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
