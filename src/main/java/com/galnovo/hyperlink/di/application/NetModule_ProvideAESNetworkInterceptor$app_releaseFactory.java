/*
 * Supplies the network-level Interceptor from NetModule, which needs no inputs. get simply calls
 * the static proxy, which turns a null module result into a NullPointerException.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAESNetworkInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideAESNetworkInterceptor$app_releaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call asks the module anew; the component wraps this factory in DoubleCheck so that only
    // happens once.
    return proxyProvideAESNetworkInterceptor$app_release(module);
  }

  public static NetModule_ProvideAESNetworkInterceptor$app_releaseFactory create(NetModule module) {
    return new NetModule_ProvideAESNetworkInterceptor$app_releaseFactory(module);
  }

  public static Interceptor proxyProvideAESNetworkInterceptor$app_release(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideAESNetworkInterceptor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
