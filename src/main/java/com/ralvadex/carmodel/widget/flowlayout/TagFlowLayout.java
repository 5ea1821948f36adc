/*
 * Lays out one TagView container per adapter item and makes the tags selectable. setAdapter
 * registers this layout as the adapter's change listener. Every build or change notice empties the
 * selection and rebuilds all children through changeAdapter, which re-checks the adapter's
 * pre-checked positions. A tap on a container goes through doSelect, which applies maxSelectCount
 * and cantInvert, updates selectedViews and currentIndex, and calls onSelectListener. Only after
 * that is onTagClickListener told.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 按 TagAdapter 排列标签的流式布局,可点选:每个标签包在可选中(checked)的容器里,
 * 最多选中 maxSelectCount 个(-1 不限,0 不可选)
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    public interface OnLayoutFinishListener {
        void onLayoutFinish();
    }

    private TagAdapter tagAdapter;
    /**
     * -1 means no limit, 0 blocks every new selection, and 1 makes a tap swap the current choice
     * for the new one.
     */
    private int maxSelectCount = -1;
    private boolean cantInvert;
    /**
     * Positions currently checked, read by the count limit and copied out by getSelectedList.
     */
    private final Set<Integer> selectedViews = new HashSet<>();
    /**
     * The last position doSelect acted on; it stays -1 until the first accepted tap.
     */
    private int currentIndex = -1;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private OnLayoutFinishListener onLayoutFinishListener;

    private int tagSpacingH;
    private int tagSpacingV;

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnLayoutFinishListener(OnLayoutFinishListener listener) {
        this.onLayoutFinishListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    /** 为 true 时点已选中的标签不会取消选中 */
    public void setCantInvert(boolean cantInvert) {
        this.cantInvert = cantInvert;
    }

    @SuppressWarnings("unchecked")
    public <A extends TagAdapter> A getAdapter() {
        return (A) tagAdapter;
    }

    /** The tags are set horizontalDp apart and their rows verticalDp apart. */
    public void setAdapter(TagAdapter adapter, int horizontalDp, int verticalDp) {
        // The int form only widens to float and goes through the spacing version.
        setAdapterWithSpacing(adapter, horizontalDp, verticalDp);
    }

    public void setAdapterWithSpacing(TagAdapter adapter, float horizontalDp, float verticalDp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5dp at density 2.625 is 13.125, plus 0.5 gives 13.625,
        // which truncates to 13.
        tagSpacingH = (int) (horizontalDp * density + 0.5f);
        tagSpacingV = (int) (verticalDp * density + 0.5f);
        // Spacing is stored before the build because changeAdapter reads it. Plain setAdapter
        // keeps whatever spacing was set before.
        setAdapter(adapter);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Selections made on an earlier adapter are dropped; only the new adapter's pre-checked
        // positions come back.
        selectedViews.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        // A copy is returned, so changes by the caller do not alter the layout's selection.
        return new HashSet<>(selectedViews);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onChanged() {
        // Any notify from the adapter discards selections made by tapping and rebuilds from the
        // pre-checked set.
        selectedViews.clear();
        changeAdapter();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (onLayoutFinishListener != null) {
            // Fires after every layout pass, not only the first one.
            onLayoutFinishListener.onLayoutFinish();
        }
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // The tag views are created again on each build, so any state held in old views is lost.
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            // The tag takes its drawable state from the container, which is how the container's
            // checked state reaches the tag's state lists.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // The tag's own layout params become the container's, and the tag is then set to
                // fill the container.
                container.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                container.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // Spacing replaces only the right and bottom margins; any left or top margins from the
            // tag's params stay.
            if (tagSpacingH > 0 || tagSpacingV > 0) {
                MarginLayoutParams spaced = (MarginLayoutParams) container.getLayoutParams();
                spaced.rightMargin = tagSpacingH;
                spaced.bottomMargin = tagSpacingV;
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            // A position counts as checked when it is pre-checked or when setSelected returns
            // true, and the adapter's onSelected runs for it during the build.
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, container);
                selectedViews.add(i);
            }
            // The tag itself is made non-clickable so taps reach the container's listener.
            tagView.setClickable(false);
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated first, so a tag click listener sees the new state. Its
                    // boolean return value is not used.
                    doSelect((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
        // Every pre-checked position is added, including any at or past getCount, so those also
        // count toward maxSelectCount.
        selectedViews.addAll(preChecked);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        // Child 0 of a container is always the adapter's tag view, because changeAdapter adds
        // exactly one child to each.
        tagAdapter.onSelected(position, view.getChildAt(0));
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        tagAdapter.unSelected(position, view.getChildAt(0));
    }

    /** 像点击一样选中(或取消选中)第 position 个标签 */
    public void doSelect(View child, int position) {
        // When the view passed in is not a container, for example the adapter's own tag, the
        // container at that position is used instead. If there is none, nothing happens.
        if (!(child instanceof TagView)) {
            child = getChildAt(position);
            if (!(child instanceof TagView)) {
                return;
            }
        }
        TagView tagView = (TagView) child;
        if (!tagView.isChecked()) {
            // Single-choice swap: with {2} selected, tapping 4 unchecks 2, checks 4 and leaves
            // {4}.
            if (maxSelectCount == 1 && selectedViews.size() == 1) {
                Iterator<Integer> iterator = selectedViews.iterator();
                Integer preIndex = iterator.next();
                setChildUnChecked(preIndex, (TagView) getChildAt(preIndex));
                setChildChecked(position, tagView);
                selectedViews.remove(preIndex);
                selectedViews.add(position);
            } else {
                // When the limit is reached the tap is ignored completely, so currentIndex and
                // onSelectListener stay unchanged. With a limit of 3 and 3 tags checked, a fourth
                // tap does nothing.
                if (maxSelectCount >= 0 && selectedViews.size() >= maxSelectCount) {
                    return;
                }
                setChildChecked(position, tagView);
                selectedViews.add(position);
            }
        } else if (!cantInvert) {
            setChildUnChecked(position, tagView);
            selectedViews.remove(position);
        }
        // This is reached also when a checked tag is tapped under cantInvert, so the listener
        // fires even though nothing changed.
        currentIndex = position;
        if (onSelectListener != null) {
            onSelectListener.onSelected(position);
        }
    }

    /** 可选中的标签容器,选中状态传给其中的标签(state_checked) */
    public static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so merging state_checked does not overflow the state
            // array.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshing only on a real change avoids redrawing the tag's state lists for a
            // repeated setChecked call.
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
