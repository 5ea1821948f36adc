/*
 * Connects QaAllListActivity's view fields to its layout, in the Butter Knife style. The
 * constructor finds each view by id in source, checks its type, and assigns it to the target's
 * field. unbind sets those fields and the target to null, so calling it a second time throws.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class QaAllListActivity_ViewBinding<T extends QaAllListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QaAllListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error. Lookups here use R ids, while the
        // activity's annotations use R2.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
        target.rvQaList = Utils.findRequiredViewAsType(source, R.id.rc_qa_list, "field 'rvQaList'", RecyclerView.class);
        target.llMyAskCard = Utils.findRequiredViewAsType(source, R.id.ll_my_ask_card, "field 'llMyAskCard'", RelativeLayout.class);
        target.ivAskQuestion = Utils.findRequiredViewAsType(source, R.id.iv_ask_question, "field 'ivAskQuestion'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivAvatarSign = Utils.findRequiredViewAsType(source, R.id.interaction_qa_my_header_icon_iv, "field 'ivAvatarSign'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is cleared at the end of unbind, which is what makes a repeated call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.rvQaList = null;
        target.llMyAskCard = null;
        target.ivAskQuestion = null;
        target.llContent = null;
        target.ivAvatar=null;
        target.ivAvatarSign=null;
        this.target = null;
    }
}
