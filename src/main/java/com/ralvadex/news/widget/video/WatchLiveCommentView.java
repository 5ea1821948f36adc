/*
 * Shows a live-stream comment panel: a pull-to-refresh list of LiveChatMsg rows, or a centred
 * empty or network-error notice in its place. setupComments must run first, because it creates the
 * list, adapter and listeners through showListView and starts loading. Pull gestures ask the
 * presenter for history, which comes back through setOldCommentData, setNewCommentData or
 * setBeforeCommentData. For types 1 and 2, live socket messages arrive through LiveMessageListener
 * and handleSocketMessage, and barrage messages go to appendComment. Scroll callbacks keep
 * isAtBottom current, and appendComment uses it to choose between auto-scrolling, a new-comment
 * button or, in landscape, an EventBus event.
 */
package com.ralvadex.news.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liveapi.ApiUrls;
import mvp.LiveCommentContract;
import liveapi.LiveSocketClient;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.BaseListAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.event.WatchLiveCommentAddEvent;
import com.ralvadex.news.untils.CommentLoader;
import com.ralvadex.news.untils.CommentTextHelper;
import com.ralvadex.news.widget.temp.EndLoadListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class WatchLiveCommentView extends RelativeLayout implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Only MSG_SCROLL_TO_BOTTOM is acted on in handleMessage; releaseResources removes pending
     * messages of both codes.
     */
    public static final int MSG_SCROLL_TO_BOTTOM = 3000;
    public static final int MSG_REFRESH = 3001;
    /**
     * Values accepted by setState; any other value leaves the view unchanged.
     */
    public static final int STATE_EMPTY = 100;
    public static final int STATE_NET_ERROR = 101;
    public static final int STATE_LIST = 102;
    private static final int PAGE_SIZE = 10;
    private EndLoadListView pullToRefreshView;
    private LinearLayout stateLayout;
    private TextView stateText;
    private TextView newCommentButton;
    /**
     * Last values reported by onScroll, kept so onScrollStateChanged can judge the bottom position
     * when scrolling goes idle.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Becomes true once the first visible item is past position 1, meaning the rows overflow one
     * screen; nothing resets it.
     */
    private boolean hasShownFullScreen;
    /**
     * Stays false until the first configuration change reports landscape.
     */
    private boolean isLandscape;
    /**
     * Backing list shared with the adapter through setData; after showListView or
     * setNewCommentData, index 0 holds the reminder entry and real comments follow.
     */
    private List<LiveChatMsg> commentList = new ArrayList<>();
    /**
     * Ids already shown, used by addUniqueComments to skip duplicates and rebuilt from scratch by
     * setNewCommentData.
     */
    private HashSet<String> commentIds = new HashSet<>();
    private ListView listView;
    private CommentAdapter commentAdapter;
    private int liveId;
    /**
     * Page number sent to the presenter; it grows by one after each non-empty old or new page and
     * resets to 1 on pull-down for type 4.
     */
    private int pageIndex = 1;
    /**
     * Selects the loading path: types 1 and 2 open the socket loader and stack rows from the
     * bottom, types 3 and 4 rely on pull refresh, and only type 4 accepts addLiveMessage.
     */
    private int commentType;
    /**
     * While true, appendComment drops incoming comments rather than queuing them.
     */
    private boolean paused = false;
    private CommentLoader commentLoader;
    private LiveMessageListener loadListener;
    /**
     * True from the start of a touch scroll until the list goes idle; fling states in between
     * leave it set.
     */
    private boolean isTouchScrolling;
    private LiveCommentContract.Presenter presenter;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the view; releaseResources sets it to null, which is why every user checks it first.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SCROLL_TO_BOTTOM) {
                listView.smoothScrollToPosition(commentList.size() + 1);
            }
        }
    };
    /**
     * Starts true, so the first appended comments scroll into view without any user scrolling.
     */
    private boolean isAtBottom = true;

    public WatchLiveCommentView(Context context) {
        super(context);
        initView(context);
    }


    public WatchLiveCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WatchLiveCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The list is only looked up later, in showListView, so list methods need setupComments or
        // setState(STATE_LIST) to run before them.
        inflate(getContext(), R.layout.news_view_live_comment, this);
        findViewById(R.id.add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a background thread that creates 1000 generated comments, one every 10
                // ms.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 1000; i++) {
                            final LiveChatMsg liveComment = new LiveChatMsg();
                            liveComment.showName = "示例助手";
                            liveComment.text = "压力测试" + i;

                            // appendComment changes the adapter and views, so each comment is
                            // posted to the UI thread instead of being added from the worker
                            // thread.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    appendComment(liveComment);
                                }
                            });
                            try {
                                Thread.sleep(10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * @param liveId      直播id
     * @param commentType 直播评论分类
     */
    public void setupComments(int liveId, int commentType) {
        // Both fields are set before showListView because its first run reads commentType to
        // decide whether rows stack from the bottom.
        this.commentType = commentType;
        this.liveId = liveId;
        showListView();
        // Types 1 and 2 start a refresh and open a CommentLoader on the comment URL plus liveId
        // with a new listener; types 3 and 4 only start a refresh; other types show the list and
        // load nothing.
        switch (this.commentType) {
            case 1:
                pullToRefreshView.scheduleRefresh();
                commentLoader = new CommentLoader();
                loadListener = new LiveMessageListener();
                commentLoader.load(ApiUrls.LIVE_COMMENT_URL + this.liveId, loadListener);
                break;
            case 2:
                pullToRefreshView.scheduleRefresh();
                commentLoader = new CommentLoader();
                loadListener = new LiveMessageListener();
                commentLoader.load(ApiUrls.LIVE_COMMENT_URL + this.liveId, loadListener);
                break;
            case 3:
                pullToRefreshView.scheduleRefresh();
                break;
            case 4:
                pullToRefreshView.scheduleRefresh();
                break;
            default:
                break;
        }
    }

    public void setPresenter(LiveCommentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void logSocketMessage(String msg) {
        Log.i("demo_socket_comment", msg);
    }

    /**
     * 设置列表的状态
     *
     * @param state 状态 可以取值为 STATE_EMPTY(空)  STATE_NET_ERROR(网络错误)  STATE_LIST(列表)
     */
    public void setState(int state) {
        // STATE_EMPTY only builds the notice and leaves the list's visibility as it is, whereas
        // STATE_NET_ERROR hides the list first.
        switch (state) {
            case STATE_EMPTY:
                showFirstState();
                break;

            case STATE_NET_ERROR:
                showNetErrorState();
                break;

            case STATE_LIST:
                showListView();
                break;
        }
    }


    /**
     * 展示第一个提示状态
     */
    private void showFirstState() {
        ensureStateView();
        stateText.setText(ResourceUtils.getString(R.string.news_live_comment_first));
        Drawable drawable = ColorUtils.getDrawable(R.drawable.news_ic_w_live_comment_first);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first or the icon would be drawn with no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        stateText.setCompoundDrawablePadding(10);
        stateText.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * 展示网络失败状态提示
     */
    private void showNetErrorState() {
        // INVISIBLE rather than GONE keeps the list's layout space while the centred notice is
        // shown over it.
        if (pullToRefreshView != null && pullToRefreshView.getVisibility() == View.VISIBLE) {
            pullToRefreshView.setVisibility(View.INVISIBLE);
        }
        ensureStateView();
        stateText.setText(R.string.news_live_net_error);
        Drawable drawable = ColorUtils.getDrawable(R.drawable.news_webp_no_net);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        stateText.setCompoundDrawablePadding(10);
        stateText.setCompoundDrawables(null, drawable, null, null);
        // Tapping the error text retries the same path setupComments took for the current type;
        // showListView runs first so the notice is removed before loading.
        stateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (commentType) {
                    case 1:
                        showListView();
                        // The loader and listener only exist if setupComments ran with type 1 or
                        // 2, so without them the tap just shows the list again.
                        if (commentLoader != null) {
                            commentLoader.load(ApiUrls.LIVE_COMMENT_URL + liveId, loadListener);
                        }
                        break;
                    case 2:
                        showListView();
                        if (commentLoader != null) {
                            commentLoader.load(ApiUrls.LIVE_COMMENT_URL + liveId, loadListener);
                        }
                        break;
                    case 3:
                        showListView();
                        pullToRefreshView.scheduleRefresh();
                        break;
                    case 4:
                        showListView();
                        pullToRefreshView.scheduleRefresh();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 确保状态提示布局就绪
     */
    private void ensureStateView() {
        // Built once and centred in this layout; showListView removes it and clears both
        // references, so the next state call builds a fresh one.
        if (stateLayout == null) {
            stateLayout = new LinearLayout(getContext());
            stateLayout.setOrientation(LinearLayout.VERTICAL);
            stateLayout.setGravity(Gravity.CENTER);
            stateText = new TextView(getContext());
            stateText.setTextColor(ColorUtils.getColor(R.color.news_comm_color_222222));
            stateLayout.addView(stateText);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(stateLayout, params);
        }
    }


    /**
     * 展示出新评论按钮
     */
    private void showNewCommentButton() {
        // The first call builds a pill button at bottom centre with a 20 px margin and adds it;
        // later calls only show it again if it is hidden.
        if (newCommentButton == null) {
            newCommentButton = new TextView(getContext());
            newCommentButton.setText(ResourceUtils.getString(R.string.news_live_new_comment));
            newCommentButton.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            newCommentButton.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_drawable_oval_2467d5));

            Drawable drawable = getContext().getResources().getDrawable(R.drawable.news_ic_live_arrorw_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            newCommentButton.setCompoundDrawables(drawable, null, null, null);

            newCommentButton.setCompoundDrawablePadding(15);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            params.bottomMargin = 20;
            addView(newCommentButton, params);
            newCommentButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    newCommentButton.setVisibility(View.INVISIBLE);
                    // Posted so it runs after the click is handled; it jumps to the last row and
                    // sets isAtBottom so the next appendComment auto-scrolls again.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelection(commentList.size() - 1);
                            isAtBottom = true;
                        }
                    });
                }
            });
        } else if (newCommentButton.getVisibility() == View.INVISIBLE) {
            newCommentButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确保列表布局就绪
     */
    private void showListView() {
        // Drops the notice view so the list is visible again under it.
        if (stateLayout != null) {
            stateLayout.removeView(stateText);
            stateText = null;
            removeView(stateLayout);
            stateLayout = null;
        }

        // The first run finds and sets up the list, puts a reminder entry at index 0 and attaches
        // the adapter and both listeners; later runs only make the list visible again.
        if (pullToRefreshView == null) {
            pullToRefreshView = (EndLoadListView) findViewById(R.id.view_list);
            pullToRefreshView.setBackgroundColor(ColorUtils.getColor(R.color.news_color_F3F2F2));
            pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            listView = pullToRefreshView.getRefreshableView();
            listView.setDividerHeight(0);
            listView.setVerticalScrollBarEnabled(false);
            // Stacking from the bottom keeps the newest appended comments at the lower edge for
            // the socket-fed types.
            if (commentType == 2 || commentType == 1) {
                listView.setStackFromBottom(true);
            }

            commentAdapter = new CommentAdapter();
            commentList.add(0, getFisrtRemindComment());
            listView.setAdapter(commentAdapter);
            commentAdapter.setData(commentList);
            pullToRefreshView.setOnScrollListener(this);
            pullToRefreshView.setOnRefreshListener(this);
        } else {
            pullToRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建评论文本
     *
     * @param name    用户名称
     * @param comment 评论内容
     */
    private CharSequence buildCommentText(String name, String comment) {
        // An empty name returns the comment text as plain text with no span.
        if (TextUtils.isEmpty(name)) {
            return comment;
        }

        StringBuilder builder = new StringBuilder("");
        // getView passes showName plus a space, so the name here is never empty: "Ann " and "hi"
        // give "Ann  hi", and the span covers "Ann " (characters 0 to 4).
        builder.append(name + " ").append(comment);
        int nameLength = name.length();
        SpannableString ss = new SpannableString(builder);
        ss.setSpan(new UserNameSpan(name), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * 增加唯一评论
     */
    private void addUniqueComments(List<LiveChatMsg> comments) {
        for (LiveChatMsg comment : comments) {
            // HashSet.add returns false for an id already seen, so a repeat is skipped; only one
            // comment with a null id can ever be kept.
            if (commentIds.add(comment.id)) {
                commentList.add(comment);
            }
        }
    }

    /**
     * 记录评论ID
     */
    private void recordCommentIds(List<LiveChatMsg> comments) {
        // Only the ids of the given page are recorded; the reminder has no id and older rows are
        // forgotten.
        commentIds.clear();
        for (LiveChatMsg comment : comments) {
            commentIds.add(comment.id);
        }
    }

    /**
     * 添加老一批的评论列表
     */
    public void setOldCommentData(List<LiveChatMsg> comments) {
        pullToRefreshView.onRefreshComplete();
        // Loading more at the end is allowed only when the page held at least 20 items: 20 enables
        // it, 19 or an empty page disables it.
        pullToRefreshView.setEndLoadEnable(!CollectionUtils.isEmpty(comments) && comments.size() >= 20);
        // An empty page still ends the refresh animation above, but leaves the list and pageIndex
        // unchanged.
        if (CollectionUtils.isEmpty(comments)) return;
        addUniqueComments(comments);
        commentAdapter.setData(commentList);
        pageIndex++;
    }

    /**
     * 更新最新的评论列表
     */
    public void setNewCommentData(List<LiveChatMsg> comments) {
        pullToRefreshView.setRefreshTime(System.currentTimeMillis());
        pullToRefreshView.onRefreshComplete();
        pullToRefreshView.setEndLoadEnable(!CollectionUtils.isEmpty(comments) && comments.size() >= 20);
        if (CollectionUtils.isEmpty(comments)) return;
        // Replaces everything with a fresh reminder followed by this page, dropping rows that came
        // from the socket.
        commentList.clear();
        commentList.add(getFisrtRemindComment());
        commentList.addAll(comments);
        commentAdapter.setData(commentList);
        pageIndex++;
        recordCommentIds(comments);
    }

    /**
     * 增加某个点之前的评论列表
     */
    public void setBeforeCommentData(List<LiveChatMsg> comments) {
        pullToRefreshView.setRefreshTime(System.currentTimeMillis());
        pullToRefreshView.onRefreshComplete();
        // History loaded by pulling down never turns on loading more at the end.
        pullToRefreshView.setEndLoadEnable(false);
        if (CollectionUtils.isEmpty(comments)) {
            // The toast appears only when the list holds real comments beyond the reminder, that
            // is, more than one entry.
            if (!CollectionUtils.isEmpty(commentList) && commentList.size() != 1) {
                ToastUtils.show("没有更多数据");
            }
        } else {
            // Reverses the caller's list in place, then inserts it at index 1, between the
            // reminder and the existing rows: [c, b, a] becomes rows 1 to 3 as a, b, c.
            Collections.reverse(comments);
            if (!CollectionUtils.isEmpty(commentList)) {
                commentList.addAll(1, comments);
            } else {
                commentList.add(getFisrtRemindComment());
                commentList.addAll(comments);
            }
            commentAdapter.setData(commentList);
            // With 3 inserted, row 3, the last inserted one, goes to the top, so the view stays
            // near the rows shown before the insert instead of jumping up.
            listView.setSelection(comments.size());
        }
    }

    /**
     * 加载异常
     */
    public void onLoadFailed(int voteflag) {
        pullToRefreshView.onRefreshComplete();
        // Switches to the error notice only when voteflag is 1 and the list holds nothing but the
        // reminder, recognised by its showName string.
        if (voteflag == 1 && !CollectionUtils.isEmpty(commentList) && commentList.size() == 1
                && TextUtils.equals(ResourceUtils.getString(R.string.news_live_drarono_comment_name), commentList.get(0).showName)) {
            setState(STATE_NET_ERROR);
        }
    }

    /**
     * 消息接收监听器
     */
    private class LiveMessageListener extends LiveSocketClient.LiveSocketListener {
        @Override
        public void onMessage(LiveNewMsgModel model) {
            handleSocketMessage(model);
        }

        @Override
        public void onOpen() {
        }

        @Override
        public void onClosed(int code, String message) {

        }

        @Override
        public void onError(int code, String message) {
            if (commentLoader != null) {
                commentLoader.cancel();
            }
        }
    }

    /**
     * 增加点评论 （直播中）
     */
    public void addLiveMessage(LiveChatMsg comment) {
        // Only type 4 with a list in place takes this path; the comment goes in at index 1, right
        // under the reminder, and the list jumps to the top, so the newest comment shows first.
        if (pullToRefreshView == null || commentType != 4 || comment == null) return;
        // On an empty list, add(1, ...) throws IndexOutOfBoundsException, which is caught and
        // printed here.
        try {
            commentList.add(1, comment);
            commentAdapter.setData(commentList);
            listView.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeAutoScroll() {
        paused = false;
    }

    /**
     * Both pause methods only set the flag; appendComment drops comments until resumeAutoScroll
     * clears it.
     */
    public void pauseAutoScroll() {
        paused = true;
    }

    public void suspendAutoScroll() {
        paused = true;
    }


    public void setListViewHeight(int height) {
        // Heights of zero or below are ignored; the cast needs the list's layout params to be
        // RelativeLayout.LayoutParams.
        if (height > 0) {
            LayoutParams params = (LayoutParams) pullToRefreshView.getLayoutParams();
            params.height = height;
            pullToRefreshView.setLayoutParams(params);
        }
    }

    public List<LiveChatMsg> getCommentData() {
        return commentAdapter.getData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Type 4 reloads from page 1; other types ask for rows before the first real comment's
        // barrageId, or pass 0 when only the reminder is present.
        if (presenter != null) {
            if (commentType == 4) {
                pageIndex = 1;
                presenter.loadLatest(pageIndex);
            } else {
                if (!CollectionUtils.isEmpty(commentList)) {
                    if (commentList.size() == 1) {
                        presenter.loadBefore(-1, 0);
                    } else {
                        presenter.loadBefore(-1, commentList.get(1).barrageId);
                    }
                }
            }
        }
        // The analytics event is sent on every pull-down, even without a presenter.
        AnalyticsTracker.create().setEvent("pinglunxiala").setLiveId(liveId).sourceType("live").send();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (presenter != null) {
            // Asks for the page at the current pageIndex, which setOldCommentData and
            // setNewCommentData advance.
            presenter.loadNext(pageIndex);
        }
    }

    private LiveChatMsg getFisrtRemindComment() {
        // A new reminder is built on each call and has no id, so commentIds never records it.
        LiveChatMsg liveComment = new LiveChatMsg();
        liveComment.showName = ResourceUtils.getString(R.string.news_live_drarono_comment_name);
        liveComment.text = ResourceUtils.getString(R.string.news_live_drarono_comment_content);
        return liveComment;
    }

    /**
     * 追加评论
     */
    public void appendComment(LiveChatMsg commentModel) {
        if (paused)
            return;
        // Prepared before the branch but sent only when the view is in portrait and at the bottom.
        Message message = Message.obtain();
        message.what = MSG_SCROLL_TO_BOTTOM;

        // Index 0 of commentList always holds the reminder comment, so the cap trims the oldest
        // real comment at index 1. At 200 or more entries, one comment leaves and one arrives, so
        // the list does not grow (at the cap, the reminder plus 199 comments).
        if (commentList.size() >= 200) {
            commentList.remove(1);
            commentList.add(commentModel);
        } else {
            commentList.add(commentModel);
        }
        commentAdapter.setData(commentList);
        if (handler != null) {
            // Removing any pending scroll merges bursts: when comments arrive 10 ms apart, only
            // the newest queued scroll still waits to run.
            handler.removeMessages(MSG_SCROLL_TO_BOTTOM);
        }

        // Landscape hands the comment to EventBus subscribers; in portrait, a user who has
        // scrolled up gets the button, and otherwise the list scrolls down.
        if (isLandscape) {
            EventBus.getDefault().post(new WatchLiveCommentAddEvent(commentModel));
        } else if (!isAtBottom) {
            showNewCommentButton();
        } else if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                //静止后
                //如果静止前是触摸滚动，则判断是否滚到底部（最多差两个未显示），显示评论到底部
                if (isTouchScrolling) {
                    // After a touch scroll, the list counts as at the bottom if it never filled a
                    // screen or at most two rows lie below view: 50 total, first 40, 8 visible
                    // leaves 2, so it counts as at the bottom.
                    isAtBottom = !hasShownFullScreen || (totalItemCount - (firstVisibleItem + visibleItemCount)) <= 2;
                    if (isAtBottom && newCommentButton != null && newCommentButton.getVisibility() == View.VISIBLE) {
                        newCommentButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Idle reached without a touch scroll, as after a programmatic scroll, always
                    // counts as being at the bottom.
                    isAtBottom = true;
                }
                isTouchScrolling = false;
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                //用户开始滚动，立即停止自动滚动显示到底部,不显示评论到底部
                isTouchScrolling = true;
                // Clearing isAtBottom as soon as the finger moves stops appendComment from pulling
                // the list down under the user.
                isAtBottom = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These are cached because onScrollStateChanged receives no positions of its own.
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
        if (firstVisibleItem > 1 && !hasShownFullScreen) {
            //第二个position对应的item底部超出了屏幕，认为已经有超过一屏的item即可。
            LogUtil.i("demo_live_comment", "满一屏！！！！！！");
            listView.setVerticalScrollBarEnabled(true);
            hasShownFullScreen = true;
        }

        // Recomputed on every scroll, programmatic ones included, with the same two-row tolerance
        // used at idle.
        isAtBottom = (totalItemCount - (firstVisibleItem + visibleItemCount)) <= 2;
        // The button hides once the last visible position equals commentList.size() + 1, but only
        // after the rows have filled a screen.
        if (hasShownFullScreen && listView.getLastVisiblePosition() == commentList.size() + 1 && newCommentButton != null) {
            newCommentButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void releaseResources() {
        // After this, handler stays null, so appendComment keeps adding rows but no longer
        // auto-scrolls, even if the view is attached again.
        if (commentLoader != null) {
            commentLoader.cancel();
        }
        if (handler != null) {
            handler.removeMessages(MSG_SCROLL_TO_BOTTOM);
            handler.removeMessages(MSG_REFRESH);
            handler = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseResources();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updated on each configuration change and read by appendComment to route new comments.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void handleSocketMessage(LiveNewMsgModel newMessage) {
        if (newMessage == null) {
            return;
        }
        // Dispatches on the type string: barrage adds a row, support, login and visit counts go to
        // the presenter, status 1 and 3 mean start and end, and unlisted types are ignored.
        switch (newMessage.type) {
            case "barrage":
                // The list is shown first only when commentList is empty, so the barrage has
                // somewhere to appear.
                if (CollectionUtils.isEmpty(commentList)) {
                    //获取到新消息，显示评论界面
                    showListView();
                }
                appendComment(newMessage.data);
                break;
            case "support":
                if (presenter != null) {
                    presenter.updateSupport(newMessage.data.total);
                }
                break;
            case "login":
                if (presenter != null) {
                    presenter.onLogin();
                }
                break;
            case "livestatus":
                // Live status values other than 1 and 3 are ignored.
                if (newMessage.data.status == 1) {
                    if (presenter != null) {
                        presenter.onLiveStart();
                    }
                } else if (newMessage.data.status == 3) {
                    if (presenter != null) {
                        presenter.onLiveEnd();
                    }
                }
                break;
            case "totalvisit":
                if (presenter != null) {
                    presenter.updateVisitCount(newMessage.data.count);
                }
                break;
            case "show_online":
                //在线观众
                break;
            default:
                break;
        }
    }

    /**
     * Draws the name in the colour CommentTextHelper gives for it, without underline; clicking it
     * does nothing.
     */
    private static class UserNameSpan extends ClickableSpan {
        private String name;

        public UserNameSpan(String name) {
            this.name = name;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(CommentTextHelper.getNameColor(this.name));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Margins and paddings are converted from dp once, when the adapter is created, and shared by
     * every row.
     */
    private class CommentAdapter extends BaseListAdapter<LiveChatMsg> {
        private int topMargin = ResourceUtils.dp2px(3.0F);
        private int bottomMargin = ResourceUtils.dp2px(3.0F);
        private int rightMargin = ResourceUtils.dp2px(5.0F);
        private int textPadding = ResourceUtils.dp2px(4.0F);
        private int sidePadding = ResourceUtils.dp2px(10.0F);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentViewHolder2 holder = null;

            // A new row is a padded LinearLayout holding one emoji-capable text view with a
            // rounded background; reused rows get their holder back from the tag.
            if (convertView == null) {
                LinearLayout layout = new LinearLayout(WatchLiveCommentView.this.getContext());
                convertView = layout;
                layout.setBackgroundColor(ColorUtils.getColor(R.color.news_color_F3F2F2));
                layout.setPadding(sidePadding, 0, sidePadding, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = topMargin;
                params.bottomMargin = bottomMargin;
                params.rightMargin = rightMargin;

                holder = new CommentViewHolder2();
                EmojiconTextView contentView = new EmojiconTextView(parent.getContext());
                contentView.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_drawable_rectangle_corners_e7ebf1));
                contentView.setPadding(textPadding, textPadding, textPadding, textPadding);
                contentView.setTextColor(ColorUtils.getColor(R.color.news_comm_color_222222));
                layout.addView(contentView, params);
                holder.textView = contentView;
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder2) convertView.getTag();
            }

            LiveChatMsg model = (LiveChatMsg) getItem(position);
            // Text is built only when the model has non-empty text; otherwise the row is cleared.
            if (model != null && !TextUtils.isEmpty(model.text)) {
                holder.textView.setText(buildCommentText(model.showName + " ", model.text));
            } else {
                holder.textView.setText("");
            }

            return convertView;
        }
    }

    /**
     * Holds the row's text view so getView can reach it without searching the view tree.
     */
    public static class CommentViewHolder2 {
        public TextView textView;
    }
}
