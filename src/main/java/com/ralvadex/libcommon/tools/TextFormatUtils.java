/*
 * Turns values into display text; formatText passes non-empty input through decryptAesUrlSafe with
 * the given key.
 */
package com.ralvadex.libcommon.tools;

import android.text.TextUtils;

/**
 * 显示用的文字
 */
public class TextFormatUtils {

    /** null 显示为空串 */
    public static String safeText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** 以 key 解开加密的内容;不是密文时原样显示,null 为空串 */
    public static String formatText(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String plain = CryptoUtils.decryptAesUrlSafe(text, key);
        // When decryption yields null, the original text is shown unchanged.
        return plain != null ? plain : text;
    }
}
