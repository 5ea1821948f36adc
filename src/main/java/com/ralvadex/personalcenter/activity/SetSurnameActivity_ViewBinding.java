/*
 * Binds the surname screen's input field and gender text onto its activity. The gender text
 * doubles as a button whose debounced clicks call selectGender. unbind nulls both fields and
 * detaches that listener, and it throws if called a second time.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SetSurnameActivity_ViewBinding<T extends SetSurnameActivity> implements Unbinder {
	protected T target;

	/**
	 * Retained only so unbind can clear the click listener placed on the gender view.
	 */
	private View viewTvGender;

	@UiThread
	public SetSurnameActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mEtSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'mEtSurname'", EditText.class);
		// Throws at bind time if the layout has no view with this id.
		view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'selectGender'");
		target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
		viewTvGender = view;
		// The gender text acts as the button that opens the selection dialog, with repeat taps
		// debounced.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectGender(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here instead of clearing fields on a detached target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEtSurname = null;
		target.mTvGender = null;

		viewTvGender.setOnClickListener(null);
		viewTvGender = null;

		this.target = null;
	}
}
