/*
 * Wires ItemViewArticleThree's eight view fields to child views found by id in a source view, and
 * nulls them on unbind. Each lookup fails loudly if a view is absent. The binding keeps the target
 * until unbind, and unbinding twice throws.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewArticleThree_ViewBinding<T extends ItemViewArticleThree> implements Unbinder {
    protected T target;
    
    @UiThread
    public ItemViewArticleThree_ViewBinding(T target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or has the wrong class, naming the
        // field in the error.
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage0Iv, "field 'mArticleImage0Iv'", ImageView.class);
        target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage1Iv, "field 'mArticleImage1Iv'", ImageView.class);
        target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage2Iv, "field 'mArticleImage2Iv'", ImageView.class);
        target.mArticleImageCountTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImageCountTv, "field 'mArticleImageCountTv'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        // The divider field is a plain View, so the untyped lookup is enough here.
        target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call stops here with an exception.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // Clearing every field stops the target from keeping references to its former child views.
        target.mArticleTitleTv = null;
        target.mArticleImage0Iv = null;
        target.mArticleImage1Iv = null;
        target.mArticleImage2Iv = null;
        target.mArticleImageCountTv = null;
        target.mBarBottom = null;
        target.mViewLine = null;
        target.mLayout = null;
        
        // Nulling this field marks the binding as spent, which the check above relies on.
        this.target = null;
    }
}
