/*
 * Injects a TermsOfUseWebView with the session, navigator and view model factory it gets from
 * BaseFragment. The three providers are stored by the constructor or create and consulted only
 * when injectMembers runs, once each per call. Writing the fields is left to
 * BaseFragment_MembersInjector's public setters, the same ones every web view fragment injector
 * here uses, so all of them assign these fields the same way.
 */
package com.galnovo.hyperlink.ui.common.webview;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseWebView_MembersInjector implements MembersInjector<TermsOfUseWebView> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TermsOfUseWebView_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TermsOfUseWebView> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TermsOfUseWebView_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Session is resolved first, then navigator, then view model factory.
   */
  @Override
  public void injectMembers(TermsOfUseWebView instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
