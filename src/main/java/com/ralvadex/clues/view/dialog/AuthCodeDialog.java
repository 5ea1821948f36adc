/*
 * A full-width dialog with a code input and cancel and commit buttons, which passes both button
 * taps to a single AuthCodeListener. The dialog never closes itself on these taps: the listener
 * receives the dialog and decides whether to dismiss it. show recomputes the window size and
 * centering before every display. Both show and dismiss keep their exceptions from reaching the
 * caller.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class AuthCodeDialog extends Dialog  {
    private TextView cancelButton, commitButton,getAuthButton;
    private View contentView;
    private EditText authEdit;
    private AuthCodeListener listener;
    private Activity activity;

    public AuthCodeDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        activity = context;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_auth_code_dialog, null, false);
        authEdit = (EditText)contentView.findViewById(R.id.clues_edittext_auth);
        getAuthButton = (TextView)contentView.findViewById(R.id.clues_tv_get_auth);
        cancelButton = (TextView)contentView.findViewById(R.id.clues_cancel);
        commitButton = (TextView)contentView.findViewById(R.id.clues_commit);
        setContentView(contentView);
        // Unlike the button handlers, a tap outside closes the dialog without notifying the
        // listener.
        setCanceledOnTouchOutside(true);
        setupExtras();
        bindListeners();
    }

    private void setupExtras() {

    }

    private void bindListeners() {
        // With no listener set, both buttons do nothing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel(AuthCodeDialog.this);
                }
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCommit(AuthCodeDialog.this);
                }
            }
        });
    }

    @Override
    public void show() {
        // The layout values are recomputed on every show, before the window is displayed.
        applyWindowLayout();
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    private void applyWindowLayout() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        // Width is the full screen width, and height comes from a dimension resource.
        lp.width = ResourceUtils.getScreenWidth();
        lp.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        // Failures while dismissing are printed with their stack trace instead of propagating.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any previous listener. Passing null turns both buttons into no-ops.
     */
    public void setListener(AuthCodeListener listener) {
        this.listener = listener;
    }

    public interface AuthCodeListener{
        /**
         * 确定
         */
        void onCommit(AuthCodeDialog dialog);
        /**
         * 取消
         */
        void onCancel(AuthCodeDialog dialog);
    }
}
