/*
 * Header above video search results: a row of category tabs built from a string array, plus a sort
 * checkbox tied to a popup with two sort options. Tab changes, sort choices and the popup being
 * shown or dismissed are all forwarded to a SearchVideoHeaderListener, so setInterface must be
 * called before the user interacts. The popup is built on the first checkbox change and reused
 * afterwards. The view never shows the popup itself; it hands it to the listener to display.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchSortAdapter;
import com.ralvadex.search.bean.DefSortDatra;
import com.ralvadex.search.widget.CategoryButton;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoHeaderView extends LinearLayout
        implements RadioGroup.OnCheckedChangeListener, SortPopupWindow.FilterSelectListener, CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener {

    @BindView(R2.id.rg_categories_video)
    RadioGroup mRadioGroup;

    @BindView(R2.id.cb_video_order)
    CheckBox mCbVideoOrder;

    private SearchVideoHeaderListener listener;
    private SortPopupWindow sortPopupWindow;
    private List<SearchSortAdapter.SortOption> sortItems;

    public void setInterface(SearchVideoHeaderListener listener) {
        this.listener = listener;
    }

    public SearchVideoHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SearchVideoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = ResourceUtils.inflate(context, R.layout.search_video_header_view, this, true);
        ButterKnife.bind(view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        mCbVideoOrder.setOnCheckedChangeListener(this);
        // Tab ids start at 1 so that they match the index createTabButton checks; for example, a
        // three-entry array gives ids 1, 2 and 3.
        String[] video_tab = getResources().getStringArray(R.array.search_video_tab);
        for (int i = 0; i < video_tab.length; i++) {
            mRadioGroup.addView(createTabButton(video_tab[i], i + 1));
        }
        // Set after the tabs are added, so checking the first tab during creation does not reach
        // onCheckedChanged while the listener may still be unset.
        mRadioGroup.setOnCheckedChangeListener(this);

        sortItems = new ArrayList<>();
        initSortItems();
    }

    /**
     * These sort keys go to DefSortDatra as strings, and onFilterSelected hands the chosen key
     * back to the listener.
     */
    private static final int SORT_RELEVANT = 1;
    private static final int SORT_LATEST = 2;

    private void initSortItems() {
        sortItems.add(new DefSortDatra(String.valueOf(SORT_RELEVANT), "最相关"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_LATEST), "最新"));
    }

    /**
     * Inflated without attaching, so the caller adds it; the id set here is the checkedId later
     * reported in onTabChanged.
     */
    private View createTabButton(String title, int index) {
        CategoryButton button = (CategoryButton) ResourceUtils.inflate(getContext(), R.layout.search_card_category, mRadioGroup, false);
        button.setText(title);
        button.setId(index);
        // the first tab is checked by default
        if (index == 1) {
            button.setChecked(true);
        }
        return button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        listener.onTabChanged(group, checkedId);
    }

    @Override
    public void onFilterSelected(String sortKey, String sortValue, int position) {
        listener.onSortChanged(sortKey);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopupWindow.Builder(getContext())
                    .setItems(sortItems)
                    .setListener(this)
                    .build();
        }
        listener.onSortPopupShow(sortPopupWindow);
        // The dismiss listener is set after the popup is handed over, so onSortPopupDismiss
        // reports each close back to the listener.
        sortPopupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        listener.onSortPopupDismiss();
    }

    /**
     * Lets the owner close the popup; does nothing when the popup was never built or is not
     * showing.
     */
    public void dismissSortPopup() {
        if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
            sortPopupWindow.dismiss();
        }
    }

    public interface SearchVideoHeaderListener {
        void onTabChanged(RadioGroup group, int checkedId);

        void onSortChanged(String sortKey);

        void onSortPopupShow(SortPopupWindow sortPopup);

        void onSortPopupDismiss();
    }
}
