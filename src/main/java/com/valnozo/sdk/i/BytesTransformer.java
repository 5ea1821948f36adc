package com.valnozo.sdk.i;

import android.util.Base64;

/**
 * The ad SDK's transport form of a link: URL-safe Base64 without padding or line breaks.
 * {@link #ENCODE} turns bytes into that form, {@link #DECODE} back.
 */
public final class BytesTransformer {

    public static final int ENCODE = 1;
    public static final int DECODE = 2;

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private BytesTransformer() {
    }

    /** @throws IllegalArgumentException for an unknown mode or bytes that are not Base64 */
    public static byte[] transform(byte[] bytes, int mode) {
        if (bytes == null) {
            return new byte[0];
        }
        switch (mode) {
            case ENCODE:
                return Base64.encode(bytes, FLAGS);
            case DECODE:
                return Base64.decode(bytes, FLAGS);
            default:
                throw new IllegalArgumentException("unknown mode " + mode);
        }
    }
}
