/*
 * Injects an AboutUsWebView with a session, navigator and view model factory. The three providers
 * are stored at construction and read again on each injectMembers call. Assignment goes through
 * BaseFragment_MembersInjector's static setters, which take a BaseFragment, so this injector
 * relies on AboutUsWebView being a BaseFragment subtype and fills the fields declared in that base
 * class.
 */
package com.galnovo.hyperlink.ui.common.webview;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsWebView_MembersInjector implements MembersInjector<AboutUsWebView> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AboutUsWebView_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutUsWebView> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AboutUsWebView_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Values are fetched in the order session, navigator, view model factory and stored as the
   * providers return them.
   */
  @Override
  public void injectMembers(AboutUsWebView instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
