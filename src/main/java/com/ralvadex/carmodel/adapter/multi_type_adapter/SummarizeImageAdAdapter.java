/*
 * Binds an image advertisement banner. It loads the ad image with rounded corners, hands the ad
 * bean to the surrounding frame, and labels the frame by summarize type. On a tap it records a
 * type-specific click, reports the ad click and opens the link, but only when a link is present.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeImageAdBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.ViewFrameLayout;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.drarono.ssp.ad.AdManager;

class SummarizeImageAdAdapter extends BaseLayoutBinder<MultiTypeSummarizeImageAdBean, BaseWrapperMultiTypeViewHolder> {

    public SummarizeImageAdAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_imgae_ad;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeImageAdBean data) {
        String imgUrl = data.getImageUrl();
        String url = data.getUrl();
        // The corner radius is 16dp converted to pixels, so the rounding is the same on every
        // screen density.
        ImageLoader3.load(imgUrl)
                .roundCorner(CommonUtils.dpToPx(16.0F))
                .into((ImageView) holder.findView(R.id.carmodel_image));
        ViewFrameLayout mViewFrameLayout = (ViewFrameLayout) holder.findView(R.id.view_frame_layout);
        mViewFrameLayout.setAdBean(data.getAdBean());
        // Only summarize types 17 and 15 get a frame title. Any other type leaves the title
        // unchanged from a previous bind.
        if (17 == data.getSummarizeType()) {
            mViewFrameLayout.setCTitle("shangye_dibutonglan");
        } else if (15 == data.getSummarizeType()) {
            mViewFrameLayout.setCTitle("shangye_pingjiashangfangtonglan");
        }

        // The tracking event depends only on the type, while the ad click report and link opening
        // both need a non-empty url. A tap on an ad without a url is still tracked but not
        // reported to AdManager.
        holder.findView(R.id.carmodel_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (17 == data.getSummarizeType()) {
                    EventorUtils2.trackClick("shangye_zongshuyedibutonglan");
                } else if (15 == data.getSummarizeType()) {
                    EventorUtils2.trackClick("shangye_pingjiashangfangtonglan");
                }
                if (!TextUtils.isEmpty(url)) {
                    AdManager.getInstance().reportClick(data.getAdBean());
                    LinkOpener.openLink((Activity) getContext(), url);
                }
            }
        });
    }

}
