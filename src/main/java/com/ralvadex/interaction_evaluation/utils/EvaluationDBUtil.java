/*
 * Loads cached evaluations from the local database through an RxJava stream and turns each row
 * into a ConditionBeen that is emitted, one at a time, to the caller's Observer. It can also turn
 * ConditionBeen objects back into EvaluationInfo rows and hand them to the DAO for saving. The
 * query subscribes on the scheduler from MainThreadScheduler.get() and observes on the one from
 * FallbackValueFunction.get(). An empty result ends the stream with DBQueryEmptyException.
 * Otherwise the row count is stored in a static field that getQueryCount reads. After handing rows
 * to the DAO, saving starts an InteractionManager timeout.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.ralvadex.libcommon.tools.CollectionUtil;
import common.MainThreadScheduler;
import bdp.EvaluationDao;
import bdp.FlatMapFunction;
import persistence.TagInfo;
import bdp.EvaluationInfo;
import common.FallbackValueFunction;

import com.ralvadex.interaction.InteractionManager;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDBUtil {

    /**
     * Timeout passed to InteractionManager right after a save is subscribed: 4000 ms.
     */
    private static final int TIMEOUT_MS = 4000;

    /**
     * Size of the most recent non-empty query result, shared by all callers. It is volatile
     * because the stream writes it on a scheduler thread while getQueryCount may read it on
     * another thread.
     */
    private static volatile int queryCount;

    /**
     * 按条件从数据库查询口碑，逐条转换为ConditionBeen后回调
     *
     * @param tagInfo 当前标签，会用查询结果中对应标签的内容填充
     * @param been    能得到数据会用此Been回调
     */
    public static void queryConditions(int start,
                                       int limit,
                                       String serialId,
                                       String trimId,
                                       String sortId,
                                       String vehicleId,
                                       String checkType,
                                       TagInfoBean tagInfo,
                                       Observer<ConditionBeen> been) {
        try {
            new EvaluationDao().queryEvaluations(start, limit, serialId, trimId, sortId, vehicleId, checkType).subscribeOn(MainThreadScheduler.get())
                    .observeOn(FallbackValueFunction.get())
                    .flatMap(new FlatMapFunction<List<EvaluationInfo>, ObservableSource<EvaluationInfo>>() {
                        @Override
                        public ObservableSource<EvaluationInfo> apply(List<EvaluationInfo> evaluationInfos) throws Exception {
                            // Throwing here sends the error to the caller's Observer.onError, so
                            // an empty table never reaches onComplete with zero items.
                            if (evaluationInfos.size() < 1) {
                                throw new DBQueryEmptyException("数据库无数据");
                            }
                            // Set before any item is emitted, so an observer reading getQueryCount
                            // in onNext already sees the total for this query.
                            queryCount = evaluationInfos.size();
                            return Observable.fromIterable(evaluationInfos);
                        }
                    })
                    .flatMap(new FlatMapFunction<EvaluationInfo, ObservableSource<ConditionBeen>>() {
                        @Override
                        public ObservableSource<ConditionBeen> apply(final EvaluationInfo evaluationInfo) throws Exception {
                            // This local shadows the Observer parameter of the same name; the
                            // subscribe call at the end still refers to the parameter.
                            final ConditionBeen been = new ConditionBeen();
                            // Stores the id as a string; saveConditions parses it back with
                            // Long.parseLong.
                            been.id = evaluationInfo.id + "";
                            been.serialId = evaluationInfo.serialId;
                            been.trimId = evaluationInfo.trimId;
                            // Nullable numeric columns default to 0 so the bean never holds null
                            // for these flags and counts; isDing is copied as is.
                            been.isDigest = evaluationInfo.isDigest == null ? 0 : evaluationInfo.isDigest;
                            been.isRecommend = evaluationInfo.isRecommend == null ? 0 : evaluationInfo.isRecommend;
                            been.isDing = evaluationInfo.isDing;
                            been.rating = evaluationInfo.rating == null ? 0d : evaluationInfo.rating;
                            been.content = evaluationInfo.content;
                            been.createTime = evaluationInfo.createTime;
                            been.purchaseDate = evaluationInfo.purchaseDate;
                            been.purchasePrice = evaluationInfo.purchasePrice;
                            been.purchaseCityId = evaluationInfo.purchaseCityId;
                            been.ding = evaluationInfo.ding == null ? 0 : evaluationInfo.ding;
                            been.metaUrl = evaluationInfo.metaUrl;
                            been.metaDuration = evaluationInfo.metaDuration == null ? 0 : evaluationInfo.metaDuration;
                            been.topicImages = evaluationInfo.topicImages;
                            been.postCount = evaluationInfo.postCount == null ? 0 : evaluationInfo.postCount;
                            been.useTime = evaluationInfo.useTime;
                            been.fuelValue = evaluationInfo.fuelValue;
                            been.checkStatus = evaluationInfo.checkStatus == null ? 0 : evaluationInfo.checkStatus;
                            been.haveAddTopic = evaluationInfo.haveAddTopic == null ? 0 : evaluationInfo.haveAddTopic;
                            been.addTopicCount = evaluationInfo.addTopicCount == null ? 0 : evaluationInfo.addTopicCount;
                            been.videoUrl = evaluationInfo.videoUrl;
                            been.videoImage = evaluationInfo.videoImage;
                            been.shareUrl = evaluationInfo.shareUrl;
                            been.shareImage = evaluationInfo.shareImage;
                            been.addVideoWholeUrl = evaluationInfo.addVideoWholeUrl;
                            been.DraronoHaoId = evaluationInfo.draronoHaoId;
                            been.videoId = evaluationInfo.videoId == null ? 0 : evaluationInfo.videoId;
                            been.carName = evaluationInfo.carName;
                            if (evaluationInfo.isAuthen != null) {
                                been.isAuthen = evaluationInfo.isAuthen;
                            } else {
                                been.isAuthen = 0;
                            }
                            // A user object is built only when the row has a userId; otherwise
                            // been.user is left as the bean's default.
                            if (evaluationInfo.userId != null) {
                                User user = new User();
                                user.uid = evaluationInfo.userId == null ? 0 : evaluationInfo.userId;
                                user.username = evaluationInfo.userName;
                                user.showname = evaluationInfo.showName;
                                user.avatarpath = evaluationInfo.avatarPath;
                                been.user = user;
                            }

                            List<TagInfo> tagInfos = evaluationInfo.tagInfoList;
                            if (!CollectionUtil.isEmpty(tagInfos)) {
                                List<TopicInfoListBean> tagInfoList = new ArrayList<>();
                                // Besides building the per-row tag list, this loop writes into the
                                // caller's tagInfo. A tag matches on equal tagId, or on equal
                                // cTagId when cTagId is positive, and a later match overwrites an
                                // earlier one. Example: with tagInfo.tagId 5 and row tags 3 and 5,
                                // tagInfo.content takes tag 5's content. Because tagInfo is
                                // shared, every emitted row can overwrite it again.
                                for (TagInfo tag : tagInfos) {
                                    TopicInfoListBean infoListBean = new TopicInfoListBean();
                                    infoListBean.content = tag.content;
                                    infoListBean.tagId = tag.tagId;
                                    infoListBean.name = tag.name;
                                    infoListBean.sort = tag.sort;
                                    infoListBean.rating = tag.rating;
                                    tagInfoList.add(infoListBean);
                                    if (tagInfo != null) {
                                        if (tagInfo.tagId == tag.tagId) {
                                            tagInfo.content = tag.content;
                                        } else if (tagInfo.cTagId > 0 && tagInfo.cTagId == tag.cTagId) {
                                            tagInfo.content = tag.content;
                                        }
                                    }
                                }
                                been.tagInfoList = tagInfoList;
                            }

                            if (tagInfo != null) {
                                // When the caller's tag has a positive cTagId or a name containing
                                // the literal "追评", each row gets its own stored tagInfo, or none
                                // if the row has none. Otherwise each row gets a fresh copy of the
                                // caller's tag, including the content just filled in above.
                                if (tagInfo.cTagId > 0 || (tagInfo.name != null && tagInfo.name.contains("追评"))) {
                                    TagInfo tag = evaluationInfo.tagInfo;
                                    if (tag != null) {
                                        TagInfoBean infoBean = new TagInfoBean();
                                        infoBean.content = tag.content;
                                        infoBean.tagId = tag.tagId;
                                        infoBean.name = tag.name;
                                        infoBean.cTagId = tag.cTagId;
                                        infoBean.cTagString = tag.cTagString;
                                        been.tagInfo = infoBean;
                                    }
                                } else {
                                    TagInfoBean infoBean = new TagInfoBean();
                                    infoBean.tagId = tagInfo.tagId;
                                    infoBean.cTagId = tagInfo.cTagId;
                                    infoBean.name = tagInfo.name;
                                    infoBean.cTagString = tagInfo.cTagString;
                                    infoBean.content = tagInfo.content;
                                    been.tagInfo = infoBean;
                                }
                            }

                            // Emits exactly this one bean and then completes, so the outer flatMap
                            // merges one item per row.
                            return Observable.create(new ObservableOnSubscribe<ConditionBeen>() {
                                @Override
                                public void subscribe(ObservableEmitter<ConditionBeen> e) throws Exception {
                                    e.onNext(been);
                                    e.onComplete();
                                }
                            });
                        }
                    }).subscribe(been);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts beans back into database rows, stamps each one with the current time and saves them
     * all in one DAO call. A null list or a non-numeric id throws before anything is saved, and
     * the exception is caught and printed below.
     */
    public static void saveConditions(List<ConditionBeen> conditions) {
        try {
            List<EvaluationInfo> saveEvaluation = new ArrayList<>();
            for (ConditionBeen condition : conditions) {
                EvaluationInfo ed = new EvaluationInfo();
                // Throws NumberFormatException for an id that is not a decimal long, which
                // abandons the whole batch.
                ed.id = Long.parseLong(condition.id);
                ed.serialId = condition.serialId;
                ed.trimId = condition.trimId;
                ed.isDigest = condition.isDigest;
                ed.isRecommend = condition.isRecommend;
                ed.isDing = condition.isDing;
                ed.rating = condition.rating;
                ed.content = condition.content;
                ed.createTime = condition.createTime;
                ed.purchaseDate = condition.purchaseDate;
                ed.purchasePrice = condition.purchasePrice;
                ed.purchaseCityId = condition.purchaseCityId;
                ed.ding = condition.ding;
                ed.metaUrl = condition.metaUrl;
                ed.metaDuration = condition.metaDuration;
                ed.topicImages = condition.topicImages;
                ed.postCount = condition.postCount;
                ed.useTime = condition.useTime;
                ed.fuelValue = condition.fuelValue;
                ed.checkStatus = condition.checkStatus;

                ed.haveAddTopic = condition.haveAddTopic;
                ed.addTopicCount = condition.addTopicCount;

                ed.videoUrl = condition.videoUrl;
                ed.videoImage = condition.videoImage;
                ed.shareUrl = condition.shareUrl;
                ed.shareImage = condition.shareImage;
                ed.addVideoWholeUrl = condition.addVideoWholeUrl;
                ed.draronoHaoId = condition.DraronoHaoId;
                ed.videoId = condition.videoId;
                ed.carName = condition.carName;
                ed.isAuthen = condition.isAuthen;

                User user = condition.user;
                if (user != null) {
                    // User fields are written only when a user is present; otherwise these columns
                    // keep the defaults of a new EvaluationInfo.
                    ed.userId = user.uid;
                    ed.userName = user.username;
                    ed.avatarPath = user.avatarpath;
                    ed.showName = user.showname;
                }
                // Wall-clock time of this save call; every row in the batch gets its own reading
                // taken in the loop.
                ed.saveTime = System.currentTimeMillis();

                List<TopicInfoListBean> tagInfo = condition.tagInfoList;
                if (!CollectionUtil.isEmpty(tagInfo)) {
                    List<TagInfo> tagInfos = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    for (TopicInfoListBean listBean : tagInfo) {
                        TagInfo tagInfo1 = new TagInfo();
                        tagInfo1.content = listBean.content;
                        tagInfo1.tagId = listBean.tagId;
                        tagInfo1.name = listBean.name;
                        tagInfo1.sort = listBean.sort;
                        tagInfo1.rating = listBean.rating;
                        tagInfos.add(tagInfo1);
                        // 标签id拼成 e<tagId>d 的形式，有追评时再拼上 e-12d
                        builder.append("e").append(listBean.tagId).append("d");
                        // Example: tags 3 and 7 with haveAddTopic 1 produce "e3de-12de7de-12d",
                        // and with any other value produce "e3de7d".
                        if (condition.haveAddTopic == 1) {
                            builder.append("e").append("-12").append("d");
                        }
                    }
                    ed.tagInfoList = tagInfos;
                    ed.tagIds = builder.toString();
                }

                TagInfoBean tagInfoBean = condition.tagInfo;
                if (tagInfoBean != null) {
                    TagInfo tagInfo0 = new TagInfo();
                    tagInfo0.content = tagInfoBean.content;
                    tagInfo0.tagId = tagInfoBean.tagId;
                    tagInfo0.name = tagInfoBean.name;
                    tagInfo0.cTagId = tagInfoBean.cTagId;
                    tagInfo0.cTagString = tagInfoBean.cTagString;
                    ed.tagInfo = tagInfo0;
                    // The cTagId is stored as a string, so 0 becomes "0".
                    ed.cTagId = tagInfoBean.cTagId + "";
                }

                saveEvaluation.add(ed);
            }
            // The observer's callbacks are empty, so neither the save result nor a save error is
            // reported back to the caller.
            new EvaluationDao().saveEvaluations(saveEvaluation).subscribeOn(MainThreadScheduler.get()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // Called as soon as the save is subscribed, without waiting for the DAO to finish.
            InteractionManager.getInstance().startTimeout(TIMEOUT_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 until a query returns rows. An empty query throws before the assignment, so it
     * leaves the previous count in place.
     */
    public static int getQueryCount() {
        return queryCount;
    }

    /**
     * Marks an empty query result; the caller's Observer receives it through onError.
     */
    public static class DBQueryEmptyException extends Exception {
        public DBQueryEmptyException(String msg) {
            super(msg);
        }
    }
}
