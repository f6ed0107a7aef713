/*
 * Creates FragmentNavigationFactory for Dagger around the FragmentHandler taken from
 * fragmentHandlerProvider. newFragmentNavigationFactory does the same with a handler already held.
 */
package com.galnovo.hyperlink.ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentNavigationFactory_Factory implements Factory<FragmentNavigationFactory> {
  private final Provider<FragmentHandler> fragmentHandlerProvider;

  public FragmentNavigationFactory_Factory(Provider<FragmentHandler> fragmentHandlerProvider) {
    this.fragmentHandlerProvider = fragmentHandlerProvider;
  }

  @Override
  public FragmentNavigationFactory get() {
    // Fetches the handler and builds a new factory on every call, holding no instance between
    // calls.
    return new FragmentNavigationFactory(fragmentHandlerProvider.get());
  }

  public static FragmentNavigationFactory_Factory create(
      Provider<FragmentHandler> fragmentHandlerProvider) {
    return new FragmentNavigationFactory_Factory(fragmentHandlerProvider);
  }

  public static FragmentNavigationFactory newFragmentNavigationFactory(
      FragmentHandler fragmentHandler) {
    return new FragmentNavigationFactory(fragmentHandler);
  }
}
