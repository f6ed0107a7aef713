/*
 * Supplies the header Interceptor from NetModule using the current Session. get reads the Session
 * provider and delegates to the static proxy, which rejects a null interceptor with a
 * NullPointerException. The component caches the result, so the Session is read once.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAESHeaderInterceptor$app_releaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Session> sessionProvider;

  public NetModule_ProvideAESHeaderInterceptor$app_releaseFactory(NetModule module,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Interceptor get() {
    // Requests the Session on every call; with the component's cached Session provider, that is
    // always the same object.
    return proxyProvideAESHeaderInterceptor$app_release(module, sessionProvider.get());
  }

  public static NetModule_ProvideAESHeaderInterceptor$app_releaseFactory create(NetModule module,
      Provider<Session> sessionProvider) {
    return new NetModule_ProvideAESHeaderInterceptor$app_releaseFactory(module, sessionProvider);
  }

  public static Interceptor proxyProvideAESHeaderInterceptor$app_release(NetModule instance,
      Session session) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the OkHttp client.
    return Preconditions.checkNotNull(instance.provideAESHeaderInterceptor$app_release(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
