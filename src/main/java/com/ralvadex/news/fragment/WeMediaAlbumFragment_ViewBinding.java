/*
 * Wires a WeMediaAlbumFragment instance to the views of an inflated layout and later undoes that
 * wiring. The constructor looks up each required view by resource id inside the source view and
 * stores it into the fragment's fields. For nine clickable views it also installs debouncing click
 * listeners that call back into the fragment. unbind then clears those fields, detaches the
 * listeners and drops the target. The constructor must run on the UI thread before the fragment
 * reads any of its view fields, and unbind may succeed only once per binding object.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.CarOwnerView;
import com.ralvadex.news.widget.PhotoViewPager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusButton;

/**
 * Keeps the bound fragment plus a private reference to every view that received a click listener,
 * because unbind still needs those views after the fragment's own fields have been nulled.
 */
public class WeMediaAlbumFragment_ViewBinding<T extends WeMediaAlbumFragment> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a second unbind finds it null and
     * throws.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listeners; ivBackLoadingHeadView has no matching fragment
     * field, so this is the binding's sole handle on it.
     */
    private View mRlCarInfoBottomView;
    private View mIvBackView;
    private View mIvUserAvatarView;
    private View mTvUserNameView;
    private View mTvRelevantAlbumView;
    private View mDownLoadIvView;
    private View tvLoanView;
    private View tvCarPriceView;
    private View ivBackLoadingHeadView;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, quoting
     * the description string, when the id is absent from source. A layout missing any of these ids
     * therefore fails here at bind time rather than later through a null field.
     * findRequiredViewAsType also casts, and fails with the same description if the view has
     * another type.
     */
    @UiThread
    public WeMediaAlbumFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.my_view_pager, "field 'mPhotoViewPager'", PhotoViewPager.class);
        target.mHTvPageIndex = Utils.findRequiredViewAsType(source, R.id.h_tv_page_index, "field 'mHTvPageIndex'", TextView.class);
        target.mHTvPageTitle = Utils.findRequiredViewAsType(source, R.id.h_tv_page_title, "field 'mHTvPageTitle'", TextView.class);
        target.mHTvPageContent = Utils.findRequiredViewAsType(source, R.id.h_tv_page_context, "field 'mHTvPageContent'", TextView.class);
        target.mHScrollView = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'mHScrollView'", ScrollView.class);
        target.mHLlBottomInfo = Utils.findRequiredViewAsType(source, R.id.h_ll_bottom_info, "field 'mHLlBottomInfo'", LinearLayout.class);

        target.mVTvPageIndex = Utils.findRequiredViewAsType(source, R.id.v_tv_page_index, "field 'mVTvPageIndex'", TextView.class);
        target.mVTvPageTitle = Utils.findRequiredViewAsType(source, R.id.v_tv_page_title, "field 'mVTvPageTitle'", TextView.class);
        target.mVTvPageContent = Utils.findRequiredViewAsType(source, R.id.v_tv_page_context, "field 'mVTvPageContent'", TextView.class);
        target.mVScrollView = Utils.findRequiredViewAsType(source, R.id.v_scroll_view, "field 'mVScrollView'", ScrollView.class);
        target.mVLlBottomInfo = Utils.findRequiredViewAsType(source, R.id.v_ll_bottom_info, "field 'mVLlBottomInfo'", LinearLayout.class);
        target.mVTvCarName = Utils.findRequiredViewAsType(source, R.id.v_tv_car_name, "field 'mVTvCarName'", TextView.class);
        target.mVTvCarPrice = Utils.findRequiredViewAsType(source, R.id.v_tv_car_price, "field 'mVTvCarPrice'", TextView.class);
        // Clickable views are fetched as a plain View first and then cast into the typed fragment
        // field. This lets one View object be stored on the fragment and also get its listener.
        // The description names both the field and the handler method so a failure message points
        // at both.
        mRlCarInfoBottomView = Utils.findRequiredView(source, R.id.v_rl_car_info_bottom, "field 'mVRlCarInfoBottom' and method 'onViewClicked'");
        target.mVRlCarInfoBottom = Utils.castView(mRlCarInfoBottomView, R.id.v_rl_car_info_bottom, "field 'mVRlCarInfoBottom'", RelativeLayout.class);
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Eight of
        // these listeners pass the clicked view to the same onViewClicked, so that method has to
        // tell them apart, for example by the view's id.
        mRlCarInfoBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Same lookup, cast and listener pattern as the car-info view above, applied here to the
        // back button.
        mIvBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(mIvBackView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        mIvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        mIvUserAvatarView = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onViewClicked'");
        target.mIvUserAvatar = Utils.castView(mIvUserAvatarView, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
        mIvUserAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Non-clickable views like this one need no binding-side reference, since unbind only has
        // to null the fragment field.
        target.mRlTopContentHead = Utils.findRequiredViewAsType(source, R.id.rl_top_content_head, "field 'mRlTopContentHead'", RelativeLayout.class);

        mTvUserNameView = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(mTvUserNameView, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        mTvUserNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCarOwnerView = Utils.findRequiredViewAsType(source, R.id.cov_car_owner, "field 'mCarOwnerView'", CarOwnerView.class);
        target.mLlTopHead = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'mLlTopHead'", LinearLayout.class);
        target.mPhotoBg = Utils.findRequiredViewAsType(source, R.id.photo_bg, "field 'mPhotoBg'", RelativeLayout.class);
        // Same pattern as the other clickable views; a click on this text also goes to
        // onViewClicked.
        mTvRelevantAlbumView = Utils.findRequiredView(source, R.id.tv_relevant_album, "field 'mTvRelevantAlbum' and method 'onViewClicked'");
        target.mTvRelevantAlbum = Utils.castView(mTvRelevantAlbumView, R.id.tv_relevant_album, "field 'mTvRelevantAlbum'", TextView.class);
        mTvRelevantAlbumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
        target.mRlLoadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlLoadingContainer'", RelativeLayout.class);
        target.mCommBottomView = Utils.findRequiredViewAsType(source, R.id.comm_bottom, "field 'mCommBottomView'", CommentBottomNavigation.class);
        target.focusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'focusView'", FocusButton.class);

        mDownLoadIvView = Utils.findRequiredView(source, R.id.download_image, "field 'mDownLoadIv' and method 'onViewClicked'");
        target.mDownLoadIv = Utils.castView(mDownLoadIvView, R.id.download_image, "field 'mDownLoadIv'", ImageView.class);
        mDownLoadIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvLoanView = Utils.findRequiredView(source, R.id.tv_loan, "field 'tvLoan' and method 'onViewClicked'");
        target.tvLoan = Utils.castView(tvLoanView, R.id.tv_loan, "field 'tvLoan'", TextView.class);
        tvLoanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvCarPriceView = Utils.findRequiredView(source, R.id.tv_car_price, "field 'tvCarPrice' and method 'onViewClicked'");
        target.tvCarPrice = Utils.castView(tvCarPriceView, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        tvCarPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This view is bound only for its click and is never stored on the fragment. Its handler
        // is onViewLoadingBack, which, unlike the others, receives no view argument.
        ivBackLoadingHeadView = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewLoadingBack'");
        ivBackLoadingHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewLoadingBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mPhotoViewPager = null;
        target.mHTvPageIndex = null;
        target.mHTvPageTitle = null;
        target.mHTvPageContent = null;
        target.mHScrollView = null;
        target.mHLlBottomInfo = null;
        target.mVTvPageIndex = null;
        target.mVTvPageTitle = null;
        target.mVTvPageContent = null;
        target.mVScrollView = null;
        target.mVLlBottomInfo = null;
        target.mVTvCarName = null;
        target.mVTvCarPrice = null;
        target.mVRlCarInfoBottom = null;
        target.mIvBack = null;
        target.mIvUserAvatar = null;
        target.mRlTopContentHead = null;
        target.mTvUserName = null;
        target.mCarOwnerView = null;
        target.mLlTopHead = null;
        target.mPhotoBg = null;
        target.mTvRelevantAlbum = null;
        target.mRlLoadingHead = null;
        target.mRlLoadingContainer = null;
        target.mCommBottomView = null;
        target.focusView = null;
        target.mDownLoadIv = null;
        target.tvLoan = null;
        target.tvCarPrice = null;

        // Listeners are detached through the binding's own view references, since the fragment's
        // fields were already nulled above.
        mRlCarInfoBottomView.setOnClickListener(null);
        mRlCarInfoBottomView = null;
        mIvBackView.setOnClickListener(null);
        mIvBackView = null;
        mIvUserAvatarView.setOnClickListener(null);
        mIvUserAvatarView = null;
        mTvUserNameView.setOnClickListener(null);
        mTvUserNameView = null;
        mTvRelevantAlbumView.setOnClickListener(null);
        mTvRelevantAlbumView = null;
        mDownLoadIvView.setOnClickListener(null);
        mDownLoadIvView = null;
        tvLoanView.setOnClickListener(null);
        tvLoanView = null;
        tvCarPriceView.setOnClickListener(null);
        tvCarPriceView = null;
        ivBackLoadingHeadView.setOnClickListener(null);
        ivBackLoadingHeadView = null;
        // Cleared last, so any later unbind call hits the guard at the top of this method.
        this.target = null;
    }
}
