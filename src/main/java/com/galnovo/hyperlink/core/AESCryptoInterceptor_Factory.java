/*
 * Builds AESCryptoInterceptor instances: get asks the AES provider for a value and passes it to
 * the constructor, while newAESCryptoInterceptor does the same with an AES given directly. Each
 * get call builds a new interceptor.
 */
package com.galnovo.hyperlink.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AESCryptoInterceptor_Factory implements Factory<AESCryptoInterceptor> {
    private final Provider<AES> aesProvider;

    public AESCryptoInterceptor_Factory(Provider<AES> provider) {
        this.aesProvider = provider;
    }

    @Override
    public AESCryptoInterceptor get() {
        return new AESCryptoInterceptor(this.aesProvider.get());
    }

    public static AESCryptoInterceptor_Factory create(Provider<AES> provider) {
        return new AESCryptoInterceptor_Factory(provider);
    }

    public static AESCryptoInterceptor newAESCryptoInterceptor(AES aes) {
        return new AESCryptoInterceptor(aes);
    }
}
