/*
 * Fills the navigation factory, activity starter and session fields of a BaseActivity from three
 * Dagger providers. The constructor or create stores the providers, and injectMembers later takes
 * one value from each and hands it to a static setter that writes the field directly. Those static
 * setters are public because injectors of subclasses call them too, so the fields must stay
 * reachable from this package.
 */
package com.galnovo.hyperlink.ui.base;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.manager.ActivityStarter;
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  public BaseActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Builds a new injector around the three providers without calling any of them.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    return new BaseActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider,
        sessionProvider);
  }

  /**
   * Resolves each provider at injection time, in the order navigation factory, activity starter,
   * session, and stores each value exactly as returned.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavigationFactory(instance, navigationFactoryProvider.get());
    injectActivityStarter(instance, activityStarterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectNavigationFactory(BaseActivity instance,
      FragmentNavigationFactory navigationFactory) {
    instance.navigationFactory = navigationFactory;
  }

  public static void injectActivityStarter(BaseActivity instance, ActivityStarter activityStarter) {
    instance.activityStarter = activityStarter;
  }

  public static void injectSession(BaseActivity instance, Session session) {
    instance.session = session;
  }
}
