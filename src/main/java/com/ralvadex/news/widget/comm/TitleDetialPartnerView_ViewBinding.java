/*
 * ButterKnife binding for TitleDetialPartnerView. The constructor looks up the four views by id in
 * source, assigns them to the target's fields and routes back and more taps to onViewClicked
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TitleDetialPartnerView_ViewBinding<T extends TitleDetialPartnerView> implements Unbinder {
    protected T target;

    private View backView;
    private View moreView;

    @UiThread
    public TitleDetialPartnerView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for ButterKnife's error message if the
        // view is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back, "field 'mBackView'", ImageButton.class);
        // Kept so unbind can detach this listener later; the same applies to moreView.
        backView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap on back does not
        // reach onViewClicked twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVendorImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mVendorImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'mSetBtn' and method 'onViewClicked'");
        target.mSetBtn = Utils.castView(view, R.id.more, "field 'mSetBtn'", ImageButton.class);
        moreView = view;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackView = null;
        target.mVendorImage = null;
        target.mSetBtn = null;
        target.mVendorName = null;

        // Clearing the listeners drops the anonymous listeners' references to target, so the view
        // can be released after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        this.target = null;
    }
}
