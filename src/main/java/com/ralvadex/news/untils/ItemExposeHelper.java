/*
 * Reports exposures for items in a RecyclerView-backed feed as they scroll into the visible range,
 * and remembers which adapter positions have already been reported. A caller creates one helper
 * per list, calls one of the expose methods each time the visible area changes, and passes the
 * same item list the adapter shows. All methods share one position-to-flag map: a position is
 * reported once while it stays on screen, flagged false when it leaves, and reported again when it
 * comes back. The reexpose, restore and reset methods then act on the stored positions.
 */
package com.ralvadex.news.untils;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import exposure.AdReporter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.adapter.BaseNewsAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.item.ItemViewCarModel;
import com.ralvadex.news.widget.item.ItemViewTempCarModel;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The ExposeType chosen at construction decides which analytics fields reportAdExpose sends.
 */
public class ItemExposeHelper {
    /**
     * Keys are adapter positions. A true value means the item was reported during its current stay
     * on screen, and false means it scrolled away and may be reported again. A key is only removed
     * when reset clears the map or when no view holder was found for it.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> exposedPositions = new HashMap<>();
    private RecyclerView recyclerView;
    private ExposeType exposeType;

    public ItemExposeHelper(RecyclerView recyclerView, ExposeType exposeType) {
        this.recyclerView = recyclerView;
        this.exposeType = exposeType;
    }

    /**
     * 资讯流区域发生改变时，监测广告item是否被曝光，若曝光则上报并记录
     *
     * @param list
     */
    public void exposeAds(List list) {
        try {
            if (recyclerView == null)
                return;
            // The range holds the first and last visible adapter positions and is read again on
            // every call, so it reflects the current scroll state.
            int[] visibleItems = LayoutManagerUtils.getVisibleRange(recyclerView.getLayoutManager());
            int i = visibleItems[0];
            int j = visibleItems[1];
            for (; i <= j; i++) {
                // The visible range can reach past the list, and those positions are skipped. For
                // example, with range 3..7 and a list of 6 items, only positions 3 to 5 are
                // examined.
                if (!CollectionUtils.isEmpty(list) && i >= 0 && i < list.size()) {
                    Object object = list.get(i);
                    if (!(object instanceof INewsData)) {
                        continue;
                    }
                    INewsData iNewsData = (INewsData) object;
                    if (!(iNewsData instanceof News)) {
                        continue;
                    }
                    News news = (News) iNewsData;
                    // Only News items that carry an ad bean are reported here; plain news entries
                    // are ignored.
                    if (news.adBean != null) {
                        //当前位置，是否已被标记为已曝光
                        boolean isExposed = exposedPositions.containsKey(i) && exposedPositions.get(i);

                        //未曝光则处理曝光逻辑：监测上报、记录已曝光
                        if (!isExposed) {
                            //曝光广告
                            reportAdExpose(news.adBean);

                            //标记为已曝光流程
                            exposedPositions.put(i, true);
                        }
                    }
                }
            }

            // This pass runs after reporting so that positions now off screen lose their true
            // flag. With visible range 3..7, position 5 is reported and set to true. After
            // scrolling to 10..14 it becomes false, and scrolling back to 3..7 reports it again.
            for (Integer position : exposedPositions.keySet()) {
                if (!isPositionVisible(position)) {
                    exposedPositions.put(position, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both branches send the same exposure to AdReporter. They differ only in the analytics
     * fields, and the CAR_MODEL branch also sets a page id and page name. A null bean gives an
     * empty content id.
     */
    private void reportAdExpose(AdBean bean) {
        if (exposeType == ExposeType.NEWS) {
            AdReporter.getInstance().reportExposure(bean);
            AnalyticsTracker.create()
                    .setContentId(bean == null ? "" : bean.getCreativeId())
                    .setContentType("ad_xinxiliu")
                    .setBlockId("ad_xinxiliu")
                    .setPosition(AdSDKManager.getAdPosition(bean))
                    .send();
        } else if (exposeType == ExposeType.CAR_MODEL) {
            AdReporter.getInstance().reportExposure(bean);

            AnalyticsTracker.create()
                    .setPageId("chexing1")
                    .setPageName("car_model")
                    .setContentId(bean == null ? "" : bean.getCreativeId())
                    .setContentType("ad_chexing")
                    .setBlockId("ad_chexing")
                    .setPosition(AdSDKManager.getAdPosition(bean))
                    .send();
        }
    }

    /**
     * 内置车型区域发生改变时，监测车型item是否被曝光，若曝光则上报并记录
     *
     * 只针对内置车型做处理
     * @param list
     */
    public void exposeCarModels(List list) {
        try {
            if (recyclerView == null)
                return;
            int[] visibleItems = LayoutManagerUtils.getVisibleRange(recyclerView.getLayoutManager());
            int i = visibleItems[0];
            int j = visibleItems[1];
            for (; i <= j; i++) {
                if (!CollectionUtils.isEmpty(list) && i >= 0 && i < list.size()) {
                    Object object = list.get(i);
                    if (!(object instanceof INewsData)) {
                        continue;
                    }

                    INewsData iNewsData = (INewsData) object;
                    if (!(iNewsData instanceof NewsCarModelData)) {
                        continue;
                    }

                    //当前位置，是否已被标记为已曝光
                    boolean isExposed = exposedPositions.containsKey(i) && exposedPositions.get(i);

                    //未曝光则处理曝光逻辑：监测上报、记录已曝光
                    if (!isExposed) {
                        //标记为已曝光流程
                        exposedPositions.put(i, true);
                        // The flag is set before the holder lookup. When the item has no bound
                        // view holder yet, the entry is removed so that a later call retries it
                        // instead of treating it as already exposed.
                        if(recyclerView != null) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                            if(holder == null) {
                                exposedPositions.remove(i);
                                continue;
                            }
                            // The view itself performs the report, passing false here.
                            // restoreCarModelItems calls the same method with true.
                            if(holder.itemView instanceof ItemViewTempCarModel) {
                                ((ItemViewTempCarModel) holder.itemView).reportAdExposure(false);
                            }
                        }
                    }
                }
            }

            for (Integer position : exposedPositions.keySet()) {
                if (!isPositionVisible(position)) {
                    exposedPositions.put(position, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联车型区域发生改变时，监测车型item是否被曝光，若曝光则上报并记录
     *
     * 只针对关联车型做处理
     * @param list
     */
    public void exposeNewsCarModels(List list, int headers, int parts, int partNum) {
        try {
            if (recyclerView == null)
                return;
            int[] visibleItems = LayoutManagerUtils.getVisibleRange(recyclerView.getLayoutManager());
            int i = visibleItems[0];
            int j = visibleItems[1];
            for (; i <= j; i++) {
                if (!CollectionUtils.isEmpty(list) && i >= 0 && i < list.size()) {
                    Object object = list.get(i);
                    if (!(object instanceof INewsData)) {
                        continue;
                    }

                    INewsData iNewsData = (INewsData) object;
                    if (!(iNewsData instanceof News)) {
                        continue;
                    }

                    News news = (News) iNewsData;
                    // Only News entries whose type is 51 are handled by this method. Other News
                    // items, including ad items, are left to exposeAds.
                    if(news.type != 51) {
                        continue;
                    }

                    //当前位置，是否已被标记为已曝光
                    boolean isExposed = exposedPositions.containsKey(i) && exposedPositions.get(i);

                    //未曝光则处理曝光逻辑：监测上报、记录已曝光
                    if (!isExposed) {
                        //标记为已曝光流程
                        exposedPositions.put(i, true);
                        if(recyclerView != null) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                            if(holder == null) {
                                exposedPositions.remove(i);
                                continue;
                            }
                            if(holder.itemView instanceof ItemViewCarModel) {
                                ItemViewCarModel itemView = (ItemViewCarModel)holder.itemView;
                                // Before the view reports, it is given a feed position. This is
                                // derived by NewsTools from the adapter position and the header
                                // and part counts, minus partNum.
                                itemView.setNewsListPosition(NewsTools.getEventPosition(i, headers, parts) - partNum);
                                itemView.reportExposure(true);
                            }
                        }
                    }
                }
            }

            for (Integer position : exposedPositions.keySet()) {
                if (!isPositionVisible(position)) {
                    exposedPositions.put(position, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This walks every stored position that is visible now, whatever its flag. For each car-model
     * item with a bound ItemViewTempCarModel, it asks the view to report again with true. The
     * items come from the adapter, not from a caller-supplied list.
     */
    public void restoreCarModelItems() {
        try {
            if (recyclerView == null)
                return;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (recyclerView.getAdapter() == null || !(adapter instanceof BaseNewsAdapter)) {
                return;
            }
            BaseNewsAdapter baseAdapter = (BaseNewsAdapter) adapter;

            for (Integer position : exposedPositions.keySet()) {
                if (isPositionVisible(position)) {
                    List items = baseAdapter.getItems();
                    // A stored position can be beyond the adapter's current items once the data
                    // shrinks, so it is skipped instead of indexed.
                    if (CollectionUtils.isEmpty(items) || position >= items.size())
                        continue;

                    Object object = items.get(position);

                    if (!(object instanceof INewsData))
                        continue;

                    INewsData iNewsData = (INewsData) object;

                    if (!(iNewsData instanceof NewsCarModelData)) {
                        continue;
                    }
                    if(recyclerView != null) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                        if(holder == null) {
                            continue;
                        }
                        if(holder.itemView instanceof ItemViewTempCarModel) {
                            ((ItemViewTempCarModel) holder.itemView).reportAdExposure(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This re-sends exposures for every stored position that is currently visible and holds an ad.
     * It ignores the true/false flag, so an ad already reported during this stay is reported
     * again.
     */
    public void reexposeAds() {
        try {
            if (recyclerView == null)
                return;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (recyclerView.getAdapter() == null || !(adapter instanceof BaseNewsAdapter)) {
                return;
            }
            BaseNewsAdapter baseAdapter = (BaseNewsAdapter) adapter;

            for (Integer position : exposedPositions.keySet()) {
                if (isPositionVisible(position)) {
                    List items = baseAdapter.getItems();
                    if (CollectionUtils.isEmpty(items) || position >= items.size())
                        continue;

                    Object object = items.get(position);

                    if (!(object instanceof INewsData))
                        continue;

                    INewsData iNewsData = (INewsData) object;

                    if (!(iNewsData instanceof News)) {
                        continue;
                    }

                    News news = (News) iNewsData;
                    if (news.adBean != null) {
                        reportAdExpose(news.adBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This returns true exactly when pos lies between the first and last visible positions,
     * inclusive. It fetches the visible range again on each call.
     */
    private boolean isPositionVisible(int pos) {
        int[] visibleItems = LayoutManagerUtils.getVisibleRange(recyclerView.getLayoutManager());
        int i = visibleItems[0];
        int j = visibleItems[1];
        for (; i <= j; i++) {
            if (i == pos) {
                return true;
            }
        }
        return false;
    }

    /**
     * Car-model views are cleared before the map is emptied, because resetCarModelItems finds
     * those views by walking the map's keys. Clearing first would leave it nothing to visit.
     */
    public void reset() {
        if(exposedPositions == null) {
            return;
        }
        resetCarModelItems();
        exposedPositions.clear();
    }

    private void resetCarModelItems() {
        try {
            // Every stored position is visited regardless of its flag. This includes positions now
            // off screen, whose holders are usually absent and so skipped.
            if(exposedPositions.size() > 0) {
                if (recyclerView == null)
                    return;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (recyclerView.getAdapter() == null || !(adapter instanceof BaseNewsAdapter)) {
                    return;
                }
                BaseNewsAdapter baseAdapter = (BaseNewsAdapter) adapter;

                Set<Integer> keySet = exposedPositions.keySet();
                List items = baseAdapter.getItems();

                for(Integer position : keySet) {
                    // The items list is fetched once before the loop. Positions at or beyond its
                    // size are ignored.
                    if (!CollectionUtils.isEmpty(items) && position < items.size()) {

                        Object object = items.get(position);

                        if (!(object instanceof INewsData))
                            continue;

                        INewsData iNewsData = (INewsData) object;

                        if (!(iNewsData instanceof NewsCarModelData)) {
                            continue;
                        }

                        if (recyclerView != null) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                            if (holder == null) {
                                continue;
                            }
                            // Only ItemViewTempCarModel views are cleared. Other car-model item
                            // views are left unchanged.
                            if (holder.itemView instanceof ItemViewTempCarModel) {
                                ((ItemViewTempCarModel) holder.itemView).clearExposed();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This selects the analytics fields used by reportAdExpose. NEWS and CAR_MODEL are the only
     * values, and each has its own branch there.
     */
    public enum ExposeType {
        NEWS,
        CAR_MODEL
    }
}
