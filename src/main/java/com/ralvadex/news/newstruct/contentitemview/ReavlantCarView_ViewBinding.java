/*
 * Connects a ReavlantCarView's fields to the views in its inflated layout. The constructor looks
 * up each required child by id and type, and puts a debouncing click listener on the center
 * container that calls onCenterAreaClicked. unbind nulls those fields and removes the listener. A
 * second unbind throws IllegalStateException, because the first one clears target.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ReavlantCarView_ViewBinding<T extends ReavlantCarView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View centerView;

    @UiThread
    public ReavlantCarView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or has the wrong type, using the given field
        // description in the message, so every listed id must exist in the layout.
        target.mPicCover = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mPicCover'", ImageView.class);
        target.mSerialNameTxt = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mSerialNameTxt'", TextView.class);
        target.mSalePrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mSalePrice'", TextView.class);
        target.mParameTxt = Utils.findRequiredViewAsType(source, R.id.car_parame, "field 'mParameTxt'", TextView.class);
        target.mVideoTxt = Utils.findRequiredViewAsType(source, R.id.car_video, "field 'mVideoTxt'", TextView.class);
        target.mRepulation = Utils.findRequiredViewAsType(source, R.id.car_repulation, "field 'mRepulation'", TextView.class);
        target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.car_askprice, "field 'mAskPrice'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mLayout'", LinearLayout.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.news_image_count, "field 'mImageCountTv'", TextView.class);
        target.mOriginTxt = Utils.findRequiredViewAsType(source, R.id.car_original_price, "field 'mOriginTxt'", TextView.class);


        centerView = Utils.findRequiredView(source, R.id.center_container_rl, "method 'onCenterAreaClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // processed, so a quick double tap calls onCenterAreaClicked once.
        centerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCenterAreaClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing below act on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCover = null;
        target.mSerialNameTxt = null;
        target.mSalePrice = null;
        target.mParameTxt = null;
        target.mVideoTxt = null;
        target.mRepulation = null;
        target.mAskPrice = null;
        target.mLayout = null;
        target.mImageCountTv= null;
        target.mOriginTxt = null;

        // Removing the listener also drops the anonymous listener's reference to target.
        centerView.setOnClickListener(null);
        centerView = null;
        this.target = null;
    }
}
