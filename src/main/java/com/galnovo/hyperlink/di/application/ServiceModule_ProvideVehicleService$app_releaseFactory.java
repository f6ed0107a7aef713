/*
 * Obtains a VehicleService from ServiceModule's provideVehicleService$app_release, handing it a
 * Retrofit taken from a provider. The constructor and create store the module and the provider.
 * get fetches the Retrofit and delegates to the static proxy, which guards against a null service.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.data.service.VehicleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideVehicleService$app_releaseFactory
    implements Factory<VehicleService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideVehicleService$app_releaseFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleService get() {
    // A fresh lookup of the Retrofit on each call; this factory itself caches neither it nor the
    // resulting service.
    return proxyProvideVehicleService$app_release(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideVehicleService$app_releaseFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideVehicleService$app_releaseFactory(module, retrofitProvider);
  }

  public static VehicleService proxyProvideVehicleService$app_release(
      ServiceModule instance, Retrofit retrofit) {
    // Converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideVehicleService$app_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
