/*
 * Shows one VR entry as a rounded image card. bindData takes the vr item of an AutoShowVr, loads
 * its image and makes the whole view clickable, passing url, id, crgn and position to the action
 * handler. onExpose sends an exposure event for the bound item.
 */
package com.ralvadex.news.widget.autoshow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowVr;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.ralvadex.news.widget.view.RatioImageView;

public class ItemViewAutoVr extends LinearLayout implements Displayable, AutoShowItemView<IAutoShowData> {

    @BindView(R2.id.iv_item_vr_image_container)
    RatioImageView mWebViewVr;

    private AutoShowVr.AutoShowVrItem vrItem;

    public ItemViewAutoVr(Context context) {
        this(context, null);
    }

    public ItemViewAutoVr(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAutoVr(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_autoshow_item_vr, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickHandler) {
        // Other data, or a null vr, leaves the earlier item, image and listener in place.
        if (data instanceof AutoShowVr && ((AutoShowVr) data).vr != null) {
            vrItem = ((AutoShowVr) data).vr;
            // Corners are rounded at 16 dp.
            ImageLoader.loadRoundImage(vrItem.image, ResourceUtils.dp2px(16), mWebViewVr);
            // The lambda reads vrItem at click time, and a null handler makes the click do
            // nothing. The two empty strings fill handler arguments for which this view has no
            // values.
            setOnClickListener(view -> {
                if (null != clickHandler)
                clickHandler.onVrClick(getContext(), vrItem.url, vrItem.id, "", "", vrItem.crgn,vrItem.position);
            });
        }
    }

    @Override
    public void onExpose(int position) {
        // No event is sent until a vr item has been bound. The event carries only the id and the
        // region.
        if (vrItem != null) {
            AnalyticsTracker.create().setContentId(vrItem.id).setRegion(vrItem.crgn).send();
        }
    }



    @Override
    public View getView() {
        return this;
    }
}
