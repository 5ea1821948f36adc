/*
 * Shows a comparison card for two cars: a title, then image, name and price for the first two
 * dataList entries, and a bottom bar bound to the same News. bindData stores the item, position
 * and listener that the whole-view click listener set up in init later reads, so a click before
 * the first bind would reach a null listener. A News without a user gets a fixed comparison user
 * written into it before the bottom bar is bound.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

public class ItemViewCarsPk extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.tv_news_cars_pk_title)
    MarkReadTextView tvNewsCarsPkTitle;
    @BindView(R2.id.iv_news_cars_pk_left_car_img)
    ImageView ivNewsCarsPkLeftCarImg;
    @BindView(R2.id.iv_news_cars_pk_right_car_img)
    ImageView ivNewsCarsPkRightCarImg;
    @BindView(R2.id.tv_news_cars_pk_left_car_name)
    TextView tvNewsCarsPkLeftCarName;
    @BindView(R2.id.tv_news_cars_pk_right_car_name)
    TextView tvNewsCarsPkRightCarName;
    @BindView(R2.id.tv_news_cars_pk_left_car_price)
    TextView tvNewsCarsPkLeftCarPrice;
    /**
     * This view receives the right car's price.
     */
    @BindView(R2.id.tv_news_cars_pk_left_right_price)
    TextView tvNewsCarsPkLeftRightPrice;

    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mItemSubViewNewBottom;

    /**
     * Written by bindData and read by the click listener set in init.
     */
    private NewsItemListener listener;
    private News news;
    private int position;

    /**
     * Each constructor runs init itself rather than delegating, so init runs once per instance.
     */
    public ItemViewCarsPk(Context context) {
        super(context);
        init(context);
    }

    public ItemViewCarsPk(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewCarsPk(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Children are attached to this view before ButterKnife.bind looks them up.
        inflate(context, R.layout.news_item_view_cars_pk, this);
        ButterKnife.bind(this);

        // context is the one passed to init; the last two arguments are passed as null and 0.
        setOnClickListener(v -> {
            listener.onNewsItemClick(context, position, news,null, 0);
            // The title's read styling is applied after the click has been forwarded.
            tvNewsCarsPkTitle.applyReadColorDelayed();
        });
    }

    @Override
    public void bindData(int i, INewsData data, NewsItemListener newsListener) {
        if (data instanceof News) {
            news = (News) data;
            position = i;
            listener = newsListener;

            // An empty title hides the title view, so no blank row remains.
            if (!TextUtils.isEmpty(news.title)) {
                tvNewsCarsPkTitle.setText(news.title);
                tvNewsCarsPkTitle.setVisibility(VISIBLE);
            } else {
                tvNewsCarsPkTitle.setVisibility(GONE);
            }

            // Needs at least two entries, and only the first two are shown. With fewer, the car
            // slots are cleared.
            if (!CollectionUtils.isEmpty(news.dataList) && news.dataList.size() >= 2){
                News left = news.dataList.get(0);
                News right = news.dataList.get(1);

                // An entry without cover images passes a null URL to ImageLoader.
                String leftCarImg = CollectionUtils.isEmpty(left.coverImgs) ? null : left.coverImgs.get(0);
                String rightCarImg = CollectionUtils.isEmpty(right.coverImgs) ? null : right.coverImgs.get(0);

                ImageLoader.load(leftCarImg, 0, ivNewsCarsPkLeftCarImg);
                ImageLoader.load(rightCarImg, 0, ivNewsCarsPkRightCarImg);
                tvNewsCarsPkLeftCarName.setText(left.serialName);
                tvNewsCarsPkRightCarName.setText(right.serialName);
                tvNewsCarsPkLeftCarPrice.setText(left.price);
                tvNewsCarsPkLeftRightPrice.setText(right.price);
            } else {
                // Loading null and clearing the texts removes cars left from an earlier bind when
                // this view is bound again with fewer than two entries.
                ImageLoader.load(null, 0, ivNewsCarsPkLeftCarImg);
                ImageLoader.load(null, 0, ivNewsCarsPkRightCarImg);
                tvNewsCarsPkLeftCarName.setText(null);
                tvNewsCarsPkRightCarName.setText(null);
                tvNewsCarsPkLeftCarPrice.setText(null);
                tvNewsCarsPkLeftRightPrice.setText(null);
            }

            // The fallback user is stored on the News itself, so later binds of the same item skip
            // this branch and the bottom bar always receives a user.
            if(news.user == null){
                UserInfo userInfo = new UserInfo();
                userInfo.showname = "车型对比";
                userInfo.username = "车型对比";
                news.user = userInfo;
            }
            mItemSubViewNewBottom.bindNews(news,position, listener);
        }
    }
    @Override
    public View getView() {
        return this;
    }
}
