/*
 * Dagger Factory for an Integer that ActivityModule derives from the current BaseActivity. get
 * resolves the activity on each call and passes it to the static proxy, which asks
 * placeHolder$app_release for the value.
 */
package com.galnovo.hyperlink.di.activity;

import com.galnovo.hyperlink.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_PlaceHolder$app_releaseFactory implements Factory<Integer> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_PlaceHolder$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public Integer get() {
    return proxyPlaceHolder$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_PlaceHolder$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_PlaceHolder$app_releaseFactory(module, baseActivityProvider);
  }

  /**
   * The proxy returns a primitive int, so no null check is needed, and get boxes the value into an
   * Integer.
   */
  public static int proxyPlaceHolder$app_release(ActivityModule instance,
      BaseActivity baseActivity) {
    return instance.placeHolder$app_release(baseActivity);
  }
}
