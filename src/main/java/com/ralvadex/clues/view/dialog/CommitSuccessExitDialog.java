/*
 * Shows a full-width success notice that closes when its confirm text or close image is tapped, or
 * on a touch outside. show recomputes the window width, height and centering before every display.
 * Both show and dismiss keep their exceptions from reaching the caller.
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
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CommitSuccessExitDialog extends Dialog {
    private Activity activity;
    private View contentView;
    private TextView confirmText;


    private String title;
    private String message;
    private int resultCode;
    private String extra;

    public CommitSuccessExitDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        activity = context;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_commit_success_exit_dialog, null, false);
        confirmText = (TextView) contentView.findViewById(R.id.clues_textview_confrim);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        bindListeners();
    }


    private void bindListeners() {
        // Both clickable views only dismiss the dialog, and no result is reported back to the
        // caller.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.clues_img_close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        applyWindowLayout();
        // An exception while showing is swallowed, which leaves the dialog hidden.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    private void applyWindowLayout() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        lp.width = ResourceUtils.getScreenWidth();
        // Height comes from a dimension resource, and width is the full screen width.
        lp.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        // Errors while dismissing are printed and not rethrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setData(String title, String message,int resultCode ,String extra){
        this.title = title;
        this.message = message;
        this.resultCode = resultCode;
        this.extra = extra;
    }
}
