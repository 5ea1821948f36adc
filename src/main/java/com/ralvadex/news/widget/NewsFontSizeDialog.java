/*
 * Shows a full-width dialog at the bottom of the screen in which the user picks a text size from
 * SetFontSizeView. Each selection maps the chosen position to a size value, reports it to the
 * registered OnFontSizeChangeListener and stores it in FontSizePrefs. The confirm button only
 * dismisses, because the choice is already applied at selection time.
 */
package com.ralvadex.news.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import prefs.FontSizePrefs;

import com.ralvadex.news.R;

public class NewsFontSizeDialog extends Dialog implements View.OnClickListener {
    private TextView confirmButton;
    private SetFontSizeView fontSizeView;
    private Context context;
    private OnFontSizeChangeListener listener;

    public interface OnFontSizeChangeListener {
        void onFontSizeChanged(int fontSize);
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener listener) {
        this.listener = listener;
    }

    public NewsFontSizeDialog(@NonNull Context context) {
        super(context, R.style.NewsDialog);
        initDialog(context);
    }

    public NewsFontSizeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    private void initDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.news_dialog_newsfont, null);
        setContentView(view);
        Window windowPs = getWindow();
        WindowManager.LayoutParams params = windowPs.getAttributes();
        // Width is set to the display width in pixels so the dialog spans the screen.
        params.width = this.context.getResources().getDisplayMetrics().widthPixels;
        windowPs.setAttributes(params);
        windowPs.setGravity(Gravity.BOTTOM);

        // Back and outside touches close it too, leaving the last selected size in place.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        fontSizeView = findViewById(R.id.news_font_size);
        fontSizeView.setFontSizeListener(new SetFontSizeView.OnFontSizeSelectedListener() {
            @Override
            public void onFontSizeSelected(int index) {
                // The size is reported and persisted only when a listener is set; without one, a
                // selection has no effect.
                if (listener != null) {
                    int fontSize = getFontSize();
                    listener.onFontSizeChanged(fontSize);
                    FontSizePrefs.setFontSize(fontSize);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            dismiss();
        }
    }

    /**
     * Maps positions 0 to 3 to 16, 18, 20 and 22; any other position, for example -1, falls back
     * to 18.
     */
    private int getFontSize() {
        int selectPositon = fontSizeView.getSelectPositon();
        switch (selectPositon) {
            case 0:
                return 16;
            case 1:
                return 18;
            case 2:
                return 20;
            case 3:
                return 22;
            default:
                return 18;
        }
    }
}
