/*
 * Connects the twelve view fields of QuestionAndAnswerHolder to the views inside a row, and later
 * disconnects them. The constructor looks up each view by id under the given source view and
 * stores it in the target's package-visible field. unbind sets the same fields back to null and
 * drops the target, so it can succeed only once per binding.
 */
package com.ralvadex.search.multitypeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class QuestionAndAnswerHolder_ViewBinding<T extends QuestionAndAnswerHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndAnswerHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view is not of the given class. A layout mismatch therefore shows up here rather than as
        // a later null.
        target.qaTvAsk = Utils.findRequiredViewAsType(source, R.id.qa_tv_ask, "field 'qaTvAsk'", TextView.class);
        target.qaTvAnswer = Utils.findRequiredViewAsType(source, R.id.qa_tv_answer, "field 'qaTvAnswer'", TextView.class);
        target.qaImageOne = Utils.findRequiredViewAsType(source, R.id.qa_image1, "field 'qaImageOne'", ImageView.class);
        target.qaImageTwo = Utils.findRequiredViewAsType(source, R.id.qa_image2, "field 'qaImageTwo'", ImageView.class);
        target.qaImageThree = Utils.findRequiredViewAsType(source, R.id.qa_image3, "field 'qaImageThree'", ImageView.class);
        target.qaTvImageCount = Utils.findRequiredViewAsType(source, R.id.qa_tv_image_count, "field 'qaTvImageCount'", TextView.class);
        target.qaTvCarName = Utils.findRequiredViewAsType(source, R.id.qa_tv_car_name, "field 'qaTvCarName'", TextView.class);
        target.qaTvCount = Utils.findRequiredViewAsType(source, R.id.qa_tv_count, "field 'qaTvCount'", TextView.class);
        target.qaTvDate = Utils.findRequiredViewAsType(source, R.id.qa_tv_date, "field 'qaTvDate'", TextView.class);
        target.qaTvResolved = Utils.findRequiredViewAsType(source, R.id.qa_tv_resolved, "field 'qaTvResolved'", TextView.class);
        // These two are stored as plain View, so only their presence is checked.
        target.viewAnswer = Utils.findRequiredView(source, R.id.view_answer, "field 'viewAnswer'");
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    }

    /**
     * Subclasses that override unbind must call this version. A second call throws, because target
     * is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qaTvAsk = null;
        target.qaTvAnswer = null;
        target.qaImageOne = null;
        target.qaImageTwo = null;
        target.qaImageThree = null;
        target.qaTvImageCount = null;
        target.qaTvCarName = null;
        target.qaTvCount = null;
        target.qaTvDate = null;
        target.qaTvResolved = null;
        target.viewAnswer = null;
        target.viewBottom = null;

        this.target = null;
    }
}
