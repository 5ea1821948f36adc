/*
 * Non-cancelable dialog that shows the progress of a save and then a success or failure icon.
 * onCreateView blocks the back key and outside taps, makes the window background transparent and
 * looks up the bar, text and icon views. setProgressState switches between the progress bar and
 * the icon. It is ignored until the view exists.
 */
package com.ralvadex.shortvideo.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.widget.DownLoadProgressBar;

public class DownProgressFragment extends DialogFragment {

    private DownLoadProgressBar progressBar;
    private TextView stateText;
    private ImageView stateIcon;

    public static DownProgressFragment newInstance() {
        Bundle args = new Bundle();
        DownProgressFragment fragment = new DownProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Only the back key is consumed; every other key returns false and keeps its default
            // handling.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽手机返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        if (getDialog().getWindow() != null) {
            // A color of 0 is fully transparent, so only the inflated layout shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.shortvideo_download_dialog_layout, container, false);
        progressBar = (DownLoadProgressBar) view.findViewById(R.id.interaction_down_pb);
        stateText = (TextView) view.findViewById(R.id.interaction_down_state_tv);
        stateIcon = (ImageView) view.findViewById(R.id.interaction_down_iv);
        return view;
    }

    /**
     * State 0 shows the bar at the given progress, 1 shows the success icon and text, 2 shows the
     * failure icon and text, and any other value changes nothing. progress is read only in state
     * 0. For example, (40, 0) shows the bar at 40 and hides the icon.
     */
    public void setProgressState(int progress, int state) {
        // progressBar is null until onCreateView runs, so calls made earlier return without
        // effect.
        if (progressBar == null) {
            return;
        }
        switch (state) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                stateIcon.setVisibility(View.GONE);
                stateText.setText("正在保存...");
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.drawable.shortvideo_download_success);
                stateText.setText("保存成功");
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.drawable.shortvideo_download_cancel);
                stateText.setText("保存失败");
                break;
            default:
                break;
        }
    }
}
