/*
 * Caches reviews in a local database through the greenDAO session that InteractionManager holds.
 * Reads build a QueryBuilder from the optional filters and order rows newest written first. They
 * apply offset and limit, then turn each persistence.EvaluationInfo row into this package's
 * EvaluationInfo through fromEntity. Saves go the other way through toEntity and one
 * insertOrReplaceInTx call. The Observable methods only defer query and save until subscription,
 * so the caller's schedulers decide the thread. Without a session, reads give an empty list and
 * saves report 0.
 */
package bdp;

import android.text.TextUtils;

import com.ralvadex.interaction.InteractionManager;
import com.ralvadex.interaction.dao.db.DaoSession;
import com.ralvadex.interaction.dao.db.EvaluationInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * The reviews kept on the device (the last lists read, for showing while offline): saved by id
 * (a review read again replaces its row), read back newest first with the list's filters.
 */
public class EvaluationDao {

    /** checkType "111": only reviews that passed moderation. */
    public static final String CHECK_TYPE_PASSED = "111";

    /**
     * The session is looked up on every call and not kept, so a session created later is picked
     * up. The result is null while InteractionManager has no session.
     */
    private EvaluationInfoDao dao() {
        DaoSession session = InteractionManager.getInstance().getDaoSession();
        return session == null ? null : session.getEvaluationInfoDao();
    }

