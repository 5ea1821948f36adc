/*
 * Binds an advertisement entry in a home list: it sizes the banner, loads the image with rounded
 * corners and routes taps to the entry's URL schema. The layout id names the row layout that the
 * base adapter inflates.
 */
package com.ralvadex.taoche.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeAdapter;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.taoche.bean.TaoCheAdvertisementBean;
import com.ralvadex.taoche.utils.EventorUtils2;

public class AdvertisementAdapter extends BaseWrapperMultiTypeAdapter<TaoCheAdvertisementBean, BaseWrapperMultiTypeViewHolder> {

    public AdvertisementAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_advertisement;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final TaoCheAdvertisementBean advertisement) {
        ImageView imageView = (ImageView) holder.findView(R.id.taoche_advertisement_image);
        // Width is the screen width minus 42 dp, and height keeps a 335:88 ratio; for example, 954
        // px wide gives 954 * 88 / 335 = 250 px. The existing params are cast to LinearLayout
        // params.
        int width = CommonUtils.getScreenWidth() - CommonUtils.dpToPx(42.0F);
        int height = width * 88 / 335;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        ImageLoader3.load(advertisement.image)
                .cornerRadius(CommonUtils.dpToPx(16.0F))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an entry with an empty schema do nothing and are not tracked.
                if(!StringUtils.isEmpty(advertisement.urlschema)){
                    RouterUtils.buildAliasRouter(advertisement.urlschema).go(getContext());
                    EventorUtils2.trackRegionClickOnly("ershoucheyunyingwei", "middle");
                }
            }
        });
    }
}
