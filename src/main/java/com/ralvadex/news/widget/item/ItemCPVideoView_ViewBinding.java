/*
 * Binds an ItemCPVideoView to the views inside a source hierarchy and routes its clicks back to
 * it. The constructor looks up each child by resource id, casts it into the matching target field,
 * and gives nine of the views a debouncing click listener that calls target.onViewClicked. The
 * clickable views are also kept in private fields so that unbind can remove their listeners.
 * unbind then clears every target field, detaches and drops those listeners, and releases the
 * target. It must run at most once per binding.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemCPVideoView_ViewBinding<T extends ItemCPVideoView> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; the null check at the start of
     * unbind depends on this to reject a second call.
     */
    protected T target;

    /**
     * Each private View field below holds one view that got a click listener, so unbind can detach
     * it; none of them is needed for anything else.
     */
    private View rootLayoutView;

    private View coverIvView;

    private View praiseIconView;

    private View contentTvView;

    private View commentCountTvView;

    private View likeCountTvView;

    private View shareTvView;

    /**
     * These two views only take clicks: the target has no field for them, so these handles are the
     * only references the binding keeps to them.
     */
    private View commentCountIconView;

    private View shareIconView;

    /**
     * Must be called on the UI thread with a source that contains every id below. The quoted
     * strings describe the binding for the lookup's error message when a required view is absent
     * or has the wrong type.
     */
    @UiThread
    public ItemCPVideoView_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a scratch variable, so each view gets its listener before the next lookup
        // reassigns it.
        View view;
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout' and method 'onViewClicked'");
        target.mRootLayout = Utils.castView(view, R.id.rootLayout, "field 'mRootLayout'", ViewGroup.class);
        rootLayoutView = view;
        // Every clickable view forwards to the same target.onViewClicked, so that method must tell
        // the views apart by the View it receives; the debouncing base class filters rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ciItemViewCoverIv, "field 'mCoverIv' and method 'onViewClicked'");
        target.mCoverIv = Utils.castView(view, R.id.ciItemViewCoverIv, "field 'mCoverIv'", ImageView.class);
        coverIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no listener are looked up and cast in one step, and no handle is kept because
        // unbind has nothing to detach from them.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.cpItemViewVideoLayout, "field 'mVideoLayout'", FrameLayout.class);
        target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.cpItemViewPlayIv, "field 'mPlayIv'", ImageView.class);
        // mShadeView is bound as a plain View, so no cast or type check happens here.
        target.mShadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'mShadeView'");
        view = Utils.findRequiredView(source, R.id.bottomLikeCountIcon, "field 'mPraiseIconIv' and method 'onViewClicked'");
        target.mPraiseIconIv = Utils.castView(view, R.id.bottomLikeCountIcon, "field 'mPraiseIconIv'", ImageView.class);
        praiseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomContentTv, "field 'mContentTv' and method 'onViewClicked'");
        target.mContentTv = Utils.castView(view, R.id.bottomContentTv, "field 'mContentTv'", TextView.class);
        contentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.bottomAvatarIv, "field 'mAvatarIv'", CircleImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bottomUsernameTv, "field 'mUserNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomCommentCountTv, "field 'mCommentCountTv' and method 'onViewClicked'");
        target.mCommentCountTv = Utils.castView(view, R.id.bottomCommentCountTv, "field 'mCommentCountTv'", TextView.class);
        commentCountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomLikeCountTv, "field 'mLikeCountTv' and method 'onViewClicked'");
        target.mLikeCountTv = Utils.castView(view, R.id.bottomLikeCountTv, "field 'mLikeCountTv'", TextView.class);
        likeCountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAdTipTv = Utils.findRequiredViewAsType(source, R.id.adTipTv, "field 'mAdTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomShareTv, "field 'mShareTv' and method 'onViewClicked'");
        target.mShareTv = Utils.castView(view, R.id.bottomShareTv, "field 'mShareTv'", TextView.class);
        shareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click is bound here, which is why the description names the method and no
        // field.
        view = Utils.findRequiredView(source, R.id.bottomCommentCountIcon, "method 'onViewClicked'");
        commentCountIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomShareIcon, "method 'onViewClicked'");
        shareIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields means the target no longer holds the bound views after unbinding.
        target.mRootLayout = null;
        target.mCoverIv = null;
        target.mVideoLayout = null;
        target.mPlayIv = null;
        target.mShadeView = null;
        target.mPraiseIconIv = null;
        target.mContentTv = null;
        target.mAvatarIv = null;
        target.mUserNameTv = null;
        target.mCommentCountTv = null;
        target.mLikeCountTv = null;
        target.mAdTipTv = null;
        target.mShareTv = null;

        // Each listener captures the target, so removing the listeners first stops the views from
        // keeping the target reachable after the handles are dropped.
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        coverIvView.setOnClickListener(null);
        coverIvView = null;
        praiseIconView.setOnClickListener(null);
        praiseIconView = null;
        contentTvView.setOnClickListener(null);
        contentTvView = null;
        commentCountTvView.setOnClickListener(null);
        commentCountTvView = null;
        likeCountTvView.setOnClickListener(null);
        likeCountTvView = null;
        shareTvView.setOnClickListener(null);
        shareTvView = null;
        commentCountIconView.setOnClickListener(null);
        commentCountIconView = null;
        shareIconView.setOnClickListener(null);
        shareIconView = null;

        // Done last so the target is still usable for all the clearing above, and any later unbind
        // hits the null check.
        this.target = null;
    }
}
