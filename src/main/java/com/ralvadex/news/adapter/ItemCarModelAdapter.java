/*
 * Binds a list of News car entries to card rows, each with a cover image, series name, price, an
 * optional tag and an ask-price button. The host supplies the list with setNewsList and sets the
 * button label and unsold behaviour through setters, which bindCarViewHolder reads at bind time.
 * onBindViewHolder delegates to bindCarViewHolder, and onCreateViewHolder delegates to
 * inflateCarViewHolder. Both the whole card and the button carry their News as a tag and send
 * clicks to this adapter's onClick, which forwards them to the OnCarModelClickListener.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class ItemCarModelAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<News> newsList = new ArrayList<>();
    /**
     * When true, the ask-price button of a car not on sale is GONE, so the row reflows. When
     * false, the button is INVISIBLE and keeps its space.
     */
    private boolean hideWhenUnsold;
    private OnCarModelClickListener clickListener;

    /**
     * Button label for rows without ad content. It is only read while binding, so set it before
     * the list is shown, or rebind the rows after changing it.
     */
    private String askPriceText;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCarViewHolder((CarModelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCarViewHolder(parent, viewType);
    }

    public void setAskPriceText(String askPriceText) {
        this.askPriceText = askPriceText;
    }

    public ItemCarModelAdapter setHideWhenUnsold(boolean hideWhenUnsold) {
        this.hideWhenUnsold = hideWhenUnsold;
        return this;
    }

    public CarModelViewHolder inflateCarViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemivew_car_mode_card, parent, false);
        return new CarModelViewHolder(view);
    }

    /**
     * The whole bind sits in a catch that only prints the stack trace. A row that fails part way,
     * for example at a position past the end of the list, keeps whatever its recycled views held
     * before the failure.
     */
    public void bindCarViewHolder(CarModelViewHolder carViewHolder, int position) {
        try {
            News news = newsList.get(position);
            List<String> picList = news.getCoverImgs();
            String imageUrl = "";
            // Only the first cover image is used, requested through compressImageUrl with 240.
            // With no images, the loader is still called, with an empty URL.
            if (!CollectionUtils.isEmpty(picList))
                imageUrl = NewsTools.compressImageUrl(picList.get(0), 240);
            ImageLoader.load(imageUrl, ResourceUtils.dp(8), carViewHolder.coverImage);
            carViewHolder.nameText.setText(news.serialName);
            String displayPrice = StringUtils.isEmpty(news.price) ? "暂无报价" : news.price;
            carViewHolder.priceText.setText(displayPrice);
            // The card and the button share this adapter as listener. onClick tells them apart by
            // view id, and the News tag hands it the row data without a position lookup.
            carViewHolder.itemView.setOnClickListener(this);
            carViewHolder.itemView.setTag(news);
            carViewHolder.askPriceButton.setOnClickListener(this);
            carViewHolder.askPriceButton.setTag(news);

            int saleState = news.saleState;

            // Ad rows always show the button. Non-empty ad content fills the tag and switches the
            // button to a fixed label. Empty ad content falls back to askPriceText.
            if( news.adBean != null ) { // 广告位置添加贷款
                carViewHolder.askPriceButton.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(news.adBean.getContent())) {
                    carViewHolder.tagText.setVisibility(View.GONE);
                    carViewHolder.askPriceButton.setText(askPriceText);
                }else{
                    carViewHolder.tagText.setVisibility(View.VISIBLE);
                    carViewHolder.tagText.setText(news.adBean.getContent());
                    carViewHolder.askPriceButton.setText("贷款");
                }
            } else {
                // Non-ad rows reset the tag and the label explicitly, because a recycled holder
                // may still show an ad row's state.
                carViewHolder.tagText.setVisibility(View.GONE);
                carViewHolder.askPriceButton.setText(askPriceText);
                // Any saleState other than 1 counts as not on sale. Example: saleState 0 with
                // hideWhenUnsold false leaves the button INVISIBLE.
                if (saleState == 1) {// 在售
                    carViewHolder.askPriceButton.setVisibility(View.VISIBLE);
                } else {
                    if ( hideWhenUnsold )
                        carViewHolder.askPriceButton.setVisibility(View.GONE);
                    else
                        carViewHolder.askPriceButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ItemCarModelAdapter setClickListener(OnCarModelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void setNewsList(List<News> newsList) {
        // Keeps the caller's list reference rather than a copy, and redraws every row. Later
        // changes made to that same list need another notify call.
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public List<News> getNewsList() {
        return newsList;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set or when the clicked view carries no tag.
        if( clickListener == null ) return;

        Object object = v.getTag();
        if( object == null ) return;

        News news = null ;

        if( object instanceof News)
        news = (News) object;

        // Only the button has the tv_ask_price id, so the card itself and any other tagged view
        // report onCarClick.
        if( v.getId() == R.id.tv_ask_price ) { // 获取最低价
            clickListener.onAskPriceClick(news);
        } else {
            clickListener.onCarClick(news);
        }
    }

    public interface OnCarModelClickListener {

        void onCarClick(News news);

        void onAskPriceClick(News news);
    }

    /**
     * Looks up the card's views once per inflated row, so binding does no further findViewById
     * calls.
     */
    class CarModelViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView nameText;
        private TextView priceText;
        private TextView askPriceButton;
        private TextView tagText;

        CarModelViewHolder(View itemView) {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            askPriceButton = (TextView) itemView.findViewById(R.id.tv_ask_price);
            tagText = (TextView)itemView.findViewById(R.id.tv_tag);
        }
    }
}
