/*
 * Binds the nickname screen's views onto its activity's fields and unbinds them again. The
 * constructor looks up the clear-name icon, the name input and the tips text. It routes clicks on
 * the icon through a debouncing listener to the activity's onViewClicked. unbind must run at most
 * once: it clears the fields, detaches the click listener and drops the target.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SetNicknameActivity_ViewBinding<T extends SetNicknameActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can detach the click listener it installed on this view.
	 */
	private View viewIvClearName;

	@UiThread
	public SetNicknameActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks the view, so a missing id fails at bind time
		// rather than later as a null field.
		view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'mIvClearName' and method 'onViewClicked'");
		target.mIvClearName = Utils.castView(view, R.id.iv_clear_name, "field 'mIvClearName'", ImageView.class);
		viewIvClearName = view;
		// The debouncing wrapper drops rapid repeat taps before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
		target.mTvNicknameTips = Utils.findRequiredViewAsType(source, R.id.tv_nickname_tips, "field 'mTvNicknameTips'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws, so each binding can be released
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvClearName = null;
		target.mEtName = null;
		target.mTvNicknameTips = null;

		viewIvClearName.setOnClickListener(null);
		viewIvClearName = null;

		this.target = null;
	}
}
