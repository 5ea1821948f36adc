/*
 * Connects a LivePusherActivity to the views in its inflated layout, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by id in source and stores it in the
 * matching activity field. unbind later clears those fields and the stored target. The layout must
 * already be in source when the constructor runs, and unbind works only once per instance.
 */
package com.ralvadex.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 推流界面
 */
public class LivePusherActivity_ViewBinding<T extends LivePusherActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    @UiThread
    public LivePusherActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different class,
        // and the quoted text names the field in that error. One missing view therefore stops the
        // whole binding.
        target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
        target.cbSwitchCamera = Utils.findRequiredViewAsType(source, R.id.cb_switch_camera, "field 'cbSwitchCamera'", CheckBox.class);
        target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'cbVoice'", CheckBox.class);
        target.cbFlashLight = Utils.findRequiredViewAsType(source, R.id.cb_flash_light, "field 'cbFlashLight'", CheckBox.class);
        target.cbLog = Utils.findRequiredViewAsType(source, R.id.cb_log, "field 'cbLog'", CheckBox.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvRecoreTime = Utils.findRequiredViewAsType(source, R.id.text_recore_time, "field 'tvRecoreTime'", TextView.class);
        target.tvAudienceNumber = Utils.findRequiredViewAsType(source, R.id.text_audience_number, "field 'tvAudienceNumber'", TextView.class);
        target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
        target.ivRetryConnect = Utils.findRequiredViewAsType(source, R.id.iv_retry_connect, "field 'ivRetryConnect'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.cbPlay = Utils.findRequiredViewAsType(source, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
        target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing below act on the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields drops the activity's references to its views, so they are not held
        // after the binding ends.
        target.mCaptureView = null;
        target.cbSwitchCamera = null;
        target.cbVoice = null;
        target.cbFlashLight = null;
        target.cbLog = null;
        target.ivAvatar = null;
        target.tvRecoreTime = null;
        target.tvAudienceNumber = null;
        target.tvLiveStatus = null;
        target.ivRetryConnect = null;
        target.ivClose = null;
        target.cbPlay = null;
        target.rvMsgList = null;
        target.refreshLayout = null;

        // Marks this binding as used, so a later unbind call hits the exception above.
        this.target = null;
    }
}
