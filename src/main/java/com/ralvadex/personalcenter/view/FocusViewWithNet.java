/*
 * Adds a network round trip to FocusView: a click asks the FocusApi given through setDataSource to
 * follow the user from setUserId, or to cancel that follow, and shows the spinner state in the
 * meantime. Clicks do nothing until both values are set, and the requesting flag drops further
 * clicks until a callback returns. Each callback sets the new or restored state and shows a toast.
 * On success it also tells the optional SuccessListener.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;

public class FocusViewWithNet extends FocusView implements View.OnClickListener {

    private FocusApi focusApi;
    private String userId;
    /**
     * 防重标识
     */
    private boolean requesting;
    private SuccessListener successListener;

    public FocusViewWithNet(Context context) {
        super(context);
    }

    public FocusViewWithNet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusViewWithNet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(AttributeSet attrs) {
        // This runs inside FocusView's constructor, before any FocusViewWithNet field initializer
        // would run, so it must not rely on them. Because rootView is this view, the listener
        // covers the whole button.
        super.initView(attrs);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        boolean hasRequired = focusApi != null && userId != null;

        if (hasRequired && !requesting) {
            this.requesting = true;
            FocusState currentState = getState();
            // The target is the opposite of the current state, so both a null and a STATE_UNFOCUS
            // current state lead to a follow below.
            FocusState basicTargetState = currentState == FocusState.STATE_FOCUSED ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED;

            // currentState was captured above, so a failed cancel can restore it after the spinner
            // replaces it here.
            setState(FocusState.STATE_FOLLOWING);

            if (currentState == FocusState.STATE_FOCUSED) {
                focusApi.cancelFollow(userId, new CancelCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_sucess));
                        // requesting is cleared only after the new state is set, so each click
                        // finishes a full cycle before the next one is accepted.
                        setState(basicTargetState);
                        requesting = false;
                        if (successListener != null) {
                            successListener.onCancelled();
                        }
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_net_error));
                        setState(currentState);
                        requesting = false;
                    }
                });
            } else {
                        focusApi.follow(userId, new FollowCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_success));
                        // rootView is this view, so it is hidden at once; the STATE_FOCUSED branch
                        // of setState does not make it visible again.
                        rootView.setVisibility(GONE);
                        setState(basicTargetState);
                        requesting = false;
                        if (successListener != null) {
                            successListener.onFollowed();
                        }
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                        // A failed follow always goes to STATE_UNFOCUS, which also makes the view
                        // visible, whatever the state was before the click.
                        setState(FocusState.STATE_UNFOCUS);
                        requesting = false;
                    }
                });
            }
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDataSource(FocusApi focusApi) {
        this.focusApi = focusApi;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * If neither callback method is ever called, requesting stays true and every later click is
     * ignored.
     */
    public interface FocusApi {
        void follow(String userId, FollowCallback callback);
        void cancelFollow(String userId, CancelCallback callback);
    }

    public interface FollowCallback {
        void onSuccess();
        void onFailure();
    }

    public interface CancelCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * The listener is called only on success: onFollowed after a follow and onCancelled after a
     * cancel. Failures are not reported here.
     */
    public interface SuccessListener {
        void onFollowed();
        void onCancelled();
    }
}
