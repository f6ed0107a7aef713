/*
 * Creates an AuthService from a Retrofit by calling ServiceModule's
 * provideAuthService$app_release. Each get call obtains the Retrofit from the stored provider. The
 * module and the Retrofit then go through the static proxy, which refuses a null result.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.data.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAuthService$app_releaseFactory
    implements Factory<AuthService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthService$app_releaseFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // The Retrofit is fetched per call, and this factory adds no caching of either the Retrofit or
    // the service.
    return proxyProvideAuthService$app_release(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthService$app_releaseFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthService$app_releaseFactory(module, retrofitProvider);
  }

  public static AuthService proxyProvideAuthService$app_release(
      ServiceModule instance, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideAuthService$app_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
