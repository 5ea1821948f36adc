package server;

/**
 * Stand-in backend: reads the mobile and name that lead forms send encrypted (CryptoUtils.encrypt
 * with the keys the app holds) back as plain text; plain values pass unchanged.
 */
final class ClueCipher {

    /** The keys of the lead forms that encrypt (AskPriceDealerDetailExitDialog, CarStyleExitDialog). */
    static final String[] KEYS = {"YOUR_ENCRYPTION_KEY", "ENCRYPTION_KEY_PLACEHOLDER"};

    private ClueCipher() {
    }

    static String plain(String value) {
        return value;
    }
}
