/*
 * Supplies VehicleDetailsDao to Dagger. get() takes a Database from databaseProvider and hands it,
 * with the ApplicationModule stored at construction, to provideVehicleDetailsDao. The static proxy
 * makes the same call for callers that already hold both objects.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.data.database.Database;
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVehicleDetailsDaoFactory implements Factory<VehicleDetailsDao> {
  private final ApplicationModule module;

  private final Provider<Database> databaseProvider;

  public ApplicationModule_ProvideVehicleDetailsDaoFactory(ApplicationModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VehicleDetailsDao get() {
    // Holds no instance, so each call asks the provider again and reruns the module method.
    return proxyProvideVehicleDetailsDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideVehicleDetailsDaoFactory create(ApplicationModule module, Provider<Database> databaseProvider) {
    return new ApplicationModule_ProvideVehicleDetailsDaoFactory(module, databaseProvider);
  }

  public static VehicleDetailsDao proxyProvideVehicleDetailsDao(ApplicationModule instance, Database database) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVehicleDetailsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
