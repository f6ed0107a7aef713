/*
 * Creates ActivityStarter for Dagger, taking the BaseActivity from activityProvider on each get().
 * newActivityStarter does the same directly from an activity already held.
 */
package com.galnovo.hyperlink.ui.manager;

import com.galnovo.hyperlink.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityStarter_Factory implements Factory<ActivityStarter> {
  private final Provider<BaseActivity> activityProvider;

  public ActivityStarter_Factory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityStarter get() {
    // Every call returns a new starter; nothing is cached here.
    return new ActivityStarter(activityProvider.get());
  }

  public static ActivityStarter_Factory create(Provider<BaseActivity> activityProvider) {
    return new ActivityStarter_Factory(activityProvider);
  }

  public static ActivityStarter newActivityStarter(BaseActivity activity) {
    return new ActivityStarter(activity);
  }
}
