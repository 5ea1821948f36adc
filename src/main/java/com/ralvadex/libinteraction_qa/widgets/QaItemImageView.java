/*
 * Builds a horizontal row of up to three square images for a Q&A list item. Each setImageData call
 * clears the row, then adds one centre-cropped ImageView per photo. Each view is sized so three
 * tiles and their gaps fill the screen width less 40 dp, and each photo's path is loaded with 4 dp
 * corners.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.model.QaPhoto;

import java.util.List;

import carmodel.presenter.ImageLoader;

/**
 * 问答列表行里的图片:最多三张等宽方图排成一行
 */
public class QaItemImageView {

    private static final int MAX_COUNT = 3;
    private final LinearLayout view;

    public QaItemImageView(ViewGroup parent) {
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImageData(List<QaPhoto> photos) {
        // Old views go first, so a reused row shows no stale images; a null list leaves the row
        // empty.
        view.removeAllViews();
        if (photos == null) {
            return;
        }
        int gap = ResourceUtils.dp2px(4);
        // For example, on a 1080 px screen where dp2px(4) is 12 and dp2px(40) is 120, size = (1080
        // - 120 - 24) / 3 = 312.
        int size = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40) - gap * (MAX_COUNT - 1)) / MAX_COUNT;
        for (int i = 0; i < photos.size() && i < MAX_COUNT; i++) {
            ImageView imageView = new ImageView(view.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only the tiles after the first get a left gap, so the row starts flush.
            params.leftMargin = i == 0 ? 0 : gap;
            view.addView(imageView, params);
            ImageLoader.load(photos.get(i).path).corner(ResourceUtils.dp2px(4)).into(imageView);
        }
    }

    public View getView() {
        return view;
    }
}
