/*
 * Injects an IsolatedActivity with the three dependencies a BaseActivity takes, using its own set
 * of providers. It defines no setters: injectMembers routes every value through
 * BaseActivity_MembersInjector's static setters, which accept a BaseActivity. IsolatedActivity
 * must therefore be a subtype of BaseActivity, and the fields written are the ones declared there.
 */
package com.galnovo.hyperlink.ui.base;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.manager.ActivityStarter;
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsolatedActivity_MembersInjector implements MembersInjector<IsolatedActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  public IsolatedActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<IsolatedActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider, Provider<Session> sessionProvider) {
    return new IsolatedActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider,
        sessionProvider);
  }

  /**
   * Keeps the base order: navigation factory, then activity starter, then session.
   */
  @Override
  public void injectMembers(IsolatedActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, sessionProvider.get());
  }
}
