/*
 * Builds a bottom-anchored, full-width sheet that shows one formatted answer text and closes on a
 * tap outside or on its close image. The constructor inflates the layout and finds the answer
 * view, so setAnswer works any time after construction. show writes the width, height and bottom
 * gravity into the window attributes before displaying the dialog.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

//红包详情对话框
public class RedPacketDetailDialog extends Dialog{


    private Context context;
    private View contentView;
    private TextView qaAnswerView;


    public RedPacketDetailDialog(@NonNull Context context) {
        super(context, R.style.clues_bottom_dialog_top);
        this.context = context;
        initContentView();
    }

    private void initContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_red_packet_dialog, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // Runs after setContentView, because the listeners need views from the inflated
        // contentView.
        initListeners();
    }

    private void initListeners() {
        View closeView = contentView.findViewById(R.id.clues_iamgeview_close);
        closeView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }});

        // Looked up once here so that setAnswer does not search the view tree on each call.
        qaAnswerView = (TextView)contentView.findViewById(R.id.clues_tv_qa_answer);
    }

    @Override
    public void show() {
        adjustWindowSize();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ResourceUtils.getScreenWidth();
        // The height comes from a dimension resource and is truncated from float to int.
        attributes.height =  (int) getContext().getResources().getDimension(R.dimen.x418);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setAnswer(String answer) {
        qaAnswerView.setText(ClueTextUtils.format(answer));
    }
}
