/*
 * Drives the reviews list: each public method starts one network or local-database read and
 * reports the result through the view. Every handler first checks alive(). First and further pages
 * share loadPage, and its more flag picks the callbacks. loadKobeiList first counts the matching
 * kept rows in EvaluationDao, then collects that many from EvaluationDBUtil's stream, and
 * deliverKept routes them by mode. readHistory pages through all kept rows and converts each one
 * with toCondition.
 */
package core;

import android.text.TextUtils;

import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.utils.EvaluationDBUtil;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import bdp.EvaluationDao;
import bdp.EvaluationInfo;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The reviews list's requests: the series' rating head, pages of reviews by tag and car, the
 * reader's own reviews, one user's reviews, following an author. Every page read is kept on the
 * device (cacheList); when the network fails the list is filled from the kept reviews
 * (loadKobeiList), and the footprints page lists the kept reviews, newest first.
 */
public class EvaluationPresenter extends BasePresenter {

    /**
     * These tags are handed back to the view so it can tell which request an answer belongs to.
     * First pages use TAG_COMMENTS, further pages TAG_MORE_COMMENTS, and the personal-page list
     * TAG_PRAISE_LIST.
     */
    public static final String TAG_COMMENTS = "S_TAG_COMMENTS";
    public static final String TAG_MORE_COMMENTS = "S_TAG_MORE_COMMENTS";
    public static final String TAG_PRAISE_LIST = "praiselist";

    private final EvaluationContract.ItemLongClickListener view;
    private final String serialId;

    public EvaluationPresenter(EvaluationContract.ItemLongClickListener view, String serialId) {
        this.view = view;
        this.serialId = serialId;
    }

    /**
     * This guards every handler, because the view may be null, or no longer alive, when an
     * asynchronous answer arrives; the answer is then dropped.
     */
    private boolean alive() {
        return view != null && view.isAlive();
    }

