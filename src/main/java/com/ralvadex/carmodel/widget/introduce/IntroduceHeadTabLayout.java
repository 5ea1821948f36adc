/*
 * Header row of introduce buttons keyed by the IntroduceConstants HEAD_TYPE_ values. setInfo shows
 * or hides the whole row and, through bindViews and setupView, shows each button only when the
 * bean has content for it, storing that content on the button as wrapper data with an exist flag.
 * Taps, selectFirstAvailable and triggerClick turn a key and its payload into HeadTabListener
 * calls, while checkInnerAuto and scheduleInnerClick send onAutoPlay for the inner key, either at
 * once or after a 4 second timer. Buttons are looked up lazily from the inflated layout and get
 * this as their click listener on first lookup, so their getters must run, as bindViews does,
 * before taps are reported.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 车型介绍功能头部Tab Layout
 */

public class IntroduceHeadTabLayout extends FrameLayout implements View.OnClickListener, Bindable<CarModelIntroduceHeadBean.ViewInfoBean> {

    /**
     * When non-empty, handleClick drops a key equal to it, compared case-insensitively.
     */
    private String currentKey = "";

    private HeadTabListener listener;
    /**
     * Used only as a parameter of the click-tracking events.
     */
    private String serialId = "";

    public IntroduceHeadTabLayout(@NonNull Context context) {
        super(context);
    }

    public IntroduceHeadTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroduceHeadTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeadTabLayoutClickListener(HeadTabListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // OUTER and AR go through handleClick, ending in onTabSelected and subject to the
        // currentKey check; INNER, VIDEO and IMAGE go through onTabSelected, ending in
        // onTabClicked. Every tap also sends a tracking event that carries serialId.
        int i = v.getId();
        if (i == R.id.carmodel_tv_outter) {
            handleClick(IntroduceConstants.HEAD_TYPE_OUTER, getWrapperDataOf(v));
            EventorUtils2.trackClickWithRefType("waiguan", StrUtils.orEmpty(serialId), "car_model");
        } else if (i == R.id.carmodel_tv_inner) {
            onTabSelected(IntroduceConstants.HEAD_TYPE_INNER, getWrapperDataOf(v));
            EventorUtils2.trackClickWithRefType("neishianniu", StrUtils.orEmpty(serialId), "car_model");
        } else if (i == R.id.carmodel_tv_introduction_book) {
            onTabSelected(IntroduceConstants.HEAD_TYPE_VIDEO, getWrapperDataOf(v));
            EventorUtils2.trackClickWithRefType("fengmianshipinshuomingshu", StrUtils.orEmpty(serialId), "car_model");
        } else if (i == R.id.carmodel_tv_picture) {
            onTabSelected(IntroduceConstants.HEAD_TYPE_IMAGE, getWrapperDataOf(v));
            EventorUtils2.trackClickWithRefType("tupiananniu", StrUtils.orEmpty(serialId), "car_model");
        } else if (i == R.id.carmodel_tv_AR) {
            handleClick(IntroduceConstants.HEAD_TYPE_AR, getWrapperDataOf(v));
            EventorUtils2.trackClickWithRefType("aranniu", StrUtils.orEmpty(serialId), "car_model");
        }
    }

    private Object getWrapperDataOf(View v) {
        // A null view or a view that is not a WrapperTextView gives a null payload; instanceof
        // already rejects null.
        if (v == null || !(v instanceof WrapperTextView)) {
            return null;
        }
        return ((WrapperTextView) v).getWrapperData();
    }

