/*
 * Shows the auto-show page header: a main image plus an optional ad image that opens the header's
 * url when tapped. bindData stores the model and handler, loads the main image, and shows or hides
 * the ad view. onClick then uses both stored values.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoHeaderModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.drarono.autofast.R;

public class ItemViewAutoHeaderImage extends LinearLayout implements View.OnClickListener, AutoShowItemView<IAutoShowData> {
    @BindView(com.ralvadex.news.R2.id.itemAutoshowHeaderAdIv)
    ImageView mHeaderAdIv;
    @BindView(com.ralvadex.news.R2.id.itemAutoshowHeaderIv)
    ImageView mHeaderIv;
    private AutoHeaderModel headerModel;

    private AutoShowItemActionHandler listener;

    /**
     * Both shorter constructors chain to the three-argument one, passing null attributes and style
     * 0, so initView runs exactly once whichever constructor is used.
     */
    public ItemViewAutoHeaderImage(Context context) {
        this(context, null);
    }

    public ItemViewAutoHeaderImage(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ItemViewAutoHeaderImage(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_autoshow_item_header, this, true);
        ButterKnife.bind(this);
        // Only the ad image gets this listener; onClick also checks the view, so taps from any
        // other source are ignored.
        this.mHeaderAdIv.setOnClickListener(this);
    }

    @Override
    public void bindData(int position, IAutoShowData iAutoShowData, AutoShowItemActionHandler autoShowItemActionHandler) {
        this.listener = autoShowItemActionHandler;
        // Data must be a non-null AutoHeaderModel: another type fails the cast with
        // ClassCastException, and null fails when headerImage is read.
        this.headerModel = (AutoHeaderModel) iAutoShowData;
        ImageLoader.loadDefault(this.headerModel.headerImage, 0, this.mHeaderIv);
        String adImage = this.headerModel.adImage;
        // A null or empty ad image hides the ad view, so a reused view
        // does not keep an earlier ad.
        if (TextUtils.isEmpty(adImage)) {
            this.mHeaderAdIv.setVisibility(View.GONE);
        } else {
            this.mHeaderAdIv.setVisibility(View.VISIBLE);
            ImageLoader.load(adImage, 0, this.mHeaderAdIv);
        }
    }

    @Override
    public void onClick(View view) {
        // Needs bindData to have run first; before that, listener and headerModel are null and the
        // tap is dropped.
        if (this.listener != null && this.headerModel != null && view == this.mHeaderAdIv) {
            this.listener.handleClick(getContext(), this.headerModel.url);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
