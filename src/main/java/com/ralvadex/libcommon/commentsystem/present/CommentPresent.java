/*
 * Builds request parameters for a comment feature and sends them through RequestManager to
 * CommentApiService calls: top-level lists, reply lists, submit, like, report and follow. It also
 * shows bottom-sheet menus and a shared bottom input dialog. When a reply is submitted, the key is
 * a fixed prefix plus the current millisecond time, and a locally built bean goes into one of the
 * cache lists. executeUserAction and executeUserActionDetail take such a tag and its prefix, strip
 * the prefix to get an id or position, and find the matching cached bean. They copy the server id
 * and uuid onto it, or bump its counters, and then update both the data list and the adapter. The
 * input, report-dialog and detail-menu entry points check login first and only start the login
 * flow when the user is logged out.
 */
package com.ralvadex.libcommon.commentsystem.present;

import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.commentsystem.apiservice.CommentApiService;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentAvatarAndTitleBean;
import com.ralvadex.libcommon.commentsystem.comment.RequestParams;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.util.CommentUrl;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.commentsystem.util.UrlParams;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentPresent {
    /**
     * Shared request key for every report request built by reportCommentItem, so a listener can
     * tell report results apart from other requests by key.
     */
    public static final String S_TAG_REPORT_COMMENT = "S_TAG_REPORT_COMMENT";
    /**
     * Copied onto the "最新评论" title bean that InsertCommentBean creates when the list has no such
     * title yet.
     */
    private int theme;
    private int mPointEvent;
    /**
     * Created on the first show-input call from that call's activity, then reused by every later
     * input call, clearInputContent and the getter; it is null until then.
     */
    private BottomInputViewDialogNew bottomInputViewDialog;
    /**
     * Read by executeUserAction case 6, which matches cached top-level comments by getId_c();
     * entries reach it through the list returned by getCacheCommentList.
     */
    private List<CommonCommentBean> mCacheCommentList = new ArrayList<>();
    /**
     * Each submitCommentDetailContent call appends one bean here; executeUserActionDetail case 6
     * scans every entry for an id_c equal to the tag suffix.
     */
    private List<CommonCommentReplyBean> mCacheCommentDetailList = new ArrayList<>();
    /**
     * Cleared and refilled with a single bean on each submitCommentDetailReplyContent call, so it
     * holds only the latest pending reply; executeUserActionDetail case 9 reads element 0.
     */
    private List<CommonCommentReplyBean> mCacheCommentDetailReplyList = new ArrayList<>();
    /**
     * Scanned by executeUserAction case 9, which matches each entry's first reply by its
     * commentFlag and uses the entry's stored position.
     */
    private List<CommonCommentBean> mCacheCommentReplyList = new ArrayList<>();
    /**
     * Login result subscriber that ignores the returned Intent, so after logging in the user must
     * open the input, menu or report dialog again.
     */
    ResultConsumer<Intent> onLoginConsumer = new ResultConsumer<Intent>() {
        @Override
        public void accept(Intent intent) throws Exception {
            // 不处理
        }
    };
    /**
     * Error half of the login subscription; passing it means a failed login flow ends here instead
     * of reaching RxJava's missing-error-handler path.
     */
    ResultConsumer<Throwable> onErrorConsumer = new ResultConsumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // 不处理
        }
    };
    /**
     * Maps a submit request key to the raw comment text, without the msid suffix, so the text can
     * be looked up later by that key.
     */
    private HashMap<String, String> commentMap = new HashMap<>(); // 评论map

    /**
     * Returns this for chaining; the value is used only for title beans created later, not for
     * ones already in the list.
     */
    public CommentPresent setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /**
     * Returns this for chaining; the show-input methods take their own pointEvent argument when
     * building event names.
     */
    public CommentPresent setPointEvent(int pointEvent) {
        mPointEvent = pointEvent;
        return this;
    }

    /**
     * Returns the live map rather than a copy, so changes by the caller affect later lookups.
     */
    public HashMap<String, String> getComment() {
        return commentMap;
    }

    //commentsystem获取评论
    public void loadCommentData(String key, int mIndex, String productId, String objectId, String lastId, RequestListener copy) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("productId", productId);
        requestParams.put("pageIndex", mIndex);
        requestParams.put("pageSize", 10);
        requestParams.put("objectId", objectId);
        requestParams.put("lastId", lastId);
        RequestManager.request(key, RequestManager.createService(CommentApiService.class).getCommentData("https://newsapi.example/comment/app/gettoplist", requestParams.getParamsMap()), copy);
    }

    /**
     * Same top-level list request as loadCommentData but with a page size of 20, returned as an
     * Observable instead of being sent through RequestManager.request.
     */
    public Observable<HttpResult<CommentDataResponseBean>> getCommentDataObservable(String Key, int mIndex, String productId, String objectId, String lastId, RequestListener copy) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("productId", productId);
        requestParams.put("pageIndex", mIndex);
        requestParams.put("pageSize", 20);
        requestParams.put("objectId", objectId);
        requestParams.put("lastId", lastId);
        Observable<HttpResult<CommentDataResponseBean>> commentData = RequestManager.createService(CommentApiService.class).getCommentData("https://newsapi.example/comment/app/gettoplist", requestParams.getParamsMap());
        // threadPoolTransformer sets the threads the stream runs on. onErrorReturn turns any
        // failure into a default-constructed HttpResult, so subscribers get a normal emission
        // instead of onError and must check the result's fields themselves.
        return RequestManager.createService(CommentApiService.class).getCommentData("https://newsapi.example/comment/app/gettoplist", requestParams.getParamsMap()).compose(SchedulerUtils.<HttpResult<CommentDataResponseBean>>threadPoolTransformer()).onErrorReturn(new ResultMapper<Throwable, HttpResult<CommentDataResponseBean>>() {
            @Override
            public HttpResult<CommentDataResponseBean> apply(Throwable throwable) throws Exception {
                return new HttpResult<CommentDataResponseBean>();
            }
        });
    }

    /**
     * 提交评论
     */
    public void submitComment(String key, String productId, String objectId, String title, String parentId, String comment, String msid, String android_id, RequestListener copy) {
        // Java string concatenation turns a null into the text "null", so both parts are
        // normalised to "" before they are joined into content below.
        if (comment == null) {
            comment = "";
        }
        if (msid == null) {
            msid = "";
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put(UrlParams.productId, productId);
        requestParams.put("objectId", objectId);
        // A null title is sent as "" for the same reason; productId, objectId and parentId are
        // passed through unchanged.
        requestParams.put("title", title == null ? "" : title);
        requestParams.put(UrlParams.createtime, TimeUtil.getDate());
        requestParams.put(UrlParams.parentId, parentId);
        requestParams.put("userId", UserUtil.getUserId());
        requestParams.put("UserName", UserUtil.getNickName());
        // The server receives the typed text with the suffix appended, so comment "hi" and msid
        // "[a]" give content "hi[a]".
        requestParams.put("content", comment + msid);
        // client is fixed at 3 and source at 16 for every submit from this class.
        requestParams.put(UrlParams.client, 3);
        requestParams.put("source", 16);
        // Only the typed text is stored, without the suffix, under the same key the listener will
        // receive.
        commentMap.put(key, comment);
        RequestManager.request(key, RequestManager.createService(CommentApiService.class).submitCommentData(CommentUrl.URL_SUBMIT_COMMENT_DATA, requestParams.getParamsMap()), copy);
    }

    /**
     * 点赞
     *
     * @param key     请求标志
     * @param uuid    评论ID
     */
    public void praiseComment(String key, String uuid, RequestListener copy) {
        // Only the comment's uuid is sent; the key identifies the response for the listener.
        RequestParams requestParams = new RequestParams();
        requestParams.put("uuid", uuid);
        RequestManager.request(key, RequestManager.createService(CommentApiService.class).praiseCommentData(CommentUrl.URL_PRAISE_COMMENT_DATA, requestParams.getParamsMap()), copy);
    }

    /**
     * 显示举报原因
     */
    public void showReportMethod(final Context mActivity, final CommonCommentReplyBean bean, final RequestListener copy) {
        // Bottom sheet with five reasons, each mapped to a fixed report type code 1 to 5 in button
        // order, so the codes must stay with their labels if the buttons are reordered. mActivity
        // must really be an Activity, because attachTo receives a cast and any other Context
        // throws ClassCastException.
        DialogFactory.newBottomDialogBuilder()
                .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return "非法广告";
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            // The report request is queued first and the sheet is
                                            // then closed; the result arrives later through the
                                            // listener under S_TAG_REPORT_COMMENT.
                                            reportCommentItem(bean, 1, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "内容低俗";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportCommentItem(bean, 2, copy);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "血腥暴力";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportCommentItem(bean, 3, copy);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {

                                @Override
                                public String text() {
                                    return "其他问题";
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            reportCommentItem(bean, 4, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            },
                        new DialogButton() {
                                @Override
                                public String text() {
                                    return "反动言论";
                                }


                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            reportCommentItem(bean, 5, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            }
                )
                .attachTo((Activity) mActivity)
                .show();

    }

    /**
     * 显示举报原因
     */
    public void showReportMethod(final Context mActivity, final CommonCommentBean bean, final RequestListener copy) {
        // Overload of the reply-bean version for top-level comments with the same labels and type
        // codes; only the bean type passed to reportCommentItem differs.
        DialogFactory.newBottomDialogBuilder()
                .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return "非法广告";
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            reportCommentItem(bean, 1, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "内容低俗";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportCommentItem(bean, 2, copy);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "血腥暴力";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        reportCommentItem(bean, 3, copy);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {

                                @Override
                                public String text() {
                                    return "其他问题";
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            reportCommentItem(bean, 4, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            },
                        new DialogButton() {
                                @Override
                                public String text() {
                                    return "反动言论";
                                }


                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            reportCommentItem(bean, 5, copy);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            }
                )
                .attachTo((Activity) mActivity)
                .show();

    }


    /**
     * Adapts a top-level comment to reportComment. The comment's id code becomes guid, its author
     * id is turned into a string, and the category is fixed to "新闻-评论".
     */
    private void reportCommentItem(final CommonCommentBean bean, int reportType, RequestListener copy) {
        reportComment(S_TAG_REPORT_COMMENT, reportType, bean.getContent(), bean.getIdCode(), bean.getUserId() + "", "新闻-评论", copy);
    }


    /**
     * Same mapping as the top-level overload, applied to a reply bean.
     */
    private void reportCommentItem(final CommonCommentReplyBean bean, int reportType, RequestListener copy) {
        reportComment(S_TAG_REPORT_COMMENT, reportType, bean.getContent(), bean.getIdCode(), bean.getUserId() + "", "新闻-评论", copy);
    }

    /**
     * 舉報評論
     *
     * @param reportType 举报类型
     * @param content    举报内容
     * @param userId     被举报用户id
     * @param title      栏目名称
     */
    public void reportComment(String key, int reportType, String content, String guid, String userId, String title, RequestListener copy) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put(UrlParams.reportType, reportType);
        // Content longer than 50 characters is cut to its first 50, so an 80-character comment
        // sends characters 0 to 49; 50 or fewer are sent whole.
        if (content.length() > 50) {
            params.put("content", content.substring(0, 50));
        } else {
            params.put("content", content);
        }
        // platform 3 and reportSource 10 are fixed for every report from this class.
        params.put("platform", 3);
        params.put(UrlParams.reportSource, 10);
        params.put("guid", guid);
        params.put(UrlParams.reporterId, UserUtil.getUserId());
        params.put("category", title);
        RequestManager.request(key, RequestManager.createService(CommentApiService.class).reportCommentData(CommentUrl.URL_REPORT_COMMENT_DATA, params.getParamsMap()), copy);
    }

    /**
     * 获取回复列表
     *
     * @param productID 评论产品id
     * @param topId     顶级父评论id
     */
    public void loadCommentDataDetail(String key, String productID, String objectId, String topId, int pageIndex, String lastId, RequestListener copy) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("productId", productID);
        requestParams.put("objectId", objectId);
        requestParams.put("topId", topId);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", 10);
        requestParams.put("isHot", true);
        requestParams.put("deviceId", "");
        requestParams.put("lastId", "");
        RequestManager.request(key, RequestManager.createService(CommentApiService.class).getCommentDetailData("https://newsapi.example/comment/app/getreplylist", requestParams.getParamsMap()), copy);
    }

    /**
     * Returns the index of the first ComponentCommentAvatarAndTitleBean, or -1 for an empty list
     * or no match. It is the same search as getAvatarAndTitlePos, but it reads data.size()
     * directly instead of using ListUtils.isEmpty.
     */
    public int getCommentPosition(List<IBaseBean> data) {
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                IBaseBean bean = data.get(i);
                if (bean instanceof ComponentCommentAvatarAndTitleBean) {
                    return i;
                }

            }
        }
        return -1;
    }


    /**
     * The cache getters return the live lists, so entries added through them are what the
     * executeUserAction lookups see.
     */
    public List<CommonCommentBean> getCacheCommentList() {
        return mCacheCommentList;
    }

    public List<CommonCommentReplyBean> getCacheCommentDetailList() {
        return mCacheCommentDetailList;
    }

    public List<CommonCommentReplyBean> getCacheCommentDetailReplyList() {
        return mCacheCommentDetailReplyList;
    }

    public List<CommonCommentBean> getCacheCommentReplyList() {
        return mCacheCommentReplyList;
    }

    /**
     * 数据处理--业务
     */
    public void executeUserAction(int requestStatus, String content, String startStr, MultiRecycleAdapter recycleAdapter, Object bean, int position, List<IBaseBean> data) {
        // For content "S_TAG_REPLAY_COMMENT_DETAIL1234" and that prefix, contentId is "1234". A
        // tag that lacks the prefix gives "", so results from other request types fall through.
        String contentId = getItemPosition(content, startStr);
        if (!TextUtils.isEmpty(contentId) && recycleAdapter != null) {
            switch (requestStatus) {
                case 3://点赞
                    // The suffix must be a decimal integer here, otherwise Integer.valueOf throws
                    // NumberFormatException; the size check keeps the later get in range.
                    Integer position1 = Integer.valueOf(contentId);
                    if (recycleAdapter.getData().size() > position1) {
                        Object o = recycleAdapter.getData().get(position1);
                        if (o instanceof CommonCommentBean) {
                            CommonCommentBean item = (CommonCommentBean) o;
                            if (!item.isIsAgreed()) {
                            }

                        }
                    }
                    break;
                case 6:
                    List<CommonCommentBean> cacheCommentList = getCacheCommentList();
                    for (int i = 0; i < cacheCommentList.size(); i++) {
                        CommonCommentBean itemData = cacheCommentList.get(i);
                        // Matching ignores case and the loop keeps going after a hit, so every
                        // cached entry with the same id_c is finalised and inserted.
                        if (contentId.equalsIgnoreCase(itemData.getId_c())) {
                            // bean must be the CommentSubmitResponseBean of the submit result,
                            // otherwise the cast throws ClassCastException.
                            CommentSubmitResponseBean responseBean = (CommentSubmitResponseBean) bean;
                            itemData.setId(responseBean.getId());
                            itemData.setUuid(responseBean.getUuid());
                            // Top-level comments get type_id 1 here, while the detail path sets 2
                            // on reply beans.
                            itemData.type_id = 1;
                            InsertCommentBean(data, recycleAdapter, itemData);
                        }
                    }
                    break;
                case 9:
                    List<CommonCommentBean> cacheCommentReplyList = getCacheCommentReplyList();
                    if (!ListUtils.isEmpty(cacheCommentReplyList)) {
                        for (int i = 0; i < cacheCommentReplyList.size(); i++) {
                            CommonCommentBean itemData = cacheCommentReplyList.get(i);
                            List<CommonCommentBean.Replies> list = itemData.getReplies();
                            if (!ListUtils.isEmpty(list)) {
                                CommonCommentBean.Replies replies = list.get(0);
                                if (replies != null) {
                                    // Only the first reply of each cached comment is compared with
                                    // contentId.
                                    if (contentId.equalsIgnoreCase(replies.getCommentFlag())) {
                                        // The stored position is used as the index into both data
                                        // and the adapter's list, so the two lists must hold the
                                        // same item at that index.
                                        int position2 = itemData.getPostion();
                                        if (position2 < data.size()) {
                                            int replayCount = itemData.getReplyCount();
                                            // A count of 0 or a negative count becomes 1, and a
                                            // count of 4 becomes 5.
                                            if (replayCount <= 0) {
                                                itemData.setReplyCount(1);
                                            } else {
                                                itemData.setReplyCount(replayCount + 1);
                                            }
                                            data.set(position2, itemData);
                                            // Both lists are updated so they stay in step, and
                                            // notifyItemChanged redraws only that row instead of
                                            // the whole list.
                                            recycleAdapter.getData().set(position2, itemData);
                                            recycleAdapter.notifyItemChanged(position2);
                                        }

                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加评论
     */
    private void InsertCommentBean(List<IBaseBean> data, MultiRecycleAdapter recycleAdapter, CommonCommentBean bean) {
        if (!ListUtils.isEmpty(data)) {
            int index = getMostNewComment(data);
            if (index >= 0) {
                // With the title at index 4, the bean goes to index 5 and earlier items keep their
                // positions. The adapter is then rebuilt from the whole list.
                data.add(index + 1, bean);
                recycleAdapter.clearData();
                recycleAdapter.addAll(data);
                return;
            } else {
                CommentTitleBean commentTitleBean = new CommentTitleBean();
                commentTitleBean.title = "最新评论";
                commentTitleBean.theme = theme;
                commentTitleBean.type_id = 2;
                if (data.size() >= 1) {
                    // For data [A, B, C] with no title, the result is [A, B, title, bean], because
                    // C is removed before the two appends.
                    data.remove(data.size() - 1);
                    data.add(data.size(), commentTitleBean);
                    data.add(data.size(), bean);
                }
            }
            // The adapter is cleared and refilled from data rather than notified of a single
            // insert, so every row is rebound.
            recycleAdapter.clearData();
            recycleAdapter.addAll(data);

        }

    }

    /**
     * 获取评论item的位置
     */
    public String getItemPosition(String content, String startStr) {
        return content.contains(startStr) ? content.substring(startStr.length(), content.length()) : "";
    }

    /**
     * 获取“最新评论”标题的位置，没有时返回-1
     */
    private int getMostNewComment(List<IBaseBean> data) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                IBaseBean baseNews = data.get(i);
                if (baseNews instanceof CommentTitleBean) {
                    if ("最新评论".equals(((CommentTitleBean) baseNews).title)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first ComponentCommentAvatarAndTitleBean, or -1 when data is empty
     * or has none.
     */
    public int getAvatarAndTitlePos(List<IBaseBean> data) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                IBaseBean bean = data.get(i);
                if (bean instanceof ComponentCommentAvatarAndTitleBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 显示二级回复框
     */
    public void showInputBottomDetailReply(final int pointEvent, final int topUid, final CommonCommentReplyBean parentCommentBean, final int position, final int articleUserId, final Activity mActivity, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {
        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        // The first caller's activity must be an AppCompatActivity because of the cast. Later
        // calls reuse that dialog even when they pass a different activity.
        if (bottomInputViewDialog == null) {
            bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);
        }
        // The hint text comes from CommentUtil.getInputHint for the parent comment.
        bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(parentCommentBean), new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String comment, String contentSuffix, String extra, EditText etInput) {
                // A send goes ahead when either the typed text or the suffix is non-empty, so a
                // suffix alone is still submitted.
                if (!StringUtils.isEmpty(comment) || !StringUtils.isEmpty(contentSuffix)) {
                    submitCommentDetailReplyContent(topUid, parentCommentBean, articleUserId, comment, contentSuffix, extra, position, productId, objectId, title, themeId, copy);
                    String pointName = "pinglunfabu";
                    // A non-zero pointEvent is appended to the event name, so 2 gives
                    // "pinglunfabu2" and 0 gives "pinglunfabu".
                    if (pointEvent != 0) {
                        pointName += pointEvent;
                    }
                    EventorUtils.pointClickCtitle(pointName);
                }
                // Returns true whether or not anything was submitted.
                return true;
            }
        });


    }

    //评论详情二级回复
    public void showInputBottomDetail(final int pointEvent, final CommonCommentBean parentCommentBean, final int position, final int articleUserId, final Activity mActivity, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {
        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        if (bottomInputViewDialog == null) {
            bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);
        }
        bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(parentCommentBean), new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String comment, String contentSuffix, String extra, EditText etInput) {
                if (!StringUtils.isEmpty(comment) || !StringUtils.isEmpty(contentSuffix)) {
                    submitCommentDetailContent(parentCommentBean, articleUserId, comment, contentSuffix, extra, position, productId, objectId, title, themeId, copy);
                    String pointName = "pinglunfabu";
                    if (pointEvent != 0) {
                        pointName += pointEvent;
                    }
                    EventorUtils.pointClickCtitle(pointName);
                }
                return true;
            }
        });
    }


    /**
     * Reply-bean overload used by showMoreDetail and getMoreButtons; it always submits with topUid
     * 0 through submitCommentDetailReplyContent.
     */
    public void showInputBottomDetail(final int pointEvent, final CommonCommentReplyBean parentCommentBean, final int position, final int articleUserId, final Activity mActivity, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {

        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        if (bottomInputViewDialog == null) {
            bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);
        }
        bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(parentCommentBean), new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String comment, String contentSuffix, String extra, EditText etInput) {
                if (!StringUtils.isEmpty(comment) || !StringUtils.isEmpty(contentSuffix)) {
                    submitCommentDetailReplyContent(0, parentCommentBean, articleUserId, comment, contentSuffix, extra, position, productId, objectId, title, themeId, copy);
                    String pointName = "pinglunfabu";
                    if (pointEvent != 0) {
                        pointName += pointEvent;
                    }
                    EventorUtils.pointClickCtitle(pointName);
                }
                return true;
            }
        });
    }

    /****
     * 回复回复
     */
    private void submitCommentDetailReplyContent(int topUid, final CommonCommentReplyBean parentCommentBean, int articleUserId, final String content, final String msid, final String android_id, final int position, final String productId, final String objectId, final String title, int themeId, final RequestListener copy) {
        long idc = System.currentTimeMillis();
        String s_tag = "S_TAG_REPLAY_COMMENT_REPLY_DETAIL" + idc;
        final CommonCommentReplyBean commentDetailBean = CommentUtil.creatCommentDetailBean(topUid, content, msid, android_id, idc + "", articleUserId, parentCommentBean, themeId);
        getCacheCommentDetailReplyList().clear();
        getCacheCommentDetailReplyList().add(commentDetailBean);
        // The parent comment's id is sent as parentId, and submitComment joins content and msid
        // into the sent text.
        submitComment(s_tag, productId, objectId, title, parentCommentBean.getId(), content, msid, android_id, copy);
    }

    /****
     * 回复评论
     */
    private void submitCommentDetailContent(final CommonCommentBean parentCommentBean, int articleUserId, final String content, final String contentSuffix, final String extra, final int position, final String productId, final String objectId, final String title, int themeId, final RequestListener copy) {
        long idc = System.currentTimeMillis();
        String s_tag = "S_TAG_REPLAY_COMMENT_DETAIL" + idc;
        String s_tag1 = "S_TAG_REPLAY_COMMENT_REPLY_DETAIL" + idc;
        final CommonCommentReplyBean commentDetailBean = CommentUtil.creatCommentDetailBean(content, contentSuffix, extra, idc + "", articleUserId, themeId, parentCommentBean);
        getCacheCommentDetailList().add(commentDetailBean);
        // parentId comes from CommentUtil.getCommentId for the top-level comment.
        submitComment(s_tag, productId, objectId, title, CommentUtil.getCommentId(parentCommentBean), content, contentSuffix, extra, copy);
    }

    /**
     * 显示回复框
     */
    public void showInputBottom(final int pointEvent, final CommonCommentBean parentCommentBean, final int position,
                                final Activity mActivity) {

        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        if (bottomInputViewDialog == null) {
            bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);
        }
        bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(parentCommentBean), new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String comment, String contentSuffix, String extra, EditText etInput) {
                if (!StringUtils.isEmpty(comment) || !StringUtils.isEmpty(contentSuffix)) {
                    submitCommentContent(parentCommentBean, comment, contentSuffix, extra, position);
                    String pointName = "pinglunfabu";
                    if (pointEvent != 0) {
                        pointName += pointEvent;
                    }
                    EventorUtils.pointClickCtitle(pointName);
                }
                return true;
            }
        });
    }

    private void submitCommentContent(final CommonCommentBean parentCommentBean, final String content, final String contentSuffix, final String extra, final int position) {
        long idc = System.currentTimeMillis();
    }

    /**
     * 显示更多
     */
    public void showMore(final CommonCommentBean commonCommentBean, final int position, final Activity mActivity, final RequestListener copy) {
        DialogFactory.newBottomDialogBuilder()
                .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return "回复";
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            showInputBottom(0, commonCommentBean, position, mActivity);
                                            dialog.dismiss();
                                        }
                                    };
                                }
                            },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "举报";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        showReportDialog(commonCommentBean, mActivity, copy);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        }
                )
                .attachTo(mActivity)
                .show();
    }

    /**
     * Opens the reply input for a reply bean directly, without a menu, through the overload that
     * uses topUid 0.
     */
    public void showMoreDetail(final CommonCommentReplyBean bean, final int position, final Activity mActivity, int articleUserId, final String productId, final String objectId, final String title, int themeId, final RequestListener copy) {
        showInputBottomDetail(0, bean, position, articleUserId, mActivity, productId, objectId, title, themeId, copy);

    }

    /**
     * Builds the menu for a top-level comment. The report button is left out when the logged-in
     * user wrote the comment, so a user id equal to the comment's userId gives one button and any
     * other gives two. Reply logs "huifu" and report logs "jubao", both under "pinglun".
     */
    private DialogButton[] getMoreButtons(final CommonCommentBean commonCommentBean, final int position, final Activity mActivity, final int articleUserId, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {
        int size = UserUtil.getUserId() == commonCommentBean.getUserId() ? 1 : 2;
        DialogButton[] dialogButton = new DialogButton[size];
        dialogButton[0] = new DialogButton() {
            @Override
            public String text() {
                return "回复";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        EventorUtils.pointClickCtitleAndCrgn("huifu", "pinglun");
                        showInputBottomDetail(0, commonCommentBean, position, articleUserId, mActivity, productId, objectId, title, themeId, copy);
                        dialog.dismiss();
                    }
                };
            }
        };
        if (size > 1) {
            dialogButton[1] = new DialogButton() {
                @Override
                public String text() {
                    return "举报";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            EventorUtils.pointClickCtitleAndCrgn("jubao", "pinglun");
                            showReportDialog(commonCommentBean, mActivity, copy);
                            dialog.dismiss();
                        }
                    };
                }
            };
        }
        return dialogButton;
    }

    /**
     * Same one-or-two-button rule as the top-level version, but for a reply bean, and no click
     * events are logged.
     */
    private DialogButton[] getMoreButtons(final CommonCommentReplyBean commonCommentBean, final int position, final Activity mActivity, final int articleUserId, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {
        int size = UserUtil.getUserId() == commonCommentBean.getUserId() ? 1 : 2;
        DialogButton[] dialogButton = new DialogButton[size];
        dialogButton[0] = new DialogButton() {
            @Override
            public String text() {
                return "回复";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        showInputBottomDetail(0, commonCommentBean, position, articleUserId, mActivity, productId, objectId, title, themeId, copy);
                        dialog.dismiss();
                    }
                };
            }
        };
        if (size > 1) {
            dialogButton[1] = new DialogButton() {
                @Override
                public String text() {
                    return "举报";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            showReportDialog(commonCommentBean, mActivity, copy);
                            dialog.dismiss();
                        }
                    };
                }
            };
        }
        return dialogButton;
    }

    /**
     * 显示更多
     */
    public void showMoreDetail(final CommonCommentBean commonCommentBean, final int position, final Activity mActivity, final int articleUserId, final String productId, final String objectId, final String title, final int themeId, final RequestListener copy) {
        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        DialogFactory.newBottomDialogBuilder().setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils.pointClickCtitleAndCrgn("quxiao", "pinglun");
            }
        })
                .setButtons(getMoreButtons(commonCommentBean, position, mActivity, articleUserId, productId, objectId, title, themeId, copy))
                .attachTo(mActivity)
                .show();
    }

    /**
     * 显示举报弹窗
     */
    public void showReportDialog(final CommonCommentBean commonCommentBean, final Activity mActivity, final RequestListener copy) {
        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        if (UserUtil.getUserId() == commonCommentBean.getUserId()) {
            ToastUtils.showToast("不能举报自己");
        } else {
            showReportMethod(mActivity, commonCommentBean, copy);
        }
    }

    /**
     * Same gate and self-report check as the top-level overload, applied to a reply bean.
     */
    public void showReportDialog(final CommonCommentReplyBean commonCommentBean, final Activity mActivity, final RequestListener copy) {
        boolean isLogin = ModelServiceUtil.isLogin();
        if (!isLogin) {
            Observable<Intent> loginDialogWithResult = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginDialogWithResult != null) {
                loginDialogWithResult.subscribe(onLoginConsumer, onErrorConsumer);
            }
            return;
        }
        if (UserUtil.getUserId() == commonCommentBean.getUserId()) {
            ToastUtils.showToast("不能举报自己");
        } else {
            showReportMethod(mActivity, commonCommentBean, copy);
        }
    }

    /**
     * Detail-page counterpart of executeUserAction, using the same prefix stripping to get
     * contentId. Case 3 treats contentId as an adapter position. Case 6 finds cached replies to
     * top-level comments by id_c. Case 9 takes the single pending reply-to-reply bean.
     */
    public void executeUserActionDetail(int pRequestStatus, String tag, String S_TAG_REPLAY_COMMENT_REPLY_DETAIL, MultiRecycleAdapter recycleAdapter, Object bean, int position, List<IBaseBean> data) {
        String contentId = getItemPosition(tag, S_TAG_REPLAY_COMMENT_REPLY_DETAIL);
        if (!TextUtils.isEmpty(contentId) && recycleAdapter != null) {
            switch (pRequestStatus) {
                case 3://点赞功能
                    // The suffix must be numeric, as in executeUserAction; out-of-range positions
                    // are skipped by the size check.
                    Integer position1 = Integer.valueOf(contentId);
                    if (recycleAdapter.getData().size() > position1) {
                        Object o = recycleAdapter.getData().get(position1);
                        if (o instanceof CommonCommentReplyBean) {
                            CommonCommentReplyBean item = (CommonCommentReplyBean) o;
                            // An item already marked agreed is left alone, so a repeated result
                            // does not count twice; otherwise a like count of 7 becomes 8 and only
                            // that row is redrawn.
                            if (!item.isAgreed()) {
                                item.setAgreed(true);
                                item.setLikeCount(item.getLikeCount() + 1);
                                recycleAdapter.notifyItemChanged(position1);
                            }
                        }
                    }
                    break;

                case 6:
                    List<CommonCommentReplyBean> cacheCommentDetailList = getCacheCommentDetailList();
                    for (int i = 0; i < cacheCommentDetailList.size(); i++) {
                        CommonCommentReplyBean itemData = cacheCommentDetailList.get(i);
                        if (contentId.equalsIgnoreCase(itemData.getId_c())) {
                            // bean must be the CommentSubmitResponseBean of the submit result,
                            // otherwise the cast throws ClassCastException.
                            CommentSubmitResponseBean responseBean = (CommentSubmitResponseBean) bean;
                            itemData.setId(responseBean.getId());
                            itemData.setUuid(responseBean.getUuid());
                            itemData.type_id = 2;
                            InsertDetailCommentBean(data, recycleAdapter, itemData);
                        }
                    }
                    break;
                case 9:
                    List<CommonCommentReplyBean> cacheCommentDetailReplyList = getCacheCommentDetailReplyList();
                    if (!ListUtils.isEmpty(cacheCommentDetailReplyList)) {
                        // Element 0 is the bean most recently stored by
                        // submitCommentDetailReplyContent, which keeps at most one entry there.
                        CommonCommentReplyBean itemData = cacheCommentDetailReplyList.get(0);
                        CommentSubmitResponseBean responseBean = (CommentSubmitResponseBean) bean;
                        itemData.setId(responseBean.getId());
                        itemData.setUuid(responseBean.getUuid());
                        itemData.type_id = 2;
                        InsertDetailCommentBean(data, recycleAdapter, itemData);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inserts at index 1 in both data and the adapter's own list, so whatever is at index 0 stays
     * first. The adapter list needs at least one item, otherwise add(1, ...) throws
     * IndexOutOfBoundsException. notifyDataSetChanged rebinds every row.
     */
    private void InsertDetailCommentBean(List<IBaseBean> baseList, MultiRecycleAdapter recycleAdapter, CommonCommentReplyBean bean) {
        if (!ListUtils.isEmpty(baseList)) {
            baseList.add(1, bean);
            recycleAdapter.getData().add(1, bean);
            recycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the follow request with friendId only when ModelServiceUtil.isLoginAndGoLogin returns
     * true; otherwise no request is made here.
     */
    public void concernUser(String tag, int friendId, Activity mActivity, RequestListener copy) {
        boolean loginAndGoLogin = ModelServiceUtil.isLoginAndGoLogin(mActivity);
        if (loginAndGoLogin) {
            RequestParams requestParams = new RequestParams();
            requestParams.put(UrlParams.friendId, friendId);
            RequestManager.request(tag, RequestManager.createService(CommentApiService.class).concernUser("https://appapi-gw.example/app-biz-svc/friend/addattention", requestParams.getParamsMap()), copy);
        }
    }

    /**
     * Does nothing when no input dialog has been created yet.
     */
    public void clearInputContent() {
        if (bottomInputViewDialog != null) {
            bottomInputViewDialog.clearContent();
        }
    }

    /**
     * Returns null until one of the show-input methods has created the dialog.
     */
    public BottomInputViewDialogNew getBottomInputViewDialog() {
        return bottomInputViewDialog;
    }
}
