/*
 * Binds one photo tile in a two-column official-image grid: the photo is loaded from a URL
 * rewritten by ImageUrlUtils into a view whose width is half the screen minus 40 dp and whose
 * height follows the photo's proportion. A tap reports a click event with the photo, model and
 * index, then opens CarBigImageModeWithTabsActivity. For group ids 6, 7 and 8 it also passes the
 * style, spec and color currently selected in a hosting CarImageVideoVrActivity; for other groups
 * those three are empty.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 官方图
 */
public class ImageGroupItemAdapter extends BaseLayoutBinder<MultiTypeImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Computed once per adapter, so a screen-width change after construction is not picked up.
     */
    private final int itemWidth;
    private final int cornerRadius;

    public ImageGroupItemAdapter(Context mContext) {
        super(mContext);
        // Two columns share the screen width minus 40 dp; on a 1080 px screen where 40 dp is 120
        // px, each tile is (1080 - 120) / 2 = 480 px wide.
        itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(40.0F)) / 2;
        cornerRadius = (int) mContext.getResources().getDimension(R.dimen.x2);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_image_detail_offical_inner_adapter;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeImageGroupItemBean item) {
        CarRelatedImageBean carRelatedImageBean = item.getCarRelatedImageBean();
        ImageView imageView = (ImageView) helper.getView(R.id.inner_image_view);
        // The "{0}" placeholder in the photo URL is replaced with "4" before loading.
        String url = ImageUrlUtils.replaceImageSize(StrUtils.orEmpty(carRelatedImageBean.getPhotoUrl()), "{0}", "4");

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Double proportion = Double.valueOf(carRelatedImageBean.getProportion());
        // A proportion of 0 falls back to 1.5, so the height division never uses zero.
        if (proportion == 0) {
            proportion = 1.5;
        }
        // Width divided by proportion gives the height; a 480 px tile with proportion 1.5 gets 320
        // px.
        int height = (int) (itemWidth / proportion);
        layoutParams.height = height;
        layoutParams.width = itemWidth;
        // The size is applied before loading, so the tile has its final dimensions before the
        // image arrives.
        imageView.setLayoutParams(layoutParams);
        ImageLoader3.load(url).corner(cornerRadius).into(imageView);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("cid", StrUtils.orEmpty(carRelatedImageBean.getPhotoId()));
                params.put("cpos", StrUtils.orEmpty(carRelatedImageBean.getPhotoIndex()));
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRegion("guanfang")
                        .setRefType("car_image")
                        .setRefId(StrUtils.orEmpty(carRelatedImageBean.getModelId()))
                        .setFromId(StrUtils.orEmpty(carRelatedImageBean.getPhotoId()))
                        .setPosition(StrUtils.orEmpty(carRelatedImageBean.getPhotoIndex())).build()
                        .reportEvent();
                // These stay empty unless the host is a CarImageVideoVrActivity.
                String speId = "";
                String colorId = "";
                String cphotoId = "";

                if (getContext() instanceof CarImageVideoVrActivity) {
                    speId = ((CarImageVideoVrActivity) getContext()).getSelectedSpec();
                    colorId = ((CarImageVideoVrActivity) getContext()).getSelectedColor();
                    cphotoId = ((CarImageVideoVrActivity) getContext()).getStyleId();
                }
                // Only these three group ids forward the host's current selections; every other
                // group passes three empty strings.
                if ("6".equals(carRelatedImageBean.getGroupId()) || "7".equals(carRelatedImageBean.getGroupId()) || "8".equals(carRelatedImageBean.getGroupId())) {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntent(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(),
                            carRelatedImageBean.getGroupId(), cphotoId, speId, colorId));

                } else {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntent(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(),
                            carRelatedImageBean.getGroupId(), "", "", ""));
                }
            }
        });
    }
}
