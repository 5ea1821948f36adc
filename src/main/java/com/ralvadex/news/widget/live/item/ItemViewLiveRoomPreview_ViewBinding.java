/*
 * Binds the preview item's remind view from a source view when constructed and nulls it in unbind;
 * unbind may run only once, since it clears the stored target and a second call throws.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.live.LiveRemindView;

public class ItemViewLiveRoomPreview_ViewBinding<T extends ItemViewLiveRoomPreview> implements Unbinder {
	protected T target;

	@UiThread
	public ItemViewLiveRoomPreview_ViewBinding(T target, View source) {
		this.target = target;

		// Butter Knife's findRequiredViewAsType throws if the layout lacks this id.
		target.mLiveRemindView = Utils.findRequiredViewAsType(source, R.id.live_remind_view, "field 'mLiveRemindView'", LiveRemindView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mLiveRemindView = null;

		this.target = null;
	}
}
