/*
 * Shows the Q&A home feed as one mixed list, where each item's state type (100 to 104) picks its
 * layout, its view holder and the binder that fills it. createItemViewHolder builds holders from
 * getItemLayoutId, and convert then hands each item to the matching binder. Head and tail items
 * are kept as separate lists inside the shared dataList, so later calls can find them and replace
 * them. The find methods return the position of a title item by its titleId.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.IQaHomeModel;
import com.ralvadex.libinteraction_qa.model.QaHomeEmptyModel;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;

import java.util.List;

/**
 * 问答主页Adapter
 */

public class QaHomeAdapter extends CommonRecycleViewAdapter<IQaHomeModel> {
    public QaHomeAdapter(Context context, List<IQaHomeModel> list) {
        super(context, list);
    }

    /**
     * The head block that was last added at the front of dataList; setHeadItems removes these
     * items (by equals) before it inserts new ones.
     */
    private List<IQaHomeModel> headItems;
    /**
     * The tail block at the end of dataList; appendItems adds to this same list, so a later
     * setTailItems also removes the appended rows.
     */
    private List<IQaHomeModel> tailItems;
    private TitleActionListener titleListener;

    public void setTitleListener(TitleActionListener listener) {
        titleListener = listener;
    }

    /**
     * Searches for the first type-101 item with titleId 2 and returns -1 if there is none; every
     * item that reports type 101 must be a QaHomeTitleModel, or the cast throws.
     */
    public int findTopicTitleIndex() {
        if (dataList == null) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getStateType() == 101
                    && ((QaHomeTitleModel) dataList.get(i)).titleId == 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as findTopicTitleIndex but for titleId 3.
     */
    public int findCarTitleIndex() {
        if (dataList == null) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getStateType() == 101
                    && ((QaHomeTitleModel) dataList.get(i)).titleId == 3) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置头部item，替换之前设置的头部item
     *
     * @param list 头部数据
     */
    public void setHeadItems(List<IQaHomeModel> list) {

        // Old head items are removed only when the list is non-empty and its first item is not the
        // titleId-3 title; when that title is at index 0, the old head items stay and the new ones
        // are still inserted.
        if (!CollectionUtils.isEmpty(this.dataList)
                && (this.dataList.get(0).getStateType() != 101
                || !(this.dataList.get(0) instanceof QaHomeTitleModel)
                || ((QaHomeTitleModel) this.dataList.get(0)).titleId != 3)) {

            int oldCount = 0;
            if (this.headItems != null) {
                // removeAll deletes every element equal to a head item, wherever it sits. For
                // example, [A, B, T] with head [A, B] becomes [T], and range 0..2 is reported as
                // removed.
                dataList.removeAll(this.headItems);
                oldCount = this.headItems.size();
                notifyItemRangeRemoved(0, oldCount);
                notifyItemRangeChanged(0, oldCount);
            }
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // New head items go in at index 0, ahead of everything else. headItems is updated only
        // here, so an empty list still removes the old items but keeps the old reference.
        dataList.addAll(0, list);
        notifyDataSetChanged();
        headItems = list;
    }

    /**
     * 设置底部item数据，替换之前设置的底部item
     *
     * @param list 底部数据
     */
    public void setTailItems(List<IQaHomeModel> list) {
        // A null dataList or a null list leaves everything unchanged, including the stored tail.
        if (dataList != null && list != null) {
            if (tailItems != null) {
                dataList.removeAll(tailItems);
            }
            tailItems = list;
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 追加数据（底部）
     *
     * @param list 数据
     */
    public void appendItems(List<IQaHomeModel> list) {
        if (tailItems != null) {
            tailItems.addAll(list);
        }
        // The insert position is taken before addAll, so for 5 existing rows and 3 new ones the
        // notification covers positions 5 to 7.
        int position = dataList == null ? 0 : dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, IQaHomeModel item) {
        // Types 100 and 102 both carry QaHomeTopSortData and differ only in the binder they use;
        // each of them also needs the FCommonRecyclerViewHolder that createItemViewHolder makes
        // for those types.
        if (holder.getItemViewType() == 100) {
            if (item instanceof QaHomeTopSortData) {
                QaHomeTopSortData topSortData = (QaHomeTopSortData) item;
                if (holder instanceof FCommonRecyclerViewHolder) {
                    final FCommonRecyclerViewHolder itemHolder = (FCommonRecyclerViewHolder) holder;
                    TopicBinder.bind(context, itemHolder, position, topSortData);
                }
            }

        } else if (holder.getItemViewType() == 101) {
            if (item instanceof QaHomeTitleModel) {
                QaHomeTitleModel qaHomeTitleModel = (QaHomeTitleModel) item;
                TitleBinder.bind(context, titleListener, holder, position, qaHomeTitleModel);
            }

        } else if (holder.getItemViewType() == 102) {
            if (item instanceof QaHomeTopSortData) {
                QaHomeTopSortData transitInfoModel = (QaHomeTopSortData) item;
                if (holder instanceof FCommonRecyclerViewHolder) {
                    final FCommonRecyclerViewHolder itemHolder = (FCommonRecyclerViewHolder) holder;
                    CarBinder.bind(context, itemHolder, position, transitInfoModel);
                }
            }
        } else if (holder.getItemViewType() == 103) {
            if (item instanceof QaHomeQaModel) {
                QaHomeQaModel qaHomeQaModel = (QaHomeQaModel) item;
                QaItemBinder.bind(context, holder, position, qaHomeQaModel);
            }
        } else if (holder.getItemViewType() == 104) {
            if (item instanceof QaHomeEmptyModel) {
                QaHomeEmptyModel emptyModel = (QaHomeEmptyModel) item;
                EmptyItemBinder.bind(context, holder, position, emptyModel);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 100) {
            return R.layout.interaction_qa_home_topic_list_item;
        } else if (viewType == 101) {
            return R.layout.interaction_qa_home_title_item;
        } else if (viewType == 102) {
            return R.layout.interaction_qa_home_car_model_item;
        } else if (viewType == 103) {
            return R.layout.interaction_qa_home_ask_item;
        } else if (viewType == 104) {
            return R.layout.interaction_qa_empty_item;
        }
        return R.layout.interaction_qa_home_title_item;
    }

    @Override
    public int getDataViewType(int position) {
        // The view type is the item's state type when that is 100 to 104; any other value is shown
        // as a title row (101).
        if (dataList.get(position).getStateType() == 100) {
            return 100;
        } else if (dataList.get(position).getStateType() == 101) {
            return 101;
        } else if (dataList.get(position).getStateType() == 102) {
            return 102;
        } else if (dataList.get(position).getStateType() == 103) {
            return 103;
        } else if (dataList.get(position).getStateType() == 104) {
            return 104;
        }
        return 101;
    }

    @Override
    public CommonRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        CommonRecyclerViewHolder commonRecyclerViewHolder;
        // Only the topic (100) and car (102) rows get the F holder subclass, which their binders
        // need.
        if (viewType == 100 ||
                viewType == 102) {
            commonRecyclerViewHolder = new FCommonRecyclerViewHolder(
                    inflater.inflate(getItemLayoutId(viewType), viewGroup, false));
        } else {
            commonRecyclerViewHolder = new CommonRecyclerViewHolder(
                    inflater.inflate(getItemLayoutId(viewType), viewGroup, false));
        }
        return commonRecyclerViewHolder;
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        // Only Q&A rows (103) respond to the base adapter's item click handling.
        if (viewType == 103) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击请求回调
     */
    public interface TitleActionListener {
        void onTitleAction(QaHomeTitleModel model, int position, int action);
    }
}
