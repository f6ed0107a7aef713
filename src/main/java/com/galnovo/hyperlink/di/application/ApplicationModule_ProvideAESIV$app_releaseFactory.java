/*
 * Supplies the String returned by the module's provideAESIV method, calling it again on every
 * get() since nothing is cached. A null return fails at once with a NullPointerException carrying
 * the shown message.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAESIV$app_releaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAESIV$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideAESIV$app_release(module);
  }

  public static ApplicationModule_ProvideAESIV$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAESIV$app_releaseFactory(module);
  }

  public static String proxyProvideAESIV$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAESIV$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
