/*
 * Builds a new AES on each get call from a key provider and an IV provider; newAES does the same
 * from plain strings.
 */
package com.galnovo.hyperlink.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AES_Factory implements Factory<AES> {
    private final Provider<String> encIVProvider;
    private final Provider<String> encKeyProvider;

    /**
     * The first provider supplies the key and the second the IV, the reverse of the field order
     * above.
     */
    public AES_Factory(Provider<String> provider, Provider<String> provider2) {
        this.encKeyProvider = provider;
        this.encIVProvider = provider2;
    }

    @Override
    public AES get() {
        return new AES(this.encKeyProvider.get(), this.encIVProvider.get());
    }

    public static AES_Factory create(Provider<String> provider, Provider<String> provider2) {
        return new AES_Factory(provider, provider2);
    }

    public static AES newAES(String encKey, String encIV) {
        return new AES(encKey, encIV);
    }
}
