/*
 * Connects MsgCenterIndexFragment's seven view fields to views looked up by id inside the inflated
 * source view, and clears them again in unbind.
 */
package com.ralvadex.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.funcanim.XiaoAiAnimalView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.msgcenter.adapter.MsgViewPager;

public class MsgCenterIndexFragment_ViewBinding<T extends MsgCenterIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgCenterIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted field name is used in that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.msg_tab_layout, "field 'mTabLayout'", BpTabIndicator.class);
    target.mMsgVp = Utils.findRequiredViewAsType(source, R.id.msg_vp, "field 'mMsgVp'", MsgViewPager.class);
    target.mRootContent = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'mRootContent'", ViewGroup.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.msg_clear_msg_iv, "field 'mClearIv'", ImageView.class);
    target.mAiView = Utils.findRequiredViewAsType(source, R.id.msg_xiaoai_iv, "field 'mAiView'", XiaoAiAnimalView.class);
    target.mAiViewTv = Utils.findRequiredViewAsType(source, R.id.msg_xiaoai_tv, "field 'mAiViewTv'", TextView.class);
    // This field is a plain View, so the untyped lookup is enough.
    target.mAiViewRl = Utils.findRequiredView(source, R.id.msg_xiaoai_rl, "field 'mAiViewRl'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the fragment's references to the views; any later use has to
    // check for null.
    target.mTabLayout = null;
    target.mMsgVp = null;
    target.mRootContent = null;
    target.mClearIv = null;
    target.mAiView = null;
    target.mAiViewTv = null;
    target.mAiViewRl = null;

    this.target = null;
  }
}
