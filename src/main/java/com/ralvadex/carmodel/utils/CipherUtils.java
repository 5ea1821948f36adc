/*
 * Decrypts URL-safe AES text by passing it to CryptoUtils.decryptAesUrlSafe with one of two fixed
 * keys. A null or empty input returns null without calling the decrypter.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class CipherUtils {
    /**
     * Each key constant is used only by its matching decrypt method.
     */
    public static final String KEY_PRIMARY = "YOUR_PRIMARY_KEY";
    public static final String KEY_SECONDARY = "YOUR_SECONDARY_KEY";

    public static String decryptPrimary(String cipherText) {
        if (StringUtils.isEmpty(cipherText)) {
            return null;
        }
        return CryptoUtils.decryptAesUrlSafe(cipherText, KEY_PRIMARY);
    }

    public static String decryptSecondary(String cipherText) {
        if (StringUtils.isEmpty(cipherText)) {
            return null;
        }
        return CryptoUtils.decryptAesUrlSafe(cipherText, KEY_SECONDARY);
    }
}
