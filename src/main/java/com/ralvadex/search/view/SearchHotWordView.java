/*
 * Shows hot search words in a horizontal list under a tab indicator. Selecting tab i stores the
 * i-th pfrom region string, logs a click, scrolls to the start and, once data is set, shows the
 * list stored under the i-th key from RegionKeys.getKeys(). setData stores the map and selects tab
 * 0, and setSelection also loads tab 0's list directly. Tapping a word passes its text to the
 * HotWordClickListener.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import searchdata.RegionKeys;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.BpAdBean;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;

import java.util.List;
import java.util.Map;

public class SearchHotWordView extends LinearLayout {
    private BpTabIndicator tabIndicator;
    /**
     * Looked up by RegionKeys.getKeys().get(index). The tab titles, the pfrom array and the key
     * list must share one order.
     */
    private Map<String, List<BpAdBean>> dataMap;
    /**
     * Null until a tab selection fires, after which it holds the selected tab's entry from
     * search_hot_pfrom_rgn.
     */
    private String pfromRgn;
    private HotWordAdapter hotWordAdapter;
    private HotWordClickListener hotWordListener;

    public SearchHotWordView(Context context) {
        this(context, null);
    }

    public SearchHotWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(R.layout.search_view_hot_word, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClipChildren(false);
        tabIndicator = findViewById(R.id.search_hot_tab);
        RecyclerView recyclerView = findViewById(R.id.search_hot_recycler);
        tabIndicator.setTabs(getResources().getStringArray(R.array.search_hot_tab));
        final String[] array = getResources().getStringArray(R.array.search_hot_pfrom_rgn);
        tabIndicator.setOnTabSelectedListener(index -> {
            pfromRgn = array[index];
            // The region string gets "tab" appended for tracking, for example "abc" becomes
            // "abctab".
            SearchStatistics.trackClick(String.format("%stab", pfromRgn));
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            // Before setData a tab switch still updates pfromRgn, logs the click and scrolls, but
            // leaves the list unchanged.
            if (dataMap == null) {
                return;
            }
            hotWordAdapter.setData(dataMap.get(RegionKeys.getKeys().get(index)));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, ResourceUtils.dp(12.0F), ResourceUtils.dp(12.0F), ResourceUtils.dp(12.0F)));
        hotWordAdapter = new HotWordAdapter(context);
        hotWordAdapter.setOnItemClickListener((view, viewType, position) -> {
            List<BpAdBean> data = hotWordAdapter.getData();
            if (CollectionUtils.isEmpty(hotWordAdapter.getData())) {
                return;
            }
            // position indexes the adapter's current data, which the last tab selection replaced.
            BpAdBean bpAdBean = data.get(position);
            if ( bpAdBean == null) {
                return;
            }
            if (hotWordListener != null) {
                hotWordListener.onHotWordClick(bpAdBean.word);
            }
        });
        recyclerView.setAdapter(hotWordAdapter);
    }

    public void setSelection(int index) {
        tabIndicator.setSelection(index);
        // For tab 0 the list is also loaded directly here; other indexes rely on the tab listener.
        // dataMap is read without a null check, so setData must come first.
        if (index == 0) {
            hotWordAdapter.setData(dataMap.get(RegionKeys.getKeys().get(index)));
        }
    }

    public void setData(Map<String, List<BpAdBean>> dataMap) {
        this.dataMap = dataMap;
        tabIndicator.setSelection(0);
    }

    public String getPfrom_rgn() {
        return pfromRgn;
    }

    public void notifyDataChanged() {
        // Rebinds the current data without replacing it.
        hotWordAdapter.notifyDataSetChanged();
    }

    private class HotWordAdapter extends SuperAdapter<BpAdBean> {

        private HotWordAdapter(Context context) {
            // Starts with no data; the list is filled by the tab listener or setSelection.
            super(context, null, R.layout.search_item_float_hot);
        }

        @Override
        public void convert(SuperViewHolder holder, int viewType, int position, BpAdBean bpAdBean) {
            HotCheckBox hotCheckBox = holder.getView(R.id.cb_id);
            // Binding is delegated to HotCheckBox, which receives both the position and the bean.
            hotCheckBox.bind(position, bpAdBean);
        }
    }

    public void setOnHotWordItemClickListener(HotWordClickListener listener) {
        this.hotWordListener = listener;
    }

    public interface HotWordClickListener {
        void onHotWordClick(String word);
    }
}
