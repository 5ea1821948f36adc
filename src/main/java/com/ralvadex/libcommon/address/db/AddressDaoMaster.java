package com.ralvadex.libcommon.address.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the address database (PROVINCE, CITY, DISTRICT, STREET): its schema version, the
 * tables' creation and the sessions.
 */
public class AddressDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the four tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ProvinceDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        DistrictDao.createTable(db, ifNotExists);
        StreetDao.createTable(db, ifNotExists);
    }

    /** Drops the four tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ProvinceDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        DistrictDao.dropTable(db, ifExists);
        StreetDao.dropTable(db, ifExists);
    }

    public AddressDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProvinceDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(DistrictDao.class);
        registerDaoClass(StreetDao.class);
    }

    public AddressDaoSession createSession() {
        return newSession();
    }

    @Override
    public AddressDaoSession newSession() {
        return new AddressDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AddressDaoSession newSession(IdentityScopeType type) {
        return new AddressDaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database file; a file without the tables gets them, one of an older schema has
     * them dropped and made again.
     */
    public static class UpgradingOpenHelper extends DatabaseOpenHelper {
        public UpgradingOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, true);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
