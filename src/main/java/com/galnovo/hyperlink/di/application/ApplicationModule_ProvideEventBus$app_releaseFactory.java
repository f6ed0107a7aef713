/*
 * Supplies an EventBus by calling the module's provideEventBus on each get(), with no provider
 * inputs. Any sharing of one bus across the app depends on how this factory is used, since it
 * keeps nothing itself. A null result throws NullPointerException.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideEventBus$app_releaseFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventBus$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return proxyProvideEventBus$app_release(module);
  }

  public static ApplicationModule_ProvideEventBus$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBus$app_releaseFactory(module);
  }

  public static EventBus proxyProvideEventBus$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
