/*
 * Displays recommended car series, some of which may be ads, as RecyclerView rows with a picture,
 * name, price and an ask-price button. Taps go to ad handling, launch-reminder sign-up, price
 * inquiry or the car-series page. The caller sets the button text, page id, source page and index,
 * colour style and ad callback through setters, then supplies items with setCars. Binding stores
 * each row's position as the tag of both the row and its button, and the shared onClick reads that
 * tag back to find the item. Every click path also sends an analytics event with a one-based
 * position.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener, so one onClick instance serves every row and every button
 * across all holders.
 */
public class RecommCarAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Backing list. setCars replaces this reference with the caller's list without copying it, and
     * getCars hands the same object back.
     */
    private List<RelevantRecommCarModel.RelevantRecommCar> cars = new ArrayList<>();

    /**
     * Sale states compared against car.saleState. For non-ad items, only these two show the
     * button, and the remind state also changes its label and its click action.
     */
    public static final String SALE_STATE_ON_SALE = "1";
    public static final String SALE_STATE_REMIND = "8";

    /**
     * 默认询底价按钮文字
     */
    private String defaultButtonText;
    /**
     * 询底价来源页
     */
    private String sourcePage;
    /**
     * 询底价来源位置
     */
    private int sourceIndex;
    /**
     * Receives every click on an ad item, whether on the row or its button. onClick calls it
     * directly for such items, so it must be set before ad items are shown.
     */
    private NewsDetailCallback adClickHandler;
    /**
     * Passed to ContentTypeMapper to get the content type name and page type that go into routes
     * and analytics events.
     */
    private int pageId;
    /**
     * 当前颜色风格
     * 0 默认颜色
     */
    private int colorStyle = 0;

    /** 询价按钮不显示时，是否移除占位（否则仅不可见） */
    private boolean goneWhenHidden;

    public RecommCarAdapter(Context context){
        this.context = context;
    }

    public void setDefaultButtonText(String defaultButtonText) {
        this.defaultButtonText = defaultButtonText;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Read only when a view holder is constructed, so call this before the list first lays out;
     * holders that already exist keep their colours. Only style 0 applies the default colour set.
     */
    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void setAdClickHandler(NewsDetailCallback adClickHandler) {
        this.adClickHandler = adClickHandler;
    }

    /**
     * Used when the ask button is hidden for items in neither sale state. true uses GONE, so the
     * button no longer takes space; false uses INVISIBLE, so the row keeps its layout. Returns
     * this for chaining.
     */
    public RecommCarAdapter setGoneWhenHidden(boolean goneWhenHidden) {
        this.goneWhenHidden = goneWhenHidden;
        return this;
    }

    /**
     * Inflates the car row layout without attaching it, because RecyclerView adds the view to the
     * parent itself.
     */
    public CarModelViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_recomm_car, parent, false);
        return new CarModelViewHolder(view);
    }

    public void bindCarViewHolder(CarModelViewHolder holder, int position) {
        // Any exception while binding is caught and printed, so one malformed item does not
        // propagate out of onBindViewHolder.
        try {
            RelevantRecommCarModel.RelevantRecommCar car = cars.get(position);
            // Ad items take their picture, title and summary from adBean and always show the
            // button with the default text.
            if (car.adBean != null) {
                String[] urls = car.adBean.getPicUrls();
                // Only the first picture URL is loaded, and nothing is loaded when the array is
                // null or empty.
                if (urls != null && urls.length > 0) {
                    String url = urls[0];
                    ImageLoader.load(url, 0, holder.picture);
                }
                holder.nameText.setText(car.adBean.getTitle());
                // An empty summary falls back to a fixed no-quote placeholder, the same one used
                // for an empty priceRange below.
                String price = !StringUtils.isEmpty(car.adBean.getSummary()) ? car.adBean.getSummary() : "暂无报价";
                holder.priceText.setText(price);
                holder.askPriceButton.setText(defaultButtonText);
                holder.askPriceButton.setVisibility(View.VISIBLE);
            } else {
                // Non-ad items load the URL returned by compressImageUrl for imageUrl and 240.
                // They pass 8dp converted to pixels to ImageLoader, where the ad branch passes 0.
                String url = NewsTools.compressImageUrl(car.imageUrl,240);
                ImageLoader.load(url, ResourceUtils.dp2px(8.0F), holder.picture);
                holder.nameText.setText(car.serialName);
                String price = StringUtils.isEmpty(car.priceRange) ? "暂无报价" : car.priceRange;
                holder.priceText.setText(price);
                String saleState = car.saleState;

                // The label is reset first so a recycled holder never keeps the label of the row
                // it showed before.
                holder.askPriceButton.setText(defaultButtonText);
                // Example: saleState "8" shows the button with the launch-reminder label, "1"
                // shows it with the default text, and any other value or null hides it according
                // to goneWhenHidden.
                if(StringUtils.isEqual(saleState,SALE_STATE_ON_SALE) || StringUtils.isEqual(saleState,SALE_STATE_REMIND)){
                    holder.askPriceButton.setVisibility(View.VISIBLE);
                    if(StringUtils.isEqual(saleState,SALE_STATE_REMIND)){
                        holder.askPriceButton.setText("上市提醒");
                    } else {
                        holder.askPriceButton.setText(defaultButtonText);
                    }
                } else {
                    if (goneWhenHidden) {
                        holder.askPriceButton.setVisibility(View.GONE);
                    } else {
                        holder.askPriceButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The tag is the position at bind time. onClick reads it back and range-checks it
            // against the current list before using it.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);

            holder.askPriceButton.setOnClickListener(this);
            holder.askPriceButton.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public void setCars(List<RelevantRecommCarModel.RelevantRecommCar> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    public List<RelevantRecommCarModel.RelevantRecommCar> getCars() {
        return cars;
    }

    @Override
    public void onClick(View view) {
        // The tag is the position stored in bindCarViewHolder, so this view must be a bound row or
        // a bound ask button.
        int position = (int) view.getTag();

        // Returns quietly for an empty list or a position outside it, e.g. position 5 after the
        // list has shrunk to 3 items.
        if (CollectionUtils.isEmpty(cars) || position < 0 || position >= cars.size()) { return; }
        RelevantRecommCarModel.RelevantRecommCar car = cars.get(position);
        if (car == null) { return; }

        int id = view.getId();
        // Ad items take precedence over the view id. Row and button clicks alike go to the ad
        // callback, are logged with the creative id, and stop here.
        if (car.adBean != null) {
            adClickHandler.onAdClick(context,car.adBean);
            // 统计广告的点击行为
            AnalyticsTracker.create()
                    .setContentId(Integer.valueOf(car.adBean.getCreativeId()))
                    .setModule("tuijianchexing")
                    .setCategory("ad_default")
                    .setPosition(position + 1)
                    .setAction("ad_chexing")
                    .send();
            return;
        }
        // Only the ask button reaches this branch; a tap anywhere else on the row opens the
        // car-series page below.
        if (id == R.id.tv_ask_price) {
            // The reminder path casts context to Activity, so the adapter must be built with an
            // Activity context for this click to work.
            if (StringUtils.isEqual(car.saleState, SALE_STATE_REMIND)) {
                // 上市提醒按钮
                LoginHelper.openSaleRemind((Activity) context, "" + car.serialId, "", ContentTypeMapper.getTypeName(pageId), "shangshitixing", "xiangguanchexing");
                // 统计埋点
                AnalyticsTracker.create().setAction("shangshitixing")
                        .setModule("xiangguanchexing")
                        .setPosition(position + 1)
                        .setSerialId(car.serialId)
                        .setObjectType("car_model")
                        .send();
            } else {
                // 询底价按钮
                String schema = car.schema;
                // Navigation happens only when a schema exists, but the price-inquiry event is
                // still sent when it is empty.
                if (!StringUtils.isEmpty(schema)) {
                    // The source index and page type become strings by concatenation, e.g.
                    // sourceIndex 3 becomes "3".
                    String url = new RouteBuilder.Builder(schema).setFrom("xundijia")
                            .setContentType(ContentTypeMapper.getTypeName(pageId))
                            .setModule("xiangguanchexing")
                            .setSourcePage(sourcePage)
                            .setSourceIndex(sourceIndex + "")
                            .setPageType(ContentTypeMapper.getPageType(pageId) + "")
                            .build()
                            .toUrl();
                    UrlRouter.create(url).go(context);
                }
                // 统计埋点
                AnalyticsTracker.create().setAction("xundijia")
                        .setModule("xiangguanchexing")
                        .setPosition(position + 1)
                        .setSourcePage(sourcePage)
                        .setContentType(ContentTypeMapper.getTypeName(pageId))
                        .setSerialId(car.serialId)
                        .setObjectType("car_model")
                        .send();
            }
        } else {
            // 车系点击
            LoginHelper.openCarSeries(context, "" + car.serialId,car.serialName);
            // 统计埋点
            AnalyticsTracker.create().setContentId(Integer.valueOf(car.serialId))
                    .setModule("jingpin")
                    .setPosition(position + 1)
                    .setReferrer(sourcePage)
                    .setObjectType(ContentTypeMapper.getTypeName(pageId))
                    .setCategory("car_model")
                    .send();
        }
    }

    /**
     * A non-static inner class, so it can read the adapter's colorStyle at creation. Each holder
     * looks up the picture, name, price and button views once.
     */
    class CarModelViewHolder extends RecyclerView.ViewHolder{
        private ImageView picture;
        private TextView nameText;
        private TextView priceText;
        private TextView askPriceButton;

        CarModelViewHolder(View itemView) {
            super(itemView);
            this.picture = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            this.nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            this.priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            this.askPriceButton = (TextView) itemView.findViewById(R.id.tv_ask_price);
            // Style 0 overrides the layout colours for the name text and for the button's text and
            // background; other styles keep the layout's values.
            if (colorStyle == 0) {
                nameText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                askPriceButton.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
                askPriceButton.setBackgroundResource(R.drawable.news_rectangle_corners_ffedeb_ffedeb);
            }
        }
    }

    //RecyclerView.Adapter 回调
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only returns CarModelViewHolder, so
        // this cast matches the adapter's own holders.
        bindCarViewHolder((RecommCarAdapter.CarModelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarViewHolder(parent, viewType);
    }
}
