/*
 * Supplies AppExecutors to Dagger: the shared factory returned by create() builds a new
 * AppExecutors on every get(), and newAppExecutors() does the same without a factory.
 */
package com.galnovo.hyperlink.core;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }

  public static AppExecutors newAppExecutors() {
    return new AppExecutors();
  }
}
