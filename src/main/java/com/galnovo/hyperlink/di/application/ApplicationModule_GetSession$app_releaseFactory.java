/*
 * Supplies Dagger's Session binding. get() pulls an AppSession from its provider and passes it to
 * the module's getSession method, and proxyGetSession does the same for a caller that already
 * holds both. Nothing is cached here. A null result throws NullPointerException with the shown
 * message, since the method is not marked nullable.
 */
package com.galnovo.hyperlink.di.application;

import com.galnovo.hyperlink.core.AppSession;
import com.galnovo.hyperlink.core.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSession$app_releaseFactory implements Factory<Session> {
  private final ApplicationModule module;

  private final Provider<AppSession> sessionProvider;

  public ApplicationModule_GetSession$app_releaseFactory(ApplicationModule module, Provider<AppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Session get() {
    return proxyGetSession$app_release(module, sessionProvider.get());
  }

  public static ApplicationModule_GetSession$app_releaseFactory create(ApplicationModule module, Provider<AppSession> sessionProvider) {
    return new ApplicationModule_GetSession$app_releaseFactory(module, sessionProvider);
  }

  public static Session proxyGetSession$app_release(ApplicationModule instance, AppSession session) {
    return Preconditions.checkNotNull(instance.getSession$app_release(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
