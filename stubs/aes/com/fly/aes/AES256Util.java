// Stand-in for com.fly.aes.AES256Util (source library unknown, not served by any registry): only the members this app calls.
package com.fly.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 text encryption. The key string's UTF-8 bytes are the key (the callers pass a 32-char
 * MD5 hex string, i.e. exactly 32 bytes; other lengths are zero-padded or cut to 32).
 * Assumed wire format (the original library is not available to confirm it): AES/ECB/PKCS5Padding,
 * result Base64 without line breaks. Kept only for the legacy requests that call it.
 */
public final class AES256Util {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AES256Util() {
    }

    /** Encrypts content (UTF-8) with key; null when content or key is null or the cipher fails. */
    public static String encrypt(String content, String key) {
        if (content == null || key == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] bytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 32);
        return new SecretKeySpec(bytes, "AES");
    }
}
