/*
 * Builds a VehicleInfoViewModel whose only input is a VehicleRepository. get() asks the repository
 * provider for a value and passes it to newVehicleInfoViewModel, which calls the constructor.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo;

import com.galnovo.hyperlink.data.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleInfoViewModel_Factory implements Factory<VehicleInfoViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleInfoViewModel_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleInfoViewModel get() {
    // Every call constructs a new view model and nothing is cached here, so any sharing of one
    // instance must come from the caller.
    return newVehicleInfoViewModel(vehicleRepositoryProvider.get());
  }

  public static VehicleInfoViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleInfoViewModel_Factory(vehicleRepositoryProvider);
  }

  public static VehicleInfoViewModel newVehicleInfoViewModel(
      VehicleRepository vehicleRepository) {
    return new VehicleInfoViewModel(vehicleRepository);
  }
}
