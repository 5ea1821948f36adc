/*
 * Lays both lists out in one RecyclerView: a header at position 0, then myTabs, then a second
 * header, then otherTabs, and maps every position back to a list index from the two list sizes
 * alone. The lists passed in are changed in place when a tab moves between sections, and each
 * change is reported with move and change notifications rather than a full refresh. Dragging goes
 * through the given ItemTouchHelper: a long press starts it, the helper's callback reorders, and
 * dragListener hears of the start here and of the end through onDragFinished. Edit mode is one
 * flag, read at bind time and in the click handlers.
 */
package com.ralvadex.news.adapter.sort;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.news.model.TabBean;

import java.util.List;

/**
 * The tab-sort page: "my tabs" (a header, then the shown tabs) and "more tabs" (a header, then the
 * hidden ones). A tap on one of my tabs opens it; in edit mode it moves to the more tabs, and a
 * tap on a more tab moves it to mine in any mode. A long press on one of my tabs enters edit mode
 * and drags it. The first tab (recommend) is fixed.
 */
public class NewTabSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public so that ItemDragHelperCallback can compare a row's type with TYPE_MY_TAB.
     */
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY_TAB = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER_TAB = 3;

    /** A tap on one of my tabs outside edit mode (position: its place among my tabs). */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ItemTouchHelper touchHelper;
    private final List<TabBean> myTabs;
    private final List<TabBean> otherTabs;
    /**
     * May be null; each use checks it first.
     */
    private final DragViewHolder dragListener;
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    /**
     * Read when binding and on taps; within this class only setEditMode changes it.
     */
    private boolean editMode;

    public NewTabSortAdapter(Context context, ItemTouchHelper touchHelper, List<TabBean> myTabs, List<TabBean> otherTabs,
                             DragViewHolder dragListener, RecyclerView recyclerView) {
        this.context = context;
        this.touchHelper = touchHelper;
        this.myTabs = myTabs;
        this.otherTabs = otherTabs;
        this.dragListener = dragListener;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh, since every own tab's mark and the first header's hint depend on the
        // flag.
        notifyDataSetChanged();
    }

    /** The place among my tabs of an adapter position (after the header). */
    static int myTabIndex(int adapterPosition) {
        // Position 0 is the first header, so position 1 is index 0.
        return adapterPosition - 1;
    }

    private int otherHeaderPosition() {
        // With 3 own tabs the second header sits at position 4.
        return myTabs.size() + 1;
    }

    /** The recommend tab (the first, id 0) can't be moved or removed. */
    public boolean isFixed(int myIndex) {
        // Both index 0 and id 0 are needed, so if the first tab has another id nothing is fixed;
        // the empty check keeps get(0) from failing.
        return myIndex == 0 && !myTabs.isEmpty() && myTabs.get(0).getId() == 0;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers, so even with no tabs at all there are two rows.
        return myTabs.size() + otherTabs.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 own and 2 more tabs: 0 is a header, 1 to 3 own tabs, 4 the second header, 5 and 6
        // more tabs.
        if (position == 0) {
            return TYPE_MY_HEADER;
        }
        if (position < otherHeaderPosition()) {
            return TYPE_MY_TAB;
        }
        if (position == otherHeaderPosition()) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER_TAB;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types share one layout, a bold title with a smaller hint beside it; bind
        // time tells them apart.
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setPadding(dp(20), dp(16), dp(20), dp(8));
            TextView title = new TextView(context);
            title.setTextColor(Color.parseColor("#222222"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.getPaint().setFakeBoldText(true);
            header.addView(title);
            TextView hint = new TextView(context);
            hint.setTextColor(Color.parseColor("#999999"));
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            hint.setPadding(dp(8), 0, 0, 0);
            header.addView(hint);
            // Full width so the header spans the row it is laid out in.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderHolder(header, title, hint);
        }
        FrameLayout cell = new FrameLayout(context);
        cell.setPadding(dp(5), dp(5), dp(5), dp(5));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setSingleLine(true);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(Color.parseColor("#F5F6F7"));
        name.setBackground(background);
        cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        TextView mark = new TextView(context);
        mark.setTextColor(Color.parseColor("#999999"));
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both tab types share one layout; only the holder class differs, and with it what a tap
        // does.
        return viewType == TYPE_MY_TAB ? new MyTabHolder(cell, name, mark) : new OtherTabHolder(cell, name, mark);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            // Both headers use HeaderHolder, so the position's view type decides which texts go
            // in.
            if (getItemViewType(position) == TYPE_MY_HEADER) {
                header.title.setText("我的频道");
                // The first header's hint is the one text that changes with edit mode.
                header.hint.setText(editMode ? "拖动排序,点击删除" : "点击进入频道,长按编辑");
            } else {
                header.title.setText("更多频道");
                header.hint.setText("点击添加频道");
            }
        } else if (holder instanceof MyTabHolder) {
            MyTabHolder tab = (MyTabHolder) holder;
            int index = myTabIndex(position);
            tab.name.setText(myTabs.get(index).getTabName());
            // The fixed tab is greyed and never gets the remove mark; the others show it only in
            // edit mode.
            boolean fixed = isFixed(index);
            tab.name.setTextColor(Color.parseColor(fixed ? "#999999" : "#222222"));
            tab.mark.setText(editMode && !fixed ? "×" : "");
        } else if (holder instanceof OtherTabHolder) {
            OtherTabHolder tab = (OtherTabHolder) holder;
            // The index among more tabs is the position minus the second header's position minus
            // one: with the header at 4, position 5 is index 0.
            tab.name.setText("+ " + otherTabs.get(position - otherHeaderPosition() - 1).getTabName());
            tab.name.setTextColor(Color.parseColor("#222222"));
            tab.mark.setText("");
        }
    }

    /** Moves one of my tabs to the more tabs (edit mode). */
    private void removeMyTab(int adapterPosition) {
        int index = myTabIndex(adapterPosition);
        // Guards against stale positions and against removing the fixed tab.
        if (index < 0 || index >= myTabs.size() || isFixed(index)) {
            return;
        }
        TabBean tab = myTabs.remove(index);
        // The removed tab becomes the first of the more tabs.
        otherTabs.add(0, tab);
        // With 5 own and 3 more tabs, tapping position 3 removes index 2; with 4 own tabs left the
        // second header is now at 5, so the row moves to 6, just below it, and the rows in between
        // shift up by one.
        notifyItemMoved(adapterPosition, otherHeaderPosition() + 1);
        // Rebound there as a more tab, with the plus sign and no mark.
        notifyItemChanged(otherHeaderPosition() + 1);
    }

    /** Moves a more tab to the end of my tabs. */
    private void addMyTab(int adapterPosition) {
        // Taken from the header position before removal, while the row is still below it.
        int index = adapterPosition - otherHeaderPosition() - 1;
        if (index < 0 || index >= otherTabs.size()) {
            return;
        }
        TabBean tab = otherTabs.remove(index);
        myTabs.add(tab);
        // After adding, the list size equals the new last own tab's position, since positions are
        // index plus one: with 4 own tabs and position 7 tapped (index 1), there are 5 own tabs,
        // the row moves to 5 and the second header shifts to 6.
        int target = myTabs.size();
        notifyItemMoved(adapterPosition, target);
        notifyItemChanged(target);
    }

    void onDragFinished() {
        // Called from ItemDragHelperCallback.clearView when a drag ends.
        if (dragListener != null) {
            dragListener.onDragEnd();
        }
    }

    /**
     * Static because headers need no adapter state; the tab holders are inner classes since their
     * handlers read editMode and call adapter methods.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView hint;

        HeaderHolder(View itemView, TextView title, TextView hint) {
            super(itemView);
            this.title = title;
            this.hint = hint;
        }
    }

    private class MyTabHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mark;

        MyTabHolder(View itemView, TextView name, TextView mark) {
            super(itemView);
            this.name = name;
            this.mark = mark;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because rows move after binding;
                    // NO_POSITION means the row is being removed or rebound.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // In edit mode a tap moves the tab out; otherwise the listener gets the index
                    // among own tabs, not the adapter position.
                    if (editMode) {
                        removeMyTab(position);
                    } else if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, myTabIndex(position));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDrag();
                    // Returning true consumes the long press even when startDrag returns early, so
                    // no tap follows it.
                    return true;
                }
            });
        }

        private void startDrag() {
            int position = getAdapterPosition();
            // The fixed tab never starts a drag, matching the callback's own check.
            if (position == RecyclerView.NO_POSITION || isFixed(myTabIndex(position))) {
                return;
            }
            // Outside edit mode the activity is asked to toggle edit mode, and only when the
            // context is that activity.
            if (!editMode && context instanceof com.ralvadex.news.activity.NewTabSortActivity) {
                ((com.ralvadex.news.activity.NewTabSortActivity) context).toggleEditMode();
            }
            if (dragListener != null) {
                dragListener.onDragStart();
            }
            // The drag starts here because the callback turns long-press drags off.
            touchHelper.startDrag(this);
        }
    }

    private class OtherTabHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mark;

        OtherTabHolder(View itemView, TextView name, TextView mark) {
            super(itemView);
            this.name = name;
            this.mark = mark;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // More tabs are added on a tap in any mode.
                    if (position != RecyclerView.NO_POSITION) {
                        addMyTab(position);
                    }
                }
            });
        }
    }
}