    /** Reads the rating head again; the list then reads its first page (onRatingLoaded). */
    public void refresh() {
        // Without a series id no request is made, and the view hears nothing, not even
        // onRatingLoaded(null).
        if (TextUtils.isEmpty(serialId)) {
            return;
        }
        request(evaluationApi().getCarRating(params("serialId", serialId)), new Callback<RatingResultBeen>() {
            @Override
            public void onSuccess(RatingResultBeen data) {
                if (alive()) {
                    view.onRatingLoaded(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is reported as a null head rather than through a separate call, so the
                // view handles both outcomes in onRatingLoaded.
                if (alive()) {
                    view.onRatingLoaded(null);
                }
            }
        });
    }

    /** A first page of a series' reviews under a tag (tagId) or sub-tag (cTagId), of one car (0 all). */
    public void loadComments(String token, String serialId, int tagId, int cTagId, int page, int size, int carId) {
        loadPage(serialId, tagId, cTagId, page, size, carId, readerId(), false);
    }

    /** The same, for the reader userId (whose reviews still in moderation are listed too). */
    public void loadComments(String serialId, int tagId, int cTagId, int page, int size, int carId, String userId) {
        // An empty userId falls back to the reader's id inside loadPage.
        loadPage(serialId, tagId, cTagId, page, size, carId, userId, false);
    }

    /** A further page. */
    public void loadMoreComments(String token, String serialId, int tagId, int cTagId, int page, int size, int carId) {
        loadPage(serialId, tagId, cTagId, page, size, carId, readerId(), true);
    }

    private void loadPage(String serialId, int tagId, int cTagId, int page, int size, int carId, String userId,
                          final boolean more) {
        // A sub-tag equal to its tag is sent as 0: tagId 5 with cTagId 5 sends cTagId 0, while
        // cTagId 7 is sent as 7. An empty userId is replaced by the reader's id.
        request(evaluationApi().getReviewList(params("serialId", serialId, "tagId", tagId,
                "cTagId", cTagId == tagId ? 0 : cTagId, "carId", carId, "currentPage", page, "pageSize", size,
                "userId", TextUtils.isEmpty(userId) ? readerId() : userId)), new Callback<KobeiListBean>() {
            @Override
            public void onSuccess(KobeiListBean data) {
                if (!alive()) {
                    return;
                }
                // A null answer or a null list is replaced with an empty one, so the view always
                // gets a non-null bean with a non-null list.
                if (data == null) {
                    data = new KobeiListBean();
                }
                if (data.list == null) {
                    data.list = new ArrayList<>();
                }
                // more picks the callback pair. Further pages go to onLoadMoreLoaded or
                // onLoadMoreCompleted, first pages to onCommentsLoaded or onCommentsError.
                if (more) {
                    view.onLoadMoreLoaded(TAG_MORE_COMMENTS, data);
                } else {
                    view.onCommentsLoaded(TAG_COMMENTS, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!alive()) {
                    return;
                }
                if (more) {
                    view.onLoadMoreCompleted();
                } else {
                    view.onCommentsError(TAG_COMMENTS, e);
                }
            }
        });
    }

    /**
     * A user's reviews. Without a series: the personal page's list (onPraiseListLoaded); with a
     * series: the user's reviews of it read together with the series' first page (onMyKobeiLoaded).
     */
    public void loadUserKobei(String token, String serialId, String userId) {
        // An empty userId means the reader's own reviews. The reader's id is also sent as readerId
        // in every case.
        final String user = TextUtils.isEmpty(userId) ? readerId() : userId;
        Observable<HttpResult<MyKobeiListBean>> mine = evaluationApi().getUserReviews(
                params("serialId", serialId == null ? "" : serialId, "userId", user, "readerId", readerId()));
        if (TextUtils.isEmpty(serialId)) {
            request(mine, new Callback<MyKobeiListBean>() {
                @Override
                public void onSuccess(MyKobeiListBean data) {
                    if (alive()) {
                        // Unlike loadPage, a null bean is passed on as null; only a missing list
                        // inside a present bean is replaced.
                        if (data != null && data.list == null) {
                            data.list = new ArrayList<>();
                        }
                        view.onPraiseListLoaded(TAG_PRAISE_LIST, data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (alive()) {
                        view.onPraiseListError();
                    }
                }
            });
            return;
        }
        // The series' first page here is fixed: tag 0, page 1, 10 rows, read as the reader.
        Observable<HttpResult<KobeiListBean>> list = evaluationApi().getReviewList(params("serialId", serialId,
                "tagId", 0, "currentPage", 1, "pageSize", 10, "userId", readerId()));
        // zip waits for both requests and emits once with the pair. If either request fails, only
        // onLoadError is called and neither result reaches the view.
        Disposable disposable = Observable.zip(mine, list,
                new BiFunction<HttpResult<MyKobeiListBean>, HttpResult<KobeiListBean>, MyKobeiAndKobeiList>() {
                    @Override
                    public MyKobeiAndKobeiList apply(HttpResult<MyKobeiListBean> a, HttpResult<KobeiListBean> b) {
                        // The two data fields go in as they are, so either half of the pair may be
                        // null.
                        return new MyKobeiAndKobeiList(a.data, b.data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyKobeiAndKobeiList>() {
                    @Override
                    public void accept(MyKobeiAndKobeiList result) {
                        if (alive()) {
                            view.onMyKobeiLoaded(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (alive()) {
                            view.onLoadError();
                        }
                    }
                });
        // Handed to add, the same as the subscriptions in loadKobeiList and readHistory.
        add(disposable);
    }

    /** Keeps a page of reviews on the device. */
    public void cacheList(List<ConditionBeen> list) {
        // A null or empty page is not written. saveConditions receives a copy, so later changes to
        // the caller's list do not alter what was handed over.
        if (list != null && !list.isEmpty()) {
            EvaluationDBUtil.saveConditions(new ArrayList<>(list));
        }
    }

    /**
     * Reads kept reviews (10 a page): first, a first page shown while the network answer is
     * awaited (nothing when none are kept); loadMore, a further page; otherwise the first page
     * when the network failed. tagId/cTagId filter by tag ("" all), checkType "111" only reviews
     * that passed moderation, tag the tag whose text the rows show.
     */
    public void loadKobeiList(int page, String serialId, String carId, final boolean loadMore, final boolean first,
                              String tagId, String cTagId, String checkType, TagInfoBean tag) {
        // Pages count from 1: page 0 and page 1 both start at offset 0, and page 3 starts at
        // offset 20 with 10 rows.
        final int limit = 10;
        final List<ConditionBeen> rows = new ArrayList<>();
        // The same query runs once, synchronously, only to learn how many rows to wait for from
        // the stream below.
        final int expected = new EvaluationDao().query(Math.max(page - 1, 0) * limit, limit, serialId, carId,
                tagId, cTagId, checkType).size();
        // With nothing kept, deliverKept runs at once with the empty list. That gives nothing for
        // a first display, onLoadMoreFailed for loadMore, and onLoadFailed otherwise.
        if (expected == 0) {
            deliverKept(rows, loadMore, first);
            return;
        }
        EvaluationDBUtil.queryConditions(Math.max(page - 1, 0) * limit, limit, serialId, carId, tagId, cTagId,
                checkType, tag, new Observer<ConditionBeen>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // The subscription is kept here so onNext can stop the stream, and it is
                        // also passed to add.
                        add(d);
                    }

                    @Override
                    public void onNext(ConditionBeen been) {
                        rows.add(been);
                        // Once the expected number of rows has arrived, the stream is disposed and
                        // the rows are delivered. For example, with expected 4 this happens on the
                        // fourth onNext.
                        if (rows.size() >= expected) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            deliverKept(rows, loadMore, first);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still delivers whatever rows arrived before it, possibly none.
                        deliverKept(rows, loadMore, first);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Routes kept rows by mode. With loadMore, rows go to onMoreCommentsLoaded and then
     * onLoadMoreDone, and no rows give onLoadMoreFailed. With first, rows are shown and no rows
     * give no call. Otherwise (the network failed) rows are shown, and no rows give onLoadFailed.
     */
    private void deliverKept(List<ConditionBeen> rows, boolean loadMore, boolean first) {
        if (!alive()) {
            return;
        }
        if (loadMore) {
            if (rows.isEmpty()) {
                view.onLoadMoreFailed();
            } else {
                view.onMoreCommentsLoaded(rows);
                view.onLoadMoreDone();
            }
        } else if (first) {
            if (!rows.isEmpty()) {
                view.onCommentsPageLoaded(true, rows);
            }
        } else if (rows.isEmpty()) {
            view.onLoadFailed();
        } else {
            view.onCommentsPageLoaded(true, rows);
        }
    }

    /** The footprints: the kept reviews of every series, newest first, size a page. */
    public void loadHistory(String tag, int page, int size) {
        // Both entry points share readHistory, so page and size work the same for first and
        // further pages.
        readHistory(tag, page, size);
    }

    public void loadMoreHistory(String tag, int page, int size) {
        readHistory(tag, page, size);
    }

    private void readHistory(final String tag, final int page, final int size) {
        // The database read runs on the io scheduler, and the result is handled on the main
        // thread.
        Disposable disposable = Observable.fromCallable(new java.util.concurrent.Callable<KobeiListBean>() {
            @Override
            public KobeiListBean call() {
                KobeiListBean bean = new KobeiListBean();
                bean.list = new ArrayList<>();
                // Null filters read every kept review, whatever its series or car. Page 2 with
                // size 20 reads rows 20 to 39.
                for (EvaluationInfo info : new EvaluationDao().query(Math.max(page - 1, 0) * size, size,
                        null, null, null, null, null)) {
                    bean.list.add(toCondition(info));
                }
                return bean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KobeiListBean>() {
                    @Override
                    public void accept(KobeiListBean bean) {
                        // onHistoryLoaded comes before onRequestComplete. On failure only
                        // onRequestComplete is called, so the view gets that call whether the read
                        // succeeds or fails.
                        if (alive()) {
                            view.onHistoryLoaded(tag, page, bean);
                            view.onRequestComplete(tag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (alive()) {
                            view.onRequestComplete(tag);
                        }
                    }
                });
        add(disposable);
    }

    /**
     * Copies a kept row into the list's model. Boxed numbers that are null (rating, ding,
     * postCount, checkStatus) become 0. The other fields are copied as they are.
     */
    private static ConditionBeen toCondition(EvaluationInfo info) {
        ConditionBeen been = new ConditionBeen();
        // The row id is turned into its string form.
        been.id = String.valueOf(info.id);
        been.serialId = info.serialId;
        been.trimId = info.trimId;
        been.carName = info.carName;
        been.content = info.content;
        been.createTime = info.createTime;
        been.rating = info.rating == null ? 0d : info.rating;
        been.ding = info.ding == null ? 0 : info.ding;
        been.isDing = info.isDing;
        been.postCount = info.postCount == null ? 0 : info.postCount;
        been.checkStatus = info.checkStatus == null ? 0 : info.checkStatus;
        been.topicImages = info.topicImages;
        been.purchasePrice = info.purchasePrice;
        been.purchaseDate = info.purchaseDate;
        been.purchaseCityId = info.purchaseCityId;
        been.fuelValue = info.fuelValue;
        been.videoUrl = info.videoUrl;
        been.videoImage = info.videoImage;
        been.shareUrl = info.shareUrl;
        // A row without a userId gets no user object here, so been.user is left unset.
        if (info.userId != null) {
            com.drarono.viewmodel.user.model.User user = new com.drarono.viewmodel.user.model.User();
            user.uid = info.userId;
            user.username = info.userName;
            user.showname = info.showName;
            user.avatarpath = info.avatarPath;
            been.user = user;
        }
        return been;
    }

    /** Follows the author userId of the row at position. */
    public void updateFollow(String token, final long userId, final int position) {
        // friendId is the author to follow, and userId is the reader.
        request(evaluationApi().follow(params("friendId", userId, "userId", readerId())),
                new Callback<com.ralvadex.interaction_evaluation.bean.CarSdConcernBean>() {
                    @Override
                    public void onSuccess(com.ralvadex.interaction_evaluation.bean.CarSdConcernBean data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
