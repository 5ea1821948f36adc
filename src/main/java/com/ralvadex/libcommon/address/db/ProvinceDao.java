/*
 * Maps Province entities to rows of the PROVINCE table keyed by regionId, through greenDAO's
 * AbstractDao. AddressDaoMaster creates and drops the table with the static methods and builds the
 * DAO for its sessions. For writes greenDAO binds an entity's fields with bindValues. For reads it
 * uses readKey and readEntity on a cursor whose columns begin at an offset, in the fixed order
 * cityId, regionId, cityName, parentId, timestamp. The province name is kept in the column named
 * cityName, the same layout the city and district tables use.
 */
package com.ralvadex.libcommon.address.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.libcommon.address.beans.Province;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 *@description :省份表
 *@class :ProvinceDao
 */

public class ProvinceDao extends AbstractDao<Province, Long> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position in a row, and true in the fourth argument marks
         * regionId as the primary key.
         */
        public final static Property cityId = new Property(0, long.class, "cityId", false, "cityId");
        public final static Property regionId = new Property(1, long.class, "regionId", true, "regionId");
        public final static Property cityName = new Property(2, String.class, "cityName", false, "cityName");
        public final static Property parentId = new Property(3, long.class, "parentId", false, "parentId");
        public final static Property timestamp = new Property(4, long.class, "timestamp", false, "timestamp");
    }


    public ProvinceDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceDao(DaoConfig config, AddressDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing PROVINCE table is left as it is, rows included.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // regionId INTEGER PRIMARY KEY is the rowid alias in SQLite; every column but cityName is
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" + //
                "\"cityId\" INTEGER NOT NULL ," + // 0: cityId
                "\"regionId\" INTEGER PRIMARY KEY NOT NULL ," + // 1: regionId
                "\"cityName\" TEXT," + // 2: cityName
                "\"parentId\" INTEGER NOT NULL ," + // 3: parentId
                "\"timestamp\" INTEGER NOT NULL );"); // 4: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Needed because a province with a null name leaves index 3 unbound; clearing makes it
        // NULL instead of the name bound for the last row on this statement.
        stmt.clearBindings();
        // Indexes start at 1 and follow the table's column order, with regionId at 2 as the key.
        stmt.bindLong(1, entity.getCityId());
        stmt.bindLong(2, entity.getRegionId());
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        // Same five bindings as the DatabaseStatement variant, for Android's SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCityId());
        stmt.bindLong(2, entity.getRegionId());
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the second column: index 1 at offset 0, or index 4 when the Province
        // columns start at 3.
        return cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // isNull guards the only nullable column so that a missing name is null; the longs come
        // straight from NOT NULL columns.
        Province entity = new Province( //
            cursor.getLong(offset + 0), // cityId
            cursor.getLong(offset + 1), // regionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.getLong(offset + 3), // parentId
            cursor.getLong(offset + 4) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        // Reloads every field of a Province already in memory, as refresh does, keeping the same
        // object.
        entity.setCityId(cursor.getLong(offset + 0));
        entity.setRegionId(cursor.getLong(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Province entity, long rowId) {
        // Sets regionId to the rowid SQLite reports, which for this table is the primary key value
        // just stored.
        entity.setRegionId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Province entity) {
        // Any non-null entity yields its regionId boxed, zero included; a null entity yields null.
        if(entity != null) {
            return entity.getRegionId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Province entity) {
        // The key is a primitive long, so it can never be absent, and this method throws on every
        // call.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        // True has inserts pass the new key back through updateKeyAfterInsert and attach the
        // entity to the identity scope.
        return true;
    }
    
}
