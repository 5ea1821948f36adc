/*
 * Maps MasterBrand objects to the MasterBrand SQLite table through greenDAO's AbstractDao, with
 * masterId as the Long primary key. Properties lists the eleven columns by ordinal, and the same
 * ordinals drive table creation, statement binding (ordinal + 1, since SQLite parameters count
 * from one) and cursor reads (offset + ordinal). Writes go through bindValues and reads go through
 * readKey and readEntity; after an insert, updateKeyAfterInsert copies the row id back into the
 * entity. Any column change must be made in all of these places in the same order.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

import com.ralvadex.cardao.bean.MasterBrand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class MasterBrandDao extends AbstractDao<MasterBrand, Long> {

    public static final String TABLENAME = "MasterBrand";

    /**
     * Each entry gives ordinal, Java type, property name, primary-key flag and column name. The
     * ordinals 0 to 10 must match the column order in createTable and the cursor offsets in
     * readEntity.
     */
    public static class Properties {
        public static final Property masterId = new Property(0, Long.class, "masterId", true, "masterId");
        public static final Property masterName = new Property(1, String.class, "masterName", false, "masterName");
        public static final Property logoUrl = new Property(2, String.class, "logoUrl", false, "logoUrl");
        public static final Property initial = new Property(3, String.class, "initial", false, "initial");
        /**
         * weight is the only primitive column, so it is declared NOT NULL and is bound and read
         * without a null check.
         */
        public static final Property weight = new Property(4, int.class, "weight", false, "weight");
        public static final Property spell = new Property(5, String.class, "spell", false, "spell");
        public static final Property saleStatus = new Property(6, Integer.class, "saleStatus", false, "saleStatus");
        public static final Property ver = new Property(7, Integer.class, "ver", false, "ver");
        public static final Property sort = new Property(8, Integer.class, "sort", false, "sort");
        public static final Property isGrandBrand = new Property(9, Integer.class, "isGrandBrand", false, "isGrandBrand");
        public static final Property isNewEnergy = new Property(10, Integer.class, "isNewEnergy", false, "isNewEnergy");
    }


    public MasterBrandDao(DaoConfig config) {
        super(config);
    }

    public MasterBrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against an existing table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring masterId as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an
        // insert with a null masterId lets SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"MasterBrand\" (" +
                "\"masterId\" INTEGER PRIMARY KEY ," + // 0: masterId
                "\"masterName\" TEXT," + // 1: masterName
                "\"logoUrl\" TEXT," + // 2: logoUrl
                "\"initial\" TEXT," + // 3: initial
                "\"weight\" INTEGER NOT NULL ," + // 4: weight
                "\"spell\" TEXT," + // 5: spell
                "\"saleStatus\" INTEGER," + // 6: saleStatus
                "\"ver\" INTEGER," + // 7: ver
                "\"sort\" INTEGER," + // 8: sort
                "\"isGrandBrand\" INTEGER," + // 9: isGrandBrand
                "\"isNewEnergy\" INTEGER);"); // 10: isNewEnergy
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted to match the exact case used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MasterBrand\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MasterBrand entity) {
        // clearBindings resets every parameter to NULL first, so a null field is stored as NULL
        // simply by not binding it; without it, a reused statement would keep the previous
        // entity's value. Example: masterId 7 with masterName null binds 1 to 7, leaves 2 NULL,
        // and binds 5 to weight.
        stmt.clearBindings();

        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(1, masterId);
        }

        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(2, masterName);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(4, initial);
        }
        stmt.bindLong(5, entity.getWeight());

        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(6, spell);
        }

        Integer saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindLong(7, saleStatus);
        }

        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(8, ver);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }

        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(10, isGrandBrand);
        }

        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(11, isNewEnergy);
        }

    }

    /**
     * Same bindings for a raw Android SQLiteStatement. greenDAO calls whichever overload matches
     * its statement type, so the two methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MasterBrand entity) {
        stmt.clearBindings();

        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(1, masterId);
        }

        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(2, masterName);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(4, initial);
        }
        stmt.bindLong(5, entity.getWeight());

        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(6, spell);
        }

        Integer saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindLong(7, saleStatus);
        }

        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(8, ver);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }

        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(10, isGrandBrand);
        }

        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(11, isNewEnergy);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MasterBrand readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same reader works
        // when other columns come first. Column offset + 4 (weight) is read without a null check
        // because the column is NOT NULL.
        MasterBrand entity = new MasterBrand( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // masterId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // masterName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // initial
                cursor.getInt(offset + 4), // weight
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // spell
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // saleStatus
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ver
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sort
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10)
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MasterBrand entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field and setting
        // any absent value back to null.
        entity.setMasterId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMasterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInitial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeight(cursor.getInt(offset + 4));
        entity.setSpell(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSaleStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVer(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSort(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsGrandBrand(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsNewEnergy(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MasterBrand entity, long rowId) {
        // Called after an insert with the new rowid, which equals masterId here because of the
        // INTEGER PRIMARY KEY alias. For example, inserting with masterId null and getting rowid
        // 42 leaves the entity with masterId 42.
        entity.setMasterId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MasterBrand entity) {
        // Returns null for a null entity, whereas hasKey below dereferences the entity and so
        // needs a non-null one.
        if (entity != null) {
            return entity.getMasterId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(MasterBrand entity) {
        return entity.getMasterId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on MasterBrand rows through this DAO.
        return true;
    }

}
