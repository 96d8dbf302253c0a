/*
 * Injects ConfHelper into a CountlyAnalytics instance twice: once through
 * AbstractAnalyticsPlatform's injector and once into CountlyAnalytics's own field. Each assignment
 * calls get() separately, so the two targets hold whatever two separate provider calls return.
 */
package co.tallato.analytics;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountlyAnalytics_MembersInjector implements MembersInjector<CountlyAnalytics> {
  private final Provider<ConfHelper> confHelperProvider;

  public CountlyAnalytics_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<CountlyAnalytics> create(Provider<ConfHelper> confHelperProvider) {
    return new CountlyAnalytics_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(CountlyAnalytics instance) {
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Assigns CountlyAnalytics's own confHelper field directly, which requires that field to be
   * visible within this package.
   */
  public static void injectConfHelper(CountlyAnalytics instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
