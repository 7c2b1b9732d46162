// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Opens the phone fields the app encrypts with AppConfig.publicKey: RSA/ECB/PKCS1Padding, cipher
 * text in key-sized blocks joined and Base64-encoded. The matching private key (PKCS#8, Base64)
 * is settings.rsa_private_key of the data file.
 */
final class Rsa {

    private Rsa() {
    }

    /** The plain text, or a "参数错误" failure when the value does not decrypt with the key. */
    static String decrypt(String base64, String privateKeyBase64) {
        if (base64 == null || base64.trim().isEmpty()) {
            throw ApiError.badParam("请输入手机号");
        }
        try {
            byte[] der = Base64.getDecoder().decode(privateKeyBase64.replaceAll("\\s", ""));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
            // Form decoding turns '+' into ' '; Base64 never contains spaces, so put them back.
            byte[] in = Base64.getMimeDecoder().decode(base64.trim().replace(' ', '+'));
            if (in.length == 0 || in.length % block != 0) throw new IllegalArgumentException("length");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < in.length; off += block) {
                out.write(cipher.doFinal(in, off, block));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw ApiError.badParam("参数错误，请更新到最新版本后重试");
        }
    }
}
