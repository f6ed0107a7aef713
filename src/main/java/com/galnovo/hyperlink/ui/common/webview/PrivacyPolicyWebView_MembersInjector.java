/*
 * Injects a PrivacyPolicyWebView with the session, navigator and view model factory it inherits
 * from BaseFragment. Providers are captured once by the constructor or create and queried only
 * inside injectMembers. The actual field writes are delegated to BaseFragment_MembersInjector's
 * static setters, so any change to how those base fields are set applies here as well.
 */
package com.galnovo.hyperlink.ui.common.webview;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyWebView_MembersInjector implements MembersInjector<PrivacyPolicyWebView> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrivacyPolicyWebView_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrivacyPolicyWebView> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrivacyPolicyWebView_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Resolves session, then navigator, then view model factory at call time. A repeated injection
   * replaces all three fields.
   */
  @Override
  public void injectMembers(PrivacyPolicyWebView instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
