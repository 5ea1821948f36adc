/*
 * Shows a mixed list of evaluation rows in one RecyclerView adapter, choosing each row's kind from
 * the item's state type. getDataViewType turns the state type into a view type, and
 * getItemLayoutId picks the layout for that view type. convert then hands the row to the binder
 * for that view type, but only when the item has the expected class. The action listener and entry
 * id live on the adapter and are passed to the binders at bind time, so rows bound before
 * setActionListener runs receive the listener that was set then.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.IEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

import java.util.List;

/**
 * @desc 车款评分和评论列表
 */
public class EvaluationListAdapter extends CommonRecycleViewAdapter<IEvaluationBean> {

    /**
     * Handed to every binder; it stays null until setActionListener is called.
     */
    private OnEvaluationActionListener actionListener;
    /**
     * Only the rating result header binder receives this id.
     */
    private String entryId;

    public void setActionListener(OnEvaluationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public EvaluationListAdapter(Context context,String entryId, List<IEvaluationBean> dataList) {
        super(context, dataList);
        this.entryId = entryId;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, IEvaluationBean item) {
        // View types are -1 rating header, 10 condition, 0 choose car, -2 empty and 11 video. If
        // the item is not of the class expected for its view type, nothing is bound, so a recycled
        // view keeps its earlier content.
        if (holder.getItemViewType() == -1) {
            if (item instanceof RatingResultBeen) {
                RatingResultBeen been = (RatingResultBeen) item;
                RatingResultBinder.bind(actionListener,context, entryId, holder, been);
            }
        } else if (holder.getItemViewType() == 10) {
            if (item instanceof ConditionBeen) {
                ConditionBeen been = (ConditionBeen) item;
                ConditionBinder.bind(position, context, holder, been, actionListener);
            }
        } else if (holder.getItemViewType() == 0) {
            if (item instanceof ChooseCarBean) {
                ChooseCarBinder.bind(holder, (ChooseCarBean) item, actionListener);
            }
        } else if (holder.getItemViewType() == -2) {
            if (item instanceof EmptyEvaluationBean) {
                EmptyEvaluationBinder.bind(holder, (EmptyEvaluationBean) item, actionListener);
            }
        } else if (holder.getItemViewType() == 11) {
            if (item instanceof CarVideoBean) {
                CarVideoBinder.bind(holder, (CarVideoBean) item, actionListener);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any view type outside the five known values falls back to the choose-car layout, the
        // same layout as view type 0.
        if (viewType == -1) {
            return R.layout.interaction_evaluation_list_header_item;
        } else  if (viewType == 0) {
            return R.layout.interaction_evaluation_choose_car_item;
        } else  if (viewType == 10) {
            return R.layout.interaction_evaluation_car_appraise_common;
        } else  if (viewType == -2) {
            return R.layout.interaction_evaluation_item_comment_empty;
        } else if(viewType == 11){
            return R.layout.interaction_evaluation_list_video_item;
        }
        return R.layout.interaction_evaluation_choose_car_item;
    }

    @Override
    public int getDataViewType(int position) {
        // Each known state type is returned unchanged as the view type, so these values must match
        // the ones checked in convert and getItemLayoutId. Other state types use the base
        // adapter's view type.
        if (dataList.get(position).getStateType() == -1) {
            return -1;
        } else if (dataList.get(position).getStateType() == 0) {
            return 0;
        } else if (dataList.get(position).getStateType() == 10) {
            return 10;
        } else if (dataList.get(position).getStateType() == -2) {
            return -2;
        } else if (dataList.get(position).getStateType() == 11) {
            return 11;
        }
        return super.getDataViewType(position);
    }

    /**
     * Receives row actions. The adapter only stores it and passes it on to the binders.
     */
    public interface OnEvaluationActionListener{
        void onConditionClick(int position, ConditionBeen item);

        void onAppraiseClick(int position, String serialId, int score);

        void onTagClick(TagBean item);

        void onItemClick(int position);

        void onEmptyClick();

        void onVideoClick(CarVideoBean item);
    }
}
