/*
 * Returns the lowercase hex MD5 digest of its arguments joined together, used by BundleManager to
 * compare bundles against the white list.
 */
package com.drarono.bundleforhost;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String... s) {
        StringBuilder sb = new StringBuilder();
        for (String item : s) {
            // Arguments are concatenated with no separator, so md5("ab","c") equals md5("a","bc").
            sb.append(item);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            // Empty input gives an empty string instead of a digest.
            return "";
        }
        String md5Str = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(sb.toString().getBytes());
            for (byte b : digest) {// 把每一个byte 做一个与运算 0xff;
                String str = Integer.toHexString(b & 0xff);

                // The mask makes each byte non-negative, and padding keeps two digits per byte:
                // 0x0a gives "a", padded to "0a". The 16 bytes produce 32 characters.
                if (str.length() == 1) {
                    str = "0" + str;
                }
                md5Str += str;
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5Str = "";
        }
        return md5Str;

    }

}
