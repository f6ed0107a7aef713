/*
 * Encrypts and decrypts strings with one key and IV that are fixed when the object is built. Each
 * call makes a fresh Cipher, so calls share no cipher state.
 */
package com.galnovo.hyperlink.core

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the key and IV strings' own UTF-8 bytes; cipher text travels as
 * Base64 without line breaks.
 */
class AES(encKey: String, encIV: String) {

    /**
     * The key string's UTF-8 form must be 16, 24 or 32 bytes long, or cipher.init throws on every
     * call.
     */
    private val key = SecretKeySpec(encKey.toByteArray(Charsets.UTF_8), "AES")
    /**
     * CBC needs a 16-byte IV, so an IV string of any other UTF-8 length makes init throw.
     */
    private val iv = IvParameterSpec(encIV.toByteArray(Charsets.UTF_8))

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        // A wrong key or IV, or damaged cipher text, usually makes doFinal throw
        // BadPaddingException instead of returning garbage.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
