/*
 * Injects a MyVehicleFragment with five dependencies taken from Dagger providers. injectMembers
 * first sets the session, navigator and view-model factory through BaseFragment_MembersInjector.
 * It then sets the fragment's eventBusSubscriber and imageLoader with the static helpers below.
 * Each injection asks every provider for a value again.
 */
package com.galnovo.hyperlink.ui.main.myvehicle;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusSubscriber;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleFragment_MembersInjector implements MembersInjector<MyVehicleFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusSubscriber> eventBusSubscriberProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MyVehicleFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusSubscriberProvider = eventBusSubscriberProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MyVehicleFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MyVehicleFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusSubscriberProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyVehicleFragment instance) {
    // The three base fields are always set before the subclass fields, so nothing here reads a
    // subclass field before it is assigned.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventBusSubscriber(instance, eventBusSubscriberProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Only stores the subscriber. Any register or unregister calls on it happen elsewhere.
   */
  public static void injectEventBusSubscriber(MyVehicleFragment instance,
      EventBusSubscriber eventBusSubscriber) {
    instance.eventBusSubscriber = eventBusSubscriber;
  }

  /**
   * Writes the field directly, which means imageLoader cannot be private in MyVehicleFragment.
   */
  public static void injectImageLoader(MyVehicleFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
