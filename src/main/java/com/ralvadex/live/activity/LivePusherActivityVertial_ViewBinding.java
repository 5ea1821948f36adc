/*
 * Binds LivePusherActivityVertial's fifteen view fields from a source view tree by resource id and
 * clears them on unbind. These are the camera preview, five check boxes (camera switch, voice,
 * flash, log and play), the top info bar, the avatar, the record time and audience labels, the
 * status text, the retry and close icons, the message list and its refresh layout. Each lookup
 * fails with a message naming the field when the view is missing or has the wrong type. unbind
 * then nulls every field and the stored target.
 */
package com.ralvadex.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePusherActivityVertial_ViewBinding<T extends LivePusherActivityVertial> implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared. It is null afterwards.
   */
  protected T target;

  @UiThread
  public LivePusherActivityVertial_ViewBinding(T target, View source) {
    // The target is stored first, so unbind always refers to the activity whose fields were filled
    // here.
    this.target = target;

    // The preview is looked up as a TXCloudVideoView, so the layout's video_view must be that type
    // or a subclass.
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    target.cbSwitchCamera = Utils.findRequiredViewAsType(source, R.id.cb_switch_camera, "field 'cbSwitchCamera'", CheckBox.class);
    target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'cbVoice'", CheckBox.class);
    target.cbFlashLight = Utils.findRequiredViewAsType(source, R.id.cb_flash_light, "field 'cbFlashLight'", CheckBox.class);
    target.cbLog = Utils.findRequiredViewAsType(source, R.id.cb_log, "field 'cbLog'", CheckBox.class);
    target.mTopInfoRl = Utils.findRequiredViewAsType(source, R.id.live_rl_top_info, "field 'mTopInfoRl'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvRecoreTime = Utils.findRequiredViewAsType(source, R.id.text_recore_time, "field 'tvRecoreTime'", TextView.class);
    // This audience label uses the id text_audience_number, unlike the summary screen's
    // tv_audience_number.
    target.tvAudienceNumber = Utils.findRequiredViewAsType(source, R.id.text_audience_number, "field 'tvAudienceNumber'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.ivRetryConnect = Utils.findRequiredViewAsType(source, R.id.iv_retry_connect, "field 'ivRetryConnect'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.cbPlay = Utils.findRequiredViewAsType(source, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    // The refresh layout is found by the id refreshLayout, which is spelled in camel case unlike
    // the other ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCaptureView = null;
    target.cbSwitchCamera = null;
    target.cbVoice = null;
    target.cbFlashLight = null;
    target.cbLog = null;
    target.mTopInfoRl = null;
    target.ivAvatar = null;
    target.tvRecoreTime = null;
    target.tvAudienceNumber = null;
    target.tvLiveStatus = null;
    target.ivRetryConnect = null;
    target.ivClose = null;
    target.cbPlay = null;
    target.rvMsgList = null;
    target.refreshLayout = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
