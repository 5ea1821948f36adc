/*
 * Dialog with a bottom dialog style that offers an exit choice and a go-on choice. Tapping the
 * exit view reports through OnExitClickListener, and tapping either view closes the dialog. Views
 * are bound by ButterKnife in the constructor, so the dialog is ready as soon as it is created.
 */
package com.ralvadex.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.live.R2;

public class ExitLiveDialog extends Dialog implements View.OnClickListener {
    private OnExitClickListener mListener;

    @BindView(R2.id.tv_exit)
    TextView tvExit;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_go_on)
    TextView tvGoOn;

    public ExitLiveDialog(@NonNull Context context) {
        this(context, com.ralvadex.live.R.style.live_libadapter_bottom_dialog);
    }

    public ExitLiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(com.ralvadex.live.R.layout.live_activity_exit_live_dialog_layout);
        // Must come after setContentView, because binding looks the views up in the content just
        // set. The listener calls below also need the bound fields.
        ButterKnife.bind(this);
        tvExit.setOnClickListener(this);
        tvGoOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss. With a null listener, the click only closes the
        // dialog.
        if (v == tvExit && mListener != null) {
            mListener.onExitClick();
        }
        dismiss();
    }

    public void setOnExitClickListener(OnExitClickListener listener) {
        mListener = listener;
    }

    public interface OnExitClickListener {
        void onExitClick();
    }
}
