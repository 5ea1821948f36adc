/*
 * Extends the base InquiryView binding with click handling for four views of a DetailInquiryView:
 * phone clear, phone reveal, submit button and car image layout. Each view gets a ButterKnife
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept in a field so unbind
 * can remove its listener.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.InquiryView_ViewBinding;

public class DetailInquiryView_ViewBinding<T extends DetailInquiryView> extends InquiryView_ViewBinding<T> {
  private View viewPhoneNumberClear;

  private View viewPhoneNumberDisplay;

  private View viewInquiryBt;

  private View viewCarImageLayout;

  @UiThread
  public DetailInquiryView_ViewBinding(final T target, View source) {
    // The base constructor binds the inherited fields first; a missing id below makes
    // findRequiredView fail while the binding is created.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberClearIb, "method 'onViewClicked'");
    viewPhoneNumberClear = view;
    // Debouncing lets through only the first of taps that land in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberDisplayIb, "method 'onViewClicked'");
    viewPhoneNumberDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryBt, "method 'onViewClicked'");
    viewInquiryBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryCarImageLayout, "method 'onViewClicked'");
    viewCarImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The base unbind runs first, then each listener is detached and its view reference dropped so
    // the views no longer call into the target.
    super.unbind();

    viewPhoneNumberClear.setOnClickListener(null);
    viewPhoneNumberClear = null;

    viewPhoneNumberDisplay.setOnClickListener(null);
    viewPhoneNumberDisplay = null;

    viewInquiryBt.setOnClickListener(null);
    viewInquiryBt = null;

    viewCarImageLayout.setOnClickListener(null);
    viewCarImageLayout = null;

  }
}
