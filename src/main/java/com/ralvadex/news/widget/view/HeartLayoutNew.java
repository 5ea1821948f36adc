/*
 * Shows a like counter with a tappable top image; each tap raises the count and sends a randomly
 * chosen heart icon floating along an animated path. Taps go to the listener right away through
 * onZanTap and add to a pending count. An RxJava stream, throttled to one event per 5000 ms
 * window, reports that pending count through reportZan. setDataWithInit must be called before taps
 * do anything, because the click listener is installed only when the stream is subscribed.
 * Detaching disposes the subscription and flushes the pending taps.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.AbstractPathAnimator;
import com.ralvadex.news.widget.HeartPathAnimator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 点赞view
 */

public class HeartLayoutNew extends RelativeLayout {
    /**
     * Seven icons; spawnHeart picks one with random.nextInt(7), so the bound must match the array
     * length.
     */
    private static int[] ZAN_ICONS = {
            R.drawable.news_ic_live_zan_icon0,
            R.drawable.news_ic_live_zan_icon1,
            R.drawable.news_ic_live_zan_icon2,
            R.drawable.news_ic_live_zan_icon3,
            R.drawable.news_ic_live_zan_icon4,
            R.drawable.news_ic_live_zan_icon5,
            R.drawable.news_ic_live_zan_icon6,
    };

    private static final int TIMEOUT_MS = 5000;
    private static final int LOCAL_ZAN_EVENT = 2000;
    private static final int SOCKET_ZAN_EVENT = 2001;

    /**
     * Horizontal start that centers an icon in the measured width; set in onMeasure and 0 before
     * the first measure.
     */
    private int startX;
    /**
     * Bottom image height plus half the icon width, computed once in initView and passed to every
     * animator config.
     */
    private int bottomOffset;
    /**
     * Starts at iconHeight and is moved by initAnimator before each heart, so successive hearts
     * take different path offsets.
     */
    private int pathOffsetX;

    //顶部可点击的点赞图片
    private ImageView topImage;
    /**
     * Taps not yet flushed. The throttled report reads it without clearing it; only
     * flushPendingZan and resetPending zero it.
     */
    private int pendingZan;
    private int zanCount;
    private Random random = new Random();
    //点赞点击事件流
    private Observable<Object> clickObservable;
    private Disposable clickDisposable;

    private Observer<Object> countObserver;

    private int tapCount;
    private TextView countText;//点赞数
    private int iconWidth ;
    private int iconHeight;

    public HeartLayoutNew(Context context) {
        super(context);
        initView(context);
    }

    public interface ZanListener {
        //点赞
        void onZanTap();
        //上报
        void reportZan(int tapCount);
    }

    //点赞监听
    private ZanListener zanListener;

    public HeartLayoutNew setZanListener(ZanListener zanListener) {
        this.zanListener = zanListener;
        return this;
    }




