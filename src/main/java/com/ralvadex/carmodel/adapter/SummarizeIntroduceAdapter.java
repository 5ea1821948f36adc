/*
 * Configures a multi-type RecyclerView adapter for the summarize screen by registering one
 * delegate per row kind with MultiRecycleAdapter, which takes over view creation and binding. Each
 * delegate except SummarizeEmptyDelegate is built with the hosting SummarizeActivity. Three of the
 * delegate instances are also kept in public fields so callers can reach the registered objects
 * directly. Detach callbacks are routed through logDetached, which runs the base detach handling
 * and then writes the holder's type and positions to the log.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.delegate.ArticlePicDelegate;
import com.ralvadex.carmodel.delegate.CarLikeDelegate;
import com.ralvadex.carmodel.delegate.CarPriceSummaryDelegate;
import com.ralvadex.carmodel.delegate.DiscussDelegate;
import com.ralvadex.carmodel.delegate.EvaluatingDelegate;
import com.ralvadex.carmodel.delegate.HotCarDelegate;
import com.ralvadex.carmodel.delegate.ImageAdDelegate;
import com.ralvadex.carmodel.delegate.ImpressionDelegate;
import com.ralvadex.carmodel.delegate.LoadMoreDelegate;
import com.ralvadex.carmodel.delegate.PlaceholderDelegate;
import com.ralvadex.carmodel.delegate.PriceTitleDelegate;
import com.ralvadex.carmodel.delegate.ReducePriceDelegate;
import com.ralvadex.carmodel.delegate.SalesItemDelegate;
import com.ralvadex.carmodel.delegate.SalesPromotionDelegate;
import com.ralvadex.carmodel.delegate.SummarizeEmptyDelegate;
import com.ralvadex.carmodel.delegate.SummarizeMoreDelegate;
import com.ralvadex.carmodel.delegate.SummarizeTitleDelegate;
import com.ralvadex.carmodel.delegate.SummarizeVoiceDelegate;
import com.ralvadex.carmodel.delegate.DraronoHuiTitleDelegate;
import com.ralvadex.carmodel.delegate.YearFilterTitleDelegate;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Row types come only from the delegates added in the constructor, so a new row kind needs its own
 * addItemType call there.
 */
public class SummarizeIntroduceAdapter extends MultiRecycleAdapter {

    public static final String voiceTag = "KOBEI_VOICE";

    /**
     * These three delegates are kept in public fields so callers can reach the same instances that
     * were registered with addItemType.
     */
    public PlaceholderDelegate voiceDelegate;
    /**
     * The field names do not match the delegate types: recommendDelegate holds the
     * SummarizeVoiceDelegate, and voiceDelegate holds a PlaceholderDelegate.
     */
    public SummarizeVoiceDelegate recommendDelegate;
    public YearFilterTitleDelegate ownerDelegate;

    /**
     * Registers twenty delegates through addItemType, one call per delegate; a delegate that is
     * never registered here cannot be displayed by this adapter.
     */
    public SummarizeIntroduceAdapter(SummarizeActivity activity) {

        super(activity);

        addItemType(new SummarizeTitleDelegate(activity));
        addItemType(new DraronoHuiTitleDelegate(activity));
        addItemType(new SalesPromotionDelegate(activity));
        addItemType(new SalesItemDelegate(activity));
        addItemType(new HotCarDelegate(activity));
        addItemType(new ArticlePicDelegate(activity));
        addItemType(new LoadMoreDelegate(activity));
        addItemType(new SummarizeEmptyDelegate());
        addItemType(new ImpressionDelegate(activity));
        addItemType(new DiscussDelegate(activity));
        addItemType(new EvaluatingDelegate(activity));
        addItemType(new CarLikeDelegate(activity));
        // These instances are created before their addItemType calls so the public fields point at
        // the exact objects the adapter uses.
        voiceDelegate = new PlaceholderDelegate(activity);
        addItemType(voiceDelegate);
        recommendDelegate = new SummarizeVoiceDelegate(activity);
        addItemType(recommendDelegate);
        addItemType(new PriceTitleDelegate(activity));
        ownerDelegate = new YearFilterTitleDelegate(activity);
        addItemType(ownerDelegate);
        addItemType(new ReducePriceDelegate(activity));
        addItemType(new CarPriceSummaryDelegate(activity));
        addItemType(new ImageAdDelegate(activity));
        addItemType(new SummarizeMoreDelegate(activity));

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The cast assumes every holder is a RecycleViewHolder; a holder of any other class would
        // throw ClassCastException here.
        logDetached((RecycleViewHolder) holder);
    }

    public void logDetached(RecycleViewHolder holder) {

        // Calling the superclass first keeps the base adapter's detach handling intact, since the
        // override in onViewDetachedFromWindow does not call it itself.
        super.onViewDetachedFromWindow(holder);
        View view = holder.getConvertView();
        Object tag = view.getTag();
        int rootLayoutId = view.getRootView().getId();
        int voiceLayoutId = R.layout.carmodel_kobei_voice_summarize;
        boolean equals = view.getId() == voiceLayoutId;
        int itemViewType = holder.getItemViewType();
        // For a holder whose item has been removed, RecyclerView can report these positions as
        // NO_POSITION (-1), so logged values of -1 are expected.
        int oldPosition = holder.getOldPosition();
        long itemId = holder.getItemId();
        int layoutPosition = holder.getLayoutPosition();
        int adapterPosition = holder.getAdapterPosition();

        Log.e("tag,Detached:", "-----" + itemViewType);
        Log.e("tag,oldPosition:", "-----" + oldPosition);
        Log.e("tag,itemId:", "-----" + itemId);
        Log.e("tag,adapterPosition:", "-----" + adapterPosition);
        Log.e("tag,layoutPosition:", "-----" + layoutPosition);
        if (recommendDelegate != null) {
        }
    }
}
