/*
 * Supplies a BaseWebViewFragment with its session, navigator and view model factory from three
 * held providers. No field is written here directly: injectMembers fetches a value from each
 * provider and passes it to the public setters of BaseFragment_MembersInjector. This works only
 * because BaseWebViewFragment is assignable to BaseFragment, and the fields set are those of that
 * base class.
 */
package com.galnovo.hyperlink.ui.common.webview;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebViewFragment_MembersInjector implements MembersInjector<BaseWebViewFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseWebViewFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are not called yet.
   */
  public static MembersInjector<BaseWebViewFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseWebViewFragment_MembersInjector(sessionProvider, navigatorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Each call reads all three providers again, in the order session, navigator, view model
   * factory.
   */
  @Override
  public void injectMembers(BaseWebViewFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
