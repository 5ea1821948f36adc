/*
 * Adds click handling for ItemViewInquiryView on top of the field bindings done by
 * InquiryView_ViewBinding. The constructor finds four required views and gives each a
 * DebouncingOnClickListener that forwards to target.onViewClicked, keeping each view in a field.
 * unbind runs the parent's unbind first, then detaches those listeners and drops the references.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.InquiryView_ViewBinding;

public class ItemViewInquiryView_ViewBinding<T extends ItemViewInquiryView> extends InquiryView_ViewBinding<T> {
    private View phoneNumberClearView;
    private View phoneNumberDisplayView;
    private View inquiryButtonView;
    private View carImageLayoutView;

    @UiThread
    public ItemViewInquiryView_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails when the id is absent, and the description names onViewClicked as
        // the member that needs the view.
        view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberClearIb, "method 'onViewClicked'");
        phoneNumberClearView = view;
        // The debouncing listener drops rapid repeat clicks before doClick runs, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberDisplayIb, "method 'onViewClicked'");
        phoneNumberDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryBt, "method 'onViewClicked'");
        inquiryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInquiryCarImageLayout, "method 'onViewClicked'");
        carImageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // The anonymous listeners capture target, so removing them here stops these views from
        // keeping the unbound item view reachable.
        phoneNumberClearView.setOnClickListener(null);
        phoneNumberClearView = null;
        phoneNumberDisplayView.setOnClickListener(null);
        phoneNumberDisplayView = null;
        inquiryButtonView.setOnClickListener(null);
        inquiryButtonView = null;
        carImageLayoutView.setOnClickListener(null);
        carImageLayoutView = null;
    }
}
