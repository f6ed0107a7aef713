/*
 * Populates a VehicleInfoFragment from six providers: three base-fragment dependencies, then an
 * event-bus poster, an image loader and an AlarmManager that belong to the fragment itself.
 * injectMembers draws one value from each provider per call and writes them in that fixed order.
 * The first three go through the base-fragment injector and the last three through the static
 * setters below. Those setters are public, so a caller already holding the values can set a single
 * field without going through the providers.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo;

import android.app.AlarmManager;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusPoster;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInfoFragment_MembersInjector implements MembersInjector<VehicleInfoFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  /**
   * Provider order here is base dependencies first, then fragment-specific ones, and create takes
   * the same order. Swapping two providers of different types would not compile.
   */
  public VehicleInfoFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<VehicleInfoFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventBusPoster> eventBusPosterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new VehicleInfoFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, eventBusPosterProvider, imageLoaderProvider, alarmManagerProvider);
  }

  @Override
  public void injectMembers(VehicleInfoFragment instance) {
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fragment's own fields are written only after every base field. The AlarmManager is
    // whatever the provider returns; no lookup is done here.
    injectEventBusPoster(instance, eventBusPosterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectEventBusPoster(VehicleInfoFragment instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }

  /**
   * Like the other two setters, this writes the field directly, so the field must not be private
   * and a null value is accepted.
   */
  public static void injectImageLoader(VehicleInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAlarmManager(VehicleInfoFragment instance, AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
