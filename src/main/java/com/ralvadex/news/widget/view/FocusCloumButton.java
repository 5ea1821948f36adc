/*
 * A FrameLayout button subscribes or unsubscribes the user to a program, drawing one of four looks
 * chosen by State and a colour theme. A click goes to onClick, which sends an analytics event,
 * locks the button through the enabled flag and sends the user to login when needed. It then calls
 * subscribe, or showUnsubscribeDialog, which asks for confirmation before unfollowing. A failed
 * request puts back the state saved before the action. A successful one posts a
 * FocusEvent.FocusProgramEvent on EventBus and does not call setState. Every callback, error and
 * dismiss path shares the enabled flag, and each of them that can end an action sets it back to
 * true.
 */
package com.ralvadex.news.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * @ ClassName FocusCloumButton
 * @ Description 栏目订阅按钮
 */
public class FocusCloumButton extends FrameLayout implements View.OnClickListener {

    /**
     * When from equals this value, STATE_FOCUSED uses the dark grey background and text. Any other
     * value gets the light grey style.
     */
    public static final int FROM_DETAIL = 1;
    private Context context;
    /**
     * This is the click lock: onClick returns at once while it is false. onClick clears it before
     * login or any request. The result, error and dismiss callbacks set it back to true.
     */
    private boolean enabled;
    private TextView focusText;
    private TextView finishIcon;
    /**
     * setState writes this field and getCurrentState reads it. The delayed hide in
     * STATE_END_FOCUSED checks it again when it runs.
     */
    public State state = State.STATE_NON_FOCUS;
    /**
     * The same value is sent to follow and unfollow, to analytics and in the posted
     * FocusProgramEvent.
     */
    private String programInfo;
    /**
     * Analytics events are sent only when this is non-empty.
     */
    private String refType;
    /**
     * Only passed on inside FocusProgramEvent so receivers know which item changed.
     */
    private int position;
    /**
     * Stays null until setState first enters the in-progress branch, which is why the other
     * branches null-check it.
     */
    private ProgressBar progressBar;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_WHITE = 2;
    public static final int TYPE_BLUE = 3;
    /**
     * Only TYPE_WHITE and TYPE_BLUE have branches in setState. TYPE_DEFAULT or any other value
     * keeps the starting resources, which are the same as the white theme.
     */
    private int type;
    /**
     * Defaults to 0, so unless setFrom(FROM_DETAIL) is called the light subscribed style is used.
     */
    private int from;

    /**
     * The current state is applied again so a theme change shows at once. If the button is in
     * progress, this also rebuilds the progress bar.
     */
    public void setType(int type) {
        this.type = type;
        setState(state);
    }

