/*
 * Dagger Factory that obtains a FragmentHandler from ActivityModule. get resolves a
 * FragmentManager through its provider on each call, then passes the module and that manager to
 * the static proxy method. The proxy calls the module's fragmentHandler$app_release and rejects a
 * null result. No result is cached here, so each get asks the module again, and whether the
 * handler is new depends on the module.
 */
package com.galnovo.hyperlink.di.activity;

import com.galnovo.hyperlink.ui.manager.FragmentHandler;
import com.galnovo.hyperlink.ui.manager.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentHandler$app_releaseFactory implements Factory<FragmentHandler> {
  private final ActivityModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ActivityModule_FragmentHandler$app_releaseFactory(ActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentHandler get() {
    return proxyFragmentHandler$app_release(module, fragmentManagerProvider.get());
  }

  public static ActivityModule_FragmentHandler$app_releaseFactory create(ActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ActivityModule_FragmentHandler$app_releaseFactory(module, fragmentManagerProvider);
  }

  public static FragmentHandler proxyFragmentHandler$app_release(ActivityModule instance,
      FragmentManager fragmentManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.fragmentHandler$app_release(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
