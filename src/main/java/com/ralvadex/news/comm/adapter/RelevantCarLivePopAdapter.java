/*
 * RecyclerView adapter that shows related cars as rows with an image, a name, a reference price, a
 * price drop, a market tag and an ask-price button. setModels swaps in the list and refreshes.
 * Each bind copies the model and listener into the holder so its click handler can route row taps
 * and ask-price taps to the listener. The listener's getMode decides styling. In STYLE_NO_ASK mode
 * the ask button is hidden and the row at selectedPosition is highlighted; a tap moves that
 * position and redraws every row.
 */
package com.ralvadex.news.comm.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.comm.R;
import com.ralvadex.news.comm.R2;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarLivePopAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, and setModels may replace it with null; getItemCount treats null as zero rows.
     */
    private List<RelevantCarNewModel> models = new ArrayList<>();

    private RelevantCarLivePopAdapter.OnRelevantCarClickListener listener;
    /**
     * Applied to every ask button during bind. Its setter does not refresh, so it must be set
     * before rows bind or be followed by a refresh.
     */
    private String askPriceText;
    //选中位置
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public void setAskPriceText(String askPriceText) {
        this.askPriceText = askPriceText;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_comm_item_live_relevant_car, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind(position, models.get(position), listener);
    }

    /**
     * 设置监听
     */
    public RelevantCarLivePopAdapter setListener(RelevantCarLivePopAdapter.OnRelevantCarClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置数据
     */
    public RelevantCarLivePopAdapter setModels(List<RelevantCarNewModel> models) {
        // Keeps the caller's list object rather than a copy, then redraws every row.
        this.models = models;
        this.notifyDataSetChanged();
        return this;
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(models) ? 0 : models.size();
    }

    /**
     * Inner rather than static, so a tap can update the adapter's selectedPosition and trigger a
     * refresh.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.relative_car_iv)
        ImageView mIvRelevantCarPic;
        @BindView(R2.id.tv_car_name)
        TextView mTvCarName;
        @BindView(R2.id.tv_car_price)
        TextView mTvCarPrice;
        @BindView(R2.id.tv_car_price_down)
        TextView mTvCarPriceDown;
        @BindView(R2.id.relative_car_tag)
        TextView mCarNewTag;
        @BindView(R2.id.tv_ask_price)
        TextView mAskPrice;


        private OnRelevantCarClickListener listener;
        private RelevantCarNewModel model;
        /**
         * Fields below are filled by bind; until then, or when the model was null, model and
         * listener stay unset and taps are ignored.
         */
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The ask button gets its own click handling, so a tap on it is told apart from a row
            // tap by comparing the clicked view.
            mAskPrice.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null && model != null) {
                if (view == mAskPrice) {
                    listener.onAskPriceClick(model);
                } else {
                    listener.onItemClick(model);
                    //记录点击的位。刷新
                    selectedPosition = position;
                    // Refreshes the whole list so that both the old and the new selected rows
                    // repaint their backgrounds.
                    RelevantCarLivePopAdapter.this.notifyDataSetChanged();
                }
            }
        }

        public void bind(int position, RelevantCarNewModel model, OnRelevantCarClickListener listener) {
            // Returns before touching any field, so a recycled holder keeps the text and click
            // target from its previous bind.
            if (model == null) {
                return;
            }
            this.position = position;
            this.model = model;
            this.listener = listener;
            ImageLoader.load(model.whiteImg, 0, mIvRelevantCarPic);
            String serialName = model.serialName;
            mTvCarName.setText(serialName);
            String referPrice = model.referPrice;
            // A null or empty reference price shows fixed placeholder text instead.
            if (!TextUtils.isEmpty(referPrice)) {
                mTvCarPrice.setText(referPrice);
            } else {
                mTvCarPrice.setText("暂无");
            }
            String downPrice = model.downPrice;
            if (!TextUtils.isEmpty(downPrice)) {
                mTvCarPriceDown.setVisibility(View.VISIBLE);
                // Appends a unit suffix to the raw value, so "1.5" shows as "1.5" followed by that
                // unit.
                mTvCarPriceDown.setText(downPrice + "万");
            } else {
                // INVISIBLE rather than GONE keeps the row's layout unchanged when there is no
                // price drop.
                mTvCarPriceDown.setVisibility(View.INVISIBLE);
            }
            mAskPrice.setText(askPriceText);
            // The label is always set, but the button shows only when the model has a non-empty
            // schema.
            if (TextUtils.isEmpty(model.schema)) {
                mAskPrice.setVisibility(View.GONE);
            } else {
                mAskPrice.setVisibility(View.VISIBLE);
            }

            RelevantCarNewModel.CarMarketBean carMarket = model.carMarket;
            //默认是新车角标
            mCarNewTag.setBackgroundResource(R.drawable.news_comm_xuanche_ico_tag);
            // Defaults are reset on every bind because holders are recycled. When the tag is
            // shown, both the background and the text are overwritten below.
            mCarNewTag.setText("上市新车");
            //如果没有数据，隐藏角标
            if (carMarket == null || TextUtils.isEmpty(carMarket.getValue())
                    || (carMarket.getType() != 1 && carMarket.getType() != 2)) {
                // Shown only for type 1 or 2 with a non-empty value; for example, type 3 with a
                // value, or type 1 with an empty value, hides the tag.
                mCarNewTag.setVisibility(View.GONE);
            } else {
                mCarNewTag.setVisibility(View.VISIBLE);
                //更换背景图片
                if (carMarket.getType() == 1) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_ic_paihang_red);
                } else if (carMarket.getType() == 2) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_ic_paihang_blue);
                }
                //设置内容
                mCarNewTag.setText(carMarket.getValue());
            }

            //调整样式
            if (this.listener != null && this.listener.getMode() != OnRelevantCarClickListener.STYLE_DEFAULT) {
                // Only STYLE_NO_ASK changes anything, and with a null listener rows keep the
                // default look. Because selectedPosition starts at 0, the first row is highlighted
                // until a row is tapped.
                if (this.listener.getMode() == OnRelevantCarClickListener.STYLE_NO_ASK) {
                    mAskPrice.setVisibility(View.GONE);
                    //修改选中状态
                    if (position == selectedPosition) {
                        itemView.setBackgroundColor(ColorUtils.getColor(R.color.news_comm_color_F3F3F3));
                    } else {
                        itemView.setBackgroundColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
                    }
                }
            }


        }
    }

    /**
     * getMode is read on every bind, so a listener can switch styles, and a refresh applies the
     * new style.
     */
    public interface OnRelevantCarClickListener {
        /**
         * Modes are compared by equality, so any value other than STYLE_NO_ASK leaves rows in the
         * default style.
         */
        int STYLE_DEFAULT = 10;

        int STYLE_NO_ASK = 20;

        void onItemClick(RelevantCarNewModel model);

        void onAskPriceClick(RelevantCarNewModel model);

        int getMode();
    }
}
