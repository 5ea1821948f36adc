/*
 * A horizontal list row that shows one car series, with its picture, its name and a favourite
 * control. The row inflates its own layout, binds its child views and handles its own clicks. bind
 * fills the row from News.carModel and stores the item, or blanks the row when there is no model.
 * A click uses the stored model to open that series' page, but only after bind has stored a
 * listener and a news item that has a user.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.FavView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemCarViewTop extends LinearLayout implements View.OnClickListener {
    /**
     * onClick only checks that this is non-null and never calls it, so a row bound with a null
     * listener ignores clicks.
     */
    private NewsItemListener listener;
    private News news;
    private int position;
    /**
     * Set by a successful bind and nulled by a bind with missing data; onClick navigates only
     * while it is non-null.
     */
    private NewsCarModel carModel;
    @BindView(R2.id.car_image)
    ImageView mCarImageView;
    @BindView(R2.id.car_name)
    TextView mCarNameView;
    @BindView(R2.id.fav_view)
    FavView mFavView;
    private MarkReadTextView markReadView;
    private Context context;


    public ItemCarViewTop(Context context) {
        super(context);
        init(context);
    }

    public ItemCarViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarViewTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated before ButterKnife.bind because the binding needs the children to
     * exist. RecyclerView.LayoutParams make the row fill the parent width when it sits in a
     * RecyclerView.
     */
    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_car_top, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * bind runs first, so the mark-read view is stored even when bind took its clearing branch.
     */
    public void bindWithMarkRead(News news, int position, NewsItemListener listener, MarkReadTextView markReadView) {
        bind(news, position, listener);
        this.markReadView = markReadView;
    }

    /**
     * 绑定方法
     */
    public void bind(News data, int posi, NewsItemListener listeners) {
        // If there is no data or no carModel, the row is cleared and the stored carModel is
        // dropped, so a reused view shows nothing of the previous item.
        if (data == null || data.carModel == null) {
            this.carModel = null;
            mCarImageView.setImageDrawable(null);
            mCarNameView.setText(null);
            mFavView.setVisibility(GONE);
            return;
        }
        // On the clearing branch above, news, listener and position keep their earlier values, but
        // with carModel null a later click does nothing.
        this.news = data;
        this.listener = listeners;
        this.carModel = data.carModel;
        this.position = posi;
        ImageLoader.displayImage(ImageUrlUtils.formatUrl(this.news.carModel.getPic_url()), 0, mCarImageView);
        mCarNameView.setText(this.news.carModel.getSerialName());
        // A status of 1 hides the favourite control. Any other status shows it, tags it with the
        // model, and resets it to not-favourited for this series id, so a reused row never shows
        // the previous item's state.
        if (this.news.carModel.status == 1) {
            mFavView.setVisibility(GONE);
        } else {
            mFavView.setVisibility(VISIBLE);
            mFavView.setTag(carModel);
            mFavView.setSeriesId(this.news.carModel.getSerialId());
            mFavView.setState(FavView.State.STATE_NON_FAV);
        }
    }


    @Override
    public void onClick(View v) {
        // A news item without a user makes the row ignore clicks, even though the user is not used
        // for navigation.
        if (listener == null || news == null || news.user == null) {
            return;
        }
        if (carModel != null) {
            // The serial id is turned into a String by concatenating it with an empty string.
            LoginHelper.gotoSeriesPage(context, carModel.getSerialId() + "", carModel.getSerialName());
        }

    }


}
