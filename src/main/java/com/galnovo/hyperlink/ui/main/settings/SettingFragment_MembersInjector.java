/*
 * Fills a SettingFragment's dependencies, all three of which belong to the base fragment: session,
 * navigator and view-model factory. The constructor and the static create method only store the
 * providers. injectMembers later calls get() on each one in that order and hands each result to
 * the base-fragment injector.
 */
package com.galnovo.hyperlink.ui.main.settings;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // No setting-specific fields exist, so nothing follows these three calls. A null provider
    // throws here, and a null value from get() is passed on unchanged.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
