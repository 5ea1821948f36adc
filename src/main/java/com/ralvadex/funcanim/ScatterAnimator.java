/*
 * Shows a short burst of images scattered over a rectangle of a container view. Each setArea call
 * builds a full-size FrameLayout overlay, fills it with a random number of randomly picked and
 * rotated images, places and animates them, and adds the overlay to the container. The overlay
 * removes itself when all its animations end. activeCount, shared with that end listener, limits
 * how many overlays run at once to maxConcurrent. The setArea methods start the burst at once, so
 * setSizeRange affects only bursts created after it is called.
 */
package com.ralvadex.funcanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScatterAnimator {

    private Context context;
    private final ViewGroup container;
    private Random random;

    /**
     * Phase lengths in milliseconds: each image grows for 125, pulses for 500 and shrinks for 125,
     * 750 in all after its random start delay.
     */
    private final int scaleInDuration = 125;
    private final int pulseDuration = 500;
    private final int maxStartDelay = 400;

    /**
     * Upper bound on overlays running together; activeCount rises when one is added and falls when
     * its animation ends.
     */
    private final int maxConcurrent = 3;
    private int activeCount = 0;

    //设置图片大小
    private int maxSize = 300;
    private int minSize = 150;

    //图片数量
    private int minImageCount = 6;
    private int maxImageCount = 10;

    //动画的范围
    private int areaLeft;
    private int areaRight;
    private int areaTop;
    private int areaBottom;

    public ScatterAnimator(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        random = new Random();
    }

    /**
     * Arguments are max then min. Max must exceed min, because animateLayer passes max - min to
     * Random.nextInt, which rejects a bound that is not positive.
     */
    public ScatterAnimator setSizeRange(int max, int min) {
        maxSize = max;
        minSize = min;
        return this;
    }

    /**
     * Stores the area, then immediately builds and starts one burst from the drawable resources.
     * If maxConcurrent bursts are already running, the call changes only the stored area.
     */
    public ScatterAnimator setAreaWithDrawables(int left, int right, int top, int bottom, @DrawableRes int... resId) {
        areaLeft = left;
        areaRight = right;
        areaTop = top;
        areaBottom = bottom;
        addDrawableLayer(resId);
        return this;
    }

    public ScatterAnimator setAreaWithBitmaps(int left, int right, int top, int bottom, Bitmap... bitmaps) {
        areaLeft = left;
        areaRight = right;
        areaTop = top;
        areaBottom = bottom;

        addBitmapLayer(bitmaps);
        return this;
    }

    private void addDrawableLayer(int[] drawableIds) {
        if (activeCount >= maxConcurrent) return; // 大于3则不再创建
        final FrameLayout layer = new FrameLayout(context);//创建一个放动画的容器
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fillDrawableViews(layer, drawableIds);
        animateLayer(layer);
        container.addView(layer);
        activeCount -= -1; // activeCount++
    }

    private void addBitmapLayer(Bitmap[] bitmaps) {
        if (activeCount >= maxConcurrent) return;
        final FrameLayout layer = new FrameLayout(context);
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fillBitmapViews(layer, bitmaps);
        animateLayer(layer);
        container.addView(layer);
        activeCount -= -1; // activeCount++
    }

    private void fillDrawableViews(FrameLayout layer, int[] drawableIds) {
        //截取一个区间，在数量最小数量上面做叠加得到数量。
        int currentCount = random.nextInt(maxImageCount - minImageCount);
        currentCount += minImageCount;

        for (int i = 0; i < currentCount; i++) {
            // Rotation in whole degrees from -60 to 59.
            int rotation = random.nextInt(120) - 60;
            ImageView image = new ImageView(context);
            //没有传入图片则停止
            if (drawableIds.length == 0) break;
            int randomDrawableId = drawableIds[random.nextInt(drawableIds.length)];
            image.setImageDrawable(context.getResources().getDrawable(randomDrawableId));
            image.setRotation(rotation);
            layer.addView(image);
        }
    }

    private void fillBitmapViews(FrameLayout layer, Bitmap[] bitmaps) {
        int currentCount = random.nextInt(maxImageCount - minImageCount);
        currentCount += minImageCount;
        for (int i = 0; i < currentCount; i++) {
            int rotation = random.nextInt(120) - 60;
            ImageView image = new ImageView(context);
            if (bitmaps.length == 0) break;
            image.setImageBitmap(bitmaps[random.nextInt(bitmaps.length)]);
            image.setRotation(rotation);
            layer.addView(image);
        }
    }

    private void animateLayer(final FrameLayout layer) {
        final AnimatorSet layerAnimatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        // Counts attempts since the last successful placement; more than 50 in a row ends the
        // placing loop.
        int failCount = 0;

        List<Integer> lefts = new ArrayList<>();
        List<Integer> rights = new ArrayList<>();
        List<Integer> tops = new ArrayList<>();
        List<Integer> bottoms = new ArrayList<>();
        //记录已放置图片占用的区域，新图片的中心不能落在其中，连续失败超过50次则停止放置。
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (!(layer.getChildAt(i) instanceof ImageView)) continue;
            failCount++;
            final ImageView image = (ImageView) layer.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();

            int currentSize;
            int currentLeft;
            int currentTop;
            if (i == 0) {
                //第一张图(最简单的) 设置图片
                currentSize = maxSize;
                // The view is made 1 by 1 pixel, so the scale animations below set its on-screen
                // size to about currentSize pixels.
                params.height = 1;
                params.width = 1;
                //中心点生成
                currentLeft = (areaLeft + areaRight) / 2;
                currentTop = (areaTop + areaBottom) / 2;
            } else {
                //其他张 随机生成，在规定的区间随机生成图片的大小
                //大小
                currentSize = minSize + random.nextInt(maxSize - minSize);
                // With sizes 150 and 300, the size starts at 150 to 299 and becomes 100 to 249
                // after this subtraction.
                currentSize -= 50;
                //大小固定，坐标随机在区间生成。
                params.height = 1;
                params.width = 1;
                // The center falls in [areaLeft + size/2, areaRight - size/2), so the image stays
                // inside the area; for example, area 0 to 1000 with size 200 gives 100 to 899. The
                // area must be wider and taller than currentSize, or nextInt throws.
                currentLeft = areaLeft + random.nextInt(areaRight - areaLeft - currentSize);
                currentLeft += currentSize / 2;
                currentTop = areaTop + random.nextInt(areaBottom - areaTop - currentSize);
                currentTop += currentSize / 2;
                //与已有图片重叠则重新生成
                boolean overlapped = false;
                for (int j = 0; j < lefts.size(); j++) {
                    int l = lefts.get(j);
                    int r = rights.get(j);
                    int t = tops.get(j);
                    int b = bottoms.get(j);
                    // Only tests whether the new center lies strictly inside an earlier box, so
                    // images may still partly overlap.
                    if (currentLeft > l && currentLeft < r && currentTop > t && currentTop < b) {
                        overlapped = true;
                        break;
                    }
                }

                if (overlapped) {
                    if (failCount > 50) break;
                    // Retries the same child with a fresh size and position; failCount keeps
                    // growing until a placement succeeds.
                    i--;
                    continue;
                }
            }

            // Stores the placed image's box, padded by 10 pixels on each side, for later overlap
            // checks.
            lefts.add(currentLeft - currentSize / 2 - 10);
            rights.add(currentLeft + currentSize / 2 + 10);
            tops.add(currentTop - currentSize / 2 - 10);
            bottoms.add(currentTop + currentSize / 2 + 10);

            // Margins equal the center because the view is 1 pixel wide and scales about its own
            // center.
            params.leftMargin = currentLeft;
            params.topMargin = currentTop;

            image.setLayoutParams(params);
            failCount = 0;
            //放大、抖动、缩小三段动画
            final AnimatorSet animatorSet = new AnimatorSet();

            AnimatorSet scaleInAnimatorSet = new AnimatorSet();
            ObjectAnimator sionScaleInAnimator = ObjectAnimator.ofFloat(image, "scaleX", 1.0f, currentSize);
            ObjectAnimator sionScaleInAnimator2 = ObjectAnimator.ofFloat(image, "scaleY", 1.0f, currentSize);
            scaleInAnimatorSet.setDuration(scaleInDuration);
            scaleInAnimatorSet.setInterpolator(new DecelerateInterpolator());
            scaleInAnimatorSet.play(sionScaleInAnimator).with(sionScaleInAnimator2);


            AnimatorSet pulseAnimatorSet = new AnimatorSet();
            // CycleInterpolator(1) runs one sine period, so for size 200 the scale goes 200, 188,
            // 200, 212 and back to 200.
            ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(image, "scaleX", (float) currentSize, (float) currentSize - 12);
            ObjectAnimator pulseAnimator2 = ObjectAnimator.ofFloat(image, "scaleY", (float) currentSize, (float) currentSize - 12);
            pulseAnimatorSet.setDuration(pulseDuration);
            // All three phases are played together, and these start delays put them in sequence:
            // grow from 0 to 125 ms, pulse from 125 to 625, shrink from 625 to 750.
            pulseAnimatorSet.setStartDelay(scaleInDuration);
            pulseAnimatorSet.setInterpolator(new CycleInterpolator(1));
            pulseAnimatorSet.play(pulseAnimator).with(pulseAnimator2);


            AnimatorSet shrinkAnimatorSet = new AnimatorSet();
            ObjectAnimator shrinkAnimator = ObjectAnimator.ofFloat(image, "scaleX", (float) currentSize, 1f);
            ObjectAnimator shrinkAnimator2 = ObjectAnimator.ofFloat(image, "scaleY", (float) currentSize, 1f);
            shrinkAnimatorSet.setDuration(scaleInDuration);
            shrinkAnimatorSet.setStartDelay(scaleInDuration+pulseDuration);
            shrinkAnimatorSet.setInterpolator(new AccelerateInterpolator());
            shrinkAnimatorSet.play(shrinkAnimator).with(shrinkAnimator2);


            animatorSet.play(scaleInAnimatorSet).with(pulseAnimatorSet).with(shrinkAnimatorSet);
            // A random delay from 0 to 399 ms staggers the images; the centered first image always
            // starts at once.
            int startDelay = random.nextInt(maxStartDelay);
            if (i == 0) startDelay = 0;
            animatorSet.setStartDelay(startDelay);
            // The first image's set anchors the Builder and each later set is added with it, so
            // all images in the layer run in parallel.
            if (builder == null) {
                builder = layerAnimatorSet.play(animatorSet);
            } else {
                builder.with(animatorSet);
            }
        }

        layerAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the overlay and decrementing frees a slot for another burst.
                container.removeView(layer);
                activeCount--;
            }
        });

        layerAnimatorSet.start();
    }

}
