/*
 * Builds a horizontal filter bar for forum search results with a sort checkbox, a time radio and a
 * forum radio. Each control creates its popup the first time it is checked and hands it to the
 * ForumFilterListener through onPopupOpened; the view never shows a popup itself. Popups report
 * choices back through onFilterSelected and onOptionSelected, which update the labels and pass the
 * chosen id on. setForumData rebuilds the forum options and resets the popup selections. Closing
 * any popup clears the radio group, so the same radio can fire again.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchPriceAdapter;
import com.ralvadex.search.adapter.SearchSortAdapter;
import com.ralvadex.search.bean.DefSortDatra;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.utils.SearchStatistics;

import java.util.ArrayList;
import java.util.List;

public class SearchForumFilterView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, FiltratePricePopupWindow.OnFilterSelectListener, SortPopupWindow.FilterSelectListener {
    private RadioGroup filterGroup;
    private RadioButton timeRadio;
    private RadioButton forumRadio;
    private CheckBox forumOrderBox;
    private SortPopupWindow sortPopup;
    private SortPopupWindow timePopup;
    private FiltratePricePopupWindow pricePopup;
    private List<SearchSortAdapter.SortOption> sortList;
    /**
     * Fixed time options with ids "1" to "4". onFilterSelected treats id "1" as the default and
     * restores the plain label for it.
     */
    private List<SearchSortAdapter.SortOption> timeFilterList = new ArrayList<>(4);
    /**
     * Rebuilt by setForumData: a blank-id entry first, then the caller's forum if it has an id,
     * then up to ten queried forums, so the list holds at most 12 entries.
     */
    private List<SearchPriceAdapter.PriceOption> forumList;
    private ForumFilterListener filterListener;
    /**
     * Set to 1 when setForumData added the caller's forum at index 1, otherwise 0. It is used as
     * the forum popup's selected index, so either the current forum or the blank entry starts
     * highlighted.
     */
    private int hasCustomItem;

    public SearchForumFilterView(Context context) {
        this(context, null);
    }

    public SearchForumFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        timeFilterList.add(new DefSortDatra("1", "全部"));
        timeFilterList.add(new DefSortDatra("2", "最近一周"));
        timeFilterList.add(new DefSortDatra("3", "最近一个月"));
        timeFilterList.add(new DefSortDatra("4", "最近半年"));
        sortList = new ArrayList<>(2);
        sortList.add(new DefSortDatra("1", "最相关"));
        sortList.add(new DefSortDatra("3", "最新发表"));
        forumList = new ArrayList<>(11);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(context, R.layout.search_view_forum_filter, this, true);
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        filterGroup = findViewById(R.id.rg_item_filter);
        timeRadio = findViewById(R.id.rb_filter_time);
        forumRadio = findViewById(R.id.rb_filter_forum);
        forumOrderBox = findViewById(R.id.cb_forum_order);
        timeRadio.setOnCheckedChangeListener(this);
        forumRadio.setOnCheckedChangeListener(this);
        forumOrderBox.setOnCheckedChangeListener(this);
    }

    /**
     * With resetForum true the method returns at once, so the list, labels and popups stay as they
     * were. Example: forumId "5" and queried ids 5, 6, 7 give [blank, 5, 6, 7] with hasCustomItem
     * 1.
     */
    public void setForumData(SearchForumBean.Forum forumBean, String forumId, String forumName, boolean resetForum) {
        if (resetForum) {
            return;
        }
        hasCustomItem = 0;
        forumList.clear();
        forumList.add(new DefSortDatra("", "不限"));
        if (!TextUtils.isEmpty(forumId)) {
            forumList.add(new DefSortDatra(forumId, forumName));
            hasCustomItem = 1;
        }
        if (!CollectionUtils.isEmpty(forumBean.queryForumList)) {
            // at most 10 queried forums, skipping the one already added
            for (int i = 0; i < (forumBean.queryForumList.size() > 10 ? 10 : forumBean.queryForumList.size()); i++) {
                // Only indices 0 to 9 of the query are examined. If one of them matches forumId,
                // just nine queried forums are added.
                if (!forumId.equals(forumBean.queryForumList.get(i).id)) {
                    forumList.add(new DefSortDatra(forumBean.queryForumList.get(i).id, forumBean.queryForumList.get(i).forumName));
                }
            }
        }
        // A popup that already exists gets the new list here. A popup not built yet reads
        // forumList when onCheckedChanged first creates it.
        if (pricePopup != null) {
            pricePopup.setPriceList(forumList);
        }
        updateFilterText(forumId, forumName);
        refreshPopups(hasCustomItem);
        // When only the blank entry exists there is nothing to choose, so the radio is hidden.
        // INVISIBLE keeps its space in the layout.
        forumRadio.setVisibility(forumList.size() > 1 ? VISIBLE : INVISIBLE);
    }

    /**
     * Sort and time popups lose their highlighted choice. The forum popup highlights index
     * hasCustomItem, so the caller's forum is selected when one was added.
     */
    private void refreshPopups(int hasCustomItem) {
        if (sortPopup != null) {
            sortPopup.clearSelection();
        }
        if (timePopup != null) {
            timePopup.clearSelection();
        }
        if (pricePopup != null) {
            pricePopup.setSelectedIndex(hasCustomItem);
        }
    }


    private void updateFilterText(String forumID, String forumName) {
        timeRadio.setText(ResourceUtils.getString(R.string.search_forum_filter_time));
        // An empty id falls back to the generic string resource; otherwise the forum's own name is
        // the label.
        forumRadio.setText(TextUtils.isEmpty(forumID) ? ResourceUtils.getString(R.string.search_forum_filter_relate) : forumName);
    }

    /**
     * Closes each popup that exists and is showing. Each dismissal runs onDismiss, which clears
     * the radio group and notifies the listener.
     */
    public void dismissAll() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        if (pricePopup != null && pricePopup.isShowing()) {
            pricePopup.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The checkbox branch runs on both check and uncheck, while the radio branches react only
        // to checked true. Filter type 1 here matches case 1 in onFilterSelected.
        if (compoundButton == forumOrderBox) {
            SearchStatistics.trackClick("paixushaixuan");
            if (sortPopup == null) {
                sortPopup = new SortPopupWindow.Builder(getContext())
                        .setItems(sortList)
                        .setFilterType(1)
                        .setListener(this)
                        .build();
                sortPopup.setOnDismissListener(this);
            }
            // The popup is still built and cached before this return, so a listener set later
            // receives the same instance.
            if (filterListener == null) {
                return;
            }
            filterListener.onPopupOpened(sortPopup);
        } else if (compoundButton == timeRadio && checked) {
            // Filter type 2 is routed back to case 2 of onFilterSelected.
            SearchStatistics.trackClick("shijianshaixuan");
            if (timePopup == null) {
                timePopup = new SortPopupWindow.Builder(getContext())
                        .setItems(timeFilterList)
                        .setFilterType(2)
                        .setListener(this)
                        .build();
                timePopup.setOnDismissListener(this);
            }
            if (filterListener == null) {
                return;
            }
            filterListener.onPopupOpened(timePopup);
        } else if (compoundButton == forumRadio && checked) {
            // Filter type 4 is the only mark that onOptionSelected acts on.
            SearchStatistics.trackClick("luntanshaixuan");
            if (pricePopup == null) {
                pricePopup = new FiltratePricePopupWindow.Builder(getContext())
                        .setFilterType(4)
                        .setPriceList(forumList)
                        .setSelectedIndex(hasCustomItem)
                        .setFilterListener(this)
                        .build();
                pricePopup.setOnDismissListener(this);
            }
            if (filterListener == null) {
                return;
            }
            filterListener.onPopupOpened(pricePopup);
        }
    }

    @Override
    public void onFilterSelected(String id, String show, int mark) {
        if (filterListener == null) {
            return;
        }
        switch (mark) {
            case 1:
                filterListener.onSortSelected(id);
                break;
            case 2:
                // Picking id "1" restores the default label. Any other id, such as "3", puts that
                // option's display text on the radio.
                timeRadio.setText("1".equals(id) ? "发布时间" : show);
                filterListener.onTimeSelected(id);
                break;
        }
    }

    @Override
    public void onOptionSelected(String id, String show, int mark) {
        if (mark == 4) {
            // Unlike the time branch, the forum label is updated even when no listener is set. A
            // blank id shows the generic resource string.
            forumRadio.setText("".equals(id) ? ResourceUtils.getString(R.string.search_forum_filter_relate) : show);
            if (filterListener == null) {
                return;
            }
            filterListener.onForumSelected(id);
        }
    }

    @Override
    public void onDismiss() {
        // Unchecks whichever radio in the group was checked. A later tap on the same radio then
        // fires onCheckedChanged with checked true again.
        filterGroup.clearCheck();
        if (filterListener == null) {
            return;
        }
        filterListener.onPopupDismiss();
    }

    /**
     * The listener receives the popups to show and the selected ids. Passing null stops
     * forwarding, though the popups are still created.
     */
    public void setForumCheckedChangeListener(ForumFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface ForumFilterListener {
        void onPopupDismiss();

        void onPopupOpened(PopupWindow popup);

        void onSortSelected(String id);

        void onTimeSelected(String id);

        void onForumSelected(String id);
    }
}
