/*
 * Lists car series with their rating, a rank icon on the first five rows, and a click that can
 * open the series page. setData replaces the list and the selected series id, then redraws every
 * row. onCreateViewHolder inflates a row, and the holder's constructor binds its views through
 * ButterKnife. onBindViewHolder fills the row from the list entry at that position. A click always
 * records a tracking event, but it opens the series page only when the row's id differs from the
 * selected id and the context is an Activity.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.LoginHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.bean.CarScoreItemBean;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarScoreItemBean> carScores = new ArrayList<>();
    /**
     * Compared with each row's serialId on click. A matching row is tracked but does not navigate.
     */
    private int selectedSerialId;

    /**
     * The constructor is package-private, so only code in this package can create the adapter.
     */
    ScoreListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CarScoreItemBean> carScores, int selectedSerialId) {
        // The list is kept by reference, so the caller's later changes show on the next bind. A
        // null list counts as zero rows.
        this.carScores = carScores;
        this.selectedSerialId = selectedSerialId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ScorListViewHolder instances.
        bindScoreViewHolder((ScorListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScoreViewHolder(parent, viewType);
    }

    public ScorListViewHolder createScoreViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_ parameters on the row's root element in XML
        // are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_score_top_item, null);
        ScorListViewHolder ScorListViewHolder = new ScorListViewHolder(itemView);
        return ScorListViewHolder;
    }

    public void bindScoreViewHolder(ScorListViewHolder holder, int position) {
        // Null or empty data binds nothing. getItemCount already reports zero rows in that case,
        // so this check only matters for direct calls.
        if (carScores == null || carScores.size() == 0) {
            return;
        }
        final CarScoreItemBean carScore = carScores.get(position);
        holder.carmodelTvCarname.setText(carScore.serialName);
        holder.carmodelTvScore.setText(carScore.rating + " 分");
        // Positions 0 to 4 map to icons ph1 to ph5. Later positions clear the icon view.
        if (position == 0) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph1);
        } else if (position == 1) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph2);

        } else if (position == 2) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph3);

        } else if (position == 3) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph4);

        } else if (position == 4) {
            holder.carmodelIvNoun.setImageResource(R.drawable.interaction_evaluation_dp_ico_ph5);
        } else {
            // The icon must be cleared because a recycled holder may still show the icon from a
            // top-five row.
            holder.carmodelIvNoun.setImageDrawable(null);
        }
        // The listener captures this row's carScore, but it reads selectedSerialId at click time,
        // so a later setData changes which row is blocked without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick("" + carScore.serialId);
                if (selectedSerialId != carScore.serialId) {
                    // Navigation needs an Activity. With any other context the click is still
                    // tracked but nothing opens.
                    if (context instanceof Activity) {
                        LoginHelper.openCarModel(((Activity) context), "" + carScore.serialId, carScore.serialName, "", "CarModel_Appraise");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return carScores != null ? carScores.size() : 0;
    }

    /**
     * Row holder. ButterKnife fills its three fields from the R2 ids when the holder is
     * constructed.
     */
    class ScorListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.carmodel_tv_noun)
        ImageView carmodelIvNoun;
        @BindView(R2.id.carmodel_tv_carname)
        TextView carmodelTvCarname;
        @BindView(R2.id.carmodel_tv_score)
        TextView carmodelTvScore;

        ScorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
