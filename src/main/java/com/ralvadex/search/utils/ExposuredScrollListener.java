package com.ralvadex.search.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.finals.DTypeEnum;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports each row of a result list once, the first time it is on screen: when the list is set
 * up and whenever scrolling stops. Rows before the adapter's (headers) are skipped.
 */
public class ExposuredScrollListener extends RecyclerView.OnScrollListener {

    private final ExposureAdapter adapter;
    private final LinearLayoutManager layoutManager;
    private final String keyword;
    private final String page;
    private final Set<String> reported = new HashSet<>();
    private int headerCount;

    public ExposuredScrollListener(ExposureAdapter adapter, LinearLayoutManager layoutManager, String keyword, String page) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.keyword = keyword;
        this.page = page;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Reports the rows shown once the list has laid out.
     */
    public void init(RecyclerView recyclerView) {
        recyclerView.post(this::reportVisible);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
        init(recyclerView);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportVisible();
        }
    }

    /**
     * Reports the rows on screen not reported yet.
     */
    public void reportVisible() {
        List<? extends ExposureItem> items = adapter.getExposureItems();
        if (items == null || layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0 || last < 0) {
            return;
        }
        for (int position = first; position <= last; position++) {
            int index = position - headerCount;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            ExposureItem item = items.get(index);
            if (item == null || !reported.add(item.getItemType() + ":" + item.getId())) {
                continue;
            }
            ExposureInfo info = new ExposureInfo();
            info.id = item.getId();
            info.title = item.getTitle();
            info.type = DTypeEnum.getValueByKey(item.getItemType());
            info.position = index + 1;
            info.page = page;
            info.source = keyword;
            SearchStatistics.trackExposure(info);
        }
    }

    /**
     * One shown row: what it is and where.
     */
    public static class ExposureInfo {
        public String id;
        public String title;
        public String type;
        public int position;
        public String page;
        public String source;
    }
}
