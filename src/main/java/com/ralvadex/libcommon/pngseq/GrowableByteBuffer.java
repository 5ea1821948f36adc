/*
 * Collects written bytes in a list of byte arrays instead of copying everything into one array
 * that is regrown. The write methods and readFrom fill the current array and call needNewBuffer
 * when it is full. flushedBytes is the total length of all arrays before the current one, so count
 * minus flushedBytes is the write position inside the current array. writeTo, toByteArray and
 * buildInputStream walk the arrays in order and stop once count bytes are covered. reset rewinds
 * to the first array and keeps the list, so later writes refill the arrays already allocated.
 */
package com.ralvadex.libcommon.pngseq;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class GrowableByteBuffer extends OutputStream {
    /**
     * Returned by toByteArray whenever nothing has been written, so an empty result allocates
     * nothing.
     */
    private static final byte[] EMPTY = new byte[0];
    private final List<byte[]> buffers;
    private int flushedBytes;
    private int currentBufferIndex;
    private byte[] currentBuffer;
    private int count;

    /**
     * The size becomes the length of the first array. Zero is allowed: the first write then finds
     * the array full and needNewBuffer gives it a one-byte array, because max(0 << 1, 1 - 0) is 1.
     */
    public GrowableByteBuffer(int size) {
        this.buffers = new ArrayList();
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        } else {
            synchronized (this) {
                this.needNewBuffer(size);
            }
        }
    }

    public GrowableByteBuffer() {
        this(1024);
    }

    // Moves to the next buffer, reusing an existing one after reset or allocating a larger one
    private void needNewBuffer(int newcount) {
        int newBufferSize;
        // This branch is only reached after reset, when arrays beyond the current one already
        // exist; a reused array keeps its old size, and the write loops split data across it.
        if (this.currentBufferIndex < this.buffers.size() - 1) {
            this.flushedBytes += this.currentBuffer.length;
            ++this.currentBufferIndex;
            this.currentBuffer = (byte[]) this.buffers.get(this.currentBufferIndex);
        } else {
            if (this.currentBuffer == null) {
                this.flushedBytes = 0;
                newBufferSize = newcount;
            } else {
                // Doubles the current array but never goes below the bytes still wanted. For
                // example, with a full 1024-byte first array and newcount 3000, the size is
                // max(2048, 3000 - 0), which is 3000, and flushedBytes then becomes 1024.
                newBufferSize = Math.max(this.currentBuffer.length << 1, newcount - this.flushedBytes);
                this.flushedBytes += this.currentBuffer.length;
            }

            ++this.currentBufferIndex;
            this.currentBuffer = new byte[newBufferSize];
            this.buffers.add(this.currentBuffer);
        }

    }

    public void write(byte[] b, int off, int len) {
        // The last test catches an int overflow of off + len, which would otherwise pass the check
        // against b.length.
        if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
            if (len != 0) {
                synchronized (this) {
                    int newcount = this.count + len;
                    int inpos = len;
                    int outpos = this.count - this.flushedBytes;

                    while (inpos > 0) {
                        // Copies only as much as fits in the current array; the rest goes into
                        // following arrays on later passes.
                        int part = Math.min(inpos, this.currentBuffer.length - outpos);
                        // The source position off + len - inpos advances as inpos shrinks, so each
                        // piece continues where the previous one stopped.
                        System.arraycopy(b, off + len - inpos, this.currentBuffer, outpos, part);
                        inpos -= part;
                        if (inpos > 0) {
                            // Passing the final total lets a freshly allocated array be sized to
                            // hold all the remaining input at once.
                            this.needNewBuffer(newcount);
                            outpos = 0;
                        }
                    }

                    // count is only advanced after the whole copy, so the offset math above keeps
                    // using the old count throughout the loop.
                    this.count = newcount;
                }
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public synchronized void write(int b) {
        int inOffset = this.count - this.flushedBytes;
        // The array is full only when the position equals its length, so a new one is fetched
        // lazily, just before the byte is stored.
        if (inOffset == this.currentBuffer.length) {
            this.needNewBuffer(this.count + 1);
            inOffset = 0;
        }

        this.currentBuffer[inOffset] = (byte) b;
        ++this.count;
    }

    public synchronized int readFrom(InputStream in) throws IOException {
        int inOffset = this.count - this.flushedBytes;
        // Reads straight into the free tail of the current array, with no temporary buffer.
        int bytesRead = in.read(this.currentBuffer, inOffset, this.currentBuffer.length - inOffset);

        int lastOffset;
        for (lastOffset = 0; bytesRead != -1; bytesRead = in.read(this.currentBuffer, inOffset, this.currentBuffer.length - inOffset)) {
            lastOffset += bytesRead;
            inOffset += bytesRead;
            this.count += bytesRead;
            if (inOffset == this.currentBuffer.length) {
                // Asking for the current length makes needNewBuffer double the array, so a long
                // stream needs only a few arrays.
                this.needNewBuffer(this.currentBuffer.length);
                inOffset = 0;
            }
        }

        // Returns the number of bytes added by this call, not the total size of the buffer.
        return lastOffset;
    }

    public synchronized int size() {
        return this.count;
    }

    /**
     * Closing has no effect, and the buffer can still be written and read afterwards.
     */
    public void close() throws IOException {
    }

    public synchronized void reset() {
        this.count = 0;
        this.flushedBytes = 0;
        this.currentBufferIndex = 0;
        this.currentBuffer = (byte[]) this.buffers.get(this.currentBufferIndex);
    }

    public synchronized void writeTo(OutputStream out) throws IOException {
        int remaining = this.count;
        Iterator iterator = this.buffers.iterator();

        while (iterator.hasNext()) {
            byte[] buf = (byte[]) iterator.next();
            // Only the last array used can be partly filled, so min trims it to the bytes that
            // were actually written.
            int c = Math.min(buf.length, remaining);
            out.write(buf, 0, c);
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }

    }

    /**
     * Pulls the whole stream into memory, then hands back a stream over the collected arrays.
     */
    public static InputStream toInputStream(InputStream in) throws IOException {
        GrowableByteBuffer out = new GrowableByteBuffer();
        out.readFrom(in);
        return out.buildInputStream();
    }

    private InputStream buildInputStream() {
        int remaining = this.count;
        if (remaining == 0) {
            return new EmptyInputStream();
        } else {
            ArrayList list = new ArrayList(this.buffers.size());
            Iterator iterator = this.buffers.iterator();

            while (iterator.hasNext()) {
                byte[] buf = (byte[]) iterator.next();
                int c = Math.min(buf.length, remaining);
                // Each stream wraps an array without copying it, so only the written part of the
                // last array is exposed.
                list.add(new ByteArrayInputStream(buf, 0, c));
                remaining -= c;
                if (remaining == 0) {
                    break;
                }
            }

            return new SequenceInputStream(Collections.enumeration(list));
        }
    }

    public synchronized byte[] toByteArray() {
        int remaining = this.count;
        if (remaining == 0) {
            return EMPTY;
        } else {
            byte[] newbuf = new byte[remaining];
            int pos = 0;
            Iterator iterator = this.buffers.iterator();

            while (iterator.hasNext()) {
                byte[] buf = (byte[]) iterator.next();
                int c = Math.min(buf.length, remaining);
                System.arraycopy(buf, 0, newbuf, pos, c);
                pos += c;
                remaining -= c;
                if (remaining == 0) {
                    break;
                }
            }

            return newbuf;
        }
    }

    public String toString() {
        // Decodes with the platform default charset.
        return new String(this.toByteArray());
    }

    public String toString(String enc) throws UnsupportedEncodingException {
        return new String(this.toByteArray(), enc);
    }
}
