/*
 * Supplies an OkHttpClient with no interceptor inputs. get delegates to the static proxy, which
 * calls NetModule and throws a NullPointerException if the module returns null.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideClientWithoutEncryption$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideClientWithoutEncryption$app_releaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Asks the module on every call; nothing is cached inside this factory.
    return proxyProvideClientWithoutEncryption$app_release(module);
  }

  public static NetModule_ProvideClientWithoutEncryption$app_releaseFactory create(
      NetModule module) {
    return new NetModule_ProvideClientWithoutEncryption$app_releaseFactory(module);
  }

  public static OkHttpClient proxyProvideClientWithoutEncryption$app_release(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideClientWithoutEncryption$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
