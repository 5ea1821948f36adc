/*
 * Assigns the progress view's label row, its two time labels and the custom seek bar from the
 * given source view, and clears them on unbind; unbind works once and throws if called again.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class ShortVideoProgressSeekBarView_ViewBinding<T extends ShortVideoProgressSeekBarView> implements Unbinder {
    protected T target;

    @UiThread
    public ShortVideoProgressSeekBarView_ViewBinding(T target, View source) {
        this.target = target;

        target.mLlyProgressTxt = Utils.findRequiredViewAsType(source, R.id.lly_progress_txt, "field 'mLlyProgressTxt'", LinearLayout.class);
        target.mNewsTvVideoProgress = Utils.findRequiredViewAsType(source, R.id.news_tv_video_progress, "field 'mNewsTvVideoProgress'", TextView.class);
        target.mNewsTvVideoDuration = Utils.findRequiredViewAsType(source, R.id.news_tv_video_duration, "field 'mNewsTvVideoDuration'", TextView.class);
        // The lookup also checks the class, so news_progress_bar must be a SeekBarClickUnable in
        // the layout or binding throws.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.news_progress_bar, "field 'mSeekBar'", SeekBarClickUnable.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binder was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlyProgressTxt = null;
        target.mNewsTvVideoProgress = null;
        target.mNewsTvVideoDuration = null;
        target.mSeekBar = null;

        this.target = null;
    }
}
