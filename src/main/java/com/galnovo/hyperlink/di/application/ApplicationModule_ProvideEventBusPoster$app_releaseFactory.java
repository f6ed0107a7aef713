/*
 * Supplies an EventBusPoster. get() asks its EventBus provider for a bus and passes it to the
 * module's provideEventBusPoster, so the poster is built around whatever bus that provider
 * returns. The static proxy takes the bus directly, and a null result throws NullPointerException
 * with the shown message.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.eventbus.EventBusPoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusPoster$app_releaseFactory implements Factory<EventBusPoster> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusPoster$app_releaseFactory(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusPoster get() {
    return proxyProvideEventBusPoster$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusPoster$app_releaseFactory create(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusPoster$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusPoster proxyProvideEventBusPoster$app_release(ApplicationModule instance, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.provideEventBusPoster$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
