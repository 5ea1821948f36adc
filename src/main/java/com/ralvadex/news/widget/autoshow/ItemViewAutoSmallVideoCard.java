/*
 * Builds a vertical card in code: a cover frame with the duration laid over it, and the title
 * below. bindData stores the position and the action handler, and for AutoShowSmallVideo items it
 * fills the texts and loads the cover. The click listener reads those stored fields, so a tap
 * opens whatever was bound last.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import exposure.Displayable;

/**
 * A short video card of the auto-show page (half the list's width): its 3:4 cover with the
 * duration, the title under it; a tap opens the video.
 */
public class ItemViewAutoSmallVideoCard extends LinearLayout implements AutoShowItemView<IAutoShowData>, Displayable {

    private final ImageView coverView;
    private final TextView durationView;
    private final TextView titleView;
    /**
     * Set only when bindData receives an AutoShowSmallVideo. Until then, taps are ignored.
     */
    private AutoShowSmallVideo video;
    private AutoShowItemActionHandler actionHandler;
    private int position;

    public ItemViewAutoSmallVideoCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 4 dp of space above and below the card, and none at the sides.
        int padding = dp(4);
        setPadding(0, padding, 0, padding);

        FrameLayout coverFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The height is forced to four thirds of the given width using integer math. A
                // width of 300 gives 400, and 301 gives 401.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 4 / 3, MeasureSpec.EXACTLY));
            }
        };
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverFrame.addView(coverView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        FrameLayout.LayoutParams durationParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // Keeps the duration 6 dp in from the cover's bottom and end edges.
        durationParams.setMargins(0, 0, dp(6), dp(6));
        coverFrame.addView(durationView, durationParams);
        addView(coverFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(6);
        addView(titleView, titleParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until both a video and a handler have been bound.
                if (video != null && actionHandler != null) {
                    // The numeric type is passed on as a string.
                    actionHandler.openContent(getContext(), video.id, String.valueOf(video.type), video.title,
                            video.crgn, position);
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 4 dp becomes 11.5, which truncates to 11.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler actionHandler) {
        this.position = position;
        // The position and handler are stored before the type check. For an item that is not a
        // video, they are updated while the earlier video and views are kept.
        this.actionHandler = actionHandler;
        if (!(data instanceof AutoShowSmallVideo)) {
            return;
        }
        video = (AutoShowSmallVideo) data;
        titleView.setText(video.title);
        durationView.setText(video.duration);
        // A null or empty duration hides the label, so no empty overlay is left on the cover.
        durationView.setVisibility(TextUtils.isEmpty(video.duration) ? GONE : VISIBLE);
        ImageLoader.loadImage(video.getCover(), 0, coverView);
    }

    @Override
    public void onExpose(int position) {
        // the page reports the card's show with the list's exposure
    }
}
