/*
 * encrypt and decryptAesUrlSafe form a pair: they share the AES key derivation and the URL-safe
 * Base64 alphabet, so text encrypted with a key decrypts with that key. decrypt is another name
 * for decryptAesUrlSafe. encryptDes is separate, with its own fixed key and standard Base64.
 * Failures are reported differently: encrypt throws IllegalStateException, encryptDes throws the
 * checked exception, and decryption returns null.
 */
package com.ralvadex.libcommon.tools;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 表单字段与内容字段的加解密:AES/ECB/PKCS5Padding,密钥为 key 的 UTF-8 字节补零或截取到 16 字节,
 * 密文为 URL 安全的 Base64(不换行、不补"=")
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keySpec(String key) {
        // Example: a 5-byte key gives those 5 bytes followed by 11 zero bytes, and a 20-byte key
        // keeps only its first 16 bytes.
        return new SecretKeySpec(Arrays.copyOf((key == null ? "" : key).getBytes(UTF8), 16), "AES");
    }

    /** 加密;原文为 null 时返回 null */
    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] bytes = cipher.doFinal(plain.getBytes(UTF8));
            // Decryption below decodes with the same URL_SAFE flag, so '-' and '_' map back to the
            // right bytes.
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** 网页 cookie 里 app 信息的密钥(占位,与代码中其他密钥同样处理) */
    private static final String DES_KEY = "YOUR_DES_KEY";

    /** 网页 cookie 用:DES/ECB/PKCS5Padding,密钥取 DES_KEY 的前 8 个字节,密文为 Base64(不换行) */
    public static String encryptDes(String plain) throws Exception {
        if (plain == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(DES_KEY.getBytes(UTF8), 8), "DES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
    }

    /** 解密;密文为空或不能解开时返回 null */
    public static String decryptAesUrlSafe(String cipherText, String key) {
        if (cipherText == null || cipherText.length() == 0) {
            return null;
        }
        try {
            // trim removes surrounding whitespace before decoding. Any decode, key or padding
            // error falls into the catch and yields null.
            byte[] bytes = Base64.decode(cipherText.trim(), Base64.URL_SAFE | Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(bytes), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String cipherText, String key) {
        return decryptAesUrlSafe(cipherText, key);
    }
}
