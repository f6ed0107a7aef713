/*
 * Creates MyVehicleViewModel instances from four dependencies: a VehicleRepository, an
 * AuthRepository, a VehicleDetailsDao and a Database. get() pulls each one from its provider at
 * call time and passes them positionally. The static newMyVehicleViewModel does the same for
 * values the caller already holds.
 */
package com.galnovo.hyperlink.ui.main.myvehicle;

import com.galnovo.hyperlink.data.database.Database;
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao;
import com.galnovo.hyperlink.data.repository.AuthRepository;
import com.galnovo.hyperlink.data.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVehicleViewModel_Factory implements Factory<MyVehicleViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<VehicleDetailsDao> vehicleDetailsDaoProvider;

  /**
   * Supplies the Database object. It is passed as the fourth constructor argument, separately from
   * the DAO.
   */
  private final Provider<Database> vehicleDetailDatabaseProvider;

  public MyVehicleViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<VehicleDetailsDao> vehicleDetailsDaoProvider,
      Provider<Database> vehicleDetailDatabaseProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.vehicleDetailsDaoProvider = vehicleDetailsDaoProvider;
    this.vehicleDetailDatabaseProvider = vehicleDetailDatabaseProvider;
  }

  @Override
  public MyVehicleViewModel get() {
    // Arguments are positional, in the order repository, auth, DAO, database, and this must match
    // the MyVehicleViewModel constructor. The DAO and the Database come from separate providers,
    // so this code does not tie them to each other.
    return new MyVehicleViewModel(vehicleRepositoryProvider.get(), authRepositoryProvider.get(), vehicleDetailsDaoProvider.get(), vehicleDetailDatabaseProvider.get());
  }

  public static MyVehicleViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<VehicleDetailsDao> vehicleDetailsDaoProvider,
      Provider<Database> vehicleDetailDatabaseProvider) {
    return new MyVehicleViewModel_Factory(vehicleRepositoryProvider, authRepositoryProvider, vehicleDetailsDaoProvider, vehicleDetailDatabaseProvider);
  }

  /**
   * Takes already-built dependencies in the same order as get() and calls the constructor
   * directly.
   */
  public static MyVehicleViewModel newMyVehicleViewModel(VehicleRepository vehicleRepository,
      AuthRepository authRepository, VehicleDetailsDao vehicleDetailsDao,
      Database vehicleDetailDatabase) {
    return new MyVehicleViewModel(vehicleRepository, authRepository, vehicleDetailsDao, vehicleDetailDatabase);
  }
}