    public void setReftype(String refType) {
        this.refType = refType;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setProgramInfo(String programInfo) {
        this.programInfo = programInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public State getCurrentState() {
        return state;
    }

    public enum State {
        //订阅
        STATE_NON_FOCUS,

        //取消关注
        STATE_FOCUSED,

        //请求过程
        STATE_FOCUSING,

        //完成订阅
        STATE_END_FOCUSED
    }

    public FocusCloumButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusCloumButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusCloumButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * context must be assigned before setState runs, because setState reads drawables through
     * context.getResources().
     */
    private void init(Context context) {
        this.context = context;
        enabled = true;
        focusText = new TextView(context);
        focusText.setTextSize(14);
        focusText.setGravity(Gravity.CENTER);
        focusText.setVisibility(INVISIBLE);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // focusText and finishIcon are both centred in the same frame and overlap. setState shows
        // at most one of them at a time.
        addView(focusText, layoutParams);

        finishIcon = new TextView(getContext());
        finishIcon.setVisibility(View.INVISIBLE);
        // The finish icon is a fixed square of 20 units, converted to pixels by ResourceUtils.
        int size = ResourceUtils.getPixelSize(20.0F);
        LayoutParams finishIconParams = new LayoutParams(size, size);
        finishIconParams.gravity = Gravity.CENTER;
        addView(finishIcon, finishIconParams);

        // type must be set before the first setState, since setState reads it to pick the theme.
        type = TYPE_WHITE;
        setState(State.STATE_NON_FOCUS);
        setOnClickListener(this);
    }

    /**
     * First picks colour, background, plus icon, spinner drawable and finish icon for the theme,
     * then lays out the views for the requested state. Any state not matched by the first three
     * checks, which is STATE_FOCUSING, falls into the final else.
     */
    public void setState(State state) {
        this.state = state;
        int color = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
        Drawable unFocusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
        Drawable processDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
        int icon = R.drawable.news_guanzhu_ico_white_press;
        if (type == TYPE_WHITE) {
            color = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            drawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            unFocusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
            processDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            icon = R.drawable.news_guanzhu_ico_white_press;
        } else if (type == TYPE_BLUE) {
            color = ResourceUtils.getColor(R.color.news_color_3377FF);
            drawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16);
            unFocusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
            processDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_blue);
            icon = R.drawable.news_guanzhu_ico_finsh;
        }
        if (state == State.STATE_NON_FOCUS) {//订阅
            setVisibility(VISIBLE);
            setBackgroundDrawable(drawable);
            focusText.setTextColor(color);

            // setCompoundDrawables draws a drawable only if it has bounds, so they are set to its
            // minimum size first.
            unFocusDrawable.setBounds(0, 0, unFocusDrawable.getMinimumWidth(), unFocusDrawable.getMinimumHeight());
            focusText.setCompoundDrawables(unFocusDrawable, null, null, null);
            focusText.setVisibility(VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(INVISIBLE);
            }
            finishIcon.setVisibility(GONE);
            focusText.setText(" 订阅");
        } else if (state == State.STATE_FOCUSED) {//取消关注
            // This branch ignores type: its colours come only from from.
            if (from == FROM_DETAIL) {
                setBackground(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_cc646464_cc646464_16));
                focusText.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
            } else {
                focusText.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
                setBackground(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_f8f8f8f8_f8f8f8f8_16));
            }
            focusText.setVisibility(VISIBLE);
            focusText.setCompoundDrawables(null, null, null, null);
            focusText.setText("已订阅");
            finishIcon.setVisibility(INVISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(INVISIBLE);
            }
        } else if (state == State.STATE_END_FOCUSED) {//订阅完成
            // A button already hidden by an earlier finish stays hidden; no icon is shown and no
            // further hide is scheduled.
            if (getVisibility() == GONE) {
                return;
            }
            focusText.setVisibility(INVISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(INVISIBLE);
            }
            finishIcon.setBackgroundResource(icon);
            finishIcon.setVisibility(VISIBLE);
            // After 1000 ms the whole button becomes GONE, but only if the state is still
            // STATE_END_FOCUSED then. A setState to another state within that second keeps it
            // visible.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FocusCloumButton.this.state == State.STATE_END_FOCUSED) {
                        setVisibility(GONE);
                    }
                }
            }, 1000);
        } else {//处理订阅  取消订阅中
            // In progress: the label is hidden and any earlier progress bar is removed, then a new
            // one is added with the theme's spinner drawable. Repeated calls therefore never stack
            // bars.
            setBackgroundDrawable(drawable);
            focusText.setVisibility(INVISIBLE);
            removeView(progressBar);
            progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminateDrawable(processDrawable);
            progressBar.setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 4 dp is converted to pixels and used as the margin on all four sides of the spinner.
            int p = ResourceUtils.dp2px(4);
            params.setMargins(p, p, p, p);
            params.gravity = Gravity.CENTER;
            addView(progressBar, params);

            progressBar.setVisibility(VISIBLE);
            finishIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * The state is saved before switching to STATE_FOCUSING so a failure can restore it. For
     * example, from STATE_NON_FOCUS a failed request goes back to STATE_NON_FOCUS and shows a
     * toast.
     */
    private void subscribe(final FollowRequest2 followRequest) {
        if (followRequest == null) {
            return;
        }
        final State currentState = getCurrentState();
        setState(State.STATE_FOCUSING);
        ApiClient.execute(followRequest.follow(programInfo))
                .subscribe(new FollowCallback() {
                    @Override
                    public void onSuccess(String tag, Object data) {
                        handleResult(tag, (HttpResult) data);
                    }

                    public void handleResult(String tag, HttpResult<String> data) {
                        enabled = true;
                        // Only a non-null result with status 1 counts as success; a null result or
                        // any other status is treated as a failure.
                        if (data != null && data.status == 1) {
                            ToastUtils.show(data.message);
                            // On success the button stays in STATE_FOCUSING as far as this method
                            // goes, and the posted event with true carries the change.
                            EventBus.getDefault().post(new FocusEvent.FocusProgramEvent(programInfo, true, position));
                        } else {
                            setState(currentState);
                            Toast.makeText(context, "订阅失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        enabled = true;
                        setState(currentState);
                        Toast.makeText(context, "订阅失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public boolean isValid() {
                        // Whether the callback is still used is decided by CallbackHelper for this
                        // callback object.
                        return CallbackHelper.isValid(this);
                    }
                });
    }

    /**
     * Only STATE_NON_FOCUS and STATE_FOCUSED start an action. A click in STATE_FOCUSING or
     * STATE_END_FOCUSED does nothing.
     */
    @Override
    public void onClick(View v) {
        if (!enabled) {
            return;
        }
        final FollowRequest2 request = new FollowRequest2();
        // The state is saved so that a failed or declined login can put the button back as it was.
        final State currentState = getCurrentState();
        if (state == State.STATE_NON_FOCUS) {
            if (!StringUtils.isEmpty(refType)) {
                AnalyticsTracker.create().setEvent("dingyue").withProgramInfo(programInfo).setRefType(refType).send();
            }
            // Locked before login starts, so more taps while the login screen is open are ignored.
            enabled = false;
            if (!UserManager.getInstance().isLogin()) {
                // The cast requires the button to be built with an Activity context; any other
                // Context throws ClassCastException here.
                Observable<Intent> observable = LoginHelper.login((Activity) context);
                // A null observable means no login flow was started, so the lock is released and
                // the saved state applied again at once.
                if (observable == null) {
                    enabled = true;
                    setState(currentState);
                    return;
                }
                observable.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleIntent((Intent) o);
                    }

                    public void handleIntent(Intent intent) throws Exception {
                        // After login the same request object is used to subscribe. enabled stays
                        // false until the network callback releases it.
                        subscribe(request);

                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // A login error releases the lock and applies the saved state again, so the
                    // button is usable again.
                    public void handleError(Throwable errorMsg) throws Exception {
                        enabled = true;
                        setState(currentState);

                    }
                });
            } else {
                subscribe(request);
            }

        } else if (state == State.STATE_FOCUSED) {
            // Clicking a subscribed button tracks a separate analytics event and then asks for
            // confirmation instead of unfollowing at once.
            if (!StringUtils.isEmpty(refType)) {
                AnalyticsTracker.create().setEvent("yidingyue").withProgramInfo(programInfo).setRefType(refType).send();
            }
            enabled = false;
            if (UserManager.getInstance().isLogin()) {
                // enabled stays false while the dialog is open. The dismiss listener or the
                // unfollow callbacks release it.
                showUnsubscribeDialog(request);

            } else {
                Observable<Intent> observable = LoginHelper.login((Activity) context);
                if (observable == null) {
                    enabled = true;
                    setState(currentState);
                    return;
                }
                observable.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleIntent((Intent) o);
                    }

                    public void handleIntent(Intent intent) throws Exception {
                        // After a successful login the confirmation dialog is shown with the same
                        // request.
                        showUnsubscribeDialog(request);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable errorMsg) throws Exception {
                        enabled = true;
                        setState(currentState);

                    }
                });
            }
        }

    }

    /**
     * 取消订阅
     *
     * @param request
     */
    private void showUnsubscribeDialog(FollowRequest2 request) {
        if (request == null) {
            return;
        }
        // Saved so the unfollow error and failure paths can apply the pre-dialog look again.
        final State currentState = getCurrentState();
        final FollowRequest2 cancelRequest = request;
        // A one-element array lets the click listener set the flag from inside the anonymous
        // class. The dismiss listener then uses it to tell a confirmed close from a plain close.
        final boolean[] unfollowing = {false};
        Dialog dialog = DialogBuilder.newInstance()
                .items(new DialogItem[]{new DialogItem() {

                    @Override
                    public String text() {
                        return "取消订阅";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {

                            @Override
                            public void onClick(Dialog dialog) {
                                // Set before dismiss so the dismiss listener sees the confirmation
                                // and leaves the button locked while the request runs.
                                unfollowing[0] = true;
                                dialog.dismiss();
                                enabled = false;
                                // Unlike subscribe, this path does not switch to STATE_FOCUSING,
                                // so no spinner is shown. The button keeps its subscribed look
                                // until the result.
                                cancelRequest.unfollow(programInfo)
                                        .subscribe(new ResultConsumer() {

                                            @Override
                                            public void accept(Object o) throws Exception {
                                                handleResult((HttpResult) o);
                                            }

                                            public void handleResult(HttpResult<String> result) throws Exception {
                                                enabled = true;
                                                // Same success rule as subscribe. The posted event
                                                // carries false, and the state is not changed here.
                                                if (result != null && result.status == 1) {
                                                    ToastUtils.show(result.message);
                                                    EventBus.getDefault().post(new FocusEvent.FocusProgramEvent(programInfo, false, position));
                                                } else {
                                                    setState(currentState);
                                                    Toast.makeText(context, "取消订阅失败", Toast.LENGTH_LONG).show();
                                                }

                                            }
                                        },
                                                new ResultConsumer() {

                                                    @Override
                                                    public void accept(Object o) throws Exception {
                                                        handleError((Throwable) o);
                                                    }

                                                    // No state change happened before the request, so
                                                    // restoring currentState applies the subscribed look
                                                    // again along with the failure toast.
                                                    public void handleError(Throwable error) throws Exception {
                                                        enabled = true;
                                                        setState(currentState);
                                                        Toast.makeText(context, "取消订阅失败", Toast.LENGTH_LONG).show();
                                                    }
                                                });
                            }
                        };
                    }
                }}
                )
                .show((Activity) context);
        // Closing the dialog without confirming, including cancelling it, unlocks the button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A confirmed close keeps enabled false here. The unfollow result or error sets it
                // back instead.
                if (!unfollowing[0]) {
                    enabled = true;
                }
            }
        });
        ResourceUtils.showDialog(dialog);
    }
}
