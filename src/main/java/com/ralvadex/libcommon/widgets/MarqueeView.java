/*
 * Shows a list of strings one at a time and slides a new one in every five seconds. setItems
 * copies the list, shows the first entry and notifies the listener. startScroll posts scrollTask
 * on a handler, and each run advances position, shows and reports the next entry, then posts
 * itself again. Attaching, detaching and window visibility start or stop that loop, and it only
 * runs with more than one item. A tap on the text reports the entry at the current position.
 */
package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends TextSwitcher {
    public interface ItemListener {
        void onItemChanged(int index, String item);

        void onClick(int index, String item);
    }

    /**
     * Index of the shown item; it wraps back to 0 once it reaches the item count.
     */
    private int position = 0;
    private Handler handler = new Handler();
    private boolean running = false;
    private ItemListener listener;
    private List<String> items = new ArrayList<>();

    /**
     * Recolors only the text views the factory has already made, so it must be called after
     * setupFactory to have any effect.
     */
    public void setTextColor(@ColorInt int color) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {

            // The task returns only when scrolling is stopped and the view is also hidden; either
            // condition alone lets it carry on.
            if (!running && !isShown()) {
                return;
            }
            // With three items, position 2 becomes 3 and index 3 % 3 = 0 shows the first item,
            // then position resets to 0 so it never grows past the item count.
            position++;
            int index = position % items.size();
            setText(items.get(index));
            if (position == items.size()) {
                position = 0;
            }
            if (listener != null) {
                listener.onItemChanged(index, items.get(index));
            }
            startScroll();
        }
    };


    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        setupFactory();
    }

    private void setupFactory() {
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor("#FF222222"));
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine();
                tv.setGravity(Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(params);
                tv.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same position % size as the scroll task, so the reported item
                        // matches the shown one; an empty list reports nothing.
                        if (listener != null && !items.isEmpty()) {
                            int index = position % items.size();
                            listener.onClick(index, items.get(index));
                        }
                    }
                });
                return tv;
            }
        });
    }

    public void startScroll() {
        if (items.size() > 1) {
            // Removing the pending task first keeps at most one queued, since attach, visibility
            // changes, setItems and the task itself all call this.
            handler.removeCallbacks(scrollTask);
            running = true;
            // The running flag lets a task that is already queued keep going even if the view is
            // briefly hidden.
            handler.postDelayed(scrollTask, 5000);
        }
    }

    public void stopScroll() {
        if (items.size() > 1) {
            running = false;
            handler.removeCallbacks(scrollTask);
        }
    }

    public void setItems(List<String> items, ItemListener listener) {
        this.listener = listener;
        // An equal or empty list only replaces the listener and keeps the current items and
        // position.
        if (this.items.equals(items) || CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        if (this.items.size() >= 1) {
            // setCurrentText shows the first item without animating, and position is reset so the
            // next scroll step shows item 1.
            setCurrentText(this.items.get(0));//  设置第一条数据
            position = 0;
            if (listener != null) {
                listener.onItemChanged(0, this.items.get(0));
            }
        }
        // Scrolling starts here only while the view is on screen; otherwise a later attach or
        // visibility change starts it.
        if (this.items.size() > 1 && isShown()) {
            startScroll();
        }

        // Later setText calls from the scroll task use these animations to slide the new text up
        // from the bottom.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ui_slide_in_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ui_slide_out_top));
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window stops the loop, and showing it again restarts the five-second delay
        // from zero.
        if (visibility == VISIBLE) {
            startScroll();
        } else {
            stopScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }
}