    /**
     * Rows of a series (all series when serialId is empty), of one car (trimId), under one tag
     * (sortId) or sub-tag (vehicleId), from start on, at most limit rows.
     */
    public Observable<List<EvaluationInfo>> queryEvaluations(final int start, final int limit, final String serialId,
                                                             final String trimId, final String sortId,
                                                             final String vehicleId, final String checkType) {
        // fromCallable runs the query only when subscribed. An exception thrown by the query
        // reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<List<EvaluationInfo>>() {
            @Override
            public List<EvaluationInfo> call() {
                return query(start, limit, serialId, trimId, sortId, vehicleId, checkType);
            }
        });
    }

    public List<EvaluationInfo> query(int start, int limit, String serialId, String trimId, String sortId,
                                      String vehicleId, String checkType) {
        // Collections.emptyList is immutable, so callers must not add to the result of this
        // branch.
        EvaluationInfoDao dao = dao();
        if (dao == null) {
            return Collections.emptyList();
        }
        QueryBuilder<persistence.EvaluationInfo> builder = dao.queryBuilder();
        // Each where call is ANDed with the others. serialId has no "0" check, unlike the three
        // filters below, so "0" here matches only rows whose serialId is "0".
        if (!TextUtils.isEmpty(serialId)) {
            builder.where(EvaluationInfoDao.Properties.serialId.eq(serialId));
        }
        // For trim, tag and sub-tag, both empty and "0" mean no filter.
        if (!TextUtils.isEmpty(trimId) && !"0".equals(trimId)) {
            builder.where(EvaluationInfoDao.Properties.trimId.eq(trimId));
        }
        if (!TextUtils.isEmpty(sortId) && !"0".equals(sortId)) {
            // The tag column holds "e<id>d" pieces. sortId "12" becomes "%e12d%", which matches
            // "e5de12d" but not "e112d", because the e and the d fence the whole id.
            builder.where(EvaluationInfoDao.Properties.tagId.like("%e" + sortId + "d%"));
        }
        if (!TextUtils.isEmpty(vehicleId) && !"0".equals(vehicleId)) {
            builder.where(EvaluationInfoDao.Properties.cTagId.eq(vehicleId));
        }
        // Any other checkType, null included, leaves moderation status unfiltered.
        if (CHECK_TYPE_PASSED.equals(checkType)) {
            builder.where(EvaluationInfoDao.Properties.checkStatus.eq(1));
        }
        // insertDbTime is the saveTime the caller set before saving, so this order is only as good
        // as those values.
        builder.orderDesc(EvaluationInfoDao.Properties.insertDbTime);
        // A start of 0 or below means no offset.
        if (start > 0) {
            builder.offset(start);
        }
        // Worked cases: start 20 with limit 10 reads rows 21 to 30; start 20 with limit 0 takes
        // the branch below and reads everything after row 20; start 0 with limit 0 sets no limit
        // and reads all rows.
        if (limit > 0) {
            builder.limit(limit);
        } else if (start > 0) {
            // an offset needs a limit; -1 reads every remaining row
            builder.limit(-1);
        }
        // builder.list runs the query synchronously on the calling thread.
        List<EvaluationInfo> result = new ArrayList<>();
        for (persistence.EvaluationInfo row : builder.list()) {
            result.add(fromEntity(row));
        }
        return result;
    }

    /** Stores the rows (replacing rows of the same id); emits how many were written. */
    public Observable<Integer> saveEvaluations(final List<EvaluationInfo> infos) {
        // Deferred like queryEvaluations; the count arrives as the single emitted item.
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return save(infos);
            }
        });
    }

    public int save(List<EvaluationInfo> infos) {
        EvaluationInfoDao dao = dao();
        // A null or empty list touches no database and reports 0.
        if (dao == null || infos == null || infos.isEmpty()) {
            return 0;
        }
        List<persistence.EvaluationInfo> rows = new ArrayList<>();
        for (EvaluationInfo info : infos) {
            // The id is the key that replacement works on, so rows without one are skipped and
            // left out of the count. Three infos with one null id write 2 and return 2.
            if (info != null && info.id != null) {
                rows.add(toEntity(info));
            }
        }
        // One transaction. A row with an existing id is overwritten whole, insertDbTime included.
        dao.insertOrReplaceInTx(rows);
        return rows.size();
    }

    /**
     * Copies field by field; the author id is written twice, as text into userId and as the
     * Integer into uid. Names differ from the entity's: saveTime goes to insertDbTime and tagIds
     * to tagId.
     */
    static persistence.EvaluationInfo toEntity(EvaluationInfo info) {
        persistence.EvaluationInfo e = new persistence.EvaluationInfo();
        e.setId(info.id);
        // The null check matters because String.valueOf on a null Integer would store the text
        // "null".
        e.setUserId(info.userId == null ? null : String.valueOf(info.userId));
        e.setSerialId(info.serialId);
        e.setTrimId(info.trimId);
        e.setIsDigest(info.isDigest);
        e.setIsRecommend(info.isRecommend);
        e.setIsAuthen(info.isAuthen);
        e.setIsDing(info.isDing);
        e.setRating(info.rating);
        e.setContent(info.content);
        e.setCreateTime(info.createTime);
        e.setPurchaseDate(info.purchaseDate);
        e.setPurchasePrice(info.purchasePrice);
        e.setPurchaseCityId(info.purchaseCityId);
        e.setDing(info.ding);
        e.setMetaUrl(info.metaUrl);
        e.setMetaDuration(info.metaDuration);
        e.setTopicImages(info.topicImages);
        e.setPostCount(info.postCount);
        e.setUseTime(info.useTime);
        e.setFuelValue(info.fuelValue);
        e.setCheckStatus(info.checkStatus);
        e.setHaveAddTopic(info.haveAddTopic);
        e.setAddTopicCount(info.addTopicCount);
        e.setVideoUrl(info.videoUrl);
        e.setVideoImage(info.videoImage);
        e.setShareUrl(info.shareUrl);
        e.setShareImage(info.shareImage);
        e.setAddVideoWholeUrl(info.addVideoWholeUrl);
        e.setDraronoHaoId(info.draronoHaoId);
        e.setVideoId(info.videoId);
        e.setUid(info.userId);
        e.setUsername(info.userName);
        e.setShowname(info.showName);
        e.setAvatarpath(info.avatarPath);
        // saveTime is copied as given; nothing here stamps the current time.
        e.setInsertDbTime(info.saveTime);
        e.setTagInfoList(info.tagInfoList);
        e.setTagInfo(info.tagInfo);
        e.setTagId(info.tagIds);
        e.setCTagId(info.cTagId);
        e.setCarName(info.carName);
        return e;
    }

    /**
     * The inverse of toEntity, except that the text userId column is never read back.
     */
    static EvaluationInfo fromEntity(persistence.EvaluationInfo e) {
        EvaluationInfo info = new EvaluationInfo();
        info.id = e.getId();
        info.serialId = e.getSerialId();
        info.trimId = e.getTrimId();
        info.isDigest = e.getIsDigest();
        info.isRecommend = e.getIsRecommend();
        info.isAuthen = e.getIsAuthen();
        info.isDing = e.isDing();
        info.rating = e.getRating();
        info.content = e.getContent();
        info.createTime = e.getCreateTime();
        info.purchaseDate = e.getPurchaseDate();
        info.purchasePrice = e.getPurchasePrice();
        info.purchaseCityId = e.getPurchaseCityId();
        info.ding = e.getDing();
        info.metaUrl = e.getMetaUrl();
        info.metaDuration = e.getMetaDuration();
        info.topicImages = e.getTopicImages();
        info.postCount = e.getPostCount();
        info.useTime = e.getUseTime();
        info.fuelValue = e.getFuelValue();
        info.checkStatus = e.getCheckStatus();
        info.haveAddTopic = e.getHaveAddTopic();
        info.addTopicCount = e.getAddTopicCount();
        info.videoUrl = e.getVideoUrl();
        info.videoImage = e.getVideoImage();
        info.shareUrl = e.getShareUrl();
        info.shareImage = e.getShareImage();
        info.addVideoWholeUrl = e.getAddVideoWholeUrl();
        info.draronoHaoId = e.getDraronoHaoId();
        info.videoId = e.getVideoId();
        // The author id comes from the Integer uid column.
        info.userId = e.getUid();
        info.userName = e.getUsername();
        info.showName = e.getShowname();
        info.avatarPath = e.getAvatarpath();
        // saveTime is a primitive long, so a null column is read as 0 rather than unboxed, which
        // would throw.
        info.saveTime = e.getInsertDbTime() == null ? 0L : e.getInsertDbTime();
        info.tagInfoList = e.getTagInfoList();
        info.tagInfo = e.getTagInfo();
        info.tagIds = e.getTagId();
        info.cTagId = e.getCTagId();
        info.carName = e.getCarName();
        return info;
    }
}
