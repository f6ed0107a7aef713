/*
 * Dagger Factory for AuthLiveDataSource. get asks the held Provider for an AuthService on each
 * call and hands it to newAuthLiveDataSource, so every call builds a new instance. The static
 * create and newAuthLiveDataSource let callers get the factory, or an instance, directly.
 */
package com.galnovo.hyperlink.data.datasource;

import com.galnovo.hyperlink.data.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthLiveDataSource_Factory implements Factory<AuthLiveDataSource> {
  private final Provider<AuthService> authServiceProvider;

  public AuthLiveDataSource_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthLiveDataSource get() {
    return newAuthLiveDataSource(authServiceProvider.get());
  }

  public static AuthLiveDataSource_Factory create(Provider<AuthService> authServiceProvider) {
    return new AuthLiveDataSource_Factory(authServiceProvider);
  }

  public static AuthLiveDataSource newAuthLiveDataSource(AuthService authService) {
    return new AuthLiveDataSource(authService);
  }
}
