/*
 * A table cell that turns its card contents into drawable items, measures them for a column width,
 * takes a pixel rect in the grid and paints them centered on a canvas. The calls run in order.
 * changes parses the cards into lts and drops the raw cards. jisuanMyHeight lays out text and sums
 * the heights. setRect places the cell and its text layouts. drawContents paints using the rect
 * and the measured height. Image bitmaps come through a map supplied by the caller and keyed by
 * LImage.
 */
package com.ralvadex.news.model.cardmodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.newstruct.DetailContentParser;
import com.ralvadex.news.newstruct.contentitemview.NewsTableViewNew;
import com.ralvadex.news.newstruct.ImageDrawInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCell {

    /**
     * Raw cards, set to null once changes has parsed them into lts.
     */
    public List<Card> content;
    public String background;

    public int row;
    public int col;
    public int rowspan = 1;
    public int colspan = 1;
    public transient Rect rect;
    public transient List<INewDetailData> lts;
    /** Laid-out contents (made on the device, never sent: transient for Gson). */
    public transient List<LayoutWithRect> mLayoutWithRects = new ArrayList<>();
    /**
     * Both values are set by jisuanMyHeight and read by setRect and drawContents for centering.
     */
    private transient float contentHeight = 0;
    private transient float contentWidth = 0;
    transient int mCount = 1;
    /**
     * Fill for an image slot that has no draw info yet.
     */
    private transient Paint rectPaint = new Paint();
    private transient Paint imagePaint = new Paint();

    /**
     * Example: width 100, colspan 2 and PADDING 10 give contentWidth 180. Items of height 40 and
     * 60 with SPACING 10 total 110, because spacing goes only between items. With empty lts the
     * method returns 0 and leaves earlier layouts and contentHeight as they were.
     */
    public float jisuanMyHeight(float newCeilwidth) {
        if (CollectionUtils.isEmpty(lts)) {
            return 0;
        }
        mLayoutWithRects.clear();
        contentWidth = newCeilwidth * colspan - DetailContentParser.PADDING - DetailContentParser.PADDING;
        int h = 0;
        int size = lts.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                h += DetailContentParser.SPACING;
            }
            INewDetailData ltitem = lts.get(i);
            if (ltitem instanceof LText) {
                LText ltext = (LText) ltitem;
                // A new paint is built for every text item.
                TextPaint textPaint = createTextPaint();

                int myWidth = (int) (contentWidth);
                StaticLayout staticLayout = ltext.createStaticLayout(textPaint, myWidth, Layout.Alignment.ALIGN_CENTER);

                int mHeight = staticLayout.getHeight();
                int mWidth = ltext.staticLayout.getWidth();
                LayoutWithRect layoutWithRect = new LayoutWithRect(ltext.staticLayout, mWidth, mHeight, h);
                mLayoutWithRects.add(layoutWithRect);

                h += mHeight;
            } else if (ltitem instanceof LImage) {
                LImage limage = (LImage) ltitem;
                // Images only add height and get no LayoutWithRect, so setRect positions text
                // alone.
                int mHeightXS = limage.getScaleHeight(contentWidth);
                h += mHeightXS;
            }
        }
        contentHeight = h;
        return h;
    }

    /**
     * Example: col 0, xOffset 120, colspan 2 and yOffset 0 give left 0, raised to 1, and right
     * round(1 + 240) = 241. The top is raised to 1 in the same way. Right and bottom come from the
     * adjusted values, so the width and height stay colspan * xOffset and offseth.
     */
    public void setRect(final float xOffset, final float yOffset, float offseth) {
        rect = new Rect();

        int leftNum = col;

        int left = Math.round(leftNum * xOffset);
        int top = Math.round(yOffset);
        if (left == 0) {
            left = 1;
        }
        if (top == 0) {
            top = 1;
        }
        int right = Math.round(left + colspan * xOffset);
        int bottom = Math.round(top + offseth);
        rect.set(left, top, right, bottom);

        for (int i = 0; i < mLayoutWithRects.size(); i++) {
            LayoutWithRect layoutWithRect = mLayoutWithRects.get(i);
            // Each text layout gets the cell's corner, the content and cell heights, and the cell
            // width, so it can place itself inside the cell.
            layoutWithRect.setRectXY(left, top, contentHeight, offseth, rect.width());
        }
    }

    public NewCell() {
        rectPaint.setColor(ResourceUtils.getColor(R.color.news_color_EAEEF5));
        rectPaint.setStyle(Paint.Style.FILL);
        // Starts as a translucent red; drawContents sets the color again before each use.
        imagePaint.setColor(Color.parseColor("#55ff0000"));
        imagePaint.setStyle(Paint.Style.FILL);

    }

    public TextPaint createTextPaint() {
        // Cell text uses 14dp in the common dark color, passed to LText for the paint.
        int fontSize = DetailContentParser.dpToPx(14);
        int textColor = ResourceUtils.getColor(R.color.news_comm_color_222222);
        return LText.createTextPaint(fontSize, textColor);
    }

    /**
     * A model is built only when nameID is non-empty; otherwise parsing gets a null model. Because
     * content is cleared afterwards, a second call parses null content.
     */
    public void changes(String nameID, int nameID2) {
        NewsDetailModel model = null;
        if (!TextUtils.isEmpty(nameID)) {
            model = new NewsDetailModel();
            model.newsId = nameID;
            model.contentType = nameID2;
        }
        lts = DetailContentParser.parseContents(model, content, null, true);

        content = null;
    }

    /**
     * setRect must run first, since rect is read here. Example: a 200px rect with 110px of content
     * gives a top offset of 45. The horizontal inset is SPACING, not PADDING.
     */
    public void drawContents(NewsTableViewNew view, Canvas canvas, HashMap<LImage, ImageDrawInfo> imageDrawinfos) {
        if (CollectionUtils.isEmpty(lts)) {
            return;
        }
        int offsetHeight = (int) ((rect.height() - contentHeight) / 2f);

        int left = rect.left + DetailContentParser.SPACING;
        int top = rect.top + offsetHeight;

        canvas.save();
        canvas.translate(left, top);

        int size = lts.size();
        for (int i = 0; i < size; i++) {
            INewDetailData ltitem = lts.get(i);
            if (ltitem instanceof LText) {
                LText ltext = (LText) ltitem;
                int mHeight = ltext.getStaticLayout().getHeight();

                int mWidth = ltext.getStaticLayout().getWidth();
                // Centers each text block within contentWidth: a 120px layout in 180px is shifted
                // by 30px.
                int leftOffset = (int) ((contentWidth - mWidth) / 2);

                canvas.translate(leftOffset, 0);
                ltext.getStaticLayout().draw(canvas);
                // Only the horizontal shift is undone, so each item moves the drawing origin down
                // by its height plus SPACING.
                canvas.translate(-leftOffset, 0);
                canvas.translate(0, mHeight + DetailContentParser.SPACING);
            } else if (ltitem instanceof LImage) {
                LImage limage = (LImage) ltitem;
                int mHeight = limage.getScaleHeight(contentWidth);

                // On the first draw of an image, a placeholder rect is filled and its draw info is
                // registered in cell-local coordinates. Later draws scale the bitmap into the
                // stored bounds, or fill a rect while the bitmap is still missing.
                ImageDrawInfo imageDrawInfo = imageDrawinfos.get(limage);
                Rect imagerect = new Rect(0, 0, (int) contentWidth, mHeight);
                if (imageDrawInfo == null) {
                    canvas.drawRect(imagerect, rectPaint);
                    imageDrawInfo = new ImageDrawInfo(limage, imagerect);
                    imageDrawinfos.put(limage, imageDrawInfo);
                } else {
                    if (imageDrawInfo.bitmap != null) {
                        imagePaint.setColor(Color.BLUE);
                        canvas.drawBitmap(imageDrawInfo.bitmap, null, imageDrawInfo.bounds, imagePaint);
                    } else {
                        imagePaint.setColor(Color.RED);
                        canvas.drawRect(imagerect, imagePaint);
                    }
                }
                canvas.translate(0, mHeight + DetailContentParser.SPACING);
            }
        }
        // Undoes every translate made for this cell, so later drawing on the canvas is unaffected.
        canvas.restore();
    }

}
