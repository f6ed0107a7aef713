/*
 * Supplies an ImageLoader. get() fetches the Application from its provider and passes it to the
 * module's provideImageLoader, while the static proxy does the same for a caller already holding
 * the Application. Nothing is cached here, and a null result throws NullPointerException with the
 * shown message.
 */
package com.galnovo.hyperlink.di.application;

import android.app.Application;

import com.galnovo.hyperlink.util.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    return proxyProvideImageLoader(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, applicationProvider);
  }

  public static ImageLoader proxyProvideImageLoader(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideImageLoader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
