/*
 * Extracts, builds and inspects zip archives with java.util.zip streams. unzip recreates an
 * archive's tree under a target directory and skips entries whose canonical path leaves it, while
 * unzipToNamed writes file entries under one given name. zip and the recursive addToZip pack a
 * file or directory tree. openZipEntry and listZipEntries read one entry or the entry names
 * without extracting. Copying goes through fixed byte buffers, and output files are opened only
 * after their parent directories exist.
 */
package com.ralvadex.carmodel.utils;

import com.drarono.library.ylog.YLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 解压Zip工具
 */

public class ZipUtils {
    public static final String LOG_TAG = "ZIP";

    public static void unzip(String zipPath, String targetPath) throws Exception {
        ZipEntry entry = null;
        String entryName = null;
        String targetFileName = null;
        byte[] buffer = new byte[1024];
        int length = -1;
        // The trailing separator stops a sibling such as "/data/out2" from passing the prefix test
        // for "/data/out".
        String targetRoot = new File(targetPath).getCanonicalPath() + File.separator;

        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        try {

        while ((entry = zipInputStream.getNextEntry()) != null) {
            entryName = entry.getName();

            // skip entries that would resolve outside the target directory
            if (!(new File(targetPath + File.separator + entryName).getCanonicalPath() + File.separator).startsWith(targetRoot)) {
                continue;
            }

            if (entry.isDirectory()) {
                // Directory entry names end with '/', which is dropped before mkdirs, so "img/"
                // becomes "img".
                entryName = entryName.substring(0, entryName.length() - 1);
                new File(targetPath + File.separator + entryName).mkdirs();
                continue;
            }

            YLog.error(LOG_TAG, targetPath + File.separator + entryName);

            File targetFile = new File(targetPath + File.separator
                    + entryName);

            if (!targetFile.exists()) {
                YLog.error(LOG_TAG, "Create the file:" + targetPath
                        + File.separator + entryName);
                // Parents are created first, so a nested entry like "a/b/c.txt" works even when
                // the archive has no entries for "a/" or "a/b/".
                targetFile.getParentFile().mkdirs();
                targetFile.createNewFile();
            }

            // FileOutputStream truncates an existing file, so an extracted entry replaces what was
            // there.
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            try {

            // read returns -1 at the end of the current entry, not of the archive, so each loop
            // copies exactly one entry.
            while ((length = zipInputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
            } finally {
                outputStream.close();
            }
        }
        } finally {
            zipInputStream.close();
        }
    }

    public static void unzipToNamed(String zipPath, String targetPath, String targetName) throws Exception {
        ZipEntry entry = null;
        // Every file entry is written to targetPath/targetName, so with several file entries each
        // replaces the previous one and the last remains. Directory entries only ensure that
        // targetPath exists.
        String entryName = targetName;
        byte[] buffer = new byte[1024];
        int length = -1;

        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));

        while ((entry = zipInputStream.getNextEntry()) != null) {

            if (entry.isDirectory()) {
                new File(targetPath).mkdirs();
                continue;
            }

            YLog.error(LOG_TAG, targetPath + File.separator + entryName);

            File targetFile = new File(targetPath + File.separator
                    + entryName);

            if (!targetFile.exists()) {
                YLog.error(LOG_TAG, "Create the file:" + targetPath
                        + File.separator + entryName);
                targetFile.getParentFile().mkdirs();
                targetFile.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(targetFile);

            while ((length = zipInputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
            outputStream.close();
        }
        zipInputStream.close();
    }

    public static void zip(String sourcePath, String zipFilePath) throws Exception {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilePath));

        File sourceFile = new File(sourcePath);
        // Entry names are taken relative to the source's parent. Zipping "/a/b" makes entries such
        // as "b/x.txt", and a single file "/a/f.txt" becomes the entry "f.txt".
        String parentPath = sourceFile.getParent() + File.separator;

        try {
            addToZip(parentPath, sourceFile.getName(), zos);
            // finish completes the archive before close, and the finally closes the output even
            // when adding fails.
            zos.finish();
        } finally {
            zos.close();
        }
    }

    private static void addToZip(String pathPrefix, String relatePath, ZipOutputStream zos) throws Exception {
        if (zos != null) {
            File file = new File(pathPrefix + relatePath);
            if (file.isFile()) {
                ZipEntry ze = new ZipEntry(relatePath);
                FileInputStream fis = new FileInputStream(file);
                try {
                    zos.putNextEntry(ze);
                    byte[] buffer = new byte[1024 * 4];
                    int length = 0;
                    while ((length = fis.read(buffer)) != -1) {
                        zos.write(buffer, 0, length);
                    }
                    zos.closeEntry();
                } finally {
                    fis.close();
                }
            } else {
                String fileList[] = file.list();
                // An empty directory still gets an entry whose name ends with the separator, so
                // the directory exists in the archive.
                if (fileList.length <= 0) {
                    ZipEntry ze = new ZipEntry(relatePath + File.separator);
                    zos.putNextEntry(ze);
                    zos.closeEntry();
                }
                int i = 0;
                for (i = 0; i < fileList.length; i++) {
                    addToZip(pathPrefix, relatePath + File.separator + fileList[i], zos);
                }
            }
        }
    }

    public static InputStream openZipEntry(String zipFullPath, String entry) throws Exception {
        ZipFile zipFile = new ZipFile(zipFullPath);
        ZipEntry zipEntry = zipFile.getEntry(entry);
        return zipFile.getInputStream(zipEntry);
    }

    public static List<File> listZipEntries(String zipName, boolean getDir, boolean getFile) throws Exception {
        List<File> results = new ArrayList<>();
        ZipEntry entry = null;
        String entryName = null;

        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipName));
        try {

        while ((entry = zipInputStream.getNextEntry()) != null) {
            entryName = entry.getName();
            // Only names are listed. Each File is built from the relative entry name and is not
            // resolved against any directory, directory names lose their trailing '/', and getDir
            // and getFile choose which kinds are kept.
            if (entry.isDirectory()) {
                entryName = entryName.substring(0, entryName.length() - 1);
                File dirFile = new File(entryName);
                if (getDir) {
                    results.add(dirFile);
                }
            } else {
                File fileFile = new File(entryName);
                if (getFile) {
                    results.add(fileFile);
                }
            }
        }
        } finally {
            zipInputStream.close();
        }
        return results;
    }
}
