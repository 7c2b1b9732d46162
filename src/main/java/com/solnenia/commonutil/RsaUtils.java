package com.solnenia.commonutil;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding. Keys and cipher text are Base64 of DER (public keys as X.509
 * SubjectPublicKeyInfo). Input longer than one block is split: each block holds at most
 * (key bytes - 11) bytes of plain text and gives one key-sized block of cipher text; the cipher
 * blocks are joined before Base64.
 */
public final class RsaUtils {

    private static final String TAG = "RsaUtils";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /** Bytes that PKCS#1 v1.5 padding takes from each block. */
    private static final int PADDING_BYTES = 11;

    private RsaUtils() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with the Base64 public key and returns Base64 (no line
     * breaks). Null data gives null; a bad key gives "".
     */
    public static String encrypt(String data, String publicKey) {
        if (data == null) {
            return null;
        }
        try {
            PublicKey key = loadPublicKey(publicKey);
            byte[] out = doFinalInBlocks(Cipher.ENCRYPT_MODE, key,
                    data.getBytes(StandardCharsets.UTF_8), keyBytes(key) - PADDING_BYTES);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed", e);
            return "";
        }
    }

    /**
     * Opens Base64 cipher text that the server made with its private key, using the matching
     * Base64 public key, and returns the UTF-8 text. Anything that does not decrypt gives null.
     */
    public static String decrypt(String data, String publicKey) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            PublicKey key = loadPublicKey(publicKey);
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            byte[] out = doFinalInBlocks(Cipher.DECRYPT_MODE, key, in, keyBytes(key));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt failed", e);
            return null;
        }
    }

    /** Reads a Base64 X.509 (SubjectPublicKeyInfo) RSA public key. */
    public static PublicKey loadPublicKey(String base64Key) throws Exception {
        byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private static int keyBytes(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] doFinalInBlocks(int mode, Key key, byte[] input, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // At least one block, so empty plain text still gives one (padded) cipher block.
        int offset = 0;
        do {
            int len = Math.min(blockSize, input.length - offset);
            out.write(cipher.doFinal(input, offset, len));
            offset += len;
        } while (offset < input.length);
        return out.toByteArray();
    }
}
