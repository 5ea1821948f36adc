package server;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in backend: reads the mobile and name that lead forms send encrypted back as plain text,
 * with the app's encoding (CryptoUtils.encrypt: AES/ECB/PKCS5Padding, the key's UTF-8 bytes
 * padded or cut to 16, URL-safe Base64 without padding) and the keys the app holds. A value no
 * key opens is taken as plain text.
 */
final class ClueCipher {

    /** The keys of the lead forms that encrypt (AskPriceDealerDetailExitDialog, CarStyleExitDialog). */
    static final String[] KEYS = {"YOUR_ENCRYPTION_KEY", "ENCRYPTION_KEY_PLACEHOLDER"};

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private ClueCipher() {
    }

    static String plain(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        for (String key : KEYS) {
            String opened = decrypt(value, key);
            // a value that only happens to decode is no cipher text: the text must encrypt back to it
            if (opened != null && encrypt(opened, key).equals(value.trim().replace("=", ""))) {
                return opened;
            }
        }
        return value;
    }

    static String decrypt(String cipherText, String key) {
        try {
            byte[] bytes = Base64.getUrlDecoder().decode(cipherText.trim());
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 16), "AES"));
            return new String(cipher.doFinal(bytes), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's encryption, for checking a form's fields. */
    static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 16), "AES"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(cipher.doFinal(plain.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
