/*
 * Shows car model cards from a list of NewsCarModel, each with an image, series name, price, an
 * action button and an optional tag label. Entries that carry an ad bean are filled from that ad
 * at bind time and treated as on sale. The card and the button share this adapter as click
 * listener, and both are tagged with the entry. The clicked view's id decides whether
 * OnCarModelActionListener gets onCardClick or onAskPriceClick. setDefaultButtonText and
 * setHideWhenUnavailable affect only rows bound after they are called.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class ItemTempCarModelAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<NewsCarModel> carModels = new ArrayList<>();
    private OnCarModelActionListener listener;
    /**
     * When true, the button of an entry not on sale becomes GONE instead of INVISIBLE.
     */
    private boolean hideWhenUnavailable;
    /**
     * Button text for non-ad entries and for ad entries without a tag; null until
     * setDefaultButtonText is called.
     */
    private String defaultButtonText;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemTempCarModelAdapter.TempCarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setDefaultButtonText(String defaultButtonText) {
        this.defaultButtonText = defaultButtonText;
    }

    public ItemTempCarModelAdapter setHideWhenUnavailable(boolean hideWhenUnavailable) {
        this.hideWhenUnavailable = hideWhenUnavailable;
        return this;
    }

    public ItemTempCarModelAdapter.TempCarViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemivew_car_mode_card, parent, false);
        return new ItemTempCarModelAdapter.TempCarViewHolder(itemView);
    }

    /**
     * Exceptions during binding are printed and swallowed, so views after the failing step keep
     * what the recycled holder showed before.
     */
    public void bindHolder(ItemTempCarModelAdapter.TempCarViewHolder holder, int position) {
        try {
            NewsCarModel carModel = carModels.get(position);
            // Ad entries are overwritten in place from mAdBean on every bind, so the list's own
            // objects change. The picture comes from the first URL, if any; the price from the
            // summary; the name from the title; and the tag from the content.
            if (carModel.mAdBean != null) {
                String[] picUrls = carModel.mAdBean.getPicUrls();
                if (picUrls != null && picUrls.length > 0) {
                    carModel.setPic_url(picUrls[0]);
                }
                carModel.setPrice(carModel.mAdBean.getSummary());
                carModel.setSerialId(carModel.mAdBean.getSerialId());
                carModel.setSerialName(carModel.mAdBean.getTitle());
                carModel.setTag(carModel.mAdBean.getContent());
                // 广告车型按在售处理
                carModel.saleState = "1";
            }

            ImageLoader.display(NewsTools.compressImageUrl(carModel.getPic_url(), 240), ResourceUtils.dp(8.0F), holder.image);
            holder.name.setText(carModel.getSerialName());
            // An empty price shows a fixed placeholder text instead.
            String price = StringUtils.isEmpty(carModel.getPrice()) ? "暂无报价" : carModel.getPrice();
            holder.price.setText(price);
            holder.itemView.setOnClickListener(this);
            // Both the card and the button carry the entry itself as tag, so onClick needs no
            // position lookup.
            holder.itemView.setTag(carModel);
            holder.askPriceView.setOnClickListener(this);
            holder.askPriceView.setTag(carModel);

            String state = carModel.saleState;
            // Ad entries always show the button. A non-empty tag shows the tag label and switches
            // the button to a fixed loan text; otherwise the default text is used.
            if (carModel.mAdBean != null) {
                holder.askPriceView.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(carModel.getTag())) {
                    holder.tagView.setVisibility(View.GONE);
                    holder.askPriceView.setText(defaultButtonText);
                } else {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView.setText(carModel.getTag());
                    holder.askPriceView.setText("贷款");
                }
            } else {
                holder.tagView.setVisibility(View.GONE);
                holder.askPriceView.setText(defaultButtonText);
                // saleState "1" counts as on sale. Example: with saleState "0", the button is GONE
                // if hideWhenUnavailable is true, else INVISIBLE, which keeps its space in the
                // layout.
                if ("1".equals(state)) {
                    holder.askPriceView.setVisibility(View.VISIBLE);
                } else if (hideWhenUnavailable) {
                    holder.askPriceView.setVisibility(View.GONE);
                } else {
                    holder.askPriceView.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ItemTempCarModelAdapter setListener(OnCarModelActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return carModels.size();
    }

    /**
     * Replaces the list by reference and rebinds every row.
     */
    public void setCarModels(List<NewsCarModel> carModels) {
        this.carModels = carModels;
        this.notifyDataSetChanged();
    }

    public List<NewsCarModel> getCarModels() {
        return carModels;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored entirely.
        if (listener == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        // A tag of another type yields a null entry, which is still passed on to the listener.
        NewsCarModel carModel = tag instanceof NewsCarModel ? (NewsCarModel) tag : null;
        // Only the tv_ask_price button routes to onAskPriceClick; any other clicked view, which
        // here is the card itself, goes to onCardClick.
        if (v.getId() == R.id.tv_ask_price) {
            listener.onAskPriceClick(carModel);
        } else {
            listener.onCardClick(carModel);
        }
    }

    public interface OnCarModelActionListener {
        void onCardClick(NewsCarModel carModel);

        void onAskPriceClick(NewsCarModel carModel);
    }

    class TempCarViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView askPriceView;
        private TextView tagView;

        TempCarViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            name = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            price = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            askPriceView = (TextView) itemView.findViewById(R.id.tv_ask_price);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
