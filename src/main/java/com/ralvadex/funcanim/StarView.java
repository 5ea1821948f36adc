/*
 * Plays a one-shot celebration over the view. play() fills four lists with newly placed, randomly
 * delayed sprites, then runs a 1500 ms animator whose only job is to invalidate on each frame.
 * onDraw paints every list while that animator runs. ScaleFadeSprite starts its own animators from
 * its first draw, so its timing counts from the first frame after play, not from play itself.
 * Placement reads viewWidth and viewHeight, which layout keeps current.
 */
package com.ralvadex.funcanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class StarView extends View {
    private static final int ANIM_DURATION = 900;
    // 星星资源
    private int[] starRes = new int[]{
            R.drawable.anim_red_start,
            R.drawable.anim_blue1_star,
            R.drawable.anim_blue_star,
            R.drawable.anim_purple_star
    };
    // 烟花资源
    private int[] fireworkRes = new int[]{
            R.drawable.anim_yanhua1,
            R.drawable.anim_yanhua2,
            R.drawable.anim_yanhua3
    };
    private ArrayList<BitmapPulseEffect> starSprites = new ArrayList<>();
    private ArrayList<ScaleFadeSprite> bursts = new ArrayList<>();
    private ArrayList<CircleFlashEffect> sparkles = new ArrayList<>();
    private ArrayList<LineFlashEffect> comets = new ArrayList<>();
    private Paint fillPaint, strokePaint, sparklePaint;
    private Random random;
    // the fallback size onLayout gives a zero size, until the view is laid out: a play before the
    // first layout (a stored rating read back at once) keeps the random ranges positive
    private int viewWidth = 400;
    private int viewHeight = 600;
    /**
     * True from play() until the ticker animator ends. It blocks a second play() and gates onDraw,
     * so any redraw after the end paints none of the sprites.
     */
    private boolean running;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.anim_colorAccent));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.anim_colorAccent));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(10);

        sparklePaint = new Paint();
        sparklePaint.setAntiAlias(true);
        sparklePaint.setColor(getResources().getColor(R.color.anim_colorAccent));
        sparklePaint.setStyle(Paint.Style.FILL);
        sparklePaint.setStrokeWidth(10);

        random = new Random();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In an UNSPECIFIED mode the 400 by 600 fallback is restored. onLayout overwrites both
        // values with the real size whenever that size is above zero.
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        if (wMode == MeasureSpec.UNSPECIFIED) {
            viewWidth = 400;
        }
        if (hMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = 600;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth() > 0 ? getWidth() : 400;
        viewHeight = getHeight() > 0 ? getHeight() : 600;
    }

    private void addComets() {
        for (int i = 0; i < 5; i++) {
            // Five comets, each with size 100 to 149, pad 0 to 149 and delay 0 to 599. Start
            // points keep a 200 margin: for a width of 1080, startX is 200 to 879; for a width of
            // 400 or less, the range falls back to 200 to 399.
            int size = random.nextInt(50) + 100;
            int pad = random.nextInt(150);
            int startX = random.nextInt(viewWidth - 400 > 0 ? viewWidth - 400 : 200) + 200;
            int startY = random.nextInt(viewHeight - 400 > 0 ? viewHeight - 400 : 200) + 200;
            comets.add(new LineFlashEffect(new Point(startX, startY), size, ANIM_DURATION,
                    random.nextInt(600), pad));
        }
    }

    private void addSparkles() {
        for (int i = 0; i < 20; i++) {
            // Twenty sparkles inset by 100. A width of 1080 gives startX 100 to 979, and a size of
            // 200 or less gives 100 to 299. The second constructor value is 10 to 14 and the third
            // is 0 to 599.
            int startX = random.nextInt(viewWidth - 200 > 0 ? viewWidth - 200 : 200) + 100;
            int startY = random.nextInt(viewHeight - 200 > 0 ? viewHeight - 200 : 200) + 100;
            sparkles.add(new CircleFlashEffect(new Point(startX, startY), random.nextInt(5) + 10,
                    random.nextInt(600)));
        }
    }

    private void addStars() {
        // One star per starRes entry, each in its own region. Index 0 goes in the top-left third,
        // 1 in a band from half width across the top half, 2 in the lower-left and any later index
        // in the lower-right band. Random.nextInt needs a positive bound, so width and height must
        // be at least 3.
        for (int i = 0; i < starRes.length; i++) {
            // The peak scale is 0.2 up to 1.2 and the delay is 0 to 599 ms.
            float maxScale = random.nextFloat() + 0.2f;
            int delay = random.nextInt(600);
            int startX;
            int startY;
            if (i == 0) {
                startX = random.nextInt(viewWidth / 3);
                startY = random.nextInt(viewHeight / 3);
            } else if (i == 1) {
                startX = random.nextInt(viewWidth / 3) + (viewWidth / 2);
                startY = random.nextInt(viewHeight / 2);
            } else if (i == 2) {
                startX = random.nextInt(viewWidth / 3);
                startY = viewHeight / 2 + random.nextInt(viewHeight / 3);
            } else {
                startX = random.nextInt(viewWidth / 3) + (viewWidth / 2);
                startY = viewHeight / 2 + random.nextInt(viewHeight / 3);
            }
            startX = startX > viewWidth ? viewWidth - 150 : startX;
            startY = startY > viewHeight ? viewHeight - 200 : startY;
            starSprites.add(new BitmapPulseEffect(decodeBitmap(starRes[i]), maxScale, startX, startY, delay));
        }
    }

    private void addFireworks() {
        for (int i = 0; i < 6; i++) {
            float maxScale = random.nextFloat() + 0.2f;
            int delay = random.nextInt(600);
            int startX = random.nextInt(viewWidth);
            int startY;
            // The first burst is pinned 100 left of and 100 above the centre, uses the first
            // firework image and peaks at full scale. Bursts 1 and 2 land in the top third and
            // bursts 3 to 5 in the band below mid-height, each at a random x.
            if (i == 0) {
                startX = viewWidth / 2 - 100;
                startY = viewHeight / 2 - 100;
                maxScale = 1f;
            } else if (i < 3) {
                startY = random.nextInt(viewHeight / 3);
            } else if (i < 4) {
                startY = viewHeight / 2 + random.nextInt(viewHeight / 3);
            } else {
                startY = viewHeight / 2 + random.nextInt(viewHeight / 3);
            }
            startX = startX > viewWidth ? viewWidth - 200 : startX;
            startY = startY > viewHeight ? viewHeight - 200 : startY;
            // 中间直接添加，第一个烟花为大
            int res = i == 0 ? fireworkRes[0] : fireworkRes[random.nextInt(20) % fireworkRes.length];
            bursts.add(new ScaleFadeSprite(decodeBitmap(res), maxScale, startX, startY, delay));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // The call order sets the stacking: stars go underneath, then comets and sparkles, and
        // bursts are painted on top.
        drawStars(canvas);
        drawComets(canvas);
        drawSparkles(canvas);
        drawFireworks(canvas);
    }

    /**
     * 绘制烟花
     *
     * @param canvas 画布
     */
    private void drawFireworks(Canvas canvas) {
        Iterator<ScaleFadeSprite> it = bursts.iterator();
        while (it.hasNext()) {
            ScaleFadeSprite sprite = it.next();
            // fillPaint is shared with the stars, and each burst sets its own alpha on it before
            // it draws.
            sprite.draw(canvas, fillPaint);
        }
    }

    /**
     * 绘制装饰
     *
     * @param canvas 画布
     */
    private void drawSparkles(Canvas canvas) {
        Iterator<CircleFlashEffect> it = sparkles.iterator();
        while (it.hasNext()) {
            CircleFlashEffect sparkle = it.next();
            sparkle.draw(canvas, sparklePaint);
        }
    }

    /**
     * 绘制彗星
     *
     * @param canvas 画布
     */
    private void drawComets(Canvas canvas) {
        Iterator<LineFlashEffect> it = comets.iterator();
        while (it.hasNext()) {
            LineFlashEffect cometSprite = it.next();
            cometSprite.draw(canvas, strokePaint);
        }
    }

    /**
     * 绘制星星
     *
     * @param canvas 画布
     */
    private void drawStars(Canvas canvas) {
        Iterator<BitmapPulseEffect> it = starSprites.iterator();
        while (it.hasNext()) {
            BitmapPulseEffect starSprite = it.next();
            starSprite.draw(canvas, fillPaint);
        }
    }

    public void play() {
        if (running) {
            return;
        }
        running = true;
        // The lists are cleared and refilled, so each play gets new positions, delays and images.
        comets.clear();
        starSprites.clear();
        sparkles.clear();
        bursts.clear();
        addStars();
        addSparkles();
        addComets();
        addFireworks();
        // The animated values are ignored; the animator serves only as a 1500 ms frame clock.
        // Burst delays stay below 600 ms and a burst's set lasts 900 ms, so every burst ends by
        // 1499 ms, inside this window.
        ValueAnimator animator = ValueAnimator.ofInt(0, 255, 0).setDuration(1500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
            }
        });
        animator.start();
    }

    private Bitmap decodeBitmap(int res) {
        // Decodes a new bitmap from resources on every call; nothing is cached between plays.
        return BitmapFactory.decodeResource(getResources(), res);
    }
}
