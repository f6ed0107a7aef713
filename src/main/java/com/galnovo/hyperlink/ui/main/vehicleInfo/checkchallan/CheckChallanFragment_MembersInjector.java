/*
 * Fills a CheckChallanFragment's dependencies from four stored providers. injectMembers first sets
 * the session, navigator and view-model factory through the base-fragment injector, then sets the
 * fragment's image loader with the static setter declared here. The constructor and create both
 * just store the providers without calling them.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckChallanFragment_MembersInjector implements MembersInjector<CheckChallanFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CheckChallanFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CheckChallanFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new CheckChallanFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CheckChallanFragment instance) {
    // Providers are queried in the same order the fields are written, with one get() each per
    // call, so injecting twice asks them all again.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field straight from this package, so imageLoader in CheckChallanFragment cannot be
   * private. Callers may use this setter alone to put in a different loader, and a null value is
   * stored unchecked.
   */
  public static void injectImageLoader(CheckChallanFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
