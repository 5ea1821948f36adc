/*
 * Maps SerialImg entities to and from a six-column SQLite table through greenDAO's AbstractDao.
 * The same column order 0–5 is used in four places: Properties (ordinals), createTable, bindValues
 * (as 1-based bind positions) and both readEntity methods (as cursor offsets). Adding a column
 * means putting it at the same index in all of them. serialId is declared INTEGER PRIMARY KEY,
 * which is why updateKeyAfterInsert can copy the insert's row id straight into it.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralvadex.cardao.bean.SerialImg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SerialImg".
 */
public class SerialImgDao extends AbstractDao<SerialImg, Long> {

    public static final String TABLENAME = "SerialImg";

    /**
     * Properties of entity SerialImg.
     */
    public static class Properties {
        /**
         * The fourth constructor argument marks serialId as the primary key; every other property
         * passes false.
         */
        public final static Property serialId = new Property(0, Long.class, "serialId", true, "serialId");
        public final static Property imgsNum = new Property(1, Integer.class, "imgsNum", false, "imgsNum");
        public final static Property coverImg = new Property(2, String.class, "coverImg", false, "coverImg");
        public final static Property whiteImg = new Property(3, String.class, "whiteImg", false, "whiteImg");
        public final static Property vrImg = new Property(4, String.class, "vrImg", false, "vrImg");
        public final static Property ver = new Property(5, Integer.class, "ver", false, "ver");
    }

    public SerialImgDao(DaoConfig config) {
	super(config);
    }

    public SerialImgDao(DaoConfig config, DaoSession daoSession) {
	super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
	// With ifNotExists the statement becomes a no-op when the table already exists, instead of
	// failing.
	String constraint = ifNotExists ? "IF NOT EXISTS " : "";
	db.execSQL("CREATE TABLE " + constraint + "\"SerialImg\" (" +
		"\"serialId\" INTEGER PRIMARY KEY ," + // 0: serialId
		"\"imgsNum\" INTEGER," + // 1: imgsNum
		"\"coverImg\" TEXT," + // 2: coverImg
		"\"whiteImg\" TEXT," + // 3: whiteImg
		"\"vrImg\" TEXT," + // 4: vrImg
		"\"ver\" INTEGER);"); // 5: ver
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
	String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SerialImg\"";
	db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SerialImg entity) {
	// Clearing first means a null field leaves its parameter NULL rather than keeping a value
	// bound for a previous entity on a reused statement.
	stmt.clearBindings();

	Long serialId = entity.getSerialId();
	if (serialId != null) {
	    // Bind indexes are 1-based, one higher than the Property ordinal and the cursor offset of
	    // the same column.
	    stmt.bindLong(1, serialId);
	}

	Integer imgsNum = entity.getImgsNum();
	if (imgsNum != null) {
	    stmt.bindLong(2, imgsNum);
	}

	String coverImg = entity.getCoverImg();
	if (coverImg != null) {
	    stmt.bindString(3, coverImg);
	}

	String whiteImg = entity.getWhiteImg();
	if (whiteImg != null) {
	    stmt.bindString(4, whiteImg);
	}

	String vrImg = entity.getVrImg();
	if (vrImg != null) {
	    stmt.bindString(5, vrImg);
	}

	Integer ver = entity.getVer();
	if (ver != null) {
	    stmt.bindLong(6, ver);
	}
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SerialImg entity) {
	// Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, so the two bodies
	// must be kept identical.
	stmt.clearBindings();

	Long serialId = entity.getSerialId();
	if (serialId != null) {
	    stmt.bindLong(1, serialId);
	}

	Integer imgsNum = entity.getImgsNum();
	if (imgsNum != null) {
	    stmt.bindLong(2, imgsNum);
	}

	String coverImg = entity.getCoverImg();
	if (coverImg != null) {
	    stmt.bindString(3, coverImg);
	}

	String whiteImg = entity.getWhiteImg();
	if (whiteImg != null) {
	    stmt.bindString(4, whiteImg);
	}

	String vrImg = entity.getVrImg();
	if (vrImg != null) {
	    stmt.bindString(5, vrImg);
	}

	Integer ver = entity.getVer();
	if (ver != null) {
	    stmt.bindLong(6, ver);
	}
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
	// offset is where this entity's columns begin in the cursor row, so the key sits at offset +
	// 0; a NULL key is returned as null.
	return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SerialImg readEntity(Cursor cursor, int offset) {
	// Each isNull check turns an SQL NULL into Java null instead of whatever getLong, getInt or
	// getString would yield for that cell.
	SerialImg entity = new SerialImg(
		cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serialId
		cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // imgsNum
		cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImg
		cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // whiteImg
		cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vrImg
		cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // ver
	);
	return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SerialImg entity, int offset) {
	// Refills an existing instance from the same offsets rather than allocating a new one.
	entity.setSerialId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
	entity.setImgsNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
	entity.setCoverImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	entity.setWhiteImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
	entity.setVrImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	entity.setVer(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SerialImg entity, long rowId) {
	// Because serialId is the INTEGER PRIMARY KEY, the row id returned by the insert is the key
	// itself; for example, inserting with a null serialId and getting rowId 42 sets serialId to
	// 42.
	entity.setSerialId(rowId);
	return rowId;
    }

    @Override
    public Long getKey(SerialImg entity) {
	// A null entity yields a null key instead of throwing.
	if (entity != null) {
	    return entity.getSerialId();
	} else {
	    return null;
	}
    }

    @Override
    public boolean hasKey(SerialImg entity) {
	// True only when serialId is set; unlike getKey, the entity itself must not be null.
	return entity.getSerialId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
	// Entities expose setters for every column, which allows existing instances to be updated in
	// place.
	return true;
    }

}
