/*
 * Fills the session, navigator and view model factory fields of a BaseFragment from three Dagger
 * providers. The providers are held from construction, and injectMembers asks each for a value and
 * passes it to the matching static setter, which assigns the field. The web view fragment
 * injectors reuse these public setters instead of writing the fields themselves.
 */
package com.galnovo.hyperlink.ui.base;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Providers are read on every call, so injecting the same fragment twice overwrites all three
   * fields with whatever the providers return then. No value is checked for null before it is
   * stored.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSession(BaseFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectNavigator(BaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
