/*
 * Sets the session field of a BaseApplication for Dagger members injection: create wraps a Session
 * provider, and each injectMembers call asks that provider for one Session and hands it to the
 * static injectSession, which writes the field directly and can also be called on its own.
 */
package com.galnovo.hyperlink;

import com.galnovo.hyperlink.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<Session> sessionProvider;

    public BaseApplication_MembersInjector(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public static MembersInjector<BaseApplication> create(Provider<Session> provider) {
        return new BaseApplication_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BaseApplication baseApplication) {
        injectSession(baseApplication, this.sessionProvider.get());
    }

    public static void injectSession(BaseApplication baseApplication, Session session) {
        baseApplication.session = session;
    }
}
