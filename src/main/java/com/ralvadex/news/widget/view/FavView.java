/*
 * Runs a favourite button for one car series, built on FavAndFocusView and driven by the four
 * State values. setState stores the state and switches between the label, the progress bar and the
 * finished icon. onClick acts only in STATE_NON_FAV: it sends an analytics event and goes through
 * login when no user is logged in, then calls doFav. doFav shows STATE_FAVING, sends the favourite
 * request for seriesId and restores the earlier state on any failure. The inherited context is
 * cast to Activity for login, so it must be an Activity when that path runs.
 */
package com.ralvadex.news.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.FavCarModel;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.event.FavEvent;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.FavAndFocusView;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * @Description 车系收藏
 */
public class FavView extends FavAndFocusView {

    /**
     * Sent as the crgn value of the analytics event on a tap; null until setFavCrgn is called.
     */
    private String favCrgn;
    /**
     * Series to favourite; 0 until set, and overwritten by onClick when the clicked view carries a
     * NewsCarModel tag.
     */
    private int seriesId;
    /**
     * Read by onClick and setType. setState renders its argument and stores it in this field.
     */
    public State currentState = State.STATE_NON_FAV;

    public FavView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setFavCrgn(String favCrgn) {
        this.favCrgn = favCrgn;
    }

    /**
     * The type argument is not read; the call only repeats setState with currentState.
     */
    public void setType(final int type) {
        setState(currentState);
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public State getCurrentState() {
        return currentState;
    }

    /**
     * Every constructor calls this after super, so each new view starts in STATE_NON_FAV with the
     * label shown.
     */
    private void init(Context context) {
        this.context = context;
        setState(State.STATE_NON_FAV);
    }

    /**
     * Records the given state and changes what is shown for it. label, progressBar and focusIcon are
     * inherited from FavAndFocusView.
     */
    public void setState(final State state) {
        currentState = state;
        if (state == State.STATE_NON_FAV) {
            setVisibility(VISIBLE);
            setBackgroundDrawable(backgroundDrawable);
            label.setTextColor(focusColor);
            label.setVisibility(VISIBLE);
            label.setText("收藏");
            if (null != progressBar) {
                progressBar.setVisibility(INVISIBLE);
            }
            focusIcon.setVisibility(GONE);
        } else if (state == State.STATE_FAVED) {
            setVisibility(GONE);
        } else if (state == State.STATE_END_FAVED) {
            // A view that is already hidden stays hidden: no icon is shown and no delayed hide is
            // posted.
            if (getVisibility() == GONE) return;
            label.setVisibility(INVISIBLE);
            if (null != progressBar) {
                progressBar.setVisibility(INVISIBLE);
            }
            focusIcon.setBackgroundResource(finishedIconRes);
            focusIcon.setVisibility(View.VISIBLE);
            // After 1000 ms on NewsBundle.mMsgHandler the view is hidden; the task does not read
            // currentState, so it hides the view even if another state was set in between.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }, 1000);
        } else {
            // Reached only for STATE_FAVING: label and icon are hidden and the inherited
            // progressBar is shown in their place.
            setBackgroundDrawable(backgroundDrawable);
            label.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
            focusIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(final View view) {
        // A NewsCarModel tag on the clicked view takes precedence over any value from setSeriesId.
        if (view.getTag() instanceof NewsCarModel) {
            seriesId = ((NewsCarModel) view.getTag()).getSerialId();
        }
        final FollowRequest2 request = new FollowRequest2();
        // Captured before any change so the login failure path can put it back; inside the branch
        // below it is always STATE_NON_FAV.
        final State previousState = getCurrentState();
        // Taps in any other state do nothing, including while a request is running, since doFav
        // has moved the view to STATE_FAVING.
        if (currentState == State.STATE_NON_FAV) {
            // The event is sent before the login check, so a tap counts even when the user then
            // abandons login.
            AnalyticsTracker.create().setTitle("shoucang").setCrgn(favCrgn).setId(seriesId).setType("car_model").send();
            if (!UserManager.getInstance().isLoggedIn()) {
                Observable<Intent> disposableSource = LoginHelper.startLogin((Activity) context);
                // A null observable means login could not start; the state is restored and no
                // request is made.
                if (disposableSource == null) {
                    setState(previousState);
                    return;
                }
                disposableSource.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoginSuccess((Intent) o);
                    }

                    public void onLoginSuccess(Intent intent) throws Exception {
                        // Uses the same request object created for this tap.
                        doFav(request);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoginFailure((Throwable) o);
                    }

                    public void onLoginFailure(Throwable e) throws Exception {
                        setState(previousState);
                    }
                });
            } else {
                doFav(request);
            }
        }
    }

    private void doFav(final FollowRequest2 request) {
        // onClick always passes a newly created request, so this return is only a guard.
        if (null == request) {
            return;
        }
        // Saved before the switch to STATE_FAVING; each failure path below restores it.
        final State previousState = getCurrentState();
        setState(State.STATE_FAVING);
        // throttleFirst(1, SECONDS) passes only the first item in each one-second window of this
        // request's stream.
        request.favCar(seriesId).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                new ResultConsumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        onFavResult((HttpResult) o);
                    }

                    public void onFavResult(HttpResult<FavCarModel> fav) throws Exception {
                        // A missing body, a status other than 1 or null data counts as failure
                        // with a generic toast; otherwise data.code decides.
                        if (fav == null || fav.status != 1 || fav.data == null) {
                            setState(previousState);
                            ToastUtils.show("收藏失败");
                            return;
                        }
                        // code 1 shows the success toast and posts a FavCarEvent with the id as a
                        // string (seriesId 123 gives "123") and 1; the view's state is not changed
                        // here and stays STATE_FAVING.
                        if (fav.data.code == 1) {
                            ToastUtils.show("收藏成功");
                            EventBus.getDefault().post(new FavEvent.FavCarEvent(seriesId + "", 1));
                        } else if (fav.data.code == 0) {
                            setState(previousState);
                            ToastUtils.show(fav.message);
                        } else {
                            setState(previousState);
                        }
                    }
                }, new ResultConsumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        onFavFailure((Throwable) o);
                    }

                    // An error in the request stream restores the state and shows the generic
                    // failure toast.
                    public void onFavFailure(Throwable e) throws Exception {
                        setState(previousState);
                        ToastUtils.show("收藏失败");
                    }
                });
    }

    /**
     * STATE_FAVED hides the view at once, while STATE_END_FAVED hides it 1000 ms later.
     */
    public enum State {
        /**
         * ${未收藏状态}
         */
        STATE_NON_FAV,
        /**
         * ${已收藏}
         */
        STATE_FAVED,
        /**
         * ${收藏中}
         */
        STATE_FAVING,
        /**
         * ${收藏完成}
         */
        STATE_END_FAVED,
    }
}
