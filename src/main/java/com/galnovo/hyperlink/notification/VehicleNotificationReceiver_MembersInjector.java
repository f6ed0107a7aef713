/*
 * Fills the notificationManager field of a VehicleNotificationReceiver with a NotificationManager
 * drawn from a provider. create and the constructor store the provider. injectMembers resolves a
 * manager and assigns it through the static injectNotificationManager.
 */
package com.galnovo.hyperlink.notification;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleNotificationReceiver_MembersInjector
    implements MembersInjector<VehicleNotificationReceiver> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public VehicleNotificationReceiver_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<VehicleNotificationReceiver> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new VehicleNotificationReceiver_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(VehicleNotificationReceiver instance) {
    // The manager is looked up each time an instance is injected, not when this injector is built.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(
      VehicleNotificationReceiver instance, NotificationManager notificationManager) {
    // A direct field assignment with no null check, so a null manager from the caller is stored as
    // given.
    instance.notificationManager = notificationManager;
  }
}
