/*
 * Wires the two buttons found under source, bt_wx_login and bt_close, to the target's
 * onViewClicked through debouncing click listeners. It keeps each button so that unbind can remove
 * its listener and drop the reference.
 */
package com.ralvadex.news.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LoginEntrySpokesmanView_ViewBinding<T extends LoginEntrySpokesmanView> implements Unbinder {
	protected T target;

	private View wxLoginView;

	private View closeView;

	@UiThread
	public LoginEntrySpokesmanView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if source lacks this id, and the quoted text names the bound
		// method in that error. Both buttons share one handler, so onViewClicked must tell them
		// apart by the view it receives.
		view = Utils.findRequiredView(source, R.id.bt_wx_login, "method 'onViewClicked'");
		wxLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// unbind may run once per binding, because target is nulled at the end and a second call
		// fails here.
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		wxLoginView.setOnClickListener(null);
		wxLoginView = null;
		closeView.setOnClickListener(null);
		closeView = null;

		this.target = null;
	}
}
