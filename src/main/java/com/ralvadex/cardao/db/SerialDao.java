/*
 * Maps Serial entities to and from the "Serial" SQLite table through greenDAO, and adds read
 * methods that join in each row's SerialImg record. createTable and dropTable manage the schema.
 * The two bindValues methods write an entity's eighteen fields into statement parameters 1 to 18,
 * and readEntity reads them back from a cursor starting at a given column offset. getSelectSql
 * builds a cached SELECT with a LEFT JOIN on SerialImg, which loadByKey and queryList run;
 * loadCurrent then fills both the Serial and its attached SerialImg from one cursor row. The
 * joined reads use the DaoSession passed to the two-argument constructor.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.SqlUtils;

import com.ralvadex.cardao.bean.Serial;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * The DAO is keyed by Long, the serialId column, and binds or reads every other column by a fixed
 * position that the Properties ordinals, createTable and readEntity all share.
 */
public class SerialDao extends org.greenrobot.greendao.AbstractDao<Serial, Long> {

    /**
     * The CREATE and DROP statements and the join SQL spell the table name out separately, so
     * renaming the table means changing all of them together.
     */
    public static final String TABLENAME = "Serial";

    /**
     * Properties of entity Serial.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal used as the cursor offset and, plus
         * one, as the bind index; the true flag marks serialId as the primary key.
         */
        public final static Property serialId = new Property(0, Long.class, "serialId", true, "serialId");
        public final static Property ver = new Property(1, Integer.class, "ver", false, "ver");
        public final static Property sort = new Property(2, Integer.class, "sort", false, "sort");
        public final static Property brandId = new Property(3, Integer.class, "brandId", false, "brandId");
        public final static Property brandName = new Property(4, String.class, "brandName", false, "brandName");
        public final static Property masterId = new Property(5, Long.class, "masterId", false, "masterId");
        public final static Property masterName = new Property(6, String.class, "masterName", false, "masterName");
        public final static Property serialName = new Property(7, String.class, "serialName", false, "serialName");
        public final static Property initial = new Property(8, String.class, "initial", false, "initial");
        public final static Property saleStatus = new Property(9, String.class, "saleStatus", false, "saleStatus");
        public final static Property referPrice = new Property(10, String.class, "referPrice", false, "referPrice");
        public final static Property modelTagsStatic = new Property(11, String.class, "modelTagsStatic", false, "modelTagsStatic");
        /**
         * arStatus is the only primitive field, which is why its column is NOT NULL and why it is
         * bound and read without a null check.
         */
        public final static Property arStatus = new Property(12, boolean.class, "arStatus", false, "arStatus");
        public final static Property carNum = new Property(13, String.class, "carNum", false, "carNum");
        public final static Property allSpell = new Property(14, String.class, "allSpell", false, "allSpell");
        public final static Property isGrandBrand = new Property(15, Integer.class, "isGrandBrand", false, "isGrandBrand");
        public final static Property isNewEnergy = new Property(16,Integer.class,"isNewEnergy",false,"isNewEnergy");
        public final static Property whiteImg = new Property(17, String.class, "whiteImg", false, "whiteImg");
    }

    /**
     * This stays null when the one-argument constructor is used, but attachEntity, getSelectSql
     * and loadCurrent all read it, so joined loads need the session constructor.
     */
    private DaoSession daoSession;


    public SerialDao(DaoConfig config) {
        super(config);
    }

    public SerialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because reads use positions rather
        // than names; serialId as INTEGER PRIMARY KEY aliases SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"Serial\" (" +
                "\"serialId\" INTEGER PRIMARY KEY ," + // 0: serialId
                "\"ver\" INTEGER," + // 1: ver
                "\"sort\" INTEGER," + // 2: sort
                "\"brandId\" INTEGER," + // 3: brandId
                "\"brandName\" TEXT," + // 4: brandName
                "\"masterId\" INTEGER," + // 5: masterId
                "\"masterName\" TEXT," + // 6: masterName
                "\"serialName\" TEXT," + // 7: serialName
                "\"initial\" TEXT," + // 8: initial
                "\"saleStatus\" TEXT," + // 9: saleStatus
                "\"referPrice\" TEXT," + // 10: referPrice
                "\"modelTagsStatic\" TEXT," + // 11: modelTagsStatic
                "\"arStatus\" INTEGER NOT NULL ," + // 12: arStatus
                "\"carNum\" TEXT," + // 13: carNum
                "\"allSpell\" TEXT," + // 14: allSpell
                "\"isGrandBrand\" INTEGER," + // 15: isGrandBrand
                "\"isNewEnergy\" INTEGER," + // 16: isNewEnergy
                "\"whiteImg\" TEXT);"); // 17: whiteImg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is missing raises a database error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Serial\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Serial entity) {
        // Statements are reused across entities, so bindings are cleared first; a null field is
        // then left unbound and stored as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null serialId leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid,
        // which updateKeyAfterInsert copies back into the entity.
        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(1, serialId);
        }

        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(2, ver);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(3, sort);
        }

        Integer brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindLong(4, brandId);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }

        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(6, masterId);
        }

        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(7, masterName);
        }

        String serialName = entity.getSerialName();
        if (serialName != null) {
            stmt.bindString(8, serialName);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(9, initial);
        }

        String saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindString(10, saleStatus);
        }

        String referPrice = entity.getReferPrice();
        if (referPrice != null) {
            stmt.bindString(11, referPrice);
        }

        String modelTagsStatic = entity.getModelTagsStatic();
        if (modelTagsStatic != null) {
            stmt.bindString(12, modelTagsStatic);
        }
        // The boolean is always bound, as 1 or 0, to satisfy the NOT NULL column; readEntity turns
        // any nonzero value back into true.
        stmt.bindLong(13, entity.getArStatus() ? 1L : 0L);

        String carNum = entity.getCarNum();
        if (carNum != null) {
            stmt.bindString(14, carNum);
        }

        String allSpell = entity.getAllSpell();
        if (allSpell != null) {
            stmt.bindString(15, allSpell);
        }

        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(16, isGrandBrand);
        }

        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(17, isNewEnergy);
        }

        String whiteImg = entity.getWhiteImg();
        if (whiteImg != null) {
            stmt.bindString(18, whiteImg);
        }
    }

    /**
     * Same mapping as the DatabaseStatement variant but for Android's SQLiteStatement; the two
     * bodies must stay identical in indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Serial entity) {
        stmt.clearBindings();

        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(1, serialId);
        }

        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(2, ver);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(3, sort);
        }

        Integer brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindLong(4, brandId);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }

        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(6, masterId);
        }

        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(7, masterName);
        }

        String serialName = entity.getSerialName();
        if (serialName != null) {
            stmt.bindString(8, serialName);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(9, initial);
        }

        String saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindString(10, saleStatus);
        }

        String referPrice = entity.getReferPrice();
        if (referPrice != null) {
            stmt.bindString(11, referPrice);
        }

        String modelTagsStatic = entity.getModelTagsStatic();
        if (modelTagsStatic != null) {
            stmt.bindString(12, modelTagsStatic);
        }
        stmt.bindLong(13, entity.getArStatus() ? 1L : 0L);

        String carNum = entity.getCarNum();
        if (carNum != null) {
            stmt.bindString(14, carNum);
        }

        String allSpell = entity.getAllSpell();
        if (allSpell != null) {
            stmt.bindString(15, allSpell);
        }

        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(16, isGrandBrand);
        }

        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(17, isNewEnergy);
        }

        String whiteImg = entity.getWhiteImg();
        if (whiteImg != null) {
            stmt.bindString(18, whiteImg);
        }
    }

    @Override
    protected final void attachEntity(Serial entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives this DAO's session so the entity
        // can reach the other DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Serial readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, shifted by offset so the Serial columns can
        // sit anywhere in a wider row; with offset 0, serialId is column 0 and whiteImg is column
        // 17.
        Serial entity = new Serial(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.getShort(offset + 12) != 0,
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)
        );
        // Each nullable column becomes null instead of the cursor's default of 0 or null, so an
        // absent value stays distinguishable from zero.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Serial entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor-based readEntity.
        entity.setSerialId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVer(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBrandId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBrandName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMasterId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMasterName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSerialName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInitial(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReferPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModelTagsStatic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No isNull check is needed because the column is NOT NULL; getShort(...) != 0 turns the
        // stored 1 or 0 into true or false.
        entity.setArStatus(cursor.getShort(offset + 12) != 0);
        entity.setCarNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAllSpell(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsGrandBrand(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsNewEnergy(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setWhiteImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(Serial entity, long rowId) {
        // Because serialId aliases the rowid, the row id returned by the insert is the new primary
        // key.
        entity.setSerialId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Serial entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getSerialId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Serial entity) {
        // A null serialId means the entity has no row yet; unlike getKey, a null entity here
        // throws.
        return entity.getSerialId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write loaded entities back with UPDATE statements keyed on
        // serialId.
        return true;
    }

    /**
     * Built once on first use and then reused for every joined query of this DAO instance.
     */
    private String selectSql;

    protected String getSelectSql() {
        if (selectSql == null) {
            // The result is SELECT of the Serial columns aliased T, then the SerialImg columns
            // aliased T0, FROM Serial T LEFT JOIN SerialImg T0 on matching serialId, ending in a
            // space so a WHERE clause can be appended directly. LEFT JOIN keeps a Serial that has
            // no image row, and its T0 columns come back NULL.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSerialImgDao().getAllColumns());
            builder.append(" FROM Serial T");
            builder.append(" LEFT JOIN SerialImg T0 ON T.\"serialId\"=T0.\"serialId\"");
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    protected Serial loadCurrent(Cursor cursor, boolean lock) {
        // Reads the Serial part from column 0 through the base loader, which also applies the
        // identity scope when lock is true.
        Serial entity = loadCurrent(cursor, 0, lock);
        // the joined SerialImg columns follow the Serial columns
        int offset = getAllColumns().length;
        // With the 18 Serial columns first, the SerialImg columns start at offset 18, so its DAO
        // reads them from there and the result is attached to the entity.
        entity.setSerialImg(loadCurrentOther(daoSession.getSerialImgDao(), cursor, offset));
        return entity;
    }

    public Serial loadByKey(Long key) {
        // Keyed loading needs exactly one primary-key column, which serialId provides.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(getSelectSql());
        // Appends a condition with one placeholder per primary-key column of alias T, so the alias
        // keeps serialId from clashing with T0's serialId.
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a bound string argument in the placeholder's place rather than
        // written into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row gives null; more than one row throws, which also happens if several SerialImg
            // rows share this serialId, since the join then repeats the Serial row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Only reached with exactly one row; true asks the base loader to lock the identity
            // scope for this single entity.
            return loadCurrent(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }

    /**
     * The list is presized to the row count; an empty cursor skips the loop and returns an empty
     * list.
     */
    public List<Serial> loadAllJoinedFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Serial> list = new ArrayList<Serial>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for count
            // entries, which is why each entity below is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            try {
                do {
                    list.add(loadCurrent(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally means a failed row read cannot leave the identity scope
                    // locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * The cursor is closed whether loading succeeds or throws, so callers must not use it
     * afterwards.
     */
    protected List<Serial> loadAllJoinedAndCloseCursor(Cursor cursor) {
        try {
            return loadAllJoinedFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Serial> queryList(String where, String... selectionArg) {
        // The where text is appended verbatim after the join SQL, so it should start with WHERE or
        // another clause and name columns as T or T0; an unqualified serialId is ambiguous because
        // both tables have it.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArg);
        return loadAllJoinedAndCloseCursor(cursor);
    }

}
