/*
 * Connects a ShortVideoDetailFragment to its inflated layout. The constructor looks up five
 * required views by id, stores them in the fragment's fields and wires the back button to the
 * fragment's back method. unbind later clears those fields and the click listener, and may run
 * only once per binding.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class ShortVideoDetailFragment_ViewBinding<T extends ShortVideoDetailFragment> implements Unbinder {

    /**
     * Forwards taps on the back button to the fragment's back method; DebouncingOnClickListener
     * drops clicks that arrive in quick succession, so back is not called repeatedly.
     */
    class BackClickListener extends DebouncingOnClickListener {

        final ShortVideoDetailFragment fragment;

        BackClickListener(ShortVideoDetailFragment shortVideoDetailFragment) {
            this.fragment = shortVideoDetailFragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.back();
        }
    }

    @UiThread
    public ShortVideoDetailFragment_ViewBinding(T target, View source) {
        this.target = target;
        // The description string becomes the exception text if no view with this id exists in the
        // layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'back'");
        target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        // Kept so unbind can detach the click listener after the fragment's field has been
        // cleared.
        this.backView = view;
        view.setOnClickListener(new BackClickListener(target));
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFrameLayout'", FrameLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // The target is nulled at the end of unbind, so a second call lands here and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mBackIv = null;
        t.mRecyclerView = null;
        t.mRefreshLayout = null;
        t.mFrameLayout = null;
        t.mIvCover = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.target = null;
    }

    protected T target;
    private View backView;
}
