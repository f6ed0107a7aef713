/*
 * Supplies Database to Dagger. get() takes the Application from applicationProvider and passes it,
 * with the stored ApplicationModule, to provideVehicleDetailsDatabase; the static proxy does the
 * same with objects already at hand.
 */
package com.galnovo.hyperlink.di.application;

import android.app.Application;

import com.galnovo.hyperlink.data.database.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVehicleDetailsDatabaseFactory implements Factory<Database> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideVehicleDetailsDatabaseFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Database get() {
    // Nothing is cached here; each call reruns the module method with a freshly fetched
    // Application.
    return proxyProvideVehicleDetailsDatabase(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideVehicleDetailsDatabaseFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideVehicleDetailsDatabaseFactory(module, applicationProvider);
  }

  public static Database proxyProvideVehicleDetailsDatabase(ApplicationModule instance, Application application) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideVehicleDetailsDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
