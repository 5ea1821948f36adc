/*
 * Binds the real-name screen's views onto its activity. It looks up the name input, clear icon,
 * title text and toolbar by id, and it forwards debounced clicks on the clear icon to
 * onViewClicked. unbind clears those fields and removes that listener. It is valid only once per
 * binding.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SetRealNameActivity_ViewBinding<T extends SetRealNameActivity> implements Unbinder {
	protected T target;

	/**
	 * Held so unbind can remove the click listener later; the other three views need no such
	 * reference.
	 */
	private View viewIvClearName;

	@UiThread
	public SetRealNameActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has a different class, so a
		// mismatched layout fails at bind time.
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'mIvClearName' and method 'onViewClicked'");
		target.mIvClearName = Utils.castView(view, R.id.iv_clear_name, "field 'mIvClearName'", ImageView.class);
		viewIvClearName = view;
		// The debouncing wrapper ignores taps that follow another too quickly, so onViewClicked is
		// not run twice for one double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, which would otherwise act on an already-cleared binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEtName = null;
		target.mIvClearName = null;
		target.mTitle = null;
		target.mToolbar = null;

		viewIvClearName.setOnClickListener(null);
		viewIvClearName = null;

		this.target = null;
	}
}
