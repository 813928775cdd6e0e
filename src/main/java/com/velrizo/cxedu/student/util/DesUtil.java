/*
 * Encrypts a UTF-8 string with single DES in ECB mode and returns the ciphertext as Base64.
 * DESKeySpec uses only the first 8 bytes of the UTF-8 key and throws when there are fewer; every
 * checked failure is rethrown as IllegalStateException.
 */
package com.velrizo.cxedu.student.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding，取密钥前 8 字节），结果为 Base64
 */
public class DesUtil {

    public static String encrypt(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            // NO_WRAP keeps the Base64 on one line, without the line breaks the default flags
            // insert.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
