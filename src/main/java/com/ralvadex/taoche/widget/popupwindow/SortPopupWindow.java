/*
 * A full-width drop-down popup that lists sort options in a RecyclerView and reports the id of the
 * option the user picks. Builder creates the popup, then hands it the items and the select
 * listener. Clicking a row marks that position selected in the adapter, passes the row's id to
 * SelectListener and closes the popup. Tapping the llContent area also closes it, and every
 * dismissal is forwarded to the optional DismissListener. showAsDropDown stretches llContent so it
 * fills the screen from the anchor's bottom edge down.
 */
package com.ralvadex.taoche.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.SearchSortAdapter;
import com.ralvadex.taoche.widget.supperadapter.OnItemClickListener2;

import java.util.List;

public class SortPopupWindow extends PopupWindow implements OnItemClickListener2 {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    private Context context;
    private SearchSortAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SelectListener selectListener;
    private DismissListener dismissListener;

    public SortPopupWindow(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.taoche_sort_popup, null);
        setContentView(contentView);
        // Binding has to happen before setupPopup, because setupPopup uses mRecyclerView, which
        // stays null until ButterKnife fills it from contentView.
        ButterKnife.bind(this, contentView);

        setupPopup();
    }

    private void setupPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.search_pop_animation);
        setBackgroundDrawable(new ColorDrawable(CommonUtils.getColorValue(R.color.taoche_c_00_000000)));
        // Taps outside the popup are not delivered to it; being focusable lets it take key events
        // such as back.
        setOutsideTouchable(false);
        setFocusable(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchSortAdapter(context);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // Any dismissal, whether from an item click, a tap on llContent or the system, goes
        // through this one callback.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onPopupDismiss();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int holderId, int position) {
        // Everything here depends on a select listener being set: without one, a click neither
        // marks the row selected nor closes the popup.
        if (selectListener != null) {
            adapter.setSelectedPosition(position);
            List<SearchSortAdapter.SortItem> data = adapter.getData();
            // The list and the entry must both be non-null, and position must lie inside the list,
            // before the id is read.
            if (data != null && data.get(position) != null) {
                selectListener.onSelect(data.get(position).getId());
            }
            // The isShowing check keeps dismiss from running on a popup that is already closed.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.llContent)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The popup is shown first, and only then is llContent resized. The cast assumes
        // llContent's parent in the layout is a FrameLayout.
        super.showAsDropDown(anchor);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        // The height runs from the anchor's bottom to the bottom of the screen. For example,
        // screen 1920, anchor top 300 and anchor height 120 give 1920 - 300 - 120 = 1500.
        params.height = CommonUtils.getScreenHeight() - location[1] - anchor.getMeasuredHeight();
        llContent.setLayoutParams(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This is private and only reached through Builder.build, so the listener can be set only
     * while the popup is built.
     */
    private void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    private void setItems(List<SearchSortAdapter.SortItem> items) {
        adapter.setData(items);
    }

    public interface SelectListener {
        void onSelect(String id);
    }

    public interface DismissListener {
        void onPopupDismiss();
    }

    public static class Builder {
        private final Context context;
        private List<SearchSortAdapter.SortItem> items;
        private SelectListener selectListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder items(List<SearchSortAdapter.SortItem> items) {
            this.items = items;
            return this;
        }

        public Builder selectListener(SelectListener selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        /**
         * The popup is constructed first, which binds the views and creates the adapter, and only
         * then are items and listener set. The reverse order would fail because adapter would
         * still be null.
         */
        public SortPopupWindow build() {
            SortPopupWindow popup = new SortPopupWindow(context);
            popup.setItems(items);
            popup.setSelectListener(selectListener);
            return popup;
        }
    }

}
