/*
 * A follow button for one user in a list: it draws itself from a State value, and on click it
 * reports analytics, logs the user in if needed, then sends a follow request and moves to a new
 * state based on the reply. Control runs onClick, then reportAnalytics, then optional login, then
 * requestFollow, which shows STATE_FOCUSING and then STATE_END_FOCUSED, STATE_NON_FOCUS or the
 * earlier state. userInfo and focusedUid come from the clicked view's tag and are shared by the
 * request and its callbacks. setType must be called before setState, because setState reads type
 * each time it applies styling.
 */
package com.ralvadex.news.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.FavAndFocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class FocusItemView extends FavAndFocusView {
    /**
     * Matches the literal 1 that setState compares type against.
     */
    public static final int TYPE_FOCUS_BUTTON = 1;
    /**
     * Written only by setState, so it always holds the last state applied, even when that state
     * just hides the view.
     */
    public State currentState = FocusItemView.State.STATE_NON_FOCUS;
    /**
     * Only the value 1 switches to the white-on-blue styling; any other value keeps the
     * superclass's drawables and colours.
     */
    private int type;
    /**
     * Taken from the clicked view's tag; if a click carries no UserInfo tag, the value from an
     * earlier click is kept.
     */
    private UserInfo userInfo;
    private int focusedUid;
    /**
     * Sent to analytics only when greater than zero.
     */
    private int position;

    /**
     * The five string fields below are analytics context, each added to the report only when
     * non-empty.
     */
    private String crgn;
    private String refid;
    private String mDtype;
    private String reftype;
    private String ctitle;

    public FocusItemView(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public FocusItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public FocusItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCrgn(String allianceId) {
        this.crgn = allianceId;
    }

    public void setReftype(String refType) {
        this.reftype = refType;
    }

    public void setRefid(String refId) {
        this.refid = refId;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public State getCurrentState() {
        return currentState;
    }

    public String getmDtype() {
        return mDtype;
    }

    public void setmDtype(String mDtype) {
        this.mDtype = mDtype;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Runs during construction, when type is still 0, so the first NON_FOCUS look uses the
     * superclass defaults.
     */
    private void init(Context context) {
        this.context = context;
        this.setState(FocusItemView.State.STATE_NON_FOCUS);
        this.label.setTextSize(12.0F);
    }

    /**
     * Maps 1 to STATE_FOCUSED and every other value to STATE_NON_FOCUS, so 0, 2 and -1 all give
     * the unfollowed button.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                this.setState(FocusItemView.State.STATE_NON_FOCUS);
                break;
            case 1:
                this.setState(FocusItemView.State.STATE_FOCUSED);
                break;
            default:
                this.setState(FocusItemView.State.STATE_NON_FOCUS);
        }

    }

    public void setState(FocusItemView.State state) {
        this.currentState = state;
        // Reapplied on every call so later branches always use the type-1 resources once
        // setType(1) has been called.
        if (this.type == 1) {
            this.focusColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            this.backgroundDrawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            this.progressDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            this.finishedIconRes = R.drawable.news_guanzhu_ico_white_press;
            this.iconDrawable = this.context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
        }

        // Shows the label and icon, hides progress and the finished icon, and makes the view
        // visible again in case an earlier state hid it.
        if (state == FocusItemView.State.STATE_NON_FOCUS) {
            this.setVisibility(VISIBLE);
            this.setBackgroundDrawable(this.backgroundDrawable);
            this.label.setTextColor(this.focusColor);
            this.label.setVisibility(VISIBLE);
            this.label.setText(" 关注");
            if (this.iconDrawable != null) {
                this.iconDrawable.setBounds(0, 0, this.iconDrawable.getMinimumWidth(), this.iconDrawable.getMinimumHeight());
                this.label.setCompoundDrawables(this.iconDrawable, null, null, null);
            }

            if (this.progressBar != null) {
                this.progressBar.setVisibility(INVISIBLE);
            }

            this.focusIcon.setVisibility(GONE);
        } else if (state == FocusItemView.State.STATE_FOCUSED) {
            this.setVisibility(GONE);
        } else if (state != FocusItemView.State.STATE_END_FOCUSED) {
            this.setBackgroundDrawable(this.backgroundDrawable);
            this.label.setVisibility(INVISIBLE);
            this.progressBar.setVisibility(VISIBLE);
            this.focusIcon.setVisibility(INVISIBLE);
        } else {
            // An already hidden view skips the finished-icon step and the delayed hide.
            if (this.getVisibility() == GONE) {
                return;
            }

            this.label.setVisibility(INVISIBLE);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(INVISIBLE);
            }

            this.focusIcon.setBackgroundResource(this.finishedIconRes);
            this.focusIcon.setVisibility(VISIBLE);
            // The finished icon stays up for 1000 ms, then the view hides, the same end result as
            // STATE_FOCUSED. If another state is set first, the task leaves the view as it is.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FocusItemView.this.currentState == FocusItemView.State.STATE_END_FOCUSED) {
                        FocusItemView.this.setVisibility(GONE);
                    }
                }

            }, 1000L);
        }

    }

    /**
     * Analytics are reported on every click, but a follow starts only from STATE_NON_FOCUS; clicks
     * in other states do nothing more.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof UserInfo) {
            this.userInfo = (UserInfo) v.getTag();
            this.focusedUid = this.userInfo.uid;
        }

        this.reportAnalytics(this.getContext(), this.userInfo);
        final FollowRequest2 followRequest = new FollowRequest2();
        // A snapshot taken before login, so a failed or cancelled login can put back the look the
        // user saw.
        final FocusItemView.State currentState = this.getCurrentState();
        if (this.currentState == FocusItemView.State.STATE_NON_FOCUS) {
            if (!UserManager.getInstance().isLoggedIn()) {
                // The cast requires the view to have been created with an Activity context.
                Observable<Intent> loginObservable = LoginHelper.login((Activity) this.context);
                if (loginObservable == null) {
                    // Reapplies the unchanged state, which also refreshes its styling.
                    this.setState(currentState);
                    return;
                }

                loginObservable.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleIntent((Intent) o);
                    }

                    public void handleIntent(Intent intent) throws Exception {
                        // the logged-in user cannot follow themselves
                        if (UserManager.getInstance().getUid() == FocusItemView.this.focusedUid) {
                            FocusItemView.this.setVisibility(GONE);
                            return;
                        }

                        FocusItemView.this.requestFollow(followRequest);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        FocusItemView.this.setState(currentState);
                    }
                });
            } else {
                this.requestFollow(followRequest);
            }
        }

    }

    private void requestFollow(FollowRequest2 followRequest) {
        if (followRequest == null) {
            return;
        }
        final State previousState = getCurrentState();
        this.setState(FocusItemView.State.STATE_FOCUSING);
        // The uid is sent as a decimal string, so 42 becomes "42".
        followRequest.follow(focusedUid + "", true, new FollowCallback() {
            @Override
            public void onError(String reason, Throwable t) {
                // A failed request restores the state captured before the spinner, normally
                // STATE_NON_FOCUS.
                setState(previousState);
            }

            @Override
            public void onSuccess(@NonNull String followId, @Nullable Object data) {
                handleFollowResult(followId, (HttpResult<FollowResultModel>) data);
            }

            @Override
            public boolean isValid() {
                return CallbackHelper.isValid(this);
            }

            public void handleFollowResult(@NonNull String followId, @Nullable HttpResult<FollowResultModel> result) {
                // Success needs both status 1 and a body; anything else falls to the else branch
                // and restores previousState.
                if (result.status == 1 && result.data != null) {
                    // attentionType 1 shows the finished icon and then hides the button; 0 returns
                    // to the follow label; any other value leaves the spinner showing.
                    if (result.data.attentionType == 1) {
                        FocusItemView.this.userInfo.followType = 1;
                        FocusItemView.this.setState(FocusItemView.State.STATE_END_FOCUSED);
                    } else if (result.data.attentionType == 0) {
                        FocusItemView.this.setState(FocusItemView.State.STATE_NON_FOCUS);
                    }

                    // The stored followType always ends up equal to attentionType, whichever
                    // branch ran.
                    FocusItemView.this.userInfo.followType = result.data.attentionType;
                    // Serialized now, so the event carries userInfo as it is at this moment, even
                    // if it changes during the delay.
                    final String s = (new Gson()).toJson(FocusItemView.this.userInfo);
                    // After 250 ms, sends event 1006 with the JSON and posts a
                    // NewsFocusChangeEvent with the new attentionType and uid, so other listeners
                    // can update.
                    FocusItemView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventDispatcher.getInstance().sendEvent(1006, s);
                            EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(((FollowResultModel) result.data).attentionType, FocusItemView.this.focusedUid));
                        }
                    }, 250L);
                } else {
                    FocusItemView.this.setState(previousState);
                }

            }
        });
    }

    /**
     * With a null userInfo nothing is sent; a first click without a UserInfo tag therefore
     * produces no report.
     */
    public void reportAnalytics(Context context, UserInfo userInfo) {
        if (userInfo != null) {
            AnalyticsTracker tracker = AnalyticsTracker.create().setUid(userInfo.uid);
            if (!TextUtils.isEmpty(this.crgn)) {
                tracker.setCrgn(this.crgn);
            }

            if (!TextUtils.isEmpty(this.refid)) {
                tracker.setRefId(this.refid);
            }

            if (!TextUtils.isEmpty(this.reftype)) {
                tracker.setRefType(this.reftype);
            }

            if (!TextUtils.isEmpty(this.ctitle)) {
                tracker.setCtitle(this.ctitle);
            }

            if (!TextUtils.isEmpty(this.mDtype)) {
                tracker.setDtype(this.mDtype);
            }

            if (this.position > 0) {
                tracker.setPosition(this.position);
            }

            tracker.send();
        }

    }

    /**
     * setState(int) can produce only the first two values; STATE_FOCUSING and STATE_END_FOCUSED
     * come only from requestFollow.
     */
    public enum State {
        STATE_NON_FOCUS,
        STATE_FOCUSED,
        STATE_FOCUSING,
        STATE_END_FOCUSED
    }
}