    public HeartLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initView(context);
    }

    public HeartLayoutNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attrStyle = defStyle;
        this.attrs = attrs;
        initView(context);
    }

    //动画路径实现类
    private AbstractPathAnimator animator;

    //路径动画配置
    private AttributeSet attrs = null;
    private int attrStyle = 0;

    /**
     * Inflates the layout into this view, reads the icon and bottom image sizes from decoded
     * bitmaps and recycles them at once, then builds the click stream and its observer without
     * subscribing.
     */
    private void initView(final Context context) {
        int align = getGravity();
        int layoutId = R.layout.news_view_heartview_new;
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, this);
        view.setGravity(align);
        topImage = (ImageView) findViewById(R.id.img_top);
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan_icon0);
        Bitmap bottomImageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan);
        countText = (TextView) findViewById(R.id.coount_bottom);
        iconWidth = iconBitmap.getWidth();
        iconHeight = iconBitmap.getHeight();
        // Example: a 60px bottom image and a 40px icon width give a bottomOffset of 60 + 20 = 80.
        bottomOffset = bottomImageBitmap.getHeight() + iconWidth / 2;
        pathOffsetX = iconHeight;
        iconBitmap.recycle();
        bottomImageBitmap.recycle();
        //5秒上传一次点赞数
        clickObservable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // The click listener is set only when the stream is subscribed; each new
                // subscription replaces it, and the emitter of the earlier subscription is no
                // longer used.
                topImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (zanListener != null) {
                            zanListener.onZanTap();
                        }
                        addZan();
                        emitter.onNext(view);
                    }
                });
            }

        }).throttleLast(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        countObserver = new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                clickDisposable = disposable;
            }

            @Override
            public void onNext(Object object) {
                // Reports the taps accumulated so far at each emission that passes throttleLast,
                // without clearing them.
                if (pendingZan != 0 && zanListener != null) {
                    zanListener.reportZan(pendingZan);
                }
            }

            @Override
            public void onError(Throwable ee) {

            }

            @Override
            public void onComplete() {

            }
        };

    }


    /**
     * Removes every child except the top image and the count text (for example hearts still
     * floating), sets the count, then subscribes; exceptions during removal are ignored.
     */
    public void setDataWithInit(int zanCount) {
        try {
            int childCount = getChildCount();
            ArrayList<View> childList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getId() != topImage.getId() && child.getId() != countText.getId()){
                    childList.add(child);
                }
            }
            for (View child:childList) {
                removeView(child);
            }
        } catch (Exception e) {

        }
        setZanCount(zanCount);
        // Each call subscribes again and overwrites clickDisposable, so onDetachedFromWindow
        // disposes only the latest subscription.
        clickObservable.subscribe(countObserver);
    }

    /**
     * Moves pathOffsetX by 10 toward zero, then builds a new HeartPathAnimator from the styled
     * attributes. Example with startX 100: 60 gives 50, 40, …, 0, then -10, 0, -10, and so on. A
     * value outside ±startX, as when startX is still 0 before measuring, is reset to startX.
     */
    private void initAnimator(AttributeSet attrs, int attrStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, attrStyle, 0);

        //动态改变动画位置偏移量
        if (pathOffsetX <= startX && pathOffsetX >= 0) {
            pathOffsetX -= 10;
        } else if (pathOffsetX >= -startX && pathOffsetX <= 0) {
            pathOffsetX += 10;
        } else {
            pathOffsetX = startX;
        }

        AbstractPathAnimator.Config config = AbstractPathAnimator
                .Config
                .fromTypeArray(typedArray, startX, bottomOffset, pathOffsetX,iconHeight,iconWidth);
        animator = new HeartPathAnimator(config);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses iconHeight as the icon's width as well. Example: a 300px width and a 40px icon give
        // startX = 150 - 20 = 130.
        startX = getMeasuredWidth() / 2 - iconHeight / 2;
    }

    public AbstractPathAnimator getAnimator() {
        return animator;
    }

    /**
     * clearAnimation removes every child, including the top image and count text, before the new
     * animator is stored.
     */
    public void setAnimator(AbstractPathAnimator animator) {
        clearAnimation();
        this.animator = animator;
    }

    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        // Removes all children, not only the floating hearts, so findViewById no longer finds the
        // top image or the count text afterwards.
        removeAllViews();

    }

    //点赞数加一
    public void addZan() {
        // zanCount drives the label, pendingZan feeds the next report, and tapCount is only
        // incremented here.
        zanCount++;
        pendingZan++;
        tapCount++;
        countText.setText(ResourceUtils.formatCount(zanCount));
        spawnHeart();
    }

    //每次点击生成一个要飘起来的View
    public void spawnHeart() {
        try {
            ImageView img = new ImageView(getContext());
            // Decodes a new bitmap on every tap; any failure while building or starting the heart
            // is printed and does not stop the tap from counting.
            Bitmap zanbitmap = BitmapFactory.decodeResource(getResources(), ZAN_ICONS[random.nextInt(7)]);
            img.setImageDrawable(new BitmapDrawable(getResources(), zanbitmap));
            // A fresh animator is built per heart so each one takes the updated pathOffsetX and
            // startX.
            initAnimator(attrs, attrStyle);
            animator.start(img, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
        countText.setText(ResourceUtils.formatCount(this.zanCount));
    }

    /**
     * Only raises the count. Example: a local count of 120 ignores a value of 118 and shows 125,
     * which keeps local taps from being overwritten by a lower total.
     */
    public void setSocketZanCount(int zanCount) {
        if (zanCount > this.zanCount) {
            setZanCount(zanCount);
        }
    }

    //上报点赞数 置空
    public void flushPendingZan() {
        // Reports only a non-zero count and clears it whether or not a listener is set, so taps
        // made with no listener are dropped.
        if (pendingZan != 0) {
            if (zanListener != null) {
                zanListener.reportZan(pendingZan);
            }
            pendingZan = 0;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing first stops the throttled stream from reporting after detach; the flush then
        // sends any taps left over.
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        flushPendingZan();
    }

    public void resetPending() {
        pendingZan = 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ro = newConfig.orientation;
        // INVISIBLE keeps the layout space, so the view returns in the same place when switched
        // back to portrait.
        setVisibility(ro == Configuration.ORIENTATION_LANDSCAPE ? INVISIBLE : VISIBLE);
    }



}
