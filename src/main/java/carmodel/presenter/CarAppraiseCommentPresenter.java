/*
 * Builds and updates the item list of a topic-detail comment screen and sends its comment, praise,
 * report and follow requests. Network calls go through the models and register their disposables
 * via addDisposable, with the fragment view or a passed RequestListener receiving results.
 * fillTopicItems or fillTopicItem put the topic and a comment-count title bean at the head of
 * Items, and fillCommentItemsWithTitle appends comment sections; both record the topic and the
 * latest response as shared state. handleAction later uses that state: on a confirmed submit it
 * prepends the comment to the stored response, raises the topic's post count and rebuilds the
 * whole list.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarCommentModel;
import com.ralvadex.carmodel.model.CarmodelDiscussModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CountFormatUtils;
import com.ralvadex.carmodel.view.fragment.CarAppraiseDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarAppraiseCommentPresenter extends BasePresenter<CarAppraiseDetailFragment> {
    private CarmodelDiscussModel discussModel;
    private SummarizeModel summarizeModel;
    private CarCommentModel commentModel;
    private CarAppraiseModel appraiseModel;
    /**
     * Topic last passed to setTopic by fillTopicItems or fillTopicItem; increasePostCount and
     * insertComment read it to rebuild the head of the list.
     */
    private ConditionBeen topic;
    /**
     * Searched by handleAction for action 6 to match a confirmed comment by its temporary id;
     * getCommentList returns this same list, so callers fill it directly.
     */
    private List<CarModelCommonCommentBean> commentList = new ArrayList<>();
    /**
     * Tag that reportComment passes to submitReport and on to reportCommentData.
     */
    public final String reportTag = "S_TAG_REPORT_COMMENT";
    /**
     * The most recent response given to a fill method; insertComment prepends new comments to its
     * list.
     */
    private CarModelCommentDataResponseBean commentData;

    public CarAppraiseCommentPresenter(CarAppraiseDetailFragment view) {
        super(view);
        discussModel = new CarmodelDiscussModel();
        summarizeModel = new SummarizeModel();
        // Obtained through getsInstance, unlike the other three models, which are constructed per
        // presenter.
        commentModel = com.ralvadex.carmodel.model.CarCommentModel.getsInstance();
        appraiseModel = new CarAppraiseModel();
    }

    public void loadTopicDetail(String trimId, RequestListener requestListener, int startIndex) {
        addDisposable(discussModel.getTopicDetail(trimId, requestListener, startIndex));
    }

    public void concernUser(String UserId, int type, Activity activity, RequestListener onRentCarListener) {
        addDisposable(summarizeModel.concernUser(UserId, type, activity, onRentCarListener));
    }

    public void loadCommonData(String modelId, int modelType, RequestListener onRentCarListener, int startIndex) {
        addDisposable(discussModel.getCommonData(modelId, modelType, onRentCarListener, startIndex));
    }

    /**
     * Variant used by insertComment when rebuilding: appends a title item then one detail bean per
     * hot comment, the same for the regular list, and an empty-state bean when both are empty.
     * Unlike fillCommentItemsWithTitle it always writes the list title and the empty bean. It also
     * records data as commentData.
     */
    private void fillCommentItems(Items items, CarModelCommentDataResponseBean data) {
        setCommentData(data);
        if (data.hotList != null && data.hotList.size() > 0) {
            List<CarModelCommonCommentBean> list = data.hotList;
            MultiTypeCommonTitleTextBean textBean = new MultiTypeCommonTitleTextBean();
            textBean.title = "热门评论";
            items.add(textBean);
            for (int i = 0; i < list.size(); i++) {
                CarModelCommonCommentBean bean = list.get(i);
                MultiTypeCarAppraiseCommentDetailBean detailBean =
                        new MultiTypeCarAppraiseCommentDetailBean();
                detailBean.carModelCommonCommentBean = bean;
                items.add(detailBean);
            }
        }
        if (data.list != null && data.list.size() > 0) {
            List<CarModelCommonCommentBean> list = data.list;
            MultiTypeCommonTitleTextBean textBean = new MultiTypeCommonTitleTextBean();
            textBean.title = "最新评论";
            items.add(textBean);
            for (int i = 0; i < list.size(); i++) {
                CarModelCommonCommentBean bean = list.get(i);
                MultiTypeCarAppraiseCommentDetailBean detailBean =
                        new MultiTypeCarAppraiseCommentDetailBean();
                detailBean.carModelCommonCommentBean = bean;
                items.add(detailBean);
            }
        }
        // True only when neither section added anything, so the empty bean becomes the only
        // comment item.
        if (CollectionUtils.isEmpty(data.hotList) && CollectionUtils.isEmpty(data.list)) {
            MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
            items.add(emptyBean);
        }
    }

    /**
     * addTop == 1 gives the list section its title and lets an empty response add the empty bean.
     * Any other value appends only the bare detail items for list, while the hot section still
     * gets its title. Example: addTop 0 with no hot and 3 regular comments adds exactly 3 items.
     * Returns the same Items it was given.
     */
    public Items fillCommentItemsWithTitle(Items items, int addTop, CarModelCommentDataResponseBean data) {
        setCommentData(data);
        if (data.hotList != null && data.hotList.size() > 0) {
            List<CarModelCommonCommentBean> list = data.hotList;
            MultiTypeCommonTitleTextBean textBean = new MultiTypeCommonTitleTextBean();
            textBean.title = "热门评论";
            items.add(textBean);
            for (int i = 0; i < list.size(); i++) {
                CarModelCommonCommentBean bean = list.get(i);
                MultiTypeCarAppraiseCommentDetailBean detailBean =
                        new MultiTypeCarAppraiseCommentDetailBean();
                detailBean.carModelCommonCommentBean = bean;
                items.add(detailBean);
            }
        }
        if (data.list != null && data.list.size() > 0) {
            List<CarModelCommonCommentBean> list = data.list;
            if (addTop == 1) {
                MultiTypeCommonTitleTextBean textBean = new MultiTypeCommonTitleTextBean();
                textBean.title = "最新评论";
                items.add(textBean);
            }
            for (int i = 0; i < list.size(); i++) {
                CarModelCommonCommentBean bean = list.get(i);
                MultiTypeCarAppraiseCommentDetailBean detailBean =
                        new MultiTypeCarAppraiseCommentDetailBean();
                detailBean.carModelCommonCommentBean = bean;
                items.add(detailBean);
            }
        }
        if (CollectionUtils.isEmpty(data.hotList) && CollectionUtils.isEmpty(data.list)) {
            if (addTop == 1) {
                MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                items.add(emptyBean);
            }
        }
        return items;
    }

    /**
     * Linear scan for the first MultiTypeCarAppraiseCommentTitleBean, returning its index, or -1
     * when items is empty or holds none. After fillTopicItem on an empty list with topicInfo
     * present, the title sits at index 1, right after the topic.
     */
    public int findCommentTitleIndex(Items items) {
        if (items.size() > 0) {
            int index = 0;
            boolean find = false;
            for (index = 0; index < items.size(); index++) {
                Object object = items.get(index);
                if (object instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    find = true;
                    break;
                }
            }
            if (find) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Shows a bottom dialog of five report reasons; each button reports the comment with its own
     * type code, 1 to 5 in button order, and then dismisses. context must be an Activity because
     * of the cast passed to build.
     */
    public void showReportDialog(Context context, MultiTypeCarAppraiseCommentDetailBean bean) {
        // Captured by all five click listeners, so every button reports this same comment.
        CarModelCommonCommentBean commonComment = bean.carModelCommonCommentBean;
        com.ralvadex.libcommon.widgets.dialog.DialogFactory.newBottomDialogBuilder()
                .addButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "非法广告";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(commonComment, 1);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "内容低俗";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(commonComment, 2);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "血腥暴力";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(commonComment, 3);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "其他问题";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(commonComment, 4);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "反动言论";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(commonComment, 5);
                                dialog.dismiss();
                            }
                        };
                    }
                }).build((Activity) context).show();
    }

    /**
     * Adds one to the stored topic's postCount so the title bean rebuilt by insertComment shows
     * the new total; does nothing without a topic or its topicInfo.
     */
    private void increasePostCount() {
        ConditionBeen topic = getTopic();
        if (topic != null && topic.topicInfo != null) {
            topic.topicInfo.postCount = topic.topicInfo.postCount + 1;
        }
    }

    /**
     * Strips the key prefix from id via substringAfter and acts only when something remains and
     * adapter is non-null; e.g. id "abc12" with key "abc" gives "12". For action 6, data must be a
     * CarModelCommentSubmitResponseBean; for action 3, the remainder must parse as a decimal int.
     * Other actions are ignored.
     */
    public void handleAction(int action, String id, String key, MultiTypeAdapter adapter, Object data
            , int position, Items items) {
        String result = substringAfter(id, key);
        if (!TextUtils.isEmpty(result) && adapter != null) {
            switch (action) {
                // a submitted comment was confirmed: result is its temporary id
                case 6:
                    List<CarModelCommonCommentBean> list = getCommentList();
                    boolean find = false;
                    // Comparison ignores case; the first match wins and the loop stops.
                    for (int i = 0; i < list.size(); i++) {
                        CarModelCommonCommentBean bean = list.get(i);
                        if (result.equalsIgnoreCase(bean.getId())) {
                            find = true;
                            CarModelCommentSubmitResponseBean responseBean = (CarModelCommentSubmitResponseBean) data;
                            // The bean keeps its place in commentList but now carries the server's
                            // id and uuid before it is inserted into the shown list.
                            bean.setId(responseBean.getId());
                            bean.setUuid(responseBean.getUuid());
                            insertComment(bean, adapter, position, items);
                            break;
                        }
                    }
                    // With no match nothing is inserted; the adapter is only redrawn.
                    if (!find) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // a comment was praised: result is its adapter position
                case 3:
                    int parseInt = Integer.valueOf(result).intValue();
                    // Positions at or past the end of the adapter's items are skipped.
                    if (adapter.getItems().size() > parseInt) {
                        Object object = adapter.getItems().get(parseInt);
                        if (object instanceof MultiTypeCarAppraiseCommentDetailBean) {
                            CarModelCommonCommentBean detailBean = ((MultiTypeCarAppraiseCommentDetailBean) object).carModelCommonCommentBean;
                            // A comment already agreed is left alone, so repeated praise events
                            // count once; e.g. likeCount 7 becomes 8 and only that row is redrawn.
                            if (!detailBean.isIsAgreed()) {
                                detailBean.setIsAgreed(true);
                                int likeCount = ((MultiTypeCarAppraiseCommentDetailBean) object).carModelCommonCommentBean.getLikeCount() + 1;
                                ((MultiTypeCarAppraiseCommentDetailBean) object).carModelCommonCommentBean.setLikeCount(likeCount);
                                adapter.notifyItemChanged(parseInt);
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
     * Order matters: the post count is raised and the bean prepended to commentData.list before
     * items is cleared, because the rebuild reads both. With no stored commentData only the topic
     * part is rebuilt.
     */
    private void insertComment(CarModelCommonCommentBean bean, MultiTypeAdapter adapter, int position, Items items) {
        increasePostCount();
        CarModelCommentDataResponseBean commentData = getCommentData();
        if (commentData != null) {
            if (commentData.list != null) {
                // Prepending puts the newest comment first in the list section.
                commentData.list.add(0, bean);
            } else {
                List<CarModelCommonCommentBean> list = new ArrayList<>();
                list.add(0, bean);
                commentData.list = list;
            }
        }
        // The list is rebuilt from scratch rather than patched, which is why a full
        // notifyDataSetChanged follows.
        items.clear();
        fillTopicItem(getTopic(), items);
        if (getCommentData() != null) {
            fillCommentItems(items, getCommentData());
        }
        adapter.notifyDataSetChanged();
    }

    private void handleDescriptionInfo(CarModelDescriptionAllInfoBean data) {

    }

    /**
     * Uses only the first topic of the list: stores it, adds it plus a title bean carrying
     * postCount, and writes the counts into the passed views. Without topicInfo only the topic
     * item is added and the views are untouched. On an empty list a new Items is returned instead
     * of the given one, so callers must take the return value.
     */
    public Items fillTopicItems(List<ConditionBeen> topic, Items items, TextView commentCount, TextView praiseCount, ImageView praiseIcon) {
        if (!ListUtils.isEmpty(topic)) {
            ConditionBeen topicBean = topic.get(0);
            setTopic(topicBean);
            items.add(topicBean);
            if (topicBean.topicInfo != null) {
                int commentNumber = topicBean.topicInfo.postCount;
                MultiTypeCarAppraiseCommentTitleBean titleBean = new MultiTypeCarAppraiseCommentTitleBean();
                // Negative counts clamp to 0, e.g. -2 shows as 0 and the comment label falls back
                // to its fixed text.
                titleBean.comments = commentNumber > 0 ? commentNumber : 0;
                if (titleBean.comments > 0) {
                    commentCount.setText(CountFormatUtils.formatCount(commentNumber));
                } else {
                    commentCount.setText("评论");
                }
                // isDing selects the pressed or unpressed praise icon. A ding count above zero is
                // shown as the raw number, e.g. 12 shows "12"; otherwise the fixed label is shown.
                if (topicBean.topicInfo.isDing) {
                    praiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
                } else {
                    praiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
                }
                int ding = topicBean.topicInfo.ding;
                if (ding > 0) {
                    praiseCount.setText(ding + "");
                } else {
                    praiseCount.setText("点赞");
                }
                items.add(titleBean);
            }
        } else {
            items = new Items();
        }
        return items;
    }

    /**
     * Builds the same head as fillTopicItems for a single topic without touching any views;
     * insertComment uses it when rebuilding. A null topic returns a fresh Items and leaves the
     * passed one as it was.
     */
    public Items fillTopicItem(ConditionBeen topic, Items items) {
        if (topic != null) {
            setTopic(topic);
            items.add(topic);
            if (topic.topicInfo != null) {
                int commentNumber = topic.topicInfo.postCount;
                MultiTypeCarAppraiseCommentTitleBean titleBean = new MultiTypeCarAppraiseCommentTitleBean();
                titleBean.comments = commentNumber > 0 ? commentNumber : 0;
                items.add(titleBean);
            }
        } else {
            items = new Items();
        }
        return items;
    }

    public void supportTopic(String topicId, RequestListener dingListener, int action, int topicSourceType) {
        addDisposable(appraiseModel.supportTopic(topicId, dingListener, action, topicSourceType));
    }

    /**
     * Only uuid goes into the params; id is a separate model argument and the view receives the
     * result.
     */
    public void praiseComment(String id, String uuid) {
        com.ralvadex.carmodel.utils.RequestParams2 params = new com.ralvadex.carmodel.utils.RequestParams2();
        params.put("uuid", uuid);
        addDisposable(commentModel.praiseCommentData(id, params.getParams(), view));
    }

    /**
     * Builds a report from the comment: its content, its idCode sent as guid, and its numeric user
     * id turned into a string, under a fixed category text.
     */
    private void reportComment(CarModelCommonCommentBean data, int type) {
        submitReport(reportTag, type, data.getContent(), data.getIdCode(), data.getUserId() + "", "新闻-评论");
    }

    /**
     * Content is cut to its first 50 characters, e.g. an 80-character comment sends characters 0
     * to 49, and shorter content goes as is. platform 3 and report source 10 are fixed codes; the
     * reporter id comes from UserInfoUtils.getAccountType().
     */
    public void submitReport(String tag, int type, String content, String idCode, String userId, String category) {
        com.ralvadex.carmodel.utils.RequestParams2 params = new com.ralvadex.carmodel.utils.RequestParams2();
        params.put("userId", userId);
        params.put(ApiParams.reportTypeParam, type);
        if (content.length() > 50) {
            params.put("content", content.substring(0, 50));
        } else {
            params.put("content", content);
        }
        params.put("platform", 3);
        params.put(ApiParams.reportSourceParam, 10);
        params.put("guid", idCode);
        params.put(ApiParams.reporterIdParam, com.ralvadex.carmodel.utils.UserInfoUtils.getAccountType());
        params.put("category", category);
        addDisposable(commentModel.reportCommentData(tag, params.getParams(), view));
    }

    /**
     * Returns str minus its first separator.length() characters whenever str contains separator,
     * else the empty string; e.g. "praise5" with "praise" gives "5". Both arguments must be
     * non-null, since contains is called on str with separator.
     */
    public String substringAfter(String str, String separator) {
        if (str.contains(separator)) {
            return str.substring(separator.length(), str.length());
        }
        return "";
    }

    /**
     * A null title is sent as an empty string. The create time is taken from
     * DateUtils.currentDateTime() at call time, and productId 6, client 3 and source 16 are fixed
     * codes. userId comes from getAccountType and UserName from getUserPhone.
     */
    public void submitComment(String id, String idCode, String title, String parentId, String content) {
        com.ralvadex.carmodel.utils.RequestParams2 params = new com.ralvadex.carmodel.utils.RequestParams2();
        params.put(ApiParams.productIdCamelParam, 6);
        params.put("objectId", idCode);
        if (title == null) {
            title = "";
        }
        params.put("title", title);
        params.put(ApiParams.createTimeParam, com.ralvadex.carmodel.utils.DateUtils.currentDateTime());
        params.put(ApiParams.parentIdCamelParam, parentId);
        params.put("userId", com.ralvadex.carmodel.utils.UserInfoUtils.getAccountType());
        params.put("UserName", com.ralvadex.carmodel.utils.UserInfoUtils.getUserPhone());
        params.put("content", content);
        params.put(ApiParams.clientParam, 3);
        params.put("source", 16);
        addDisposable(commentModel.submitCommentData(id, params.getParams(), view));
    }

    public ConditionBeen getTopic() {
        return topic;
    }

    public void setTopic(ConditionBeen topic) {
        this.topic = topic;
    }

    /**
     * Returns the live list rather than a copy, so comments callers add here are what handleAction
     * searches.
     */
    public List<CarModelCommonCommentBean> getCommentList() {
        return commentList;
    }

    public CarModelCommentDataResponseBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CarModelCommentDataResponseBean commentData) {
        this.commentData = commentData;
    }

    /**
     * Loads the avatar as a circular thumbnail and makes a tap open the user's homepage by uid,
     * then sets the follow widgets from the user's follow type.
     */
    public void bindUser(final FragmentActivity activity, final CarCommonUserBean user, ImageView avatar
            , ImageView vImage, TextView follow, final ImageView followIcon, final ProgressBar progressBar) {
        ImageLoader3.load(com.ralvadex.carmodel.utils.ImageUrlUtils.formatImageUrl(user.getAvatarpath(), com.ralvadex.carmodel.utils.ImageUrlUtils.thumbSuffix))
                .asCircle(true)
                .into(avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.ralvadex.carmodel.utils.CarModuleRouter.openPersonalHomepage(activity, 1, user.getUid());
            }
        });
        updateFollowState(user, follow, followIcon, progressBar);
    }

    /**
     * Maps followType to widget visibility. "1" hides all three. "-1" shows only the progress bar
     * and leaves followIcon as it was. "100" shows only the icon. Any other value, null included
     * since equals is called on the literal, shows the follow button.
     */
    public void updateFollowState(CarCommonUserBean user, TextView follow, final ImageView followIcon, ProgressBar progressBar) {
        String followType = user.getfollowType();
        if ("1".equals(followType)) {
            follow.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            followIcon.setVisibility(View.GONE);
        } else if ("-1".equals(followType)) {
            follow.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if ("100".equals(followType)) {
            follow.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            followIcon.setVisibility(View.VISIBLE);
            // hide the follow icon again after two seconds
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread()).subscribe(new ResultObserver<Long>() {
                // Timer errors are ignored, in which case the icon stays visible.
                @Override
                public void handleError(Throwable e) {

                }

                // Delivered on the main thread through observeOn, where the view may be changed.
                @Override
                public void handleSuccess(Long aLong) {
                    hideView(aLong);
                }

                private void hideView(Long aLong) {
                    followIcon.setVisibility(View.GONE);
                }
            });
        } else {
            follow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the sizes of both lists to the running comments count, e.g. 3 plus 2 hot and 10 regular
     * gives 15. Null data resets the total to 0 rather than keeping the input.
     */
    public int countComments(int comments, CarModelCommentDataResponseBean data) {
        if (data != null) {
            if (!CollectionUtils.isEmpty(data.hotList)) {
                comments += data.hotList.size();
            }
            if (!CollectionUtils.isEmpty(data.list)) {
                comments += data.list.size();
            }
        } else {
            comments = 0;
        }
        return comments;
    }
}
