/*
 * Frame view that inflates an image-plus-label layout into itself and exposes setters for the
 * label text, the label color and an image tint.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;

public class MusicChooseView extends FrameLayout {

    private ImageView musicImage;
    private TextView musicText;

    public MusicChooseView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MusicChooseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MusicChooseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here. The layout is attached to this view, then both children are
     * found by id.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.shortvideo_item_music_choose_view, this);
        musicImage = (ImageView) view.findViewById(R.id.shortvideo_choose_music_image);
        musicText = (TextView) view.findViewById(R.id.shortvideo_choose_music_text);
    }

    public void setText(String text) {
        // The null checks turn each setter into a no-op if the layout lacks the expected child.
        if (musicText != null) {
            musicText.setText(text);
        }
    }

    public void setTextColor(@ColorInt int color){
        if (musicText != null) {
            musicText.setTextColor(color);
        }
    }

    public void setFilters(@ColorInt int color){
        if (musicImage != null) {
            // A plain color filter tints the whole image in that color using the default blend
            // mode.
            musicImage.setColorFilter(color);
        }
    }
}
