/*
 * Binds one thumbnail in a car image group. It sets the image width to about a third of the screen
 * and loads a size-adjusted photo URL. On tap it reports a click whose region comes from the group
 * id, then opens the big image screen. The sizes are computed once in the constructor and reused
 * for every bind. When the host is CarImageVideoVrActivity, the selected spec, color and style are
 * passed on for groups 6, 7 and 8 only.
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

public class MultiTypeImageGroupAdapter extends BaseLayoutBinder<MultiTypeImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * All three values are fixed at construction, so a later change in screen width is not picked
     * up.
     */
    private final int imageSize, imageSpacing, screenWidth;

    public MultiTypeImageGroupAdapter(Context context) {
        super(context);
        // The x2 dimension is truncated to whole pixels.
        imageSpacing = (int) context.getResources().getDimension(R.dimen.x2);
        // screenWidth feeds imageSize on the next line: for 1080 px, (360 * 10 + 5) / 10 = 360.5
        // truncates to 360; for 1000 px, 333.33 + 0.5 truncates to 333.
        screenWidth = CommonUtils.getScreenWidth();
        // a third of the screen width, rounded
        imageSize = (int) ((screenWidth / 3f * 10 + 5) / 10);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_image_detail_inner_adapter;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageGroupItemBean item) {
        final CarRelatedImageBean carRelatedImageBean = item.getCarRelatedImageBean();
        ImageView imageView = (ImageView) holder.getView(R.id.inner_image_view);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Only the width is forced; the height stays as the layout defines it.
        lp.width = imageSize;
        imageView.setLayoutParams(lp);
        // ImageUrlUtils replaces the "{0}" token in the photo URL with "4" before loading, and a
        // null URL becomes an empty string first.
        ImageLoader3.load(ImageUrlUtils.replaceImageSize(StrUtils.orEmpty(carRelatedImageBean.getPhotoUrl()), "{0}", "4"))
                .override(imageSpacing)
                .into(imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Groups 6, 7, 8 and 12 map to their own regions; any other group id reports
                // "waiguan", the same as 6.
                String region;
                switch (Integer.parseInt(carRelatedImageBean.getGroupId())) {
                    case 6:
                        region = "waiguan";
                        break;
                    case 7:
                        region = "qianpai";
                        break;
                    case 8:
                        region = "houpai";
                        break;
                    case 12:
                        region = "tujie";
                        break;
                    default:
                        region = "waiguan";
                        break;
                }
                // The report is wrapped so that an exception while building or sending it is
                // printed and the screen still opens.
                try {
                    new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK)
                            .setRegion(region)
                            .setRefType("car_image")
                            .setRefId(StrUtils.orEmpty(carRelatedImageBean.getModelId()))
                            .setFromId(StrUtils.orEmpty(carRelatedImageBean.getPhotoId()))
                            .setPosition(StrUtils.orEmpty(carRelatedImageBean.getPhotoIndex()))
                            .build().reportEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These stay empty unless the host is CarImageVideoVrActivity, which supplies its
                // current filter choices.
                String style = "";
                String spec = "";
                String color = "";
                if (getContext() instanceof CarImageVideoVrActivity) {
                    spec = ((CarImageVideoVrActivity) getContext()).getSelectedSpec();
                    color = ((CarImageVideoVrActivity) getContext()).getSelectedColor();
                    style = ((CarImageVideoVrActivity) getContext()).getStyleId();
                }
                // Only groups 6, 7 and 8 carry the style, spec and color filters. Any other group,
                // such as 12, opens with empty strings even inside CarImageVideoVrActivity.
                if ("6".equals(carRelatedImageBean.getGroupId()) || "7".equals(carRelatedImageBean.getGroupId()) || "8".equals(carRelatedImageBean.getGroupId())) {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntent(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(), carRelatedImageBean.getGroupId(), style, spec, color));
                } else {
                    getContext().startActivity(CarBigImageModeWithTabsActivity.createIntent(getContext(), carRelatedImageBean.getPhotoId(), carRelatedImageBean.getModelId(), carRelatedImageBean.getGroupId(), "", "", ""));
                }
            }
        });
    }
}
