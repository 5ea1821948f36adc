/*
 * Points the eight child-view fields of an ItemViewAutoVideo at the views with matching ids under
 * the source: the card, cover image, duration and title labels, author portrait and name, follow
 * button and author strip. Unbind nulls the same fields.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class ItemViewAutoVideo_ViewBinding<T extends ItemViewAutoVideo> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoVideo_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception when its id is missing or the view has another type,
        // so the layout must contain all eight views.
        target.mVideoCardView = Utils.findRequiredViewAsType(source, R.id.cdv_news_autoshow_itemview_car_video, "field 'mVideoCardView'", CardView.class);
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_img, "field 'mVideoImg'", ImageView.class);
        target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_video_duration, "field 'mVideoDuration'", TextView.class);
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_title, "field 'mVideoTitle'", TextView.class);
        target.mAuthorPortrait = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_author_portrait, "field 'mAuthorPortrait'", CircleImageView.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_video_author_name, "field 'mAuthorName'", TextView.class);
        target.mFocusButtonAuthor = Utils.findRequiredViewAsType(source, R.id.focus_button_news_autoshow_itemview_car_video_author, "field 'mFocusButtonAuthor'", FocusItemView.class);
        target.mLinearLayoutAuthor = Utils.findRequiredViewAsType(source, R.id.ll_news_autoshow_itemview_car_video_author, "field 'mLinearLayoutAuthor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared before the fields, so a second unbind throws IllegalStateException
        // rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fields are null, so any later use of them by the target, as in bindData
        // or onMeasure, would meet null.
        target.mVideoCardView = null;
        target.mVideoImg = null;
        target.mVideoDuration = null;
        target.mVideoTitle = null;
        target.mAuthorPortrait = null;
        target.mAuthorName = null;
        target.mFocusButtonAuthor = null;
        target.mLinearLayoutAuthor = null;
    }
}
