/*
 * Supplies NotificationManager to Dagger by passing the Application from applicationProvider and
 * the stored ApplicationModule to providerNotificationManager. create builds the factory, and the
 * static proxy skips the provider when the Application is already held.
 */
package com.galnovo.hyperlink.di.application;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProviderNotificationManagerFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // Each get() fetches the Application and calls the module again.
    return proxyProviderNotificationManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProviderNotificationManagerFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProviderNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager proxyProviderNotificationManager(ApplicationModule instance, Application application) {
    // A null result throws NullPointerException carrying this message, so no injection site
    // receives null.
    return Preconditions.checkNotNull(instance.providerNotificationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
