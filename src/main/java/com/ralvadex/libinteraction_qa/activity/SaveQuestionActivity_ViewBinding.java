/*
 * Binds fourteen views of a question-editing screen onto the fields of the target activity and
 * later clears them. The constructor finds each view by id inside the given root view with Butter
 * Knife's Utils.findRequiredViewAsType and stores it in the matching field. That lookup throws if
 * a view is missing or has another type, so a layout change fails at bind time rather than on
 * first use. unbind() nulls every bound field and then the stored target, so each binding can be
 * cleared once; a second call throws IllegalStateException.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class SaveQuestionActivity_ViewBinding<T extends SaveQuestionActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind(); its null value is what marks this binding as
     * already cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread; the quoted field names serve only as text in the exception thrown
     * when a lookup fails.
     */
    @UiThread
    public SaveQuestionActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        t.etQuestion = Utils.findRequiredViewAsType(view, R.id.et_question, "field 'etQuestion'", EditText.class);
        t.tvSelectCar = Utils.findRequiredViewAsType(view, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
        t.etDescQuestion = Utils.findRequiredViewAsType(view, R.id.et_desc_question, "field 'etDescQuestion'", EditText.class);
        t.flPictureSelector = Utils.findRequiredViewAsType(view, R.id.fl_picture_selector, "field 'flPictureSelector'", FrameLayout.class);
        t.tvNoPass = Utils.findRequiredViewAsType(view, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
        t.loadingView = Utils.findRequiredViewAsType(view, R.id.interaction_qa_question_loading_view, "field 'loadingView'", ViewGroup.class);
        t.mRelatedRL = Utils.findRequiredViewAsType(view, R.id.interaction_qa_related_rl, "field 'mRelatedRL'", RelativeLayout.class);
        t.mQuestionSl = Utils.findRequiredViewAsType(view, R.id.interaction_qa_question_sl, "field 'mQuestionSl'", NestedScrollView.class);
        t.mRelCloseIv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_re_close_iv, "field 'mRelCloseIv'", ImageView.class);
        t.mRelatedRv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_related_rv, "field 'mRelatedRv'", RecyclerView.class);
        t.mMajorLl = Utils.findRequiredViewAsType(view, R.id.interaction_qa_ll_major, "field 'mMajorLl'", LinearLayout.class);
        t.mMajorRv = Utils.findRequiredViewAsType(view, R.id.interaction_qa_rv_major, "field 'mMajorRv'", RecyclerView.class);
        t.mTopicTagTv = Utils.findRequiredViewAsType(view, R.id.qa_tv_topic_tag, "field 'mTopicTagTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Guards against a second unbind(), which would otherwise null fields on a target this
        // binding no longer owns.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ivClose = null;
        t.etQuestion = null;
        t.tvSelectCar = null;
        t.etDescQuestion = null;
        t.flPictureSelector = null;
        t.tvNoPass = null;
        t.loadingView = null;
        t.mRelatedRL = null;
        t.mQuestionSl = null;
        t.mRelCloseIv = null;
        t.mRelatedRv = null;
        t.mMajorLl = null;
        t.mMajorRv = null;
        t.mTopicTagTv = null;
        // Cleared last so that any later unbind() call reaches the guard above.
        this.target = null;
    }
}
