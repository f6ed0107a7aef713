/*
 * Dagger Factory that gets an AndroidX FragmentManager from ActivityModule for a BaseActivity. get
 * resolves the activity from its provider on every call and passes it, with the module, to the
 * static proxy. The proxy calls fragmentManager$app_release and refuses a null result. The factory
 * caches nothing, so repeated get calls go back to the module each time.
 */
package com.galnovo.hyperlink.di.activity;

import androidx.fragment.app.FragmentManager;

import com.galnovo.hyperlink.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentManager$app_releaseFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  public ActivityModule_FragmentManager$app_releaseFactory(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public FragmentManager get() {
    return proxyFragmentManager$app_release(module, baseActivityProvider.get());
  }

  public static ActivityModule_FragmentManager$app_releaseFactory create(ActivityModule module,
      Provider<BaseActivity> baseActivityProvider) {
    return new ActivityModule_FragmentManager$app_releaseFactory(module, baseActivityProvider);
  }

  public static FragmentManager proxyFragmentManager$app_release(ActivityModule instance,
      BaseActivity baseActivity) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.fragmentManager$app_release(baseActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
