/*
 * Context wrapper over the LibCommonConfig context that redirects database paths to a copy made by
 * AddressDbCopier. A name not yet in the external cache directory is copied there; otherwise, or
 * if that throws, the default database path is used, deleting an existing file first when mode is
 * 1. Both openOrCreateDatabase overrides go through getDatabasePath.
 */
package com.ralvadex.libcommon.address;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.ralvadex.libcommon.LibCommonConfig;

import java.io.File;

public class DatabasePathContext extends ContextWrapper {
    private Context baseContext = LibCommonConfig.getContext();
    private int mode;

    public DatabasePathContext(int mode) {
        super(LibCommonConfig.getContext());
        this.mode = mode;
    }

    /**
     * A file already present in the external cache is not returned; the method switches to the
     * default database path and copies again.
     */
    @Override
    public File getDatabasePath(String name) {
        File dbFile;
        try {
            File externalDir = LibCommonConfig.getContext().getExternalCacheDir();
            StringBuffer path = new StringBuffer();
            path.append(externalDir.getPath()).append(File.separator).append(name);
            dbFile = new File(path.toString());
            if (!dbFile.exists()) {
                AddressDbCopier.copyDatabase(dbFile);
            } else {
                dbFile = super.getDatabasePath(name);
                if (dbFile.exists() && mode == 1) {
                    dbFile.delete();
                }
                AddressDbCopier.copyDatabase(dbFile);
            }
        } catch (Exception e) {
            dbFile = super.getDatabasePath(name);
            if (dbFile.exists() && mode == 1) {
                dbFile.delete();
            }
            AddressDbCopier.copyDatabase(dbFile);
        }
        return dbFile;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument here is the call's own parameter, not the field, and is not passed on.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        SQLiteDatabase database = null;
        try {
            // The error handler is unused; a failure to open is printed and null is returned.
            database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database;
    }
}
