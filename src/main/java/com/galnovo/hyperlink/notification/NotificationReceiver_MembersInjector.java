/*
 * Sets the session field of a NotificationReceiver from a Session provider. injectMembers resolves
 * the provider once and then writes the field through injectSession.
 */
package com.galnovo.hyperlink.notification;

import com.galnovo.hyperlink.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationReceiver_MembersInjector
    implements MembersInjector<NotificationReceiver> {
  private final Provider<Session> sessionProvider;

  public NotificationReceiver_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<NotificationReceiver> create(Provider<Session> sessionProvider) {
    return new NotificationReceiver_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(NotificationReceiver instance, Session session) {
    // Writes the field directly, so it must be reachable from this package and must not be
    // private.
    instance.session = session;
  }
}
