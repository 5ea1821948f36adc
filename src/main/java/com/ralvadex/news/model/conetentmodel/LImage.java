/*
 * Describes one article image and builds either a GIF view or a painter-backed image view for it.
 * generateView picks the view by the URL's .gif suffix. Static images use a SplitImagePainter when
 * startX marks a slice of a larger image, and a UrlImagePainter otherwise. onLayoutParams removes
 * the top margin from slices after the first. A zero width or height is replaced by 1 before any
 * division.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import painter.UrlImagePainter;
import painter.ImagePainter;
import painter.SplitImagePainter;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentview.ReSizeGifView;
import com.ralvadex.news.newstruct.contentview.ReSizeImageView;

import java.util.ArrayList;

public class LImage implements INewDetailData {
    public String imageUrl;
    public String originUrl;
    /**
     * These defaults of 1 keep the ratio defined until real sizes are set.
     */
    public int width = 1;
    public int height = 1;
    /**
     * A value of -1 means the image is whole; any value of 0 or more marks it as a slice of a
     * split big image that starts at that x offset.
     */
    public int startX = -1;
    public String schema;
    public String mFrom;

    private int originW, originH;
    private Context mContext;
    public int index;
    private int myIndexInAllImages;
    private boolean isGif;
    private ArrayList<String> allImages;
    public String refid;
    public String reftype;
    private static String INVOICE_LIST = "ralvadex.yicheapp://draronoApp/xuanche/openInvoiceList";

    public LImage() {
        this.myIndexInAllImages = 0;
    }

    /**
     * Scales the stored height by w/width. For example, w=360 with width 720 and height 480 gives
     * 360*480/720 = 240.
     */
    public int getScaleHeight(float w) {
        if (width == 0) width = 1;
        if (height == 0) height = 1;
        return (int) (w * height / width);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        // Without a URL, an empty placeholder View is returned and no other state is set.
        if(this.imageUrl == null)return new View(context);
        mContext = context;
        isGif = imageUrl.toLowerCase().endsWith(".gif");
        // args[4] is a Boolean flag to load the image at once, and args[5], when present, is
        // stored as mFrom. With fewer arguments the image loads lazily and mFrom is left
        // unchanged.
        boolean loadImageDirectly = args.length > 4 && (boolean) args[4];
        if (args.length >= 6) {
            mFrom = (String) args[5];
        }
        if (width == 0) {
            width = 1;
        }
        if (height == 0) {
            height = 1;
        }
        if (isGif) {
            final ReSizeGifView gifView = new ReSizeGifView(context, width,
                    height).setImageUrl(imageUrl, loadImageDirectly);
            gifView.setOnClickListener(imageClickListener);
            return gifView;
        } else {
            final String painterKey = imageUrl;
            ImagePainter painter = null;
            boolean isSplitBitImage = isSplitBigImage();
            if (isSplitBitImage) {// 如果是大图加载局部小图
                // The slice painter also gets the full original size set through setSpiltOriginWH.
                // If that method was never called, both values are 0.
                painter = new SplitImagePainter(mContext, painterKey, startX, width, height).setOriginSize(originW, originH);
            } else {
                painter = new UrlImagePainter(painterKey, width, height);
            }
            ReSizeImageView imageView = new ReSizeImageView(context, width,
                    height, index).setPainter(painter);
            imageView.setOnClickListener(imageClickListener);
            // Otherwise painting is not started here; the painter is only attached to the view.
            if (loadImageDirectly) {
                painter.paint(imageView);
            }
            return imageView;
        }
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        if (isSplitBigImage()) {
            if (startX != 0) {// 如果是大图被切割的非第一张,不要外边距
                layoutParams.topMargin = 0;
            }
        }
    }

    /**
     * 判断是否是切割后的图片
     */
    private boolean isSplitBigImage() {
        return startX >= 0;
    }

    @SuppressWarnings("unused")
    public LImage setMyIndexInAllImages(int myIndexInAllImages) {
        this.myIndexInAllImages = myIndexInAllImages;
        return this;
    }

    public LImage setAllImages(ArrayList<String> allImages) {
        this.allImages = allImages;
        return this;
    }

    /**
     * Must run before generateView for split slices, because the slice painter reads these sizes
     * when it is created.
     */
    public void setSpiltOriginWH(int originW, int originH) {
        this.originW = originW;
        this.originH = originH;
    }

    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
