/*
 * Shows up to three related pictures for an invoice recommendation, with a picture count label.
 * setData checks the bean and its image list, then hides the view or shows it. It picks a one-,
 * two- or three-picture layout from the list size and builds a title from the cached car summary
 * or the album name. bindImages then loads each picture. It also sets a click listener that opens
 * the album activity and logs a click event.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.CompareCarCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class InvoiceRelatedPicturesView extends LinearLayout {

    @BindView(R2.id.carmodel_three_left)
    RoundedImageView mThreeLeft;//三张左边
    @BindView(R2.id.carmodel_three_right_top)
    RoundedImageView mThreeRightTop;//三张右上
    @BindView(R2.id.carmodel_three_right_bottom)
    RoundedImageView mThreeRightBottom;//三张右下
    @BindView(R2.id.carmodel_ll_three)
    LinearLayout mLlThree;//三张视图
    @BindView(R2.id.carmodel_two_left)
    RoundedImageView mTwoLeft;//两张左
    @BindView(R2.id.carmodel_two_right)
    RoundedImageView mTwoRight;//两张右
    @BindView(R2.id.carmodel_ll_two)
    LinearLayout mLlTwo;//两张视图
    @BindView(R2.id.carmodel_riv_one)
    RoundedImageView mRivOne;//一张
    @BindView(R2.id.carmodel_tv_pic_count)
    TextView mTvPicCount;//图个数
    /**
     * Kept for the click listeners, which start the album activity from this context.
     */
    private Context context;

    /**
     * Chosen by getViewType from the image list size; bindImages shows the matching container.
     */
    private enum ViewType {
        THREE,
        TWO,
        ONE
    }


    public InvoiceRelatedPicturesView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceRelatedPicturesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceRelatedPicturesView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews so it is set before any data is bound.
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, so binding
        // against the returned view fills the picture fields.
        ButterKnife.bind(inflate(getContext(), R.layout.carmodel_view_invoice_related_pictures, this));
    }

    /**
     * A null bean, null relateImage, or null or empty image list hides the whole view. Otherwise
     * the view is shown.
     */
    public void setData(String serialId, InvoiceRecommendBean data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        final InvoiceRecommendBean.RelateImageBean relateImage = data.getRelateImage();
        if (relateImage == null) {
            setVisibility(GONE);
            return;
        }
        final List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images = relateImage.getImages();
        if (images == null || images.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // Needed because an earlier call may have set GONE; a reused view would otherwise stay
        // hidden.
        setVisibility(VISIBLE);
        // The count comes from getImageCount, not the list size. A list of two entries with an
        // image count of 24 shows two pictures and the label "24图".
        mTvPicCount.setText(String.format("%d图",relateImage.getImageCount()));
        // Looks the car up in the cache by its id as a string.
        CarSummary carSummary = CompareCarCache.getInstance().getCar(String.valueOf(relateImage.getCarId()));
        // With a cached summary the title is year, "款 " and name, so a year Y and name N give "Y款
        // N". Without one, the album name is used.
        String title = carSummary == null ? relateImage.getAlbumName()
                : (carSummary.getYear() + "款 " + carSummary.getName());

        // The ids passed on come from relateImage, not from the serialId argument of setData.
        ViewType viewType = getViewType(images);
        bindImages(String.valueOf(relateImage.getSerialId()),
                String.valueOf(relateImage.getCarId()),
                title,
                viewType,
                images);
    }

    /**
     * A size of 1 gives ONE and 2 gives TWO. Anything larger gives THREE, so with five images only
     * the first three are shown. An empty list never gets here because setData returns first.
     */
    private ViewType getViewType(List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images) {
        if (images.size() == 1) {
            return ViewType.ONE;
        } else if (images.size() == 2) {
            return ViewType.TWO;
        } else {
            return ViewType.THREE;
        }
    }

    private void bindImages(String serialId, String carId, String title, ViewType viewType, List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images) {
        // Each branch hides the other two containers and shows its own, so rebinding with a
        // different count switches layouts cleanly.
        if (viewType == ViewType.THREE) {
            mLlTwo.setVisibility(GONE);
            mRivOne.setVisibility(View.GONE);
            mLlThree.setVisibility(View.VISIBLE);
            // The list has at least three entries in this branch, so indexes 0 to 2 exist.
            InvoiceRecommendBean.RelateImageBean.ImagesBean image0 = images.get(0);
            InvoiceRecommendBean.RelateImageBean.ImagesBean image1 = images.get(1);
            InvoiceRecommendBean.RelateImageBean.ImagesBean image2 = images.get(2);
            // A null entry skips both the load and the listener, so that slot keeps whatever image
            // and listener it had from an earlier bind.
            if (image0 != null) {
                // nullToEmpty lets replace run on a missing URL. The "{0}" placeholder in the URL
                // is replaced with "12" before loading. Only this left slot uses the big default
                // image type.
                ImageLoader.load(nullToEmpty(image0.getPhotoUrl()).replace("{0}", "12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                        .into(mThreeLeft);
                // The lambda captures serialId, carId and title from this call. A click opens the
                // album activity with an empty string as its third argument, then tracks a click
                // event with serialId as both serial and item id.
                mThreeLeft.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
            if (image1 != null) {
                ImageLoader.load(nullToEmpty(image1.getPhotoUrl()).replace("{0}","12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                        .into(mThreeRightTop);
                mThreeRightTop.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
            if (image2 != null) {
                ImageLoader.load(nullToEmpty(image2.getPhotoUrl()).replace("{0}","12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                        .into(mThreeRightBottom);
                mThreeRightBottom.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
        } else if (viewType == ViewType.TWO) {
            // Same pattern as the three-picture branch, with the list holding exactly two entries.
            mRivOne.setVisibility(View.GONE);
            mLlThree.setVisibility(GONE);
            mLlTwo.setVisibility(VISIBLE);
            InvoiceRecommendBean.RelateImageBean.ImagesBean left = images.get(0);
            InvoiceRecommendBean.RelateImageBean.ImagesBean right = images.get(1);
            if (left != null) {
                ImageLoader.load(nullToEmpty(left.getPhotoUrl()).replace("{0}","12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                        .into(mTwoLeft);
                mTwoLeft.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
            if (right != null) {
                ImageLoader.load(nullToEmpty(right.getPhotoUrl()).replace("{0}","12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                        .into(mTwoRight);
                mTwoRight.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
        } else if (viewType == ViewType.ONE) {
            // A single entry fills the one standalone picture view.
            mLlThree.setVisibility(GONE);
            mLlTwo.setVisibility(GONE);
            mRivOne.setVisibility(View.VISIBLE);
            InvoiceRecommendBean.RelateImageBean.ImagesBean only = images.get(0);
            if (only != null) {
                ImageLoader.load(nullToEmpty(only.getPhotoUrl()).replace("{0}","12"))
                        .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                        .into(mRivOne);
                mRivOne.setOnClickListener(v -> {
                    context.startActivity(CarImageVideoVrActivity.newIntentWithStyle(context, serialId, "", carId, title));
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setSerialId(serialId)
                            .setPageName("xiangguantupian")
                            .setItemId(serialId)
                            .setModule("car_model")
                            .setAction("car_album")
                            .build()
                            .track();
                });
            }
        }
    }

    /**
     * Turns a null URL into an empty string so the replace calls above can run on it.
     */
    private String nullToEmpty(String content){
        if(content==null){
            return "";
        }
        return content;
    }
}
