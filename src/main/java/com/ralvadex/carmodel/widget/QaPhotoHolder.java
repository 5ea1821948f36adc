/*
 * Inflates a row of up to three image slots into a parent and fills them from a list of QA photos,
 * choosing by photo count which slots show and how their corners are rounded. Build it with a
 * parent first, then call bindPhotos each time the row is bound.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QaPhoto;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.drarono.root.glide.CornerType;

import java.util.List;

import javax.annotation.Nullable;

public class QaPhotoHolder {

    private Context context;
    private View itemView;

    ImageView image1, image2, image3;
    FrameLayout flImage3;
    private TextView tvPicNum;

    /**
     * A null parent leaves the context and every view field null, so getItemView then returns
     * null.
     */
    public QaPhotoHolder(@Nullable ViewGroup parent) {
        if (parent != null) {
            this.context = parent.getContext();
            itemView = CommonUtils.inflateView(context, R.layout.carmodel_qa_item_pic_layout, parent, true);
            image1 = itemView.findViewById(R.id.image_1);
            image2 = itemView.findViewById(R.id.image_2);
            image3 = itemView.findViewById(R.id.image_3);
            flImage3 = itemView.findViewById(R.id.fl_image3);
            tvPicNum = (TextView) itemView.findViewById(R.id.tv_picnum);
        }
    }

    public void bindPhotos(List<QaPhoto> images) {
        // Null or empty input returns without touching the views, so whatever was bound before
        // stays visible.
        if (ListUtils.isEmpty(images)) {
            return;
        }

        // More than three photos show the total as a label and load only the first three; for
        // example five photos give "5图" over the first three slots.
        if (images.size() > 3) {
            tvPicNum.setVisibility(View.VISIBLE);
            tvPicNum.setText(images.size() + "图");
            images = images.subList(0, 3);
        } else {
            tvPicNum.setVisibility(View.GONE);
        }

        int radius = CommonUtils.dpToPx(16.0f);
        // Unused slots are INVISIBLE rather than GONE so they keep their layout space, and corners
        // are rounded only on the row's outer edges: all four for one photo, left and right for
        // two, and left, square, right for three. The third image is shown or hidden through its
        // wrapping frame.
        if (images.size() == 1) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.INVISIBLE);
            flImage3.setVisibility(View.INVISIBLE);
            ImageLoader3.load(images.get(0).path).loadWithCache(false).roundCorners(radius, CornerType.ALL).into(image1);
        } else if (images.size() == 2) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            flImage3.setVisibility(View.INVISIBLE);
            ImageLoader3.load(images.get(0).path).loadWithCache(false).roundCorners(radius, CornerType.LEFT).into(image1);
            ImageLoader3.load(images.get(1).path).loadWithCache(false).roundCorners(radius, CornerType.RIGHT).into(image2);
        } else if (images.size() == 3) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            flImage3.setVisibility(View.VISIBLE);
            ImageLoader3.load(images.get(0).path).loadWithCache(false).roundCorners(radius, CornerType.LEFT).into(image1);
            ImageLoader3.load(images.get(1).path).loadWithCache(false).cornerRadius(0).into(image2);
            ImageLoader3.load(images.get(2).path).loadWithCache(false).roundCorners(radius, CornerType.RIGHT).into(image3);
        }
    }

    public View getItemView() {
        return itemView;
    }
}
