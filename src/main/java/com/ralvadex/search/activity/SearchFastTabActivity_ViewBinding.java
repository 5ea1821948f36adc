/*
 * Finds each view the activity uses by id in the given root view, casts it, and stores it in the
 * activity's fields; a missing id or a wrong type fails in Utils with a message naming the field.
 * The edit text also gets an editor-action listener that forwards to target.onEditorAction without
 * the KeyEvent. unbind clears the fields and that listener, and works only once.
 */
package com.ralvadex.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.search.R;

public class SearchFastTabActivity_ViewBinding<T extends SearchFastTabActivity> implements Unbinder {
    protected T target;

    private View editTextView;

    @UiThread
    public SearchFastTabActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_et_word, "field 'mEditText' and method 'onEditorAction'");
        target.mEditText = Utils.castView(view, R.id.search_et_word, "field 'mEditText'", EditText.class);
        // Kept so unbind can remove the editor listener after the activity's field has been
        // cleared.
        editTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The KeyEvent is dropped; the activity method sees only the view and the action
                // id.
                return target.onEditorAction(v, actionId);
            }
        });
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.search_iv_clear, "field 'mIvClear'", ImageView.class);
        target.mRvTab = Utils.findRequiredViewAsType(source, R.id.search_rv_tab, "field 'mRvTab'", RecyclerView.class);
        target.mRvThink = Utils.findRequiredViewAsType(source, R.id.search_rv_think, "field 'mRvThink'", RecyclerView.class);
        target.mSearchTab = Utils.findRequiredViewAsType(source, R.id.search_main_tab, "field 'mSearchTab'", BpTabIndicator.class);
        target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.search_main_viewpager, "field 'mVPContainer'", ViewPager.class);
        target.groupFragment = Utils.findRequiredViewAsType(source, R.id.group_fragment, "field 'groupFragment'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, since the first call cleared it below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditText = null;
        target.mIvClear = null;
        target.mRvTab = null;
        target.mRvThink = null;
        target.mSearchTab = null;
        target.mVPContainer = null;
        target.groupFragment = null;

        ((TextView) editTextView).setOnEditorActionListener(null);
        editTextView = null;

        // Clearing target is what makes any later unbind call throw.
        this.target = null;
    }
}
