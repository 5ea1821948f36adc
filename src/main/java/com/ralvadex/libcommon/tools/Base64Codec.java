/*
 * Encodes bytes as standard Base64 text with '=' padding, and decodes such text back to bytes.
 * Both directions use tables that the static block builds once. Decoding first counts the usable
 * characters so it can size the output exactly. It then packs 6-bit values into bytes and throws
 * if the number of bytes it produced differs from that size.
 */
package com.ralvadex.libcommon.tools;

public class Base64Codec {
    /**
     * Gives the 6-bit value of each character in the byte range, or -1 for anything outside the
     * alphabet, including '='.
     */
    private static byte[] decodeTable = new byte[256];
    private static char[] alphabet;

    static {
        for (int c = 0; c < 256; ++c) {
            decodeTable[c] = -1;
        }
        for (int c = 'A'; c <= 'Z'; ++c) {
            decodeTable[c] = (byte) (c - 'A');
        }
        for (int c = 'a'; c <= 'z'; ++c) {
            decodeTable[c] = (byte) (c + 26 - 'a');
        }
        for (int c = '0'; c <= '9'; ++c) {
            decodeTable[c] = (byte) (c + 52 - '0');
        }
        decodeTable['+'] = (byte) 62;
        decodeTable['/'] = (byte) 63;

        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
        alphabet = s.toCharArray();
    }

    public static char[] encode(byte[] data) {
        // Each group of 3 input bytes, including a partial last group, takes 4 characters; for
        // example, 2 bytes give ((2+2)/3)*4 = 4.
        char[] out = new char[((data.length + 2) / 3) * 4];

        int i = 0;
        for (int index = 0; i < data.length; i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;

            int val = (0xFF & data[i]) << 8;
            if ((i + 1) < data.length) {
                val |= (0xFF & data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < data.length) {
                val |= (0xFF & data[i + 2]);
                quad = true;
            }
            // Index 64 is '='. With only 2 bytes left, quad stays false and the last character is
            // padding; with 1 byte left, both of the last two are.
            out[index + 3] = alphabet[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = alphabet[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index + 0] = alphabet[val & 0x3F];
        }
        return out;
    }

    public static byte[] decode(char[] data) throws Exception {

        // expected length from the alphabet and '=' characters, minus trailing '=' padding
        int count = 0;
        int pad = 0;
        for (char c : data) {
            if (c == '=') {
                ++count;
                ++pad;
            } else if (decodeTable[c & 0xff] >= 0) {
                ++count;
                pad = 0;
            }
        }
        // Example "TWE=": count is 4 and pad is 1, so ((4+3)/4)*3 - 1 = 2 bytes. A data character
        // after '=' resets pad to 0.
        int len = ((count + 3) / 4) * 3 - Math.min(pad, 2);

        byte[] out = new byte[len];

        int shift = 0;
        int accum = 0;
        int index = 0;

        for (int ix = 0; ix < data.length; ix++) {
            int value = decodeTable[data[ix] & 0xff];

            if (value >= 0) {
                accum <<= 6;
                shift += 6;
                accum |= value;
                if (shift >= 8) {
                    shift -= 8;
                    // Only bits shift to shift+7 are read, so older bits pushed off the top of
                    // accum do not affect the output.
                    out[index++] =
                            (byte) ((accum >> shift) & 0xff);
                }
            }
        }

        // Unpadded input ends here; for example, "TWE" gives len 3, but its 18 bits fill only 2
        // bytes.
        if (index != out.length) {
            throw new Exception("miscalculated data length!");
        }

        return out;
    }

}
