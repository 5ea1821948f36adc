/*
 * Maps AnswerInfo2 entities to the SQLite table AnswerInfo for greenDAO, across 18 columns with
 * answerId as the primary key. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into statement positions 1 to 18, and the two readEntity methods read
 * cursor columns offset+0 to offset+17 back into an entity. The pics list is stored as TEXT
 * through one PicListConverter shared by both directions. The column order in createTable, the
 * Property ordinals, the bind positions and the cursor offsets must all agree, so a column change
 * has to be made in every one of these places.
 */
package com.ralvadex.interaction.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import shared.AnswerInfo2;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import common.PicBean;
import common.PicBean.PicListConverter;

import java.util.List;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "AnswerInfo".
*/
public class AnswerInfoDao extends org.greenrobot.greendao.AbstractDao<AnswerInfo2, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "AnswerInfo";

    /**
     * Properties of entity AnswerInfo.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property ordinal is the column's position in createTable and its cursor offset in
         * readEntity. answerId is the only property flagged as primary key.
         */
        public final static Property answerId = new Property(0, Long.class, "answerId", true, "answerId");
        public final static Property questionId = new Property(1, String.class, "questionId", false, "questionId");
        public final static Property content = new Property(2, String.class, "content", false, "content");
        /**
         * The Java name zanCount maps to the column uzan, so raw SQL must use uzan.
         */
        public final static Property zanCount = new Property(3, Integer.class, "uzan", false, "uzan");
        /**
         * Declared as primitive boolean, matching a NOT NULL column that stores 0 or 1.
         */
        public final static Property isZan = new Property(4, boolean.class, "isZan", false, "isZan");
        /**
         * The Java name commentCount maps to the column ucomment.
         */
        public final static Property commentCount = new Property(5, Integer.class, "ucomment", false, "ucomment");
        public final static Property veryfyStatus = new Property(6, Integer.class, "veryfyStatus", false, "veryfyStatus");
        public final static Property veryfyMessage = new Property(7, String.class, "veryfyMessage", false, "veryfyMessage");
        public final static Property isBestAnswer = new Property(8, boolean.class, "isBestAnswer", false, "isBestAnswer");
        public final static Property createTime = new Property(9, String.class, "createTime", false, "createTime");
        public final static Property updateTime = new Property(10, String.class, "updateTime", false, "updateTime");
        public final static Property insertDbTime = new Property(11, Long.class, "insertDbTime", false, "insertDbTime");
        public final static Property uid = new Property(12, Integer.class, "uid", false, "uid");
        public final static Property username = new Property(13, String.class, "username", false, "username");
        public final static Property showname = new Property(14, String.class, "showname", false, "showname");
        public final static Property avatarpath = new Property(15, String.class, "avatarpath", false, "avatarpath");
        /**
         * Declared as String because the entity's List<PicBean> is stored as text through
         * picsConverter.
         */
        public final static Property pics = new Property(16, String.class, "pics", false, "pics");
        public final static Property signGood = new Property(17, boolean.class, "signGood", false, "signGood");
    }

    /**
     * One converter per DAO instance, used both when binding and when reading pics.
     */
    private final PicListConverter picsConverter = new PicListConverter();

    public AnswerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "AnswerInfo", so
        // running it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // answerId is an INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so inserting a
        // NULL id gets an id assigned. The three boolean columns are NOT NULL because bindValues
        // always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"AnswerInfo\" (" + //
                "\"answerId\" INTEGER PRIMARY KEY ," + // 0: answerId
                "\"questionId\" TEXT," + // 1: questionId
                "\"content\" TEXT," + // 2: content
                "\"uzan\" INTEGER," + // 3: zanCount
                "\"isZan\" INTEGER NOT NULL ," + // 4: isZan
                "\"ucomment\" INTEGER," + // 5: commentCount
                "\"veryfyStatus\" INTEGER," + // 6: veryfyStatus
                "\"veryfyMessage\" TEXT," + // 7: veryfyMessage
                "\"isBestAnswer\" INTEGER NOT NULL ," + // 8: isBestAnswer
                "\"createTime\" TEXT," + // 9: createTime
                "\"updateTime\" TEXT," + // 10: updateTime
                "\"insertDbTime\" INTEGER," + // 11: insertDbTime
                "\"uid\" INTEGER," + // 12: uid
                "\"username\" TEXT," + // 13: username
                "\"showname\" TEXT," + // 14: showname
                "\"avatarpath\" TEXT," + // 15: avatarpath
                "\"pics\" TEXT," + // 16: pics
                "\"signGood\" INTEGER NOT NULL );"); // 17: signGood
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "AnswerInfo", so dropping a missing
        // table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AnswerInfo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerInfo2 entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // keeping a value left over from the previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null answerId leaves position 1 as NULL, so SQLite assigns the row id, and
        // updateKeyAfterInsert then copies it back to the entity.
        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(1, answerId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer zanCount = entity.getZanCount();
        if (zanCount != null) {
            stmt.bindLong(4, zanCount);
        }
        // Booleans are always bound as 1 or 0, which satisfies the NOT NULL columns.
        stmt.bindLong(5, entity.isZan() ? 1L: 0L);
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(6, commentCount);
        }
 
        Integer veryfyStatus = entity.getVeryfyStatus();
        if (veryfyStatus != null) {
            stmt.bindLong(7, veryfyStatus);
        }
 
        String veryfyMessage = entity.getVeryfyMessage();
        if (veryfyMessage != null) {
            stmt.bindString(8, veryfyMessage);
        }
        stmt.bindLong(9, entity.isBestAnswer() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(12, insertDbTime);
        }
 
        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(13, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(15, showname);
        }
 
        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(16, avatarpath);
        }
 
        List<PicBean> pics = entity.getPics();
        if (pics != null) {
            // A non-null list is serialised to one string by the converter. A null list leaves the
            // pics column NULL.
            stmt.bindString(17, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(18, entity.isSignGood() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerInfo2 entity) {
        // Mirrors the DatabaseStatement overload position for position; a change to the column
        // mapping must be made in both.
        stmt.clearBindings();
 
        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(1, answerId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer zanCount = entity.getZanCount();
        if (zanCount != null) {
            stmt.bindLong(4, zanCount);
        }
        stmt.bindLong(5, entity.isZan() ? 1L: 0L);
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(6, commentCount);
        }
 
        Integer veryfyStatus = entity.getVeryfyStatus();
        if (veryfyStatus != null) {
            stmt.bindLong(7, veryfyStatus);
        }
 
        String veryfyMessage = entity.getVeryfyMessage();
        if (veryfyMessage != null) {
            stmt.bindString(8, veryfyMessage);
        }
        stmt.bindLong(9, entity.isBestAnswer() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(12, insertDbTime);
        }
 
        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(13, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(15, showname);
        }
 
        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(16, avatarpath);
        }
 
        List<PicBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(17, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(18, entity.isSignGood() ? 1L: 0L);
    }

    /** Reads the primary key (answerId) at the given cursor offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, and answerId sits at
        // offset + 0. A NULL value yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds a new entity from the cursor row starting at the given offset. */
    @Override
    public AnswerInfo2 readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null rather than
        // 0. Boolean columns are read as short without a null check because they are NOT NULL, and
        // any nonzero value gives true. The argument order must match the AnswerInfo2 constructor.
        AnswerInfo2 entity = new AnswerInfo2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // answerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // zanCount
            cursor.getShort(offset + 4) != 0, // isZan
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // commentCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // veryfyStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // veryfyMessage
            cursor.getShort(offset + 8) != 0, // isBestAnswer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // insertDbTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // uid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // username
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // showname
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // avatarpath
            cursor.isNull(offset + 16) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 16)), // pics
            cursor.getShort(offset + 17) != 0 // signGood
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerInfo2 entity, int offset) {
        // Overwrites all 18 fields of an existing entity in place, using the same offset mapping
        // as the constructor-based readEntity.
        entity.setAnswerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZanCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // A stored 0 gives false and any other value gives true.
        entity.setIsZan(cursor.getShort(offset + 4) != 0);
        entity.setCommentCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setVeryfyStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVeryfyMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsBestAnswer(cursor.getShort(offset + 8) != 0);
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInsertDbTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUid(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setUsername(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShowname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAvatarpath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL pics column sets a null list; otherwise the converter parses the stored string
        // back into PicBean objects.
        entity.setPics(cursor.isNull(offset + 16) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setSignGood(cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnswerInfo2 entity, long rowId) {
        // Because answerId aliases the rowid, the row id returned by the insert is the key. For
        // example, inserting with a null id that SQLite assigns 42 sets answerId to 42 and returns
        // 42.
        entity.setAnswerId(rowId);
        return rowId;
    }
    
    /** Returns the entity's primary key, or null for a null entity. */
    @Override
    public Long getKey(AnswerInfo2 entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAnswerId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity already has a primary key. */
    @Override
    public boolean hasKey(AnswerInfo2 entity) {
        // Unlike getKey, this expects a non-null entity. A null answerId means the entity has not
        // been inserted yet.
        return entity.getAnswerId() != null;
    }

    /** Entities of this table are updateable. */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
