/*
 * Maps EvaluationInfo objects to rows of a single SQLite table with forty-two columns, using the
 * greenDAO AbstractDao base class. The Properties ordinals, the column order in createTable, the
 * one-based parameter indexes in both bindValues methods and the cursor offsets in both readEntity
 * methods all follow the same order, so adding or moving a column means changing every one of them
 * together. On write, each non-null field is bound to its parameter and each null field is left
 * unbound. On read, each NULL column becomes a null field. The two tag fields go through TagInfo
 * converter instances held by this DAO in both directions, and after an insert the row id SQLite
 * assigns is copied back into the entity.
 */
package com.ralvadex.interaction.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import persistence.EvaluationInfo;
import persistence.TagInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class EvaluationInfoDao extends AbstractDao<EvaluationInfo, Long> {

    /**
     * Table name for this DAO; the CREATE and DROP statements below repeat this name in double
     * quotes instead of using the constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "EvaluationInfo";

    /**
     * Converts the entity's List<TagInfo> to the TEXT stored in column tagInfoList and back; both
     * bindValues methods and both readEntity methods share this one instance, and they call it
     * only for non-null values, so from here it never receives a null list or a NULL column.
     */
    private final TagInfo.TagInfoListConverter tagInfoListConverter = new TagInfo.TagInfoListConverter();
    /**
     * Converts a single TagInfo to the TEXT stored in column tagInfo and back, shared by all read
     * and write paths in the same way as the list converter above, and likewise never given null
     * from here.
     */
    private final TagInfo.TagInfoConverter tagInfoConverter = new TagInfo.TagInfoConverter();

    
    /**
     * Column descriptors for queries. Each Property's first argument is its zero-based position,
     * which is also its cursor offset within a row and one less than its statement parameter
     * index. The last argument is the column name, which here always equals the field name.
     */
    public static class Properties {
        /**
         * Only id passes true, marking it as the primary key; its Long type is why the class is
         * AbstractDao<EvaluationInfo, Long> and why readKey, getKey and updateKeyAfterInsert all
         * deal in Long.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property userId = new Property(1, String.class, "userId", false, "userId");
        public final static Property serialId = new Property(2, String.class, "serialId", false, "serialId");
        public final static Property trimId = new Property(3, String.class, "trimId", false, "trimId");
        public final static Property isDigest = new Property(4, Integer.class, "isDigest", false, "isDigest");
        public final static Property isRecommend = new Property(5, Integer.class, "isRecommend", false, "isRecommend");
        public final static Property isAuthen = new Property(6, Integer.class, "isAuthen", false, "isAuthen");
        /**
         * isDing is the only primitive type among the properties, which matches its NOT NULL
         * column and the way it is bound and read below without any null check.
         */
        public final static Property isDing = new Property(7, boolean.class, "isDing", false, "isDing");
        public final static Property rating = new Property(8, Double.class, "rating", false, "rating");
        public final static Property content = new Property(9, String.class, "content", false, "content");
        public final static Property createTime = new Property(10, String.class, "createTime", false, "createTime");
        public final static Property dataType = new Property(11, Integer.class, "dataType", false, "dataType");
        public final static Property purchaseDate = new Property(12, String.class, "purchaseDate", false, "purchaseDate");
        public final static Property purchasePrice = new Property(13, String.class, "purchasePrice", false, "purchasePrice");
        public final static Property purchaseCityId = new Property(14, String.class, "purchaseCityId", false, "purchaseCityId");
        public final static Property ding = new Property(15, Integer.class, "ding", false, "ding");
        public final static Property metaUrl = new Property(16, String.class, "metaUrl", false, "metaUrl");
        public final static Property metaDuration = new Property(17, Integer.class, "metaDuration", false, "metaDuration");
        public final static Property topicImages = new Property(18, String.class, "topicImages", false, "topicImages");
        public final static Property postCount = new Property(19, Integer.class, "postCount", false, "postCount");
        public final static Property useTime = new Property(20, String.class, "useTime", false, "useTime");
        public final static Property fuelValue = new Property(21, String.class, "fuelValue", false, "fuelValue");
        public final static Property checkStatus = new Property(22, Integer.class, "checkStatus", false, "checkStatus");
        public final static Property haveAddTopic = new Property(23, Integer.class, "haveAddTopic", false, "haveAddTopic");
        public final static Property addTopicCount = new Property(24, Integer.class, "addTopicCount", false, "addTopicCount");
        public final static Property videoUrl = new Property(25, String.class, "videoUrl", false, "videoUrl");
        public final static Property videoImage = new Property(26, String.class, "videoImage", false, "videoImage");
        public final static Property shareUrl = new Property(27, String.class, "shareUrl", false, "shareUrl");
        public final static Property shareImage = new Property(28, String.class, "shareImage", false, "shareImage");
        public final static Property addVideoWholeUrl = new Property(29, String.class, "addVideoWholeUrl", false, "addVideoWholeUrl");
        public final static Property DraronoHaoId = new Property(30, String.class, "DraronoHaoId", false, "DraronoHaoId");
        /**
         * videoId is declared Long, unlike the Integer fields, so it is bound and read through the
         * long accessors with no narrowing to int.
         */
        public final static Property videoId = new Property(31, Long.class, "videoId", false, "videoId");
        public final static Property uid = new Property(32, Integer.class, "uid", false, "uid");
        public final static Property username = new Property(33, String.class, "username", false, "username");
        public final static Property showname = new Property(34, String.class, "showname", false, "showname");
        public final static Property avatarpath = new Property(35, String.class, "avatarpath", false, "avatarpath");
        public final static Property insertDbTime = new Property(36, Long.class, "insertDbTime", false, "insertDbTime");
        /**
         * tagInfoList and tagInfo are declared String because they describe the stored TEXT form
         * produced by the converters, not the List and TagInfo types the entity holds.
         */
        public final static Property tagInfoList = new Property(37, String.class, "tagInfoList", false, "tagInfoList");
        public final static Property tagInfo = new Property(38, String.class, "tagInfo", false, "tagInfo");
        public final static Property tagId = new Property(39, String.class, "tagId", false, "tagId");
        public final static Property cTagId = new Property(40, String.class, "cTagId", false, "cTagId");
        public final static Property carName = new Property(41, String.class, "carName", false, "carName");
    }


    /**
     * Builds the DAO from a configuration alone, with no session passed to the base class.
     */
    public EvaluationInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a session, which is handed to the base class together with the
     * configuration.
     */
    public EvaluationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, so the statement then fails on an existing
        // table instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. Integer, Long and boolean
        // fields become INTEGER, Double becomes REAL, and String fields plus the two converted tag
        // fields become TEXT. Declaring id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an
        // insert that leaves it NULL gets a new id assigned. isDing is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"EvaluationInfo\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"serialId\" TEXT," + // 2: serialId
                "\"trimId\" TEXT," + // 3: trimId
                "\"isDigest\" INTEGER," + // 4: isDigest
                "\"isRecommend\" INTEGER," + // 5: isRecommend
                "\"isAuthen\" INTEGER," + // 6: isAuthen
                "\"isDing\" INTEGER NOT NULL ," + // 7: isDing
                "\"rating\" REAL," + // 8: rating
                "\"content\" TEXT," + // 9: content
                "\"createTime\" TEXT," + // 10: createTime
                "\"dataType\" INTEGER," + // 11: dataType
                "\"purchaseDate\" TEXT," + // 12: purchaseDate
                "\"purchasePrice\" TEXT," + // 13: purchasePrice
                "\"purchaseCityId\" TEXT," + // 14: purchaseCityId
                "\"ding\" INTEGER," + // 15: ding
                "\"metaUrl\" TEXT," + // 16: metaUrl
                "\"metaDuration\" INTEGER," + // 17: metaDuration
                "\"topicImages\" TEXT," + // 18: topicImages
                "\"postCount\" INTEGER," + // 19: postCount
                "\"useTime\" TEXT," + // 20: useTime
                "\"fuelValue\" TEXT," + // 21: fuelValue
                "\"checkStatus\" INTEGER," + // 22: checkStatus
                "\"haveAddTopic\" INTEGER," + // 23: haveAddTopic
                "\"addTopicCount\" INTEGER," + // 24: addTopicCount
                "\"videoUrl\" TEXT," + // 25: videoUrl
                "\"videoImage\" TEXT," + // 26: videoImage
                "\"shareUrl\" TEXT," + // 27: shareUrl
                "\"shareImage\" TEXT," + // 28: shareImage
                "\"addVideoWholeUrl\" TEXT," + // 29: addVideoWholeUrl
                "\"DraronoHaoId\" TEXT," + // 30: DraronoHaoId
                "\"videoId\" INTEGER," + // 31: videoId
                "\"uid\" INTEGER," + // 32: uid
                "\"username\" TEXT," + // 33: username
                "\"showname\" TEXT," + // 34: showname
                "\"avatarpath\" TEXT," + // 35: avatarpath
                "\"insertDbTime\" INTEGER," + // 36: insertDbTime
                "\"tagInfoList\" TEXT," + // 37: tagInfoList
                "\"tagInfo\" TEXT," + // 38: tagInfo
                "\"tagId\" TEXT," + // 39: tagId
                "\"cTagId\" TEXT," + // 40: cTagId
                "\"carName\" TEXT);"); // 41: carName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there fails instead of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EvaluationInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement the base class prepares for writing this entity through the greenDAO
     * Database wrapper. Parameter n carries the Property with ordinal n-1; for example carName,
     * ordinal 41, goes to parameter 42. The method below does the same for a raw SQLiteStatement,
     * so any change here must be repeated there.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationInfo entity) {
        // The statement is reused between entities and SQLite keeps bindings until they are
        // cleared, so without this a null field would keep the previous entity's value instead of
        // being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite picks the row id on insert and
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields are bound as given; only null skips the binding, so an empty string is
        // stored as empty TEXT, which is distinct from NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindString(3, serialId);
        }
 
        String trimId = entity.getTrimId();
        if (trimId != null) {
            stmt.bindString(4, trimId);
        }
 
        // Integer fields are widened to long for bindLong; a null one leaves its parameter unbound
        // and the column ends up NULL.
        Integer isDigest = entity.getIsDigest();
        if (isDigest != null) {
            stmt.bindLong(5, isDigest);
        }
 
        Integer isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindLong(6, isRecommend);
        }
 
        Integer isAuthen = entity.getIsAuthen();
        if (isAuthen != null) {
            stmt.bindLong(7, isAuthen);
        }
        // isDing cannot be null, so it is always bound, as 1 for true and 0 for false, which
        // satisfies the NOT NULL constraint on its column.
        stmt.bindLong(8, entity.isDing() ? 1L: 0L);
 
        // rating is the only REAL column and the only value bound with bindDouble.
        Double rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(9, rating);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(12, dataType);
        }
 
        String purchaseDate = entity.getPurchaseDate();
        if (purchaseDate != null) {
            stmt.bindString(13, purchaseDate);
        }
 
        String purchasePrice = entity.getPurchasePrice();
        if (purchasePrice != null) {
            stmt.bindString(14, purchasePrice);
        }
 
        String purchaseCityId = entity.getPurchaseCityId();
        if (purchaseCityId != null) {
            stmt.bindString(15, purchaseCityId);
        }
 
        // ding is a separate, nullable Integer column bound only when present, while isDing is
        // always bound.
        Integer ding = entity.getDing();
        if (ding != null) {
            stmt.bindLong(16, ding);
        }
 
        String metaUrl = entity.getMetaUrl();
        if (metaUrl != null) {
            stmt.bindString(17, metaUrl);
        }
 
        Integer metaDuration = entity.getMetaDuration();
        if (metaDuration != null) {
            stmt.bindLong(18, metaDuration);
        }
 
        String topicImages = entity.getTopicImages();
        if (topicImages != null) {
            stmt.bindString(19, topicImages);
        }
 
        Integer postCount = entity.getPostCount();
        if (postCount != null) {
            stmt.bindLong(20, postCount);
        }
 
        String useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindString(21, useTime);
        }
 
        String fuelValue = entity.getFuelValue();
        if (fuelValue != null) {
            stmt.bindString(22, fuelValue);
        }
 
        Integer checkStatus = entity.getCheckStatus();
        if (checkStatus != null) {
            stmt.bindLong(23, checkStatus);
        }
 
        Integer haveAddTopic = entity.getHaveAddTopic();
        if (haveAddTopic != null) {
            stmt.bindLong(24, haveAddTopic);
        }
 
        Integer addTopicCount = entity.getAddTopicCount();
        if (addTopicCount != null) {
            stmt.bindLong(25, addTopicCount);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(26, videoUrl);
        }
 
        String videoImage = entity.getVideoImage();
        if (videoImage != null) {
            stmt.bindString(27, videoImage);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(28, shareUrl);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(29, shareImage);
        }
 
        String addVideoWholeUrl = entity.getAddVideoWholeUrl();
        if (addVideoWholeUrl != null) {
            stmt.bindString(30, addVideoWholeUrl);
        }
 
        String DraronoHaoId = entity.getDraronoHaoId();
        if (DraronoHaoId != null) {
            stmt.bindString(31, DraronoHaoId);
        }
 
        // videoId and insertDbTime hold Long values and are bound without narrowing, so their full
        // 64-bit range is stored.
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(32, videoId);
        }
 
        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(33, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(34, username);
        }
 
        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(35, showname);
        }
 
        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(36, avatarpath);
        }
 
        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(37, insertDbTime);
        }
 
        // The list is converted only when it is non-null, so the converter never receives null
        // from here; an empty list is still passed to the converter and stored as whatever text it
        // returns.
        List<TagInfo> tagInfoList = entity.getTagInfoList();
        if (tagInfoList != null) {
            stmt.bindString(38, tagInfoListConverter.convertToDatabaseValue(tagInfoList));
        }
 
        // The single TagInfo follows the same pattern, stored as converted text in parameter 39,
        // the tagInfo column.
        TagInfo tagInfo = entity.getTagInfo();
        if (tagInfo != null) {
            stmt.bindString(39, tagInfoConverter.convertToDatabaseValue(tagInfo));
        }
 
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(40, tagId);
        }
 
        String cTagId = entity.getCTagId();
        if (cTagId != null) {
            stmt.bindString(41, cTagId);
        }
 
        // The last parameter, 42, matches the forty-two columns created by createTable; there is
        // no slot beyond it.
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(42, carName);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, used when the base class works directly
     * on an Android SQLiteStatement. Both methods must keep identical indexes and null handling,
     * or rows written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationInfo entity) {
        // Drops the previous entity's values so that each skipped null field below is really
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindString(3, serialId);
        }
 
        String trimId = entity.getTrimId();
        if (trimId != null) {
            stmt.bindString(4, trimId);
        }
 
        Integer isDigest = entity.getIsDigest();
        if (isDigest != null) {
            stmt.bindLong(5, isDigest);
        }
 
        Integer isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindLong(6, isRecommend);
        }
 
        Integer isAuthen = entity.getIsAuthen();
        if (isAuthen != null) {
            stmt.bindLong(7, isAuthen);
        }
        stmt.bindLong(8, entity.isDing() ? 1L: 0L);
 
        Double rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(9, rating);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(12, dataType);
        }
 
        String purchaseDate = entity.getPurchaseDate();
        if (purchaseDate != null) {
            stmt.bindString(13, purchaseDate);
        }
 
        String purchasePrice = entity.getPurchasePrice();
        if (purchasePrice != null) {
            stmt.bindString(14, purchasePrice);
        }
 
        String purchaseCityId = entity.getPurchaseCityId();
        if (purchaseCityId != null) {
            stmt.bindString(15, purchaseCityId);
        }
 
        Integer ding = entity.getDing();
        if (ding != null) {
            stmt.bindLong(16, ding);
        }
 
        String metaUrl = entity.getMetaUrl();
        if (metaUrl != null) {
            stmt.bindString(17, metaUrl);
        }
 
        Integer metaDuration = entity.getMetaDuration();
        if (metaDuration != null) {
            stmt.bindLong(18, metaDuration);
        }
 
        String topicImages = entity.getTopicImages();
        if (topicImages != null) {
            stmt.bindString(19, topicImages);
        }
 
        Integer postCount = entity.getPostCount();
        if (postCount != null) {
            stmt.bindLong(20, postCount);
        }
 
        String useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindString(21, useTime);
        }
 
        String fuelValue = entity.getFuelValue();
        if (fuelValue != null) {
            stmt.bindString(22, fuelValue);
        }
 
        Integer checkStatus = entity.getCheckStatus();
        if (checkStatus != null) {
            stmt.bindLong(23, checkStatus);
        }
 
        Integer haveAddTopic = entity.getHaveAddTopic();
        if (haveAddTopic != null) {
            stmt.bindLong(24, haveAddTopic);
        }
 
        Integer addTopicCount = entity.getAddTopicCount();
        if (addTopicCount != null) {
            stmt.bindLong(25, addTopicCount);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(26, videoUrl);
        }
 
        String videoImage = entity.getVideoImage();
        if (videoImage != null) {
            stmt.bindString(27, videoImage);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(28, shareUrl);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(29, shareImage);
        }
 
        String addVideoWholeUrl = entity.getAddVideoWholeUrl();
        if (addVideoWholeUrl != null) {
            stmt.bindString(30, addVideoWholeUrl);
        }
 
        String DraronoHaoId = entity.getDraronoHaoId();
        if (DraronoHaoId != null) {
            stmt.bindString(31, DraronoHaoId);
        }
 
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(32, videoId);
        }
 
        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(33, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(34, username);
        }
 
        String showname = entity.getShowname();
        if (showname != null) {
            stmt.bindString(35, showname);
        }
 
        String avatarpath = entity.getAvatarpath();
        if (avatarpath != null) {
            stmt.bindString(36, avatarpath);
        }
 
        Long insertDbTime = entity.getInsertDbTime();
        if (insertDbTime != null) {
            stmt.bindLong(37, insertDbTime);
        }
 
        // This path calls the same converter instances as the other bindValues, so both write
        // identical text for equal tag lists.
        List<TagInfo> tagInfoList = entity.getTagInfoList();
        if (tagInfoList != null) {
            stmt.bindString(38, tagInfoListConverter.convertToDatabaseValue(tagInfoList));
        }
 
        TagInfo tagInfo = entity.getTagInfo();
        if (tagInfo != null) {
            stmt.bindString(39, tagInfoConverter.convertToDatabaseValue(tagInfo));
        }
 
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(40, tagId);
        }
 
        String cTagId = entity.getCTagId();
        if (cTagId != null) {
            stmt.bindString(41, cTagId);
        }
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(42, carName);
        }
    }

    /**
     * Reads only the primary key from the row's first column at offset. The isNull check is needed
     * because getLong returns a primitive and cannot express NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row, reading forty-two columns starting at offset, which lets
     * the row begin after other selected columns. The argument order must match the EvaluationInfo
     * constructor's parameter order as well as the column order.
     */
    @Override
    public EvaluationInfo readEntity(Cursor cursor, int offset) {
        EvaluationInfo entity = new EvaluationInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serialId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trimId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isDigest
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isRecommend
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isAuthen
            cursor.getShort(offset + 7) != 0, // isDing
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // rating
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // dataType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // purchaseDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // purchasePrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // purchaseCityId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // ding
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // metaUrl
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // metaDuration
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // topicImages
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // postCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // useTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // fuelValue
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // checkStatus
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // haveAddTopic
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // addTopicCount
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // videoUrl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // videoImage
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // shareUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // shareImage
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // addVideoWholeUrl
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // DraronoHaoId
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // videoId
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // uid
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // username
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // showname
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // avatarpath
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // insertDbTime
            cursor.isNull(offset + 37) ? null : tagInfoListConverter.convertToEntityProperty(cursor.getString(offset + 37)), // tagInfoList
            cursor.isNull(offset + 38) ? null : tagInfoConverter.convertToEntityProperty(cursor.getString(offset + 38)), // tagInfo
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // tagId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // cTagId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // carName
        );
        // No defaults are filled in for NULL columns, so the caller sees null for every nullable
        // field the row left empty.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, in the same column order as the
     * constructor path. NULL columns set the field to null, so values the instance held before are
     * not kept.
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationInfo entity, int offset) {
        // The key is replaced like any other field; a NULL id here leaves the instance without a
        // key, which hasKey then reports as false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrimId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDigest(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsRecommend(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsAuthen(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // There is no isNull check here because the column is NOT NULL; any nonzero stored value
        // reads as true, so 1 gives true and 0 gives false.
        entity.setIsDing(cursor.getShort(offset + 7) != 0);
        entity.setRating(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPurchaseDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPurchasePrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPurchaseCityId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDing(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setMetaUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMetaDuration(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setTopicImages(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPostCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setUseTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFuelValue(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCheckStatus(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setHaveAddTopic(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAddTopicCount(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setVideoUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVideoImage(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShareUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShareImage(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAddVideoWholeUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDraronoHaoId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setVideoId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setUid(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setUsername(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setShowname(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAvatarpath(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setInsertDbTime(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        // A NULL column sets the list to null without calling the converter; otherwise the stored
        // text is handed to the same converter instance used when binding.
        entity.setTagInfoList(cursor.isNull(offset + 37) ? null : tagInfoListConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setTagInfo(cursor.isNull(offset + 38) ? null : tagInfoConverter.convertToEntityProperty(cursor.getString(offset + 38)));
        entity.setTagId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCTagId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCarName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /**
     * Receives the row id SQLite reported after an insert. Because id is the INTEGER PRIMARY KEY,
     * the row id and the id column are the same value, so it is written into the entity and
     * returned as its key. For example, inserting with a null id into an empty table yields row id
     * 1, and the entity's id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(EvaluationInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both when the entity is null and when it has no id yet, so a null result alone
     * does not tell these two cases apart.
     */
    @Override
    public Long getKey(EvaluationInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true, telling the base class that this entity's fields can be set after
     * construction, as the setters used by readEntity(Cursor, EvaluationInfo, int) and
     * updateKeyAfterInsert show.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Checks for a non-null id; unlike getKey, it calls entity.getId() directly, so it needs a
     * non-null entity.
     */
    @Override
    public boolean hasKey(EvaluationInfo entity) {
        return entity.getId() != null;
    }
}
