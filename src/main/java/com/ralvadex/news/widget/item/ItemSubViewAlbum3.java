/*
 * Shows three cover images in a fixed mosaic inside a rounded clip: one large image on the left
 * and two stacked on the right. The three ImageViews are created once in the constructor, and
 * onMeasure and onLayout reach them by child index 0 to 2. setData loads covers into them. A tap
 * on one reports its index to the listener set through setEventDeal.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;

public class ItemSubViewAlbum3 extends ViewGroup implements View.OnClickListener {
    private int spacing = ResourceUtils.dp2px(4.0F);
    public boolean isDraw;
    private NewsItemListener eventListener;
    private News news;
    private int sourceType;
    private Context context;
    /**
     * onMeasure and onLayout assume exactly this many children, at indexes 0, 1 and 2.
     */
    private final static int IMAGE_COUNT = 3;

    public ItemSubViewAlbum3(Context context) {
        super(context);
        initView(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    private void initView(Context context) {
        this.context = context;
        // Enables onDraw for this ViewGroup so the rounded clip takes effect.
        setWillNotDraw(false);
        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(R.id.news_item_img_tag, i);
            imageView.setOnClickListener(this);
            addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setData(News news) {
        // news is stored even when null or too short. Images load only when there are at least
        // three covers; otherwise the views keep their previous images.
        this.news = news;
        if (this.news != null && !CollectionUtils.isEmpty(this.news.coverImgs) && this.news.coverImgs.size() >= IMAGE_COUNT) {
            for (int i = 0; i < IMAGE_COUNT; i++) {
                ImageLoader.display(this.news.coverImgs.get(i), 0, (ImageView) getChildAt(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Corner radius is 16dp for both axes.
        path.addRoundRect(rectF, ResourceUtils.dp2px(16.0F), ResourceUtils.dp2px(16.0F), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        View view0 = getChildAt(0);
        // The left image is two thirds of the width and the full height. Each right image is one
        // third of the width less spacing, and half of (height − spacing) tall. Example: width
        // 900, height 600, spacing 12 gives 600×600 on the left and 288×294 on the right.
        measureChild(view0, MeasureSpec.makeMeasureSpec((int) (width * 2.0f / 3), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        View view1 = getChildAt(1);
        int left = (int) (width * 1.0f / 3);
        measureChild(view1, MeasureSpec.makeMeasureSpec(left - spacing, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((height - spacing) / 2, MeasureSpec.EXACTLY));

        View view2 = getChildAt(2);
        measureChild(view2, MeasureSpec.makeMeasureSpec(left - spacing, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((height - spacing) / 2, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        View view0 = getChildAt(0);
        view0.layout(0, 0, view0.getMeasuredWidth(), view0.getMeasuredHeight());

        View view1 = getChildAt(1);
        // Right images sit flush with the right edge, one at the top and one at the bottom. In the
        // example they span x 612–900, with y 0–294 and 306–600, leaving a spacing gap on every
        // inner edge.
        view1.layout(width - view1.getMeasuredWidth(), 0, width, view1.getMeasuredHeight());

        View view2 = getChildAt(2);
        view2.layout(width - view2.getMeasuredWidth(), height - view2.getMeasuredHeight(), width, height);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until both a listener and a news item are set.
        if (eventListener == null || news == null) {
            return;
        }
        if (v.getTag(R.id.news_item_img_tag) instanceof Integer) {
            int index = (int) v.getTag(R.id.news_item_img_tag);
            eventListener.onImageClick(context, sourceType, index, news);
        }

    }

    public void setEventDeal(NewsItemListener eventListener) {
        this.eventListener = eventListener;
    }

}
