/*
 * Supplies the body-encryption Interceptor. get pulls the AESCryptoInterceptor from its provider
 * and passes it to NetModule, and the static proxy turns a null result into a NullPointerException
 * carrying a fixed message. In the component this factory sits inside DoubleCheck, so its get runs
 * only once.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.core.AESCryptoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAESBodyInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider;

  public NetModule_ProvideAESBodyInterceptor$app_releaseFactory(NetModule module,
      Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    this.module = module;
    this.aesCryptoInterceptorProvider = aesCryptoInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Calls the crypto-interceptor provider on every get; caching depends on what wraps this
    // factory.
    return proxyProvideAESBodyInterceptor$app_release(module, aesCryptoInterceptorProvider.get());
  }

  public static NetModule_ProvideAESBodyInterceptor$app_releaseFactory create(NetModule module,
      Provider<AESCryptoInterceptor> aesCryptoInterceptorProvider) {
    return new NetModule_ProvideAESBodyInterceptor$app_releaseFactory(module, aesCryptoInterceptorProvider);
  }

  // Static so callers holding an AESCryptoInterceptor can reach the module method directly with
  // the same null check.
  public static Interceptor proxyProvideAESBodyInterceptor$app_release(NetModule instance,
      AESCryptoInterceptor aesCryptoInterceptor) {
    return Preconditions.checkNotNull(instance.provideAESBodyInterceptor$app_release(aesCryptoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
