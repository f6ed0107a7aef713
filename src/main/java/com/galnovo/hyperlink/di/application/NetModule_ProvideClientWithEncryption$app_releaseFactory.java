/*
 * Builds the encrypting OkHttpClient from three interceptors. get asks the header, body and
 * network providers in that order and hands all three to NetModule, and the static proxy rejects a
 * null client with a NullPointerException. The three providers are separate fields even though all
 * share the Interceptor type, so the component must pass them in the create argument order shown.
 * It passes its cached interceptor providers, so every client built here would reuse the same
 * three interceptors.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideClientWithEncryption$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> bodyInterceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  public NetModule_ProvideClientWithEncryption$app_releaseFactory(NetModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> bodyInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.bodyInterceptorProvider = bodyInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three gets run left to right, so the header interceptor and, through it, the Session are
    // built before the AES chain.
    return proxyProvideClientWithEncryption$app_release(module, headerInterceptorProvider.get(), bodyInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  // Arguments are positional and share one type, so swapping two of them would compile yet give
  // interceptors the wrong roles.
  public static NetModule_ProvideClientWithEncryption$app_releaseFactory create(NetModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> bodyInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    return new NetModule_ProvideClientWithEncryption$app_releaseFactory(module, headerInterceptorProvider, bodyInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient proxyProvideClientWithEncryption$app_release(NetModule instance,
      Interceptor headerInterceptor, Interceptor bodyInterceptor,
      Interceptor networkInterceptor) {
    return Preconditions.checkNotNull(instance.provideClientWithEncryption$app_release(headerInterceptor, bodyInterceptor, networkInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
