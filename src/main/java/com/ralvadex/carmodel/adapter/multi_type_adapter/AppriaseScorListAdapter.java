/*
 * Shows a ranked list of car series scores. Each row shows the series name, its rating with a
 * suffix, and a rank icon for the first five positions. setData replaces the list and the current
 * series id and then refreshes the list. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder. Tapping a row always logs the series id, and opens that series'
 * introduce page through Router only when it is not the current series.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarScoreItemBean;
import carmodel.presenter.EventTracker;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 车评分列表
 */

public class AppriaseScorListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData may replace it with null,
     * which getItemCount and bindHolder both handle.
     */
    private List<CarScoreItemBean> dataList = new ArrayList<>();
    private int currentSerialId;//当前车系的id 【点击时，如果是选择的当前车系就不跳转】

    public AppriaseScorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CarScoreItemBean> list, int currentSerialId) {
        // The list is kept as passed, not copied.
        this.dataList = list;
        this.currentSerialId = currentSerialId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so this cast matches what onCreateViewHolder
        // returned.
        bindHolder((ScorListViewHolder) holder, position);
    }

    public ScorListViewHolder createHolder(ViewGroup parent, int viewtype) {
        // Inflating with a null parent means the layout parameters of the item's root are not
        // applied during inflation.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_apprice_score_top_item, null);
        return new ScorListViewHolder(itemView);
    }

    public void bindHolder(ScorListViewHolder holder, final int position) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        final CarScoreItemBean item = dataList.get(position);
        holder.carmodelTvCarname.setText(item.serialName);
        holder.carmodelTvScore.setText(item.rating + " 分");
        // Only positions 0 to 4 get a rank icon. From position 5 on, the image is cleared.
        if (position == 0) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph1);
        } else if (position == 1) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph2);
        } else if (position == 2) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph3);
        } else if (position == 3) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph4);
        } else if (position == 4) {
            holder.carmodelIvNoun.setImageResource(R.drawable.carmodel_dp_ico_ph5);
        } else {
            // Clearing is needed because holders are recycled. Without it, a row at position 7
            // reusing the holder from position 0 would keep the first-place icon.
            holder.carmodelIvNoun.setImageDrawable(null);
        }

        // A new listener is set on every bind. It captures this row's item, but it reads
        // currentSerialId when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackSerialClick("" + item.serialId);
                // For example, with currentSerialId 100, tapping the row of series 100 only logs
                // the click, while series 101 opens its introduce page.
                if (currentSerialId != item.serialId) {
                    Router.callMethod()
                            .setServicePath("ralvadex://draronoApp/automodel.core")
                            .setMethodValue("openIntroduceActivityWithTag")
                            .addMethodParams("key_activity", context)
                            .addMethodParams("key_serialId", "" + item.serialId)
                            .addMethodParams("key_serialName", item.serialName)
                            .addMethodParams("key_chooseTag", "CarModel_Appraise")
                            .addMethodParams("key_pfrom_rgn", "")
                            .execute();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Its three fields are filled by the generated binding class when the constructor calls
     * ButterKnife.bind.
     */
    class ScorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carmodel_tv_noun)
        ImageView carmodelIvNoun;
        @BindView(R.id.carmodel_tv_carname)
        TextView carmodelTvCarname;
        @BindView(R.id.carmodel_tv_score)
        TextView carmodelTvScore;

        ScorListViewHolder(View view) {
            super(view);
            // The returned Unbinder is not kept, so these bindings are never cleared.
            ButterKnife.bind(this, view);
        }
    }
}
