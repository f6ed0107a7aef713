/*
 * Supplies a VehicleRepository by giving an AuthLiveDataSource's counterpart, a
 * VehicleLiveDataSource, to ServiceModule's provideVehicleRepository$app_release. The module and a
 * data-source provider are fixed at construction. get resolves a data source and passes both to
 * the static proxy, which rejects a null repository.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.data.datasource.VehicleLiveDataSource;
import com.galnovo.hyperlink.data.repository.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideVehicleRepository$app_releaseFactory
    implements Factory<VehicleRepository> {
  private final ServiceModule module;

  private final Provider<VehicleLiveDataSource> dataSourceProvider;

  public ServiceModule_ProvideVehicleRepository$app_releaseFactory(
      ServiceModule module, Provider<VehicleLiveDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VehicleRepository get() {
    // The data source is resolved on each call, so a new repository per call is possible unless
    // the module or the component scope shares one.
    return proxyProvideVehicleRepository$app_release(module, dataSourceProvider.get());
  }

  public static ServiceModule_ProvideVehicleRepository$app_releaseFactory create(
      ServiceModule module, Provider<VehicleLiveDataSource> dataSourceProvider) {
    // Only wraps the constructor; it does no validation of either argument.
    return new ServiceModule_ProvideVehicleRepository$app_releaseFactory(
        module, dataSourceProvider);
  }

  public static VehicleRepository proxyProvideVehicleRepository$app_release(
      ServiceModule instance, VehicleLiveDataSource dataSource) {
    // The module's result must not be null, otherwise a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        instance.provideVehicleRepository$app_release(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
