/*
 * Writes response bodies or input streams to disk. writeCache fills a memory-mapped region of a
 * file, starting at the length already read, and writeToFile copies a stream into a file and
 * returns the file's path.
 */
package com.ralvadex.emoji.down;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

public class FileUtil {

    /**
     * 写入运行时缓存文件，支持断点续传
     */
    public static void writeCache(ResponseBody body, File cacheFile, DownloadInfo info) throws IOException {
        if (!cacheFile.getParentFile().exists())
            cacheFile.getParentFile().mkdirs();
        // A stored length of 0 is taken as unknown, so the body's own length is used instead.
        long allLength = info.getContentLength() == 0 ? body.contentLength() : info.getContentLength();
        RandomAccessFile randomAccessFile = new RandomAccessFile(cacheFile, "rwd");
        FileChannel channelOut = randomAccessFile.getChannel();
        try {
            // Maps only the missing part: a total of 1000 with 400 already read maps 600 bytes at
            // offset 400 and grows the file if needed. A body longer than the region makes put
            // throw.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, info.getReadLength(), allLength - info.getReadLength());
            byte[] buffer = new byte[1024 * 4];
            int len;
            int record = 0;
            while ((len = body.byteStream().read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
                record += len;
            }
        } finally {
            body.byteStream().close();
            if (channelOut != null) {
                channelOut.close();
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    /**
     * An existing file is left as it is, and an IOException is only printed; the File is returned
     * either way.
     */
    private static File createFile(String path) {
        File file = new File(path);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Copies in 1 KB chunks and returns the absolute path, or an empty string after any failure.
     * The output stream is closed in every case, the input stream only after a full copy.
     */
    public static String writeToFile(InputStream is, String path) throws IOException {
        FileOutputStream fos = null;
        try {
            String result = "";
            File file = createFile(path);
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int count;
            while ((count = is.read(buf)) != -1) {
                fos.write(buf, 0, count);
            }
            is.close();
            result = file.getAbsolutePath();
            return result;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }
}