    private void onTabSelected(String key, Object data) {
        // Empty keys are dropped before reaching the listener.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (listener != null) {
            listener.onTabClicked(key, data);
        }
    }

    private void handleClick(String key, Object data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Trace: with currentKey empty, every key is dispatched; with currentKey INNER, INNER is
        // dropped, while AR and every other key still reach onTabSelected.
        if (!TextUtils.isEmpty(currentKey)) {
            if (key.equalsIgnoreCase(currentKey)) {
                return;
            }
            // AR is always dispatched, even when another tab is current
            if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_AR)) {
                if (listener != null) {
                    listener.onTabSelected(key, data);
                }
                return;
            }
        }
        if (listener != null) {
            listener.onTabSelected(key, data);
        }
    }

    /**
     * Maps a key to its button, ignoring case; VIDEO maps to the introduction-book button, and
     * unknown keys give null. The key must not be null.
     */
    private WrapperTextView getViewByKey(String key) {
        if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_OUTER)) {
            return getOutter();
        } else if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_INNER)) {
            return getInner();
        } else if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_VIDEO)) {
            return getIsHaveVi();
        } else if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_IMAGE)) {
            return getImage();
        } else if (key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_AR)) {
            return getAR();
        }
        return null;
    }

    private View mainView;

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_introduce_head_tab_layout, this);
        }
        return mainView;
    }

    /**
     * Button views, each cached by its getter on first lookup.
     */
    private WrapperTextView<String> outterView;
    private WrapperTextView<String> innerView;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> imageView;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.ArInfo> arView;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.VideoBean> videoView;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> introView;


    private WrapperTextView<String> getOutter() {
        if (outterView == null) {
            outterView = (WrapperTextView<String>) getMainView().findViewById(R.id.carmodel_tv_outter);
            // Registering here means a button reports taps only after its getter has run once.
            outterView.setOnClickListener(this);
        }
        return outterView;
    }

    private WrapperTextView<String> getInner() {
        if (innerView == null) {
            innerView = (WrapperTextView<String>) getMainView().findViewById(R.id.carmodel_tv_inner);
            innerView.setOnClickListener(this);
        }
        return innerView;
    }

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> getImage() {
        if (imageView == null) {
            imageView = (WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean>) getMainView().findViewById(R.id.carmodel_tv_picture);
            imageView.setOnClickListener(this);
        }
        return imageView;
    }

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.ArInfo> getAR() {
        if (arView == null) {
            arView = (WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.ArInfo>) getMainView().findViewById(R.id.carmodel_tv_AR);
            arView.setOnClickListener(this);
        }
        return arView;
    }

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> getIsHaveVi() {
        if (introView == null) {
            introView = (WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean>) getMainView().findViewById(R.id.carmodel_tv_introduction_book);
            introView.setOnClickListener(this);
        }
        return introView;
    }

    @Override
    public void setInfo(String key, CarModelIntroduceHeadBean.ViewInfoBean viewInfoBean) {
        // A null bean hides the whole header row.
        if (viewInfoBean != null) {
            setVisibility(VISIBLE);
            bindViews(viewInfoBean);
        } else {
            setVisibility(GONE);
        }
    }

    private void bindViews(CarModelIntroduceHeadBean.ViewInfoBean viewInfoBean) {
        // bindViews binds only OUTER, INNER, IMAGE and VIDEO; the AR button is left untouched
        // here.
        setupView(!TextUtils.isEmpty(viewInfoBean.getOuter()),
                getOutter(),
                viewInfoBean.getOuter());

        setupView(!TextUtils.isEmpty(viewInfoBean.getInner()),
                getInner(),
                viewInfoBean.getInner());

        // The picture button receives the whole bean as payload because setupView reads
        // getPhotoCount from it.
        setupView(viewInfoBean.getImages() != null &&
                        viewInfoBean.getImages().size() > 0,
                getImage(),
                viewInfoBean);

        setupView(viewInfoBean.isHaveVi(),
                getIsHaveVi(),
                viewInfoBean.isHaveVi());
    }

    private void setupView(boolean shouldShow, WrapperTextView view, Object data) {
        if (shouldShow) {
            view.setVisibility(VISIBLE);
            view.setWrapperData(data);
            view.setExist(true);
            getOutter().setVisibility(GONE);
            if (view.equals(getImage())) {
                // Example: a photo count of "0" blanks the text and clears the padding; "12" shows
                // the count with its suffix, a photo icon on the left and an arrow on the right.
                if ("0".equalsIgnoreCase(((CarModelIntroduceHeadBean.ViewInfoBean) data).getPhotoCount())) {
                    view.setText("");
                    view.setPadding(0, 0, 0, 0);
                } else {
                    view.setText(((CarModelIntroduceHeadBean.ViewInfoBean) data).getPhotoCount() + "张");
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_introduce_icon_photo, 0,
                            R.drawable.carmodel_introduce_icon_right, 0);
                }
            }
        } else {
            view.setVisibility(GONE);
            // Clearing exist removes the button from selectFirstAvailable, checkInnerAuto and the
            // auto-play paths.
            view.setExist(false);
        }
    }

    /**
     * Tries OUTER, INNER, VIDEO and then IMAGE, and dispatches only the first button whose exist
     * flag is set; AR is never picked, and nothing happens when no button exists.
     */
    public void selectFirstAvailable() {
        if (getOutter().isExist()) {
            handleClick(IntroduceConstants.HEAD_TYPE_OUTER, getOutter().getWrapperData());
        } else if (getInner().isExist()) {
            handleClick(IntroduceConstants.HEAD_TYPE_INNER, getInner().getWrapperData());
        } else if (getIsHaveVi().isExist()) {
            handleClick(IntroduceConstants.HEAD_TYPE_VIDEO, getIsHaveVi().getWrapperData());
        } else if (getImage().isExist()) {
            handleClick(IntroduceConstants.HEAD_TYPE_IMAGE, getImage().getWrapperData());
        }
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Without an OUTER button the inner content auto-plays at once; with one, it is deferred
     * through scheduleInnerClick. Either way nothing happens unless the INNER button exists and a
     * listener is set.
     */
    public void checkInnerAuto() {
        if (listener == null) {
            return;
        }
        if (!getOutter().isExist()) {
            notifyInner();
        } else {
            if (getInner().isExist()) {
                scheduleInnerClick();
            }
        }
    }

    private void notifyInner() {
        if (listener == null) {
            return;
        }
        if (getInner().isExist()) {
            listener.onAutoPlay(IntroduceConstants.HEAD_TYPE_INNER, getInner().getWrapperData());
        }
    }

    public void scheduleInnerClick() {
        if (listener == null) {
            return;
        }
        if (getInner().isExist()) {
            // auto-play the interior view after a 4 second delay
            Observable.timer(4000L, TimeUnit.MILLISECONDS)
                    .compose(SchedulerUtils.threadPoolTransformer())
                    .subscribe(new ResultObserver<Long>() {
                        @Override
                        public void handleSuccess(Long value) {
                            onDelayFinished(value);
                        }

                        @Override
                        public void handleError(Throwable t) {

                        }

                        public void onDelayFinished(Long aLong) {
                            // The listener and the Activity are checked again when the timer
                            // fires, because either may have changed during the delay; a context
                            // that is not an Activity never auto-plays.
                            if (listener == null) {
                                return;
                            }
                            if (getContext() == null) {
                                return;
                            }
                            if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                                listener.onAutoPlay(IntroduceConstants.HEAD_TYPE_INNER, getInner().getWrapperData());
                            }
                        }
                    });
        }
    }

    public void triggerClick(String type) {
        // The first block dispatches only when the button is visible and holds a payload.
        View view = getViewByKey(type);
        if (view != null) {
            if (view.getVisibility() == VISIBLE) {
                if (((WrapperTextView) view).getWrapperData() != null) {
                    handleClick(type, ((WrapperTextView) view).getWrapperData());
                }
            }
        }
        // For OUTER this block also dispatches when the button is hidden, as long as it still
        // holds a payload.
        if (view != null) {
            if (IntroduceConstants.HEAD_TYPE_OUTER.equalsIgnoreCase(type)) {
                if (((WrapperTextView) view).getWrapperData() != null) {
                    handleClick(type, ((WrapperTextView) view).getWrapperData());
                }
            }
        }
    }

    /**
     * onTabSelected comes from the handleClick paths, onTabClicked from direct taps on INNER,
     * VIDEO and IMAGE, and onAutoPlay from the inner auto-play paths.
     */
    public interface HeadTabListener {

        void onTabSelected(String key, Object data);

        void onAutoPlay(String key, Object data);

        void onTabClicked(String key, Object data);
    }

}
