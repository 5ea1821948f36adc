/*
 * Runs the review detail page's requests through the base presenter's request helper and hands
 * each answer to the page's listener, but only while alive() holds. Each load method stands on its
 * own and passes back the caller's tag, so the page can tell the answers apart. The one piece of
 * shared state is the series id and its loan state. start() asks for the loan offer with the id
 * given at construction, and loadTopicDetail can supply the id later from the review.
 */
package evaluation;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.interaction_evaluation.utils.LocationUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import core.BasePresenter;

/**
 * The review detail page's requests: the review, the series' videos, price card and loan offer,
 * other reviews of the series with pictures, praising and reporting the review, following its
 * author.
 */
public class CommentPresenter extends BasePresenter {

    /**
     * Values of loanState; the page only ever receives LOAN_OFFERED or LOAN_NONE through
     * onLoanStateChanged, while LOAN_UNKNOWN holds until the first answer.
     */
    public static final int LOAN_UNKNOWN = 0;
    public static final int LOAN_OFFERED = 1;
    public static final int LOAN_NONE = 2;

    private final CommentView.CommentViewListener view;
    /**
     * Not final: loadTopicDetail replaces it with the review's series id, and requestLoanState
     * reads whichever id is current.
     */
    private String serialId;
    private int loanState = LOAN_UNKNOWN;
    /**
     * Set as soon as a loan request is sent and kept after it succeeds, so later calls, including
     * one made while the first is pending, ask nothing. An error clears it so the next call asks
     * again.
     */
    private boolean loanRequested;

    public CommentPresenter(CommentView.CommentViewListener view, String serialId) {
        this.view = view;
        this.serialId = serialId;
    }

    /**
     * Guards every answer to the page: a null listener, or one that reports the page inactive,
     * gets nothing and the answer is dropped.
     */
    private boolean alive() {
        return view != null && view.isViewActive();
    }

    /** Starts with what needs only the series: whether it has a loan offer. */
    public void start() {
        // With an empty series id this does nothing, and the loan request waits for
        // loadTopicDetail to supply an id.
        requestLoanState();
    }

    /** 1 the series has a loan offer in the reader's city, 2 none, 0 not known yet. */
    public int getLoanState() {
        return loanState;
    }

    private void requestLoanState() {
        // Example: constructed with an empty id, start() returns here without setting the flag;
        // when the review arrives with a serialId, loadTopicDetail calls in again and the request
        // goes out. Constructed with an id, the review's id causes no second request once the
        // first has succeeded.
        if (loanRequested || TextUtils.isEmpty(serialId)) {
            return;
        }
        loanRequested = true;
        request(evaluationApi().getLoanOffer(params("serialId", serialId, "cityId", LocationUtils.getCityId(),
                "carId", "")), new Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // The offer counts as present only when crdId exists, is not JSON null and has a
                // non-empty string value; a null body or any other answer counts as no offer.
                JsonElement crdId = data == null ? null : data.get("crdId");
                // Stored even when the page has gone, so getLoanState still answers afterwards.
                loanState = crdId != null && !crdId.isJsonNull() && !TextUtils.isEmpty(crdId.getAsString())
                        ? LOAN_OFFERED : LOAN_NONE;
                if (alive()) {
                    view.onLoanStateChanged(loanState);
                }
            }

            @Override
            public void onError(Throwable e) {
                loanRequested = false;
            }
        });
    }

    /** The review topicId with its author and follow-ups. */
    public void loadTopicDetail(final String tag, long topicId) {
        request(evaluationApi().getTopicDetail(params("topicId", topicId, "userId", readerId())),
                new Callback<ConditionBeen>() {
                    @Override
                    public void onSuccess(ConditionBeen data) {
                        // The series id is taken from the review only when present and non-empty;
                        // otherwise the current id stays.
                        if (data != null && data.topicInfo != null && !TextUtils.isEmpty(data.topicInfo.serialId)) {
                            serialId = data.topicInfo.serialId;
                            // Runs whether or not the page is still active, and before the page is
                            // told of the review.
                            requestLoanState();
                        }
                        if (alive()) {
                            view.onTopicLoaded(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onTopicError(tag, e);
                        }
                    }
                });
    }

    /** The series' videos (page pageIndex, 0 the first). */
    public void loadSerialVideos(final String tag, String serialId, int pageIndex) {
        // The API counts pages from 1 while callers pass a 0-based index: pageIndex 0 is sent as
        // pageNum 1, and pageIndex 2 as pageNum 3, with 10 videos a page.
        request(evaluationApi().getSerialVideos(params("serialId", serialId, "pageNum", pageIndex + 1,
                "pageSize", 10)), new Callback<VideoData>() {
            @Override
            public void onSuccess(VideoData data) {
                if (alive()) {
                    view.onVideosLoaded(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onVideosError(tag, e);
                }
            }
        });
    }

    /** The series' price card in the reader's city; when it fails the page goes on (onPicTopicError). */
    public void loadSerialPriceInfo(final String tag, String serialId) {
        // Uses the serialId argument, not the field, as do loadSerialVideos and loadPicTopics.
        request(evaluationApi().getSerialPriceInfo(params("serialId", serialId, "cityId", LocationUtils.getCityId())),
                new Callback<SerialPriceInfoBean>() {
                    @Override
                    public void onSuccess(SerialPriceInfoBean data) {
                        if (alive()) {
                            view.onPriceInfoLoaded(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onPicTopicError(tag, e);
                        }
                    }
                });
    }

    /** Other reviews of the series with pictures (not currentTopicId). */
    public void loadPicTopics(final String tag, String currentTopicId, String serialId) {
        request(evaluationApi().getPicTopics(params("serialId", serialId, "currentTopicId",
                currentTopicId == null ? "" : currentTopicId, "userId", readerId())), new Callback<KobeiListBean>() {
            @Override
            public void onSuccess(KobeiListBean data) {
                if (alive()) {
                    view.onCommentsLoaded(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onCommentsError(tag, e);
                }
            }
        });
    }

    /** status 1 praises the review, 0 takes the praise back. */
    public void praiseTopic(String tag, long topicId, int status) {
        // The page is told of neither the success nor the failure of this request.
        request(evaluationApi().updatePraise(params("topicId", topicId, "status", status, "userId", readerId())),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /** Reports the review for a reason (ReportContent.Type). */
    public void reportTopic(TopicInfo topic, int reportType) {
        // A null topic sends nothing and shows no toast.
        if (topic == null) {
            return;
        }
        // The guid falls back to the topic id when the topic has none, while objectId is always
        // the topic id.
        String guid = TextUtils.isEmpty(topic.guid) ? topic.id : topic.guid;
        request(evaluationApi().report(params("guid", guid, "reportType", reportType, "productId", 6,
                "objectId", topic.id, "userId", readerId())), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // Both outcomes are shown only as a toast, whether or not the page is still
                // active; no listener method is called.
                ToastUtils.show("举报成功");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("举报失败");
            }
        });
    }

    /** Follows the review's author uid. */
    public void concernUser(final String tag, int uid) {
        request(evaluationApi().follow(params("friendId", uid, "userId", readerId())), new Callback<CarSdConcernBean>() {
            @Override
            public void onSuccess(CarSdConcernBean data) {
                if (alive()) {
                    view.onConcernResult(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onConcernError(tag, e);
                }
            }
        });
    }
}
