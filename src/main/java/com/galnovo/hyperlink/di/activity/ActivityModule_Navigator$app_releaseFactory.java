/*
 * Dagger Factory yielding a Navigator from ActivityModule. Each get call resolves the BaseActivity
 * from its provider and passes it to the static proxy, which calls navigator$app_release on the
 * module and fails on null. create wraps a module and provider in a new factory. Nothing is cached
 * here.
 */
package com.galnovo.hyperlink.di.activity;

import com.galnovo.hyperlink.ui.base.BaseActivity;
import com.galnovo.hyperlink.ui.manager.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_Navigator$app_releaseFactory implements Factory<Navigator> {
  private final ActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_Navigator$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyNavigator$app_release(module, activityProvider.get());
  }

  public static ActivityModule_Navigator$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    return new ActivityModule_Navigator$app_releaseFactory(module, activityProvider);
  }

  public static Navigator proxyNavigator$app_release(ActivityModule instance,
      BaseActivity activity) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.navigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
