/*
 * Supplies a Retrofit to the dependency graph by calling NetModule's
 * provideRetrofitWithEncryption$app_release with an OkHttpClient. The client comes from the stored
 * provider on each get call. get then hands the module and client to the static proxy, which also
 * serves callers that already hold both values.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitWithEncryption$app_releaseFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitWithEncryption$app_releaseFactory(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofitWithEncryption$app_release(module, okHttpClientProvider.get());
  }

  public static NetModule_ProvideRetrofitWithEncryption$app_releaseFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideRetrofitWithEncryption$app_releaseFactory(
        module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitWithEncryption$app_release(
      NetModule instance, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException with this message, so no
    // injection site ever receives a null Retrofit.
    return Preconditions.checkNotNull(
        instance.provideRetrofitWithEncryption$app_release(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
