/*
 * Produces an AuthRepository by passing an AuthLiveDataSource to ServiceModule's
 * provideAuthRepository$app_release. The factory holds the module and a provider for the data
 * source. Each get call resolves a data source and routes through the static proxy, which checks
 * the module's result for null before returning it.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.data.datasource.AuthLiveDataSource;
import com.galnovo.hyperlink.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAuthRepository$app_releaseFactory
    implements Factory<AuthRepository> {
  private final ServiceModule module;

  private final Provider<AuthLiveDataSource> dataSourceProvider;

  public ServiceModule_ProvideAuthRepository$app_releaseFactory(
      ServiceModule module, Provider<AuthLiveDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // The data source is resolved only when get runs, so building this factory does not yet create
    // the repository's dependency.
    return proxyProvideAuthRepository$app_release(module, dataSourceProvider.get());
  }

  public static ServiceModule_ProvideAuthRepository$app_releaseFactory create(
      ServiceModule module, Provider<AuthLiveDataSource> dataSourceProvider) {
    // Equivalent to calling the constructor; it takes the same two arguments and simply stores
    // them.
    return new ServiceModule_ProvideAuthRepository$app_releaseFactory(module, dataSourceProvider);
  }

  public static AuthRepository proxyProvideAuthRepository$app_release(
      ServiceModule instance, AuthLiveDataSource dataSource) {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAuthRepository$app_release(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
