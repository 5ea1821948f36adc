/*
 * Butter Knife binding for LiveShareDialog: it looks up the dialog's views inside `source` and
 * stores them in the target's fields. It sends clicks on the save button and the close view to
 * `target.onViewClicked` through debouncing listeners. `unbind` undoes all of this and clears
 * `target`, so a second call throws.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveShareDialog_ViewBinding<T extends LiveShareDialog> implements Unbinder {
    protected T target;
    private View shareSaveView;
    private View closeView;

    @UiThread
    public LiveShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
        // The save view is both a bound field and a click source, so it is fetched once as a plain
        // `View`, cast for the field, and kept in `shareSaveView` so `unbind` can detach its
        // listener.
        View view = Utils.findRequiredView(source, R.id.share_save, "field 'mShareSave' and method 'onViewClicked'");
        target.mShareSave = Utils.castView(view, R.id.share_save, "field 'mShareSave'", TextView.class);
        shareSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close view has no target field; only this binding keeps a reference to it, and only
        // so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.live_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null `target` means `unbind` already ran, so each binding instance can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mShareImage = null;
        target.mShareSave = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture `target`.
        shareSaveView.setOnClickListener(null);
        shareSaveView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
