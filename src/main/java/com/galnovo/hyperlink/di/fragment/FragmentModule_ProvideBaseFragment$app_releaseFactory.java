/*
 * Exposes FragmentModule's provideBaseFragment$app_release as a BaseFragment binding. The factory
 * needs no other dependency, since the module method takes no arguments. get simply forwards to
 * the static proxy with the stored module.
 */
package com.galnovo.hyperlink.di.fragment;

import com.galnovo.hyperlink.ui.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBaseFragment$app_releaseFactory
    implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseFragment$app_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    return proxyProvideBaseFragment$app_release(module);
  }

  public static FragmentModule_ProvideBaseFragment$app_releaseFactory create(
      FragmentModule module) {
    return new FragmentModule_ProvideBaseFragment$app_releaseFactory(module);
  }

  public static BaseFragment proxyProvideBaseFragment$app_release(FragmentModule instance) {
    // The module is called on every get, and a null it returns is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBaseFragment$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
