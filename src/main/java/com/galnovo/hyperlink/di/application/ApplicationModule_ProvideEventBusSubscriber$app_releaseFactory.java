/*
 * Supplies an EventBusSubscriber. get() takes a bus from its EventBus provider and hands it to the
 * module's provideEventBusSubscriber. When the poster's factory is given the same EventBus
 * provider, poster and subscriber work on the same bus. The static proxy takes the bus directly,
 * and a null result throws NullPointerException.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.eventbus.EventBusSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory implements Factory<EventBusSubscriber> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusSubscriber get() {
    return proxyProvideEventBusSubscriber$app_release(module, eventBusProvider.get());
  }

  public static ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory create(ApplicationModule module, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory(module, eventBusProvider);
  }

  public static EventBusSubscriber proxyProvideEventBusSubscriber$app_release(ApplicationModule instance, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.provideEventBusSubscriber$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
