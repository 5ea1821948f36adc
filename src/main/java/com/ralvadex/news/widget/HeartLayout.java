/*
 * Shows a tappable heart with a like count, floats a randomly chosen heart icon up the layout on
 * each tap, and batches those taps for a listener. A tap on the top image calls addZan, which
 * bumps the counters, updates the count text and hands a new ImageView to a path animator built
 * from the icon sizes read in init and the centre computed in onMeasure. The same taps feed a
 * throttled stream that passes the running pendingCount to the PendingCountListener at most once
 * per flush window. flushPending does the same on demand and on detach, and pendingCount returns
 * to zero only through resetPending.
 */
package com.ralvadex.news.widget;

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

import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class HeartLayout extends RelativeLayout {

    /**
     * addZan picks one of these seven drawables at random for each floating heart;
     * random.nextInt(7) yields an index from 0 to 6.
     */
    private static int[] HEART_ICONS = new int[]{
            R.drawable.news_ic_live_zan_icon0,
            R.drawable.news_ic_live_zan_icon1,
            R.drawable.news_ic_live_zan_icon2,
            R.drawable.news_ic_live_zan_icon3,
            R.drawable.news_ic_live_zan_icon4,
            R.drawable.news_ic_live_zan_icon5,
            R.drawable.news_ic_live_zan_icon6
    };

    private Random random = new Random();
    private AbstractPathAnimator animator;
    private int iconWidth;
    private int iconHeight;
    private int maxHeight;
    /**
     * Horizontal centre for a floating icon, updated on every measure pass; it stays 0 until the
     * first onMeasure.
     */
    private int startX;
    private int pathOffsetX;
    /**
     * Kept from the constructor because initAnimator reads styled attributes again on every tap;
     * the one-argument constructor leaves it null.
     */
    private AttributeSet attributeSet = null;
    private int defStyleAttr = 0;
    private TextView countView;
    /**
     * Taps not yet cleared by resetPending; it only grows in addZan, and reporting it does not
     * reset it.
     */
    private int pendingCount;
    private PendingCountListener listener;
    private int zanCount;
    private int clickCount;
    private int liveId;
    private Disposable pendingReports;

    public HeartLayout setListener(PendingCountListener listener) {
        this.listener = listener;
        return this;
    }

    public HeartLayout(Context context) {
        super(context);
        init(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSet = attrs;
        init(context);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributeSet = attrs;
        this.defStyleAttr = defStyleAttr;
        init(context);
    }

    /**
     * Window for throttleLast: a burst of taps gives one listener callback per 5 seconds, carrying
     * the running total rather than the number of taps.
     */
    private static final int FLUSH_DELAY_MS = 5 * 1000;
    private static final int FLOAT_DURATION_MS = 2 * 1000 + 1;
    private static final int FLOAT_START_DELAY_MS = 2 * 1000;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_view_heartview, this);

        final ImageView topImage = (ImageView) findViewById(R.id.img_top);
        // Both bitmaps are decoded only to read their pixel sizes and are recycled right after, so
        // nothing keeps them.
        Bitmap heart = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan_icon0);
        Bitmap heartBottom = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan);
        countView = (TextView) findViewById(R.id.coount_bottom);
        iconWidth = heart.getWidth();
        iconHeight = heart.getHeight();
        // Vertical travel is the height of the bottom heart plus half an icon width.
        maxHeight = heartBottom.getHeight() + iconWidth / 2;
        pathOffsetX = iconHeight;
        heart.recycle();
        heartBottom.recycle();

        // The click listener lives inside the Observable, so each tap updates the count at once
        // and also emits into the stream passed to throttleLast with FLUSH_DELAY_MS. This subscription
        // is made once, at construction, and disposed when the view leaves the window.
        pendingReports = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                topImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addZan();
                        emitter.onNext(v);
                    }
                });
            }
        }).throttleLast(FLUSH_DELAY_MS, TimeUnit.MILLISECONDS).subscribe(new ResultConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs on the last tap of each throttle window; a zero count or a missing listener
                // skips the report.
                if (pendingCount != 0 && listener != null) {
                    listener.onPendingCount(pendingCount);
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are ignored.
            }
        });
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Builds a new animator on each tap, nudging pathOffsetX to shift the path sideways. With
     * startX 80 and pathOffsetX 40, taps step it to 30, 20, 10, 0, then -10, after which it
     * alternates between 0 and -10. A value above startX, or below -startX, is reset to startX.
     */
    private void initAnimator(AttributeSet attrs, int defStyle) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
        if (pathOffsetX > startX || pathOffsetX < 0) {
            if ((pathOffsetX < -startX || pathOffsetX > 0)) {
                pathOffsetX = startX;
            } else {
                pathOffsetX += 10;
            }
        } else {
            pathOffsetX -= 10;
        }
        animator = new HeartPathAnimator(AbstractPathAnimator.Config.fromTypeArray(typedArray, startX, maxHeight,
                pathOffsetX, iconHeight, iconWidth));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centres an icon horizontally: a width of 200 and an icon height of 40 give startX 80.
        startX = getMeasuredWidth() / 2 - iconHeight / 2;

    }

    public AbstractPathAnimator getAnimator() {
        return animator;
    }


    public void setAnimator(AbstractPathAnimator animator) {
        clearAnimation();
        this.animator = animator;
    }

    @Override
    public void clearAnimation() {
        // Clears each child's own animation before removing every child from the layout.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.clearAnimation();
        }
        removeAllViews();
    }

    /**
     * Called from the top image's click listener before each emit into the throttled stream, so
     * the displayed count moves at once while the report waits for the window.
     */
    public void addZan() {
        zanCount++;
        pendingCount++;
        clickCount++;
        countView.setText(ResourceUtils.formatCount(zanCount));

        final ImageView v = new ImageView(getContext());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), HEART_ICONS[random.nextInt(HEART_ICONS.length )]);
        v.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        initAnimator(attributeSet, defStyleAttr);
        animator.start(v, this);
    }


    public void setZanCount(int count) {
        zanCount = count;
        countView.setText(ResourceUtils.formatCount(zanCount));

    }

    /**
     * Only raises the count, so an incoming value lower than the local one (10 against 12 after
     * local taps) is ignored and local taps are not lost.
     */
    public void setSocketZanCount(int count) {
        if (count > zanCount) {
            setZanCount(count);
        }
    }

    /**
     * Reports without clearing, so calling it twice before resetPending sends the same total
     * twice.
     */
    public void flushPending() {
        if (pendingCount != 0 && listener != null) {
            listener.onPendingCount(pendingCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hands over taps not yet reported before the view leaves the window, then stops the timer.
        flushPending();
        pendingReports.dispose();
    }

    public void resetPending() {
        pendingCount = 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hidden but still laid out in landscape; any other orientation makes it visible again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public interface PendingCountListener {
        void onPendingCount(int count);
    }
}
