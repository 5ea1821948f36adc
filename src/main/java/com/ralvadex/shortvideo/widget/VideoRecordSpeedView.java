/*
 * A five-option recording speed picker inflated from shortvideo_view_record_speed. A tap reports
 * the matching SPEED_* value to the listener, then highlights the tapped option and un-highlights
 * the others. setSpeed applies the same highlight from code without notifying the listener.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;

public class VideoRecordSpeedView extends FrameLayout implements View.OnClickListener {

    /**
     * Ordered from slowest (0) to fastest (4); these are the values listeners receive and setSpeed
     * accepts.
     */
    public static final int SPEED_SO_SLOW = 0;
    public static final int SPEED_SLOW = 1;
    public static final int SPEED_NORMAL = 2;
    public static final int SPEED_QUICK = 3;
    public static final int SPEED_SO_QUICK = 4;

    private TextView soSlowText;
    private TextView slowText;
    private TextView soNormalText;
    private TextView quickText;
    private TextView soQuickText;

    private OnRecordSpeedChangeListener speedListener;

    public VideoRecordSpeedView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VideoRecordSpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoRecordSpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout as children; all five ids must exist in
        // it, or setOnClickListener fails on a null view.
        View view = inflate(getContext(), R.layout.shortvideo_view_record_speed, this);
        soSlowText = view.findViewById(R.id.shortvideo_so_slow);
        soSlowText.setOnClickListener(this);

        slowText =view.findViewById(R.id.shortvideo_slow);
        slowText.setOnClickListener(this);

        soNormalText = view.findViewById(R.id.shortvideo_so_normal);
        soNormalText.setOnClickListener(this);

        quickText = view.findViewById(R.id.shortvideo_quick);
        quickText.setOnClickListener(this);

        soQuickText = view.findViewById(R.id.shortvideo_so_quick);
        soQuickText.setOnClickListener(this);
    }

    /**
     * Holds one listener, replaced on each call; passing null makes taps do nothing at all.
     */
    public void setOnRecordSppeDChange(OnRecordSpeedChangeListener listener) {
        speedListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener, a tap returns here, so the highlight also stays as it was.
        if (speedListener == null) return;
        if (R.id.shortvideo_so_slow == id) {
            speedListener.onSpeedSelected(SPEED_SO_SLOW);
        } else if (R.id.shortvideo_slow == id) {
            speedListener.onSpeedSelected(SPEED_SLOW);
        } else if (R.id.shortvideo_so_normal == id) {
            speedListener.onSpeedSelected(SPEED_NORMAL);
        } else if (R.id.shortvideo_quick == id) {
            speedListener.onSpeedSelected(SPEED_QUICK);
        } else if (R.id.shortvideo_so_quick == id) {
            speedListener.onSpeedSelected(SPEED_SO_QUICK);
        }
        // The listener is called before the highlight changes. Clearing all five first leaves
        // exactly one option highlighted.
        deselectAll();
        select(v);
    }

    /**
     * Highlighted look: dark text on the white rounded background drawable.
     */
    private void select(View view) {
        if(view!=null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.interaction_c_222222));
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shortvideo_shape_c_ffffff_radius_7_bg));
        }
    }

    private void deselectAll() {
        deselect(slowText);
        deselect(soSlowText);
        deselect(soNormalText);
        deselect(quickText);
        deselect(soQuickText);
    }

    /**
     * Normal look: white text on a transparent background, undoing select.
     */
    private void deselect(View view) {
        if(view!=null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
    }

    /**
     * An unknown value, such as 5, leaves every option unhighlighted; the listener is never called
     * from here.
     */
    public void setSpeed(int speed) {
        deselectAll();
        if (speed == SPEED_SO_SLOW) {
            select(soSlowText);
        } else if (speed == SPEED_SLOW) {
            select(slowText);
        } else if (speed == SPEED_NORMAL) {
            select(soNormalText);
        } else if (speed == SPEED_QUICK) {
            select(quickText);
        } else if (speed == SPEED_SO_QUICK) {
            select(soQuickText);
        }
    }

    public interface OnRecordSpeedChangeListener {
        void onSpeedSelected(int speed);
    }
}
