/*
 * Maps QuestionInfo2 objects to rows of the "QuestionInfo" SQLite table through greenDAO's
 * AbstractDao, keyed by the Long questionId. createTable and dropTable manage the schema. The
 * bindValues methods write an entity into a prepared statement using 1-based parameter indexes,
 * while readKey and the readEntity methods read a cursor row using 0-based column offsets. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must
 * therefore stay in step. Two converter fields turn the picture list and the car info into TEXT
 * and back, and they serve both the write and read paths.
 */
package com.ralvadex.interaction.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.CarInfo;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import common.PicBean;
import common.QuestionInfo2;
import org.greenrobot.greendao.database.Database;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "QuestionInfo".
 */
public class QuestionInfoDao extends AbstractDao<QuestionInfo2, Long> {

    /**
     * The createTable and dropTable SQL strings spell "QuestionInfo" out literally instead of
     * using this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "QuestionInfo";

    /**
     * Column properties of entity QuestionInfo2.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: readEntity reads cursor column
         * offset + ordinal and bindValues binds parameter ordinal + 1. The fourth argument marks
         * questionId as the only primary-key property.
         */
        public final static Property questionId = new Property(0, Long.class, "questionId", true, "questionId");
        public final static Property title = new Property(1, String.class, "title", false, "title");
        public final static Property content = new Property(2, String.class, "content", false, "content");
        public final static Property veryfyStatus = new Property(3, Integer.class, "veryfyStatus", false, "veryfyStatus");
        public final static Property veryfyMessage = new Property(4, String.class, "veryfyMessage", false, "veryfyMessage");
        public final static Property userId = new Property(5, String.class, "userId", false, "userId");
        /**
         * Properties declared as boolean.class (signGood, hasBestAnswer, isAnswered, hasCar) map
         * to NOT NULL INTEGER columns holding 0 or 1. They are always bound and read without a
         * null check.
         */
        public final static Property signGood = new Property(6, boolean.class, "signGood", false, "signGood");
        public final static Property answersCount = new Property(7, Integer.class, "answersCount", false, "answersCount");
        public final static Property hasBestAnswer = new Property(8, boolean.class, "hasBestAnswer", false, "hasBestAnswer");
        public final static Property isAnswered = new Property(9, boolean.class, "isAnswered", false, "isAnswered");
        public final static Property hasCar = new Property(10, boolean.class, "hasCar", false, "hasCar");
        public final static Property createTime = new Property(11, String.class, "createTime", false, "createTime");
        public final static Property updateTime = new Property(12, String.class, "updateTime", false, "updateTime");
        public final static Property uid = new Property(13, Integer.class, "uid", false, "uid");
        public final static Property username = new Property(14, String.class, "username", false, "username");
        public final static Property showname = new Property(15, String.class, "showname", false, "showname");
        public final static Property avatarpath = new Property(16, String.class, "avatarpath", false, "avatarpath");

        /**
         * 数据库插入时间
         */
        public final static Property insertDbTime = new Property(17, Long.class, "insertDbTime", false, "insertDbTime");

        public final static Property carID = new Property(18, String.class, "carID", false, "carID");
        public final static Property serialId = new Property(19, String.class, "serialId", false, "serialId");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself holds a List<PicBean>.
         */
        public final static Property pics = new Property(20, String.class, "pics", false, "pics");
        public final static Property tagId = new Property(21, String.class, "tagId", false, "tagId");
        /**
         * Like pics, stored as TEXT produced by carInfoConverter, while the entity field is a
         * CarInfo.
         */
        public final static Property car = new Property(22, String.class, "car", false, "car");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * overloads, so each conversion direction in a pair has to match the other.
     */
    private final PicBean.PicListConverter pictureConverter = new PicBean.PicListConverter();
    private final CarInfo.CarInfoConverter carInfoConverter = new CarInfo.CarInfoConverter();

