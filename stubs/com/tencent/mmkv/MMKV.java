// Stand-in for MMKV (its native library is built for Android devices and loads neither on a JVM nor under Robolectric): initialisation with the root folder and the app's handler, the members the code calls.
package com.tencent.mmkv;

import java.io.File;

public class MMKV {

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static MMKVHandler handler;

    /** Sets up the root folder; no native library is needed, so the loader is not asked for one. */
    public static String initialize(String rootDir, LibLoader loader) {
        File dir = new File(rootDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create MMKV root " + rootDir);
        }
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static void registerHandler(MMKVHandler mmkvHandler) {
        handler = mmkvHandler;
    }
}
