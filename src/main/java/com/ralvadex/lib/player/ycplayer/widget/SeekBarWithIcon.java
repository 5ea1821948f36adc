/*
 * Wraps a SeekBar between two icons whose drawables come from the left_icon and right_icon XML
 * attributes. It exposes the bar for attaching listeners and offers a percentage setter.
 */
package com.ralvadex.lib.player.ycplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.ralvadex.lib.player.R;

public class SeekBarWithIcon extends LinearLayout {
    private SeekBar seekBar;
    private ImageView leftIcon;
    private ImageView rightIcon;
    public SeekBarWithIcon(Context context) {
        this(context, null);
    }

    public SeekBarWithIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SeekBarWithIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.videoplayer_yc_seekbar_with_icon, this);
        leftIcon = this.findViewById(R.id.icon_label_left);
        rightIcon = this.findViewById(R.id.icon_label_right);
        seekBar = this.findViewById(R.id.seekbar_with_icon);

        TypedArray ta =context.obtainStyledAttributes(attrs, R.styleable.SeekBarWithIcon);
        // A missing attribute yields resource id 0, which leaves that icon without an image.
        int leftRes  = ta.getResourceId(R.styleable.SeekBarWithIcon_left_icon,0);
        int rightRes = ta.getResourceId(R.styleable.SeekBarWithIcon_right_icon,0);
        ta.recycle();
        leftIcon.setImageResource(leftRes);
        rightIcon.setImageResource(rightRes);
    }

    public SeekBar getSeekBar() {
        return this.seekBar;
    }

    public void setParcent(int parcent) {
        // Multiplying before dividing keeps integer division from dropping the value: with max 255
        // and 40 percent, 255 × 40 / 100 = 102. Results out of range are left to
        // SeekBar.setProgress.
        int progress = seekBar.getMax() * parcent / 100;
        seekBar.setProgress(progress);
    }
}
