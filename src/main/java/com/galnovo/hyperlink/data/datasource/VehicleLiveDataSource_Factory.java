/*
 * Dagger Factory for VehicleLiveDataSource. get fetches a VehicleService from the held Provider on
 * each call and passes it to newVehicleLiveDataSource, which constructs a new
 * VehicleLiveDataSource every time. The static create wraps a provider in a new factory, and
 * newVehicleLiveDataSource builds an instance without one.
 */
package com.galnovo.hyperlink.data.datasource;

import com.galnovo.hyperlink.data.service.VehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleLiveDataSource_Factory implements Factory<VehicleLiveDataSource> {
  private final Provider<VehicleService> vehicleServiceProvider;

  public VehicleLiveDataSource_Factory(Provider<VehicleService> vehicleServiceProvider) {
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  @Override
  public VehicleLiveDataSource get() {
    return newVehicleLiveDataSource(vehicleServiceProvider.get());
  }

  public static VehicleLiveDataSource_Factory create(Provider<VehicleService> vehicleServiceProvider) {
    return new VehicleLiveDataSource_Factory(vehicleServiceProvider);
  }

  public static VehicleLiveDataSource newVehicleLiveDataSource(VehicleService vehicleService) {
    return new VehicleLiveDataSource(vehicleService);
  }
}