    public QuestionInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao, unlike the config-only constructor above.
     */
    public QuestionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields "CREATE TABLE IF NOT EXISTS \"QuestionInfo\"
        // (...", and false yields "CREATE TABLE \"QuestionInfo\" (...".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because questionId is declared INTEGER PRIMARY KEY, SQLite makes it an alias of the
        // rowid. An insert with a NULL key therefore gets a generated id, which
        // updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"QuestionInfo\" (" +
                "\"questionId\" INTEGER PRIMARY KEY ," + // 0: questionId
                "\"title\" TEXT," + // 1: title
                "\"content\" TEXT," + // 2: content
                "\"veryfyStatus\" INTEGER," + // 3: veryfyStatus
                "\"veryfyMessage\" TEXT," + // 4: veryfyMessage
                "\"userId\" TEXT," + // 5: userId
                "\"signGood\" INTEGER NOT NULL ," + // 6: signGood
                "\"answersCount\" INTEGER," + // 7: answersCount
                "\"hasBestAnswer\" INTEGER NOT NULL ," + // 8: hasBestAnswer
                "\"isAnswered\" INTEGER NOT NULL ," + // 9: isAnswered
                "\"hasCar\" INTEGER NOT NULL ," + // 10: hasCar
                "\"createTime\" TEXT," + // 11: createTime
                "\"updateTime\" TEXT," + // 12: updateTime
                "\"uid\" INTEGER," + // 13: uid
                "\"username\" TEXT," + // 14: username
                "\"showname\" TEXT," + // 15: showname
                "\"avatarpath\" TEXT," + // 16: avatarpath
                "\"insertDbTime\" INTEGER," + // 17: insertDbTime
                "\"carID\" TEXT," + // 18: carID
                "\"serialId\" TEXT," + // 19: serialId
                "\"pics\" TEXT," + // 20: pics
                "\"tagId\" TEXT," + // 21: tagId
                "\"car\" TEXT);"); // 22: car
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, dropping a table that does not exist makes execSQL fail instead
        // of silently doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuestionInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionInfo2 entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a previous entity's value would remain at that index. After
        // clearBindings every unbound parameter is NULL.
        stmt.clearBindings();

        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            // Parameter 1 is column 0 (questionId). Each bind index here is the Properties ordinal
            // plus one.
            stmt.bindLong(1, questionId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Integer veryfyStatus = entity.getVeryfyStatus();
        if (veryfyStatus != null) {
            stmt.bindLong(4, veryfyStatus);
        }

        String veryfyMessage = entity.getVeryfyMessage();
        if (veryfyMessage != null) {
            stmt.bindString(5, veryfyMessage);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        // Booleans are always bound as 1 or 0, never skipped, which satisfies the NOT NULL
        // constraint on these four columns.
        stmt.bindLong(7, entity.isSignGood() ? 1L : 0L);

        Integer answersCount = entity.getAnswersCount();
        if (answersCount != null) {
            stmt.bindLong(8, answersCount);
        }
        stmt.bindLong(9, entity.isHasBestAnswer() ? 1L : 0L);
        stmt.bindLong(10, entity.isAnswered() ? 1L : 0L);
        stmt.bindLong(11, entity.isHasCar() ? 1L : 0L);

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(13, updateTime);
        }

        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(14, uid);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(15, username);
        }

        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(16, showname);
        }

        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(17, avatarpath);
        }

        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(18, insertDbTime);
        }

        String carID = entity.getCarID();
        if (carID != null) {
            stmt.bindString(19, carID);
        }

        String serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindString(20, serialId);
        }

        List<PicBean> pics = entity.getPics();
        if (pics != null) {
            // Parameter 21 (ordinal 20) receives the picture list flattened to a String. A null
            // list leaves the column NULL, and readEntity maps that back to null without calling
            // the converter.
            stmt.bindString(21, pictureConverter.convertToDatabaseValue(pics));
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(22, tagId);
        }

        CarInfo car = entity.getCar();
        if (car != null) {
            // Parameter 23 is the last of the 23 columns. If a column is added, the CREATE TABLE
            // string, the Properties ordinal, both bindValues overloads and both readEntity
            // overloads must all grow together.
            stmt.bindString(23, carInfoConverter.convertToDatabaseValue(car));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement. The
     * two bodies must stay identical, or rows would differ depending on which statement type
     * greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionInfo2 entity) {
        stmt.clearBindings();

        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(1, questionId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Integer veryfyStatus = entity.getVeryfyStatus();
        if (veryfyStatus != null) {
            stmt.bindLong(4, veryfyStatus);
        }

        String veryfyMessage = entity.getVeryfyMessage();
        if (veryfyMessage != null) {
            stmt.bindString(5, veryfyMessage);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindLong(7, entity.isSignGood() ? 1L : 0L);

        Integer answersCount = entity.getAnswersCount();
        if (answersCount != null) {
            stmt.bindLong(8, answersCount);
        }
        stmt.bindLong(9, entity.isHasBestAnswer() ? 1L : 0L);
        stmt.bindLong(10, entity.isAnswered() ? 1L : 0L);
        stmt.bindLong(11, entity.isHasCar() ? 1L : 0L);

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(13, updateTime);
        }

        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(14, uid);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(15, username);
        }

        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(16, showname);
        }

        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(17, avatarpath);
        }

        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(18, insertDbTime);
        }

        String carID = entity.getCarID();
        if (carID != null) {
            stmt.bindString(19, carID);
        }

        String serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindString(20, serialId);
        }

        List<PicBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(21, pictureConverter.convertToDatabaseValue(pics));
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(22, tagId);
        }

        CarInfo car = entity.getCar();
        if (car != null) {
            stmt.bindString(23, carInfoConverter.convertToDatabaseValue(car));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a row. For example, offset 0
        // reads column 0, and offset 5 reads column 5. The isNull check is needed because getLong
        // on a NULL column returns 0 rather than null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionInfo2 readEntity(Cursor cursor, int offset) {
        // Arguments must follow QuestionInfo2's constructor parameter order, which matches column
        // order here. Nullable columns yield null when NULL. The four flag columns are read with
        // getShort(...) != 0 and no null check, so any nonzero value reads as true. The pics and
        // car text is passed through the converters only when the column is non-NULL.
        QuestionInfo2 entity = new QuestionInfo2(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // questionId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // veryfyStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // veryfyMessage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
                cursor.getShort(offset + 6) != 0, // signGood
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // answersCount
                cursor.getShort(offset + 8) != 0, // hasBestAnswer
                cursor.getShort(offset + 9) != 0, // isAnswered
                cursor.getShort(offset + 10) != 0, // hasCar
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // updateTime
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // uid
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // username
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // showname
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // avatarpath
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // insertDbTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // carID
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // serialId
                cursor.isNull(offset + 20) ? null : pictureConverter.convertToEntityProperty(cursor.getString(offset + 20)), // pics
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tagId
                cursor.isNull(offset + 22) ? null : carInfoConverter.convertToEntityProperty(cursor.getString(offset + 22)) // car
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionInfo2 entity, int offset) {
        // Overwrites every field of an existing entity in place, including setting null for NULL
        // columns, so no value from the entity's earlier state survives the refresh.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVeryfyStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVeryfyMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A stored 0 gives false and any other value gives true, the same rule the constructor
        // path uses.
        entity.setSignGood(cursor.getShort(offset + 6) != 0);
        entity.setAnswersCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHasBestAnswer(cursor.getShort(offset + 8) != 0);
        entity.setAnswered(cursor.getShort(offset + 9) != 0);
        entity.setHasCar(cursor.getShort(offset + 10) != 0);
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUid(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUsername(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShowname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAvatarpath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInsertDbTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setCarID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSerialId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Column offset + 20 holds the picture text. It is decoded with the same pictureConverter
        // instance that encoded it in bindValues.
        entity.setPics(cursor.isNull(offset + 20) ? null : pictureConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setTagId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The last column, offset + 22, holds the car text, which is decoded back into a CarInfo.
        entity.setCar(cursor.isNull(offset + 22) ? null : carInfoConverter.convertToEntityProperty(cursor.getString(offset + 22)));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionInfo2 entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity. Since questionId aliases the rowid,
        // they are the same value. For example, inserting an entity with a null questionId that
        // lands as row 42 leaves questionId = 42, and 42 is returned as the key.
        entity.setQuestionId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionInfo2 entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getQuestionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionInfo2 entity) {
        // Reads entity directly, so callers must pass a non-null entity. The result is true only
        // once a questionId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getQuestionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao's update operations on this entity type, which bind
        // through the same bindValues methods.
        return true;
    }

}
