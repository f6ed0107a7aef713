/*
 * Builds a Retrofit through NetModule's provideRetrofitWithoutEncryption$app_release, feeding it
 * an OkHttpClient taken from a provider. create and the constructor only store the module and the
 * provider. The actual work happens in get, which delegates to the static proxy.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched anew on every call and nothing is cached here, so whether calls share
    // one client or Retrofit depends on how the supplied provider and the enclosing component
    // scope them.
    return proxyProvideRetrofitWithoutEncryption$app_release(module, okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory(
        module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitWithoutEncryption$app_release(
      NetModule instance, OkHttpClient okHttpClient) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideRetrofitWithoutEncryption$app_release(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
