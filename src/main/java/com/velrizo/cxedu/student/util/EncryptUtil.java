/*
 * Reversibly scrambles text with three Base64 passes, reversing the string between passes, and
 * computes raw HMAC bytes over a string with a given secret. getDecryptString undoes
 * getEncryptString by decoding and reversing in the opposite order; neither of those two uses a
 * key.
 */
package com.velrizo.cxedu.student.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description : Base64 与字符串反转组合的编码/解码，以及 HMAC 签名
 */
public class EncryptUtil {

    public static String getEncryptString(String str){
        //首先要用Base64对含有中文的字符串进行编码
        if (!TextUtils.isEmpty(str)) {
            // Example: "a" encodes to YQ== plus a trailing line break, since Base64.DEFAULT ends
            // its output with a newline; reversing moves that newline to the front before the next
            // pass encodes it. str.getBytes() uses the platform charset, UTF-8 on Android,
            // matching the UTF-8 decoding below.
            String encodeWarpStr = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
            //将字符串倒过来后再做一次Base64编码

            String encodeReverseWarpStr = Base64.encodeToString(
                    new StringBuilder(encodeWarpStr).reverse().toString().getBytes(), Base64.DEFAULT);
            //将字符串倒过来后再做一次Base64编码
            String reverseBase64Encode = Base64.encodeToString(
                    new StringBuilder(encodeReverseWarpStr).reverse().toString().getBytes(), Base64.DEFAULT);
            return reverseBase64Encode;
        } else {
            return "";
        }
    }

    public static String getDecryptString(String str){
        String reverseBase64Encode = "";
        // Null or empty input returns an empty string. Input that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        if (!TextUtils.isEmpty(str)) {
            try {
                //三次Base64解码，每次解码后做反转处理
                byte[] doubleDecodeSpo2 = Base64.decode(str,
                        Base64.DEFAULT);
                String doubleDecodeSpo2Str = new String(doubleDecodeSpo2, "UTF-8");
                doubleDecodeSpo2Str = new StringBuilder(
                        doubleDecodeSpo2Str).reverse().toString();
                byte[] byteDoubleDecodeSpo2Str = doubleDecodeSpo2Str.getBytes();
                byte[] realByteDecodeSpo2Str = Base64.decode(
                        byteDoubleDecodeSpo2Str, Base64.DEFAULT);
                String realDecodeSpo2Str = new String(realByteDecodeSpo2Str, "UTF-8");
                //做反转处理
                realDecodeSpo2Str = new StringBuilder(
                        realDecodeSpo2Str).reverse().toString();
                reverseBase64Encode = new String(Base64.decode(realDecodeSpo2Str.getBytes(),
                        Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return reverseBase64Encode;
    }

    public static byte[] calculateSignBytes(String contactStr,String appSecret,String preHashedAlgorithm) {
        byte[] signData;
        try {
            Mac mac = Mac
                    .getInstance(preHashedAlgorithm);
            // The algorithm name, such as HmacSHA256, names both the Mac and the key; an unknown
            // name or rejected key is rethrown as an unchecked RuntimeException. The result is raw
            // MAC bytes, e.g. 32 for HmacSHA256, not encoded text.
            mac.init(new SecretKeySpec(appSecret.getBytes(), preHashedAlgorithm));
            signData = mac.doFinal(contactStr.getBytes());
            return signData;
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

}
