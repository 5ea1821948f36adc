/*
 * Unpacks a zip file entry by entry into a folder, creating directories as needed and streaming
 * each file through one 8 KB buffer.
 */
package com.ralvadex.emoji.down;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder (entries leaving the folder are skipped).
 */
public class ZipUtils {

    public static void UnZipFolder(String zipFile, String outDir) throws IOException {
        File root = new File(outDir);
        // The trailing separator matters. Without it, for an out folder of /a/out, an entry
        // resolving to /a/out2/x would still pass the prefix test below.
        String rootPath = root.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Canonical paths resolve ".." and links. An entry such as "../x" therefore lands
                // outside rootPath and is skipped silently.
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry can come before its folder's entry, so its parent folders are
                // created here.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    int length;
                    // in.read returns -1 at the end of the current entry, not of the whole zip.
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            // Closing in the finally block releases the zip file even when an entry fails with an
            // IOException.
            in.close();
        }
    }
}
