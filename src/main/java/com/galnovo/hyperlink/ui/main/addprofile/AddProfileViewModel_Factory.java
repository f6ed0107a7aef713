/*
 * Creates AddProfileViewModel instances, passing in an AuthRepository that the stored provider
 * supplies at the moment get() is called.
 */
package com.galnovo.hyperlink.ui.main.addprofile;

import com.galnovo.hyperlink.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProfileViewModel_Factory implements Factory<AddProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AddProfileViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AddProfileViewModel get() {
    return new AddProfileViewModel(authRepositoryProvider.get());
  }

  public static AddProfileViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AddProfileViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Skips the provider and hands the given repository straight to the constructor.
   */
  public static AddProfileViewModel newAddProfileViewModel(AuthRepository authRepository) {
    return new AddProfileViewModel(authRepository);
  }
}
