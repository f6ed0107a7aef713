/*
 * Creates FragmentManager handlers for Dagger from a FragmentManager provider and the container id
 * provider. get() asks both providers on each call, and newFragmentManager takes the values
 * directly.
 */
package com.galnovo.hyperlink.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentManager_Factory implements Factory<FragmentManager> {
  private final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  /**
   * This is a boxed Integer, unboxed when passed to the Int constructor parameter, so a null from
   * the provider would throw NullPointerException.
   */
  private final Provider<Integer> placeHolderProvider;

  public FragmentManager_Factory(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.placeHolderProvider = placeHolderProvider;
  }

  @Override
  public FragmentManager get() {
    // Builds a new handler on each call.
    return new FragmentManager(fragmentManagerProvider.get(), placeHolderProvider.get());
  }

  public static FragmentManager_Factory create(
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<Integer> placeHolderProvider) {
    return new FragmentManager_Factory(fragmentManagerProvider, placeHolderProvider);
  }

  public static FragmentManager newFragmentManager(
      androidx.fragment.app.FragmentManager fragmentManager, int placeHolder) {
    return new FragmentManager(fragmentManager, placeHolder);
  }
}
