/*
 * Shows a car comparison as a horizontal header list of cars (headerRecyclerView with
 * CompareTitleAdapter) above a vertical list of parameter rows (contentRecyclerView with
 * CompareLinesAdapter). The header view and the lines adapter are both given the same
 * CellsChangeListener, and resetScroll clears it. Every touch on the parameter_layout
 * DispatchFrameLayout is also sent to the header list, and mainly sideways drags are intercepted,
 * with the header's layout manager allowed to scroll only while that holds. Header cell actions
 * and clicks on the title are passed to a TitleClickListener, and the hideEqual flag drives the
 * label and icon of the hide-equal button.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CompareLinesAdapter;
import com.ralvadex.carmodel.adapter.CompareTitleAdapter;
import com.ralvadex.carmodel.bean.NetworkDiagnosticsResult;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;
import com.ralvadex.carmodel.widget.param.cellview.CellsChangeListener;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DensityUtils;

import java.util.List;

public class CompareParamView extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by the header recycler view and the lines adapter; resetScroll delegates to its
     * reset.
     */
    private CellsChangeListener scrollHandler;
    private CarParamHeaderRecyclerView headerRecyclerView;
    private RecyclerView contentRecyclerView;
    private TextView headerTitle;
    private LinearLayout headLayout;
    private CompareTitleAdapter titleAdapter;
    private CompareLinesAdapter linesAdapter;
    private TitleClickListener titleClickListener;
    ScrollAbleLayoutManager layoutManager;
    private DispatchFrameLayout parameterLayout;

    /**
     * State of the hide-equal button: false while it offers to hide equal rows. onClick reports
     * it, and toggleHideEqual flips it.
     */
    private boolean hideEqual = false;

    private int touchSlop;
    /**
     * Coordinates of the previous event seen by the intercept listener. They are rewritten after
     * every event, so a move is measured against the last event, not against the down point.
     */
    private float lastTouchY;
    private float lastTouchX;
    private int scrollOffset;
    /**
     * Set to true by expandHeader and passed to the lines adapter as its compare mode.
     */
    private boolean expanded = false;
    private boolean touchIntercepting = false;

    private int compareUserType = 0;


    /**
     * Turns header cell actions into TitleClickListener calls; each action does nothing while no
     * listener is set.
     */
    private CarCompareTitleItemView.OnCarCompareActionListener titleItemListener = new CarCompareTitleItemView.OnCarCompareActionListener() {
        @Override
        public void onAddCompare(int position) {
            if (titleClickListener != null) {
                titleClickListener.onCarClick(position);
            }
        }

        @Override
        public void onDeleteCar(int positon, CarSummary carSummary) {
            if (titleClickListener != null) {
                // A delete fires both callbacks, removal first and then the change with the
                // deleted car.
                titleClickListener.onCarRemoveClick(positon);
                titleClickListener.onCarChanged(positon, carSummary);
            }
        }

        @Override
        public void onItemClick(int position, CarSummary carSummary) {
            if (titleClickListener != null) {
                // Identity check against the sentinel summary: that cell stands for "add a car",
                // so it goes to onAddCarClick rather than counting as a replacement.
                if (carSummary == CarSummary.FAKE_ADD_CAR_SUMMARY) {
                    titleClickListener.onAddCarClick();
                } else {
                    titleClickListener.onCarReplaced(position, carSummary);
                }
            }
        }
    };

    public CompareParamView(Context context) {
        super(context);
        initView();
    }

    public CompareParamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompareParamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnTitleClick(TitleClickListener listener) {
        titleClickListener = listener;
    }

    public int getCompareUserType() {
        return compareUserType;
    }

    public void setCompareUserType(int compareUserType) {
        this.compareUserType = compareUserType;
    }

    public CarParamHeaderRecyclerView getScrollView() {
        return headerRecyclerView;
    }

    /**
     * Inflates the layout into this view, looks up the children and wires both lists to their
     * adapters. It must run before any public method, since those use the adapters and views found
     * here.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_compare_param_view, this);
        setOrientation(LinearLayout.VERTICAL);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        scrollHandler = new CellsChangeListener();
        parameterLayout = findViewById(R.id.parameter_layout);
        headLayout = findViewById(R.id.ll_param_head);
        contentRecyclerView = findViewById(R.id.rv_videos);
        headerTitle = findViewById(R.id.view_header_title);
        headerTitle.setOnClickListener(this);

        headerRecyclerView = findViewById(R.id.view_header_colunms);
        headerRecyclerView.setScrollHandler(scrollHandler);


        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        if (linesAdapter == null) {
            linesAdapter = new CompareLinesAdapter(getContext(), scrollHandler);
        }

        contentRecyclerView.setAdapter(linesAdapter);
        // Orientation 0 is ItemDecoration.VERTICAL, which puts a divider line below each parameter
        // row.
        contentRecyclerView.addItemDecoration(new ItemDecoration(0));


        // Kept in a field so the intercept listener can switch horizontal scrolling on and off per
        // event.
        layoutManager = new ScrollAbleLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        headerRecyclerView.setLayoutManager(layoutManager);


        if (titleAdapter == null) {
            titleAdapter = new CompareTitleAdapter(titleItemListener);
        }
        headerRecyclerView.setAdapter(titleAdapter);

        setupTouchInterception();
    }


    private void setupTouchInterception() {
        // Looks the layout up again by id into a local that shadows the field; the listeners are
        // attached to this instance.
        DispatchFrameLayout parameterLayout = findViewById(R.id.parameter_layout);


        parameterLayout.setOnInterceptTouchEventListener(new DispatchFrameLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();
                boolean needHandle = false;
                // With no header or no cars, the layout takes every event and lets ancestors
                // intercept again, so the children get no gesture.
                if (headerRecyclerView == null || headerRecyclerView.getAdapter().getItemCount() == 0) {
                    needHandle = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A down is never intercepted, but the header list gets it directly so
                            // that a later drag has a starting point.
                            lastTouchX = currentX;
                            lastTouchY = currentY;
                            headerRecyclerView.onTouchEvent(motionEvent);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // claim the gesture when it moves more sideways than up or down
                            float dx = currentX - lastTouchX;
                            float dy = currentY - lastTouchY;
                            // Example: from the previous event, dx = 12 and dy = -5 gives 12 > 5
                            // and the event is intercepted; dx = 3 and dy = 9 is left to the
                            // children.
                            needHandle = Math.abs(dx) > Math.abs(dy);
                            break;
                        // An up is never intercepted, so a tap still reaches the child under it.
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            // Other actions, such as cancel, fall back to the ViewGroup
                            // interception of this LinearLayout.
                            needHandle = CompareParamView.super.onInterceptTouchEvent(motionEvent);
                            break;
                    }
                    lastTouchY = currentY;
                    lastTouchX = currentX;

                    // Header scrolling is enabled exactly when this event is intercepted, so it is
                    // turned off again on each down and up.
                    layoutManager.setScrollEnabled(needHandle);
                }

                return needHandle;
            }
        });


        // Runs for every event before normal dispatch, so the header list sees the whole gesture
        // even when a row child consumes it.
        parameterLayout.setDispatchTouchEventListener(new DispatchFrameLayout.OnDispatchTouchEventListener() {
            @Override
            public void onDispatchTouchEvent(MotionEvent motionEvent) {
                headerRecyclerView.handleTouchEvent(motionEvent);
            }
        });
    }


    public void setData(List<CarParamRow> items) {
        linesAdapter.bindData(items);
    }


    public void setContentScrollListener(RecyclerView.OnScrollListener listener) {
        if (contentRecyclerView != null) {
            contentRecyclerView.addOnScrollListener(listener);
        }
    }

    public void setCompareTitleData(List<CarSummary> cars) {
        titleAdapter.setCars(cars);
    }

    public void resetScroll() {
        scrollHandler.reset();
    }

    /**
     * Forces a full rebind of both the header and the parameter rows.
     */
    public void notifyAdapters() {
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }

        if (linesAdapter != null) {
            linesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Reports the current hideEqual value without changing it; only toggleHideEqual flips it.
        if (titleClickListener != null) {
            titleClickListener.onHideEqualClick(hideEqual);
        }
    }

    /**
     * Group titles of the parameter rows keyed by int, or null when no lines adapter exists.
     */
    public SparseArray<String> getSections() {
        if (linesAdapter != null) {
            return linesAdapter.getGroupTitles();
        }
        return null;
    }


    /**
     * Scrolls the content list so that position is placed at offset 0.
     */
    public void scrollToPosition(int position) {
        // The cast holds because initView installs a LinearLayoutManager on the content list.
        if (contentRecyclerView != null) {
            ((LinearLayoutManager) contentRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Maps a value to a row position through the lines adapter; -1 when there is no adapter.
     */
    public int getSectionPosition(int value) {
        if (linesAdapter != null) {
            return linesAdapter.getGroupPosition(value);
        }
        return -1;
    }


    /**
     * Compact means a 102dp header and otherwise 143dp. Layout params are replaced only when the
     * current height differs, and before the first layout the height is 0, so the first call
     * always sets them. The title adapter's delete mode follows compact either way.
     */
    public void setCompactHeader(boolean compact) {
        if (headLayout != null) {
            if (compact && headLayout.getHeight() != DensityUtils.dp2px(102f)) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(102f));
                headLayout.setLayoutParams(layoutParams);
                headLayout.requestLayout();
            } else if (!compact && headLayout.getHeight() != DensityUtils.dp2px(143f)) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(143f));
                headLayout.setLayoutParams(layoutParams);
                headLayout.requestLayout();
            }
        }

        if (titleAdapter != null) {
            titleAdapter.setDeleteMode(compact);
        }

    }


    /**
     * Always sets the header to the full 143dp, with no height check, and switches the rows into
     * compare mode. Nothing in this class sets expanded back to false.
     */
    public void expandHeader() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(143f));
        if (params != null) {
            headLayout.setLayoutParams(params);
            headLayout.requestLayout();
        }

        expanded = true;

        if (linesAdapter != null) {
            linesAdapter.setCompareMode(expanded);
        }

    }


    public void showHideEqualButton() {
        // Puts the button back in its initial state: the "display" icon and the hide-equal text.
        // Any exception is only printed.
        hideEqual = false;
        try {
            Drawable hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_dispaly);
            hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(), hideEqualDrawable.getMinimumHeight());
            headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
            headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When hideEqual is true, restores the display icon with the hide-equal text; otherwise it
     * shows the hide icon with the cancel text. Then it flips the flag. Example: false shows the
     * cancel text, and the flag becomes true.
     */
    public void toggleHideEqual() {
        // Starts as true so that the message reports a missing drawable if the failure happens
        // before the lookup.
        boolean drawableMissing = true;
        try {
            if (hideEqual) {
                Drawable hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_dispaly);
                drawableMissing = hideEqualDrawable == null;
                hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(), hideEqualDrawable.getMinimumHeight());
                headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
            } else {
                Drawable hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_hide);
                drawableMissing = hideEqualDrawable == null;
                hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(), hideEqualDrawable.getMinimumHeight());
                headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_cancel_hide));
            }
        } catch (Exception e) {
            // Records which of the title view or the drawable was null in the model field of a
            // NetworkDiagnosticsResult.
            String errorLog = "mHeaderTitle is null [" + (headerTitle == null) + "],";
            errorLog += "hideEqualDrawable is null[" + drawableMissing + "]";
            NetworkDiagnosticsResult error = new NetworkDiagnosticsResult();
            error.model = errorLog;
        }

        // The flip sits outside the try, so the state changes even when updating the label failed.
        hideEqual = !hideEqual;
    }

    /**
     * Callbacks raised by header cells and by the hide-equal title.
     */
    public interface TitleClickListener {

        void onAddCarClick();

        void onHideEqualClick(boolean hideEqual);

        void onCarRemoveClick(int position);

        void onCarChanged(int position, CarSummary day2CarClick);

        void onCarClick(int position);

        void onCarReplaced(int adapterPosition, CarSummary carSummary);
    }


    /**
     * Draws dividers dividerSize pixels thick between list children. VERTICAL (vertical lists)
     * draws a horizontal line under each child, and HORIZONTAL draws a vertical line to the right
     * of each one.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        public static final int VERTICAL = 0;
        public static final int HORIZONTAL = 1;

        /**
         * In pixels; used both for the reserved offset and for the drawn thickness.
         */
        int dividerSize = 1;
        private Drawable divider;
        private int orientation = VERTICAL;

        public ItemDecoration(int orientation) {
            divider = ResourceUtils.getDrawable(R.drawable.carmodel_drawable_params_div);
            this.orientation = orientation;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (orientation == VERTICAL) {
                drawHorizontal(c, parent);
            } else if (orientation == HORIZONTAL) {
                drawVertical(c, parent);
            }
        }

        /**
         * Spans the parent's padded height. Example: a child whose right edge is 300 with a right
         * margin of 0 gets bounds from x = 300 to x = 301.
         */
        private void drawVertical(Canvas c, RecyclerView parent) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        /**
         * Spans the parent's padded width. Example: a child whose bottom is 120 with a bottom
         * margin of 4 gets a line from y = 124 to y = 125.
         */
        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (orientation == VERTICAL) {
                outRect.set(0, 0, 0, dividerSize);
            } else if (orientation == HORIZONTAL) {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }


    /**
     * Gives every header item -5dp offsets on both left and right, so neighbouring items are
     * pulled together and overlap by 10dp. The values are converted once, when the class loads.
     */
    public static class HeaderDecoration extends RecyclerView.ItemDecoration {
        static final int horizontalOffset = DensityUtils.dp2px(-5);
        static final int verticalOffset = DensityUtils.dp2px(-8);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = horizontalOffset;
            outRect.right = horizontalOffset;
        }
    }

}
