/*
 * Injects a TermsAndConditionsWebView with a session, navigator and view model factory drawn from
 * three providers kept since construction. injectMembers reads each provider once per call and
 * passes the value to the matching static setter of BaseFragment_MembersInjector. Those setters
 * take a BaseFragment, so this class depends on TermsAndConditionsWebView being a BaseFragment
 * subtype and sets the fields declared there.
 */
package com.galnovo.hyperlink.ui.common.webview;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditionsWebView_MembersInjector implements MembersInjector<TermsAndConditionsWebView> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TermsAndConditionsWebView_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory matching the constructor; it resolves no provider.
   */
  public static MembersInjector<TermsAndConditionsWebView> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TermsAndConditionsWebView_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Order of resolution is session, navigator, view model factory, and values are stored as
   * returned.
   */
  @Override
  public void injectMembers(TermsAndConditionsWebView instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
