/*
 * Connects the two @BindView fields of CarFavoriteFragment to the inflated view. The constructor
 * looks up each id in source and assigns it, and it fails when a view is missing or of the wrong
 * type. unbind nulls both fields and the stored target so the fragment keeps no views after its
 * view is destroyed. Calling unbind a second time throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarFavoriteFragment_ViewBinding<T extends CarFavoriteFragment> implements Unbinder {
	protected T target;

	@UiThread
	public CarFavoriteFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_favorite_bpr, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerView = null;
		target.mBPRefreshLayout = null;

		this.target = null;
	}
}
