/*
 * Binds views from a layout to fields of the target activity and forwards their events to it. The
 * constructor looks up each view by id in `source`, casts it and stores it on the target. Six
 * clickable views get debounced click listeners that all call `target.onViewClicked`, and the
 * detail-address field gets a `TextWatcher` that calls `target.afterTextChanged`. The binding
 * keeps its own references to every view that has a listener, so `unbind` can detach those
 * listeners and clear the target's fields. `unbind` may run only once.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

/**
 * `T` may be the activity or any subclass of it; `target` is held from construction until `unbind`
 * sets it to null.
 */
public class SettingSaveAddressActivity_ViewBinding<T extends SettingSaveAddressActivity> implements Unbinder {
    protected T target;
    /**
     * These references exist only so `unbind` can detach the listeners without looking the views
     * up again.
     */
    private View cityView;
    /**
     * Kept because `removeTextChangedListener` needs the same watcher instance that was added.
     */
    private TextWatcher detailAddressTextWatcher;
    private View detailAddressView;
    private View saveView;
    private View ivDelAddressView;
    private View toggleBtnView;
    private View tvDeleteView;
    private View getCityView;

    @UiThread
    public SettingSaveAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws if the id is absent from `source`; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onViewClicked'");
        target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", TextView.class);
        this.cityView = view;
        // The debouncing listener filters rapid repeated clicks before `doClick` runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view shares this one handler, so the target must tell the views
                // apart by the clicked view, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        // Name and phone have no listeners, so no binding-side reference is kept for them.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.detail_address, "field 'mDetailAddress' and method 'afterTextChanged'");
        target.mDetailAddress = Utils.castView(view, R.id.detail_address, "field 'mDetailAddress'", EditText.class);
        this.detailAddressView = view;
        // Only `afterTextChanged` is forwarded, and the target receives no text or `Editable`; the
        // other two callbacks do nothing.
        this.detailAddressTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(this.detailAddressTextWatcher);
        view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
        target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_address, "field 'mIvDelAddress' and method 'onViewClicked'");
        target.mIvDelAddress = Utils.castView(view, R.id.iv_del_address, "field 'mIvDelAddress'", ImageView.class);
        this.ivDelAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toggle_btn, "field 'toggleButton' and method 'onViewClicked'");
        target.toggleButton = Utils.castView(view, R.id.toggle_btn, "field 'toggleButton'", ToggleButton.class);
        this.toggleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // `getCity` has no field on the target; the view is looked up only to attach the click
        // listener, and it is stored only so `unbind` can remove it.
        view = Utils.findRequiredView(source, R.id.getCity, "method 'onViewClicked'");
        this.getCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means `unbind` already ran, so a second call throws instead of silently
        // succeeding.
        final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the activity's bound fields are null, and any code that still uses them
        // would hit a `NullPointerException`.
        target.mCity = null;
        target.mName = null;
        target.mPhone = null;
        target.mDetailAddress = null;
        target.mSave = null;
        target.mIvDelAddress = null;
        target.toggleButton = null;
        target.tvDelete = null;

        // Detaching each listener removes the view's hold on the anonymous listener, which in turn
        // captures the target.
        this.cityView.setOnClickListener(null);
        this.cityView = null;
        (((TextView) this.detailAddressView)).removeTextChangedListener(this.detailAddressTextWatcher);
        this.detailAddressTextWatcher = null;
        this.detailAddressView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.ivDelAddressView.setOnClickListener(null);
        this.ivDelAddressView = null;
        this.toggleBtnView.setOnClickListener(null);
        this.toggleBtnView = null;
        this.tvDeleteView.setOnClickListener(null);
        this.tvDeleteView = null;
        this.getCityView.setOnClickListener(null);
        this.getCityView = null;

        // Clearing `target` last makes the guard above fire on any later call.
        this.target = null;
    }
}
