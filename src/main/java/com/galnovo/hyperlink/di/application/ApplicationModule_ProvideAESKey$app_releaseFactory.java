/*
 * Supplies the String returned by the module's provideAESKey method. Both get() and the static
 * proxy call the module each time, and a null return throws NullPointerException with the shown
 * message.
 */
package com.galnovo.hyperlink.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAESKey$app_releaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAESKey$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideAESKey$app_release(module);
  }

  public static ApplicationModule_ProvideAESKey$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAESKey$app_releaseFactory(module);
  }

  public static String proxyProvideAESKey$app_release(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAESKey$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
