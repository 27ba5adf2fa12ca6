package com.calberel.smy_comlibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with Base64 text, as the server uses for the AUTH header and for
 * locked content. The key is the setting "chinago.des.key" (a system property) or the default.
 */
public class DESUtil {
    public static final String DEFAULT_KEY = "Cg2019Ky";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * A new cipher is built per call, so the key property is read afresh each time and no cipher
     * is shared between threads.
     */
    private Cipher cipher(int mode) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key and throws if there are fewer than 8.
        byte[] key = System.getProperty("chinago.des.key", DEFAULT_KEY).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher;
    }

    public String encrypt(String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the text on one line, as a header value needs.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        // Base64.DEFAULT also accepts text broken into lines.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
