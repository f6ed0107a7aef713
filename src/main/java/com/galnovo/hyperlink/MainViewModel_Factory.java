/*
 * Supplies MainViewModel to Dagger: the shared factory returned by create() builds a new
 * MainViewModel on every get(), and newMainViewModel() does the same without a factory.
 */
package com.galnovo.hyperlink;

import dagger.internal.Factory;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();

  @Override
  public MainViewModel get() {
    return new MainViewModel();
  }

  public static MainViewModel_Factory create() {
    return INSTANCE;
  }

  public static MainViewModel newMainViewModel() {
    return new MainViewModel();
  }
}
