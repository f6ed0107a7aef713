/*
 * Supplies an AlarmManager for Dagger. get() fetches the Application from its provider and passes
 * it to the module's provideAlarmManager, while the static proxy does the same for a caller
 * holding both. Nothing is cached, so each get() calls the module again, and a null result throws
 * NullPointerException with the shown message.
 */
package com.galnovo.hyperlink.di.application;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideAlarmManagerFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmManager get() {
    return proxyProvideAlarmManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideAlarmManagerFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideAlarmManagerFactory(module, applicationProvider);
  }

  public static AlarmManager proxyProvideAlarmManager(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAlarmManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
