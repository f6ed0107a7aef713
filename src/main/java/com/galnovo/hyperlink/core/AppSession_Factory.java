/*
 * Builds AppSession instances from an AppPreferences provider and a String provider for the API
 * key, making a new AppSession on each get call; newAppSession builds one from values given
 * directly, and create wraps the two providers.
 */
package com.galnovo.hyperlink.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSession_Factory implements Factory<AppSession> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<String> apiKeyProvider;

    public AppSession_Factory(Provider<AppPreferences> provider, Provider<String> provider2) {
        this.appPreferencesProvider = provider;
        this.apiKeyProvider = provider2;
    }

    @Override
    public AppSession get() {
        // Both providers are queried again on every call.
        return new AppSession(this.appPreferencesProvider.get(), this.apiKeyProvider.get());
    }

    public static AppSession_Factory create(Provider<AppPreferences> provider, Provider<String> provider2) {
        return new AppSession_Factory(provider, provider2);
    }

    public static AppSession newAppSession(AppPreferences appPreferences, String apiKey) {
        return new AppSession(appPreferences, apiKey);
    }
}
