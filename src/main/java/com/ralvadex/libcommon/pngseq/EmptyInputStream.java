/*
 * Reports end of stream at once: read gives -1 and available gives 0.
 */
package com.ralvadex.libcommon.pngseq;

import java.io.InputStream;

/**
 * A stream with no bytes.
 */
class EmptyInputStream extends InputStream {
    @Override
    public int read() {
        return -1;
    }

    @Override
    public int available() {
        return 0;
    }
}
