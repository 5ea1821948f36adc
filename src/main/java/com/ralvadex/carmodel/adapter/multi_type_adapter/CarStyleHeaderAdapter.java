/*
 * Binds the car style detail header row: the car name, the guide price, an owner price whose
 * colour and arrow icons follow an up/down flag, up to three media thumbnails, and a loan line
 * with a highlighted down-payment phrase. bind fills each section in turn and wires click
 * listeners that all report to the one OnItemChildClickListener, passing an int code, the clicked
 * data item, the view and the holder's position. bindImages merges the video, the VR entry and the
 * plain images into one ordered list. bindFirstImage, bindSecondImage and bindThirdImage then each
 * fill one fixed slot through the image, video or VR helpers.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.utils.PriceUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class CarStyleHeaderAdapter extends BaseLayoutBinder<MultiTypeCarStyleHeaderBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Receives every click from this row; it may be null, and each click handler checks for that
     * before calling it.
     */
    private OnItemChildClickListener listener;
    /**
     * Pixel size read from the x6 dimension once in the constructor and passed to override(...) on
     * every thumbnail load, so all three slots request the same size whatever their content type.
     */
    private final int imageWidth;

    public CarStyleHeaderAdapter(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;
        imageWidth = (int) context.getResources().getDimension(R.dimen.x6);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_style_detail_header;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarStyleHeaderBean bean) {
        ((TextView) holder.getView(R.id.carmodel_title)).setText(StrUtils.orEmpty(bean.getCarName()));

        // An empty or null range shows the placeholder text instead of a price; otherwise
        // PriceUtils builds styled text from the raw range string.
        String referPriceRange = bean.getReferPriceRange();
        if (TextUtils.isEmpty(referPriceRange)) {
            ((TextView) holder.getView(R.id.carmodel_0fficial_guide_price)).setText("暂无");
        } else {
            ((TextView) holder.getView(R.id.carmodel_0fficial_guide_price)).setText(PriceUtils.createPriceSpannable(getContext(), referPriceRange));
        }

        // 车主报价
        int carArrow = bean.getCarArrow();
        String carOwnerPrice = bean.getCarOwnerPrice();
        TextView carOwnerPriceView = (TextView) holder.getView(R.id.carmodel_car_owner_price);
        // carArrow selects the owner price look. 0 shows only the placeholder and binds no clicks.
        // 1 uses the red colour with the up icon, and any other value, negative ones included,
        // uses the green colour with the down icon. Both non-zero branches put the right arrow on
        // the end and make the label and its value clickable.
        if (carArrow == 0) {
            carOwnerPriceView.setText("暂无");
        } else if (carArrow == 1) {
            carOwnerPriceView.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_ffff4b3b));
            carOwnerPriceView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null,
                    getContext().getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindCarOwnerClicks(holder.getView(R.id.carmodel_car_owner), holder.getView(R.id.carmodel_car_owner_price), bean, holder);
            carOwnerPriceView.setText(StrUtils.orEmpty(carOwnerPrice));
        } else {
            carOwnerPriceView.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_18BE6A));
            carOwnerPriceView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null,
                    getContext().getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindCarOwnerClicks(holder.getView(R.id.carmodel_car_owner), holder.getView(R.id.carmodel_car_owner_price), bean, holder);
            carOwnerPriceView.setText(StrUtils.orEmpty(carOwnerPrice));
        }

        //图片加载
        bindImages(holder, bean);

        // 贷款
        String dealerCount = bean.getDealerCount();
        // With no dealer count the placeholder goes into the sentence and the loan line gets no
        // click handler; with a count, tapping the line reports code 33.
        if (TextUtils.isEmpty(dealerCount)) {
            dealerCount = "暂无";
        } else {
            bindLoanClick(holder.getView(R.id.carmodel_loan_buy_car), bean, holder);
        }
        String formatText = getContext().getResources().getString(R.string.carmodel_s_car_style_detail_loan);
        // The prefix is joined before formatting so the exact same string can be searched for
        // afterwards and coloured as one span.
        String dealerCountText = "首付" + dealerCount;
        formatText = String.format(formatText, dealerCountText);
        // Start and end both come from the same indexOf, and the length is added to the end, so
        // the red span covers exactly the first match; e.g. a 4-character dealerCountText first
        // found at index 2 colours indexes 2 up to 6.
        int dealerCountTextStartIndex = formatText.indexOf(dealerCountText);
        int dealerCountTextEndIndex = formatText.indexOf(dealerCountText);
        SpannableString spannableString = SpanUtils.setForegroundColor(formatText, dealerCountTextStartIndex, dealerCountTextEndIndex + dealerCountText.length(),
                getContext().getResources().getColor(R.color.carmodel_c_ffff4b3b));
        ((TextView) holder.getView(R.id.carmodel_loan_buy_car)).setText(spannableString);

        //配置参数
        holder.getView(R.id.carmodel_params_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getPosition is read when the click happens, not when bind ran, so the
                    // reported position is taken from the holder at tap time.
                    listener.onItemChildClick(32, bean, v, getPosition(holder));
                }
            }
        });
    }

    /**
     * Gives the owner label and its price value the same handler, so both report code 925 with the
     * header bean; only the view argument tells the receiver which one was tapped.
     */
    private void bindCarOwnerClicks(View carOwner, View ownerPrice, final MultiTypeCarStyleHeaderBean bean, final BaseWrapperMultiTypeViewHolder holder) {
        carOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(925, bean, v, getPosition(holder));
                }
            }
        });
        ownerPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(925, bean, v, getPosition(holder));
                }
            }
        });
    }

    /**
     * Reports code 33 with the header bean when the loan line is tapped; bind calls this only when
     * a dealer count is present.
     */
    private void bindLoanClick(View loan, final MultiTypeCarStyleHeaderBean bean, final BaseWrapperMultiTypeViewHolder holder) {
        loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(33, bean, v, getPosition(holder));
                }
            }
        });
    }

    /**
     * Builds the slot list with video first, then VR, then plain images inserted at the front so
     * photos lead the media entries. With neither video nor VR, all images are appended; with one
     * of them, up to two images go before it; with both, at most one image goes before them. E.g.
     * three images plus a video give [image0, image1, video]; two images plus a video and VR give
     * [image0, video, VR].
     */
    private void bindImages(final BaseWrapperMultiTypeViewHolder holder, final MultiTypeCarStyleHeaderBean entity) {
        List<MultiTypeCarStyleHeaderBean.ImagesBean> images = entity.getImages();
        final MultiTypeCarStyleHeaderBean.VideoBean video = entity.getVideo();
        final MultiTypeCarStyleHeaderBean.VrInfoBean vrInfo = entity.getVrInfo();
        List<Object> imageObjects = new ArrayList<>();
        if (video != null) {
            imageObjects.add(video);
        }
        if (vrInfo != null) {
            imageObjects.add(vrInfo);
        }
        if (imageObjects.size() == 0) {
            if (images != null) {
                imageObjects.addAll(images);
            }
        } else if (imageObjects.size() == 1) {
            if (images != null) {
                if (images.size() >= 2) {
                    // Inserting index 1 and then index 0 at position 0 leaves both in their
                    // original order ahead of the media entry.
                    imageObjects.add(0, images.get(1));
                    imageObjects.add(0, images.get(0));
                } else {
                    imageObjects.addAll(0, images);
                }
            }
        } else if (imageObjects.size() == 2) {
            if (images != null && images.size() > 0) {
                imageObjects.add(0, images.get(0));
            }
        }

        // With nothing to show, the whole image area is hidden and no slot is touched.
        if (imageObjects.size() > 0) {
            holder.getView(R.id.carmodel_image_content).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.carmodel_image_content).setVisibility(View.GONE);
            return;
        }

        // Only the first three entries have slots; five images with no media bind images 0 to 2
        // and the rest are not shown.
        for (int i = 0; i < imageObjects.size(); i++) {
            final Object item = imageObjects.get(i);
            if (i == 0) {
                bindFirstImage(holder, item);
            } else if (i == 1) {
                bindSecondImage(holder, item);
            } else if (i == 2) {
                bindThirdImage(holder, item);
            }
        }
    }

    /**
     * Fills the first slot: makes its container visible and makes a tap report code 34 with this
     * slot's own item rather than the header bean. It then dispatches on the item's runtime type
     * to the matching loader; an item of any other type leaves the image views as they were.
     */
    private void bindFirstImage(final BaseWrapperMultiTypeViewHolder holder, final Object item) {
        holder.getView(R.id.carmodel_image_content_1).setVisibility(View.VISIBLE);
        holder.getView(R.id.carmodel_image_content_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(34, item, v, getPosition(holder));
                }
            }
        });
        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageBean((MultiTypeCarStyleHeaderBean.ImagesBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_1))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_1)));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoBean((MultiTypeCarStyleHeaderBean.VideoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_1))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_1))
                    , holder.getView(R.id.carmodel_shadow_1));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrBean((MultiTypeCarStyleHeaderBean.VrInfoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_1))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_1))
                    , holder.getView(R.id.carmodel_shadow_1));
        }
    }

    /**
     * Same steps as bindFirstImage, aimed at the second slot's container, image, badge and shadow
     * views.
     */
    private void bindSecondImage(final BaseWrapperMultiTypeViewHolder holder, final Object item) {
        holder.getView(R.id.carmodel_image_content_2).setVisibility(View.VISIBLE);
        holder.getView(R.id.carmodel_image_content_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(34, item, v, getPosition(holder));
                }
            }
        });
        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageBean((MultiTypeCarStyleHeaderBean.ImagesBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_2))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_2)));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoBean((MultiTypeCarStyleHeaderBean.VideoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_2))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_2))
                    , holder.getView(R.id.carmodel_shadow_2));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrBean((MultiTypeCarStyleHeaderBean.VrInfoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_2))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_2))
                    , holder.getView(R.id.carmodel_shadow_2));
        }
    }

    /**
     * Same steps for the third slot, the last one bindImages fills.
     */
    private void bindThirdImage(final BaseWrapperMultiTypeViewHolder holder, final Object item) {
        holder.getView(R.id.carmodel_image_content_3).setVisibility(View.VISIBLE);
        holder.getView(R.id.carmodel_image_content_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(34, item, v, getPosition(holder));
                }
            }
        });
        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            bindImageBean((MultiTypeCarStyleHeaderBean.ImagesBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_3))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_3)));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            bindVideoBean((MultiTypeCarStyleHeaderBean.VideoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_3))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_3))
                    , holder.getView(R.id.carmodel_shadow_3));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
            bindVrBean((MultiTypeCarStyleHeaderBean.VrInfoBean) item
                    , ((ImageView) holder.getView(R.id.carmodel_image_3))
                    , ((ImageView) holder.getView(R.id.carmodel_small_image_3))
                    , holder.getView(R.id.carmodel_shadow_3));
        }
    }

    /**
     * Loads a plain photo and hides the badge; an empty path skips both, leaving the view's
     * previous image and badge state as they were.
     */
    private void bindImageBean(MultiTypeCarStyleHeaderBean.ImagesBean image, ImageView imageView, ImageView smallImage) {
        if (!TextUtils.isEmpty(image.getPath())) {
            ImageLoader3.load(image.getPath()).override(imageWidth).into(imageView);
            smallImage.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the video's cover picture, then shows the video badge and the shadow overlay; an empty
     * picture changes nothing.
     */
    private void bindVideoBean(MultiTypeCarStyleHeaderBean.VideoBean video, ImageView imageView, ImageView smallImage, View shadow) {
        if (!TextUtils.isEmpty(video.getPicture())) {
            ImageLoader3.load(video.getPicture()).override(imageWidth).into(imageView);
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setImageResource(R.drawable.carmodel_car_style_header_video_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as bindVideoBean but reads the VR image and shows the VR badge instead.
     */
    private void bindVrBean(MultiTypeCarStyleHeaderBean.VrInfoBean vrInfo, ImageView imageView, ImageView smallImage, View shadow) {
        if (!TextUtils.isEmpty(vrInfo.getImage())) {
            ImageLoader3.load(vrInfo.getImage()).override(imageWidth).into(imageView);
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setImageResource(R.drawable.carmodel_car_style_header_vr_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }
}
