/*
 * Builds HomeViewModel instances from two repositories, an AuthRepository and a VehicleRepository.
 * Each call to get() fetches both from their providers and passes them to the constructor in that
 * order.
 */
package com.galnovo.hyperlink.ui.main.home;

import com.galnovo.hyperlink.data.repository.AuthRepository;
import com.galnovo.hyperlink.data.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public HomeViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order, auth first and then vehicle, must match the HomeViewModel constructor.
    // Swapping them would fail to compile because the types differ.
    return new HomeViewModel(authRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new HomeViewModel_Factory(authRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Builds a view model straight from repositories the caller already holds, without going through
   * any provider.
   */
  public static HomeViewModel newHomeViewModel(AuthRepository authRepository,
      VehicleRepository vehicleRepository) {
    return new HomeViewModel(authRepository, vehicleRepository);
  }
}
