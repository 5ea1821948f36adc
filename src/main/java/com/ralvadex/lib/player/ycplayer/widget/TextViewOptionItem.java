/*
 * One row of an options list: a text label whose color switches between a normal and a selected
 * color, plus a tag view that can be shown or hidden. Both colors are read from resources once, in
 * the constructor.
 */
package com.ralvadex.lib.player.ycplayer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.R;

public class TextViewOptionItem extends RelativeLayout {
    public static final String LABEL_4K = "4k";
    private TextView textView;
    private TextView tagView;
    /**
     * Public, so callers may replace either color; a change takes effect on the next
     * updateTextColor call.
     */
    public int normalColor;
    public int selectedColor;

    public TextViewOptionItem(Context context) {
        this(context, null);
    }

    public TextViewOptionItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TextViewOptionItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.videoplayer_yc_options_item_view, this);
        textView = this.findViewById(R.id.tv_option_item);
        tagView = this.findViewById(R.id.tv_option_tag);
        normalColor = getResources().getColor(R.color.videoplayer_yc_option_item_normal);
        selectedColor = getResources().getColor(R.color.videoplayer_yc_text_selected);
    }

    /**
     * The override only recolors the label and does not call super, so this call leaves the View's
     * own selected state unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        updateTextColor(selected);
    }

    public void updateTextColor(boolean selected) {
        if(selected) {
            textView.setTextColor(this.selectedColor);
        } else {
            textView.setTextColor(this.normalColor);
        }
    }


    public void setText(String text) {
        this.textView.setText(text);
    }



    public int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTagVisible(boolean visible) {
        tagView.setVisibility(visible? VISIBLE : GONE);
    }
}
