/*
 * Plays a burst of rotated images that pop up, pulse and shrink inside a rectangle of a host
 * ViewGroup. A setBounds call stores the rectangle and builds a full-size FrameLayout layer of 7
 * to 11 ImageViews, each picked at random from the given drawables or bitmaps. animateLayout
 * spreads the images over random centres, starts their animations, and the layer is then added to
 * the container. When the layer's combined animation ends, the layer is removed and activeCount
 * drops; while three layers are active, further bursts are refused. Any setSize call must come
 * before setBounds, because setBounds starts the burst at once.
 */
package cn.mf.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.mf.app.R;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImageBurstAnimator {
    private Context context;
    private final ViewGroup container;
    private Random random;
    /**
     * Pixel bounds in the container's coordinates; animateLayout reads them, so setBounds stores
     * them before building the layer.
     */
    private int left, right, top, bottom;
    private int maxSize, minSize;
    /**
     * fadeDuration is both the pulse's start delay and the shrink length, and burstDuration is the
     * pulse length. An image therefore grows from 0 to 125 ms, pulses from 175 to 475 ms and
     * shrinks from 475 to 650 ms after its own start delay.
     */
    private final int fadeDuration = 175;
    private final int burstDuration = 300;
    /**
     * Exclusive bound on each image's random start delay, so a whole layer lasts at most 274 + 650
     * = 924 ms.
     */
    private final int randomDelayRange = 275;
    private final int maxImages = 3;
    /**
     * Rises when a layer is added and falls in the layer's onAnimationEnd.
     */
    private int activeCount = 0;
    /**
     * minCount is inclusive and maxCount exclusive in nextInt, giving 7 to 11 images.
     */
    private int minCount = 7, maxCount = 12;

    public ImageBurstAnimator(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        random = new Random();
        //dp2px
        maxSize = (int) CommonUtils.getResources().getDimension(R.dimen.x139);
        minSize = (int) CommonUtils.getResources().getDimension(R.dimen.x90);
    }

    /**
     * Sizes are in pixels, and maxSize must exceed minSize, or nextInt in animateLayout throws.
     */
    public ImageBurstAnimator setSize(int maxSize, int minSize) {
        this.maxSize = maxSize;
        this.minSize = minSize;
        return this;
    }

    //显示气泡动画
    public ImageBurstAnimator setBounds(int left, int right, int top, int bottom,
            @DrawableRes int... containerId) {
        // Each side of the rectangle must exceed the largest random image size, or nextInt
        // receives a non-positive bound. With no resources passed, a fallback drawable is used for
        // every image.
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        addDrawableLayout(containerId);
        return this;
    }

    //显示气泡动画
    public ImageBurstAnimator setBounds(int left, int right, int top, int bottom,
            Bitmap... containerId) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        // Same flow as the drawable variant, using the given bitmaps and a decoded fallback when
        // none are passed.
        addBitmapLayout(containerId);
        return this;
    }

    private void addDrawableLayout(final int[] resId) {
        // A burst over the limit is logged and dropped, not queued.
        if (activeCount >= maxImages) {
            YLog.error("屏幕上动画超过最大数量");
            return;

        }
        final FrameLayout layout = new FrameLayout(context);
        // The layer fills the container, so child margins are measured from the container's
        // top-left corner.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //显示气泡个数
        addDrawableImages(layout, resId);
        // animateLayout may remove images that it cannot place, and it starts the animation before
        // the layer is attached.
        animateLayout(layout);
        container.addView(layout);
        activeCount++;
    }

    private void addBitmapLayout(final Bitmap[] resId) {
        if (activeCount >= maxImages) {
            YLog.error("屏幕上动画超过最大数量");
            return;

        }
        final FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //显示气泡个数
        addBitmapImages(layout, resId);
        animateLayout(layout);
        container.addView(layout);
        activeCount++;
    }

    private void addDrawableImages(FrameLayout layout, final int[] resId) {
        int numberOfImages = random.nextInt(maxCount - minCount) + minCount;
        for (int u = 0; u < numberOfImages; u++) {
            // nextInt(120) - 60 gives an angle from -60 to 59 degrees.
            float degrees = random.nextInt(60 * 2) - 60;// +- 60 degree
            ImageView imageView = new ImageView(context);
            // Picks uniformly with repeats; an empty array falls back to the error drawable for
            // every image.
            int resimage = resId.length == 0 ? R.drawable.common_tip_image_net_error :
                    resId[random.nextInt(resId.length)];
            imageView.setImageDrawable(CommonUtils.getResources().getDrawable(resimage));

            imageView.setRotation(degrees);
            //将动画控件加入到图层上
            layout.addView(imageView);
        }
    }

    private void addBitmapImages(FrameLayout layout, final Bitmap[] resId) {
        int numberOfImages = random.nextInt(maxCount - minCount) + minCount;
        for (int u = 0; u < numberOfImages; u++) {
            float degrees = random.nextInt(60 * 2) - 60;// +- 60 degree
            ImageView imageView = new ImageView(context);
            Bitmap resimage = resId.length == 0 ? BitmapFactory.decodeResource(
                    CommonUtils.getResources(),
                    R.drawable.common_tip_image_net_error) :
                    resId[random.nextInt(resId.length)];
            imageView.setImageBitmap(resimage);

            imageView.setRotation(degrees);
            //将动画控件加入到图层上
            layout.addView(imageView);
        }
    }

    /**
     * Places the first image at the centre of the bounds at maxSize and every later one at a
     * random centre. A centre is rejected when it falls strictly inside any earlier image's box
     * widened by 10 px on each side. Each view is laid out at 1x1 px and scaled up to its size, so
     * its scale factor is its drawn size in pixels.
     */
    private void animateLayout(final FrameLayout rootLayout) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        List<Integer> lefts = new ArrayList<>();
        List<Integer> rights = new ArrayList<>();
        List<Integer> tops = new ArrayList<>();
        List<Integer> bottoms = new ArrayList<>();

        loop:
        for (int u = 0, imageIndex = 0; u < rootLayout.getChildCount(); u++) {
            if (rootLayout.getChildAt(u) instanceof ImageView) {
                imageIndex++;
                final ImageView child = (ImageView) rootLayout.getChildAt(u);
                // The cast holds because addView without params gives each image FrameLayout's
                // default layout params.
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) child.getLayoutParams();

                int size, randomX, randomY;

                if (u == 0) {
                    size = maxSize;
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    // For example, bounds of 100 to 500 by 200 to 600 put the first image's centre
                    // at (300, 400).
                    randomX = (left + right) / 2;
                    randomY = (top + bottom) / 2;
                } else {
                    // For example, with maxSize 139, minSize 90 and an x10 of 10 px, the size
                    // falls between 80 and 128.
                    size = (int) (random.nextInt(maxSize - minSize) + minSize -
                            CommonUtils.getResources().getDimension(R.dimen.x10));//动画重叠误差
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    // Keeps the centre at least half a size inside the left and top edges; with
                    // left 100, right 500 and size 100, randomX runs from 150 to 449.
                    randomX = (random.nextInt(right - left - size)) + left + size / 2;
                    randomY = (random.nextInt(bottom - top - size)) + top + size / 2;

                    boolean hasConflict = false;
                    //判断有没有交集
                    for (int j = 0; j < lefts.size(); j++) {
                        Integer tempL = lefts.get(j);
                        Integer tempR = rights.get(j);
                        Integer tempT = tops.get(j);
                        Integer tempB = bottoms.get(j);
                        if (randomX > tempL && randomX < tempR
                                && randomY > tempT && randomY < tempB) {
                            hasConflict = true;
                            break;
                        }
                    }

                    if (hasConflict) {
                        // imageIndex counts attempts for the current child. After more than 10
                        // failed tries once u exceeds minCount, or more than 88 at any point,
                        // placement stops and the unplaced children are removed from the layer.
                        if ((imageIndex > 10 && u > minCount) || imageIndex > 88) {
                            // Removes this child and all later ones, so the burst can show fewer
                            // images than were created.
                            rootLayout.removeViews(u, rootLayout.getChildCount() - u);
                            break loop;
                        }
                        // Undoes the loop's increment, so the same child is tried again with a new
                        // centre.
                        u--;
                        continue loop;
                    }
                }

                // For example, a centre of 300 with size 100 records a box from 240 to 360 on that
                // axis.
                lefts.add(randomX - size / 2 - 10);//动画重叠误差
                rights.add(randomX + size / 2 + 10);
                tops.add(randomY - size / 2 - 10);
                bottoms.add(randomY + size / 2 + 10);

                // The margin puts the 1x1 view's corner at the centre point, and scaling pivots on
                // the view's middle, so the image is drawn centred there.
                layoutParams.leftMargin = randomX;
                layoutParams.topMargin = randomY;
                child.setLayoutParams(layoutParams);
                imageIndex = 0;

                AnimatorSet subAnimatorSet = new AnimatorSet();
                AnimatorSet scaleUpAnimatorSet = new AnimatorSet();
                // Grows from minSize / 3 (integer division, 90 gives 30) to size.
                ObjectAnimator scaleUpX =
                        ObjectAnimator.ofFloat(child, "scaleX", minSize / 3, size);
                ObjectAnimator scaleUpY =
                        ObjectAnimator.ofFloat(child, "scaleY", minSize / 3, size);
                scaleUpAnimatorSet.setDuration(125);
                scaleUpAnimatorSet.setInterpolator(new DecelerateInterpolator());
                scaleUpAnimatorSet.play(scaleUpX).with(scaleUpY);

                AnimatorSet scaleDownAnimatorSet = new AnimatorSet();
                ObjectAnimator scaleDownX =
                        ObjectAnimator.ofFloat(child, "scaleX", size, size - 12 );
                ObjectAnimator scaleDownY =
                        ObjectAnimator.ofFloat(child, "scaleY", size, size - 12);
                scaleDownAnimatorSet.setDuration(burstDuration);
                scaleDownAnimatorSet.setStartDelay(fadeDuration);
                // CycleInterpolator(1) follows one sine wave, so the scale swings to size - 12,
                // back past size to size + 12, and ends at size.
                scaleDownAnimatorSet.setInterpolator(new CycleInterpolator(1));
                scaleDownAnimatorSet.play(scaleDownX).with(scaleDownY);

                AnimatorSet disappearAnimatorSet = new AnimatorSet();
                // Shrinks back to scale 1, which is the 1x1 px layout size.
                ObjectAnimator flyAwayX = ObjectAnimator.ofFloat(child, "scaleX", size, 1);
                ObjectAnimator flyAwayY = ObjectAnimator.ofFloat(child, "scaleY", size, 1);
                disappearAnimatorSet.setDuration(fadeDuration);
                disappearAnimatorSet.setStartDelay(burstDuration + fadeDuration);
                disappearAnimatorSet.setInterpolator(new AccelerateInterpolator());
                disappearAnimatorSet.play(flyAwayX).with(flyAwayY);

                subAnimatorSet.play(scaleUpAnimatorSet).with(scaleDownAnimatorSet)
                        .with(disappearAnimatorSet);
                // Up to 274 ms of random delay per image; the first image always starts at once.
                int startDelay = random.nextInt(randomDelayRange);
                if (u == 0) {
                    startDelay = 0;
                }
                subAnimatorSet.setStartDelay(startDelay);
                // Every image's set is chained with with(), so all start together and differ only
                // by their own delays.
                if (builder == null) {
                    builder = animatorSet.play(subAnimatorSet);
                } else {
                    builder.with(subAnimatorSet);
                }
            }
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the last image finishes, which frees a slot for another burst.
                container.removeView(rootLayout);
                activeCount--;
            }
        });
        animatorSet.start();
    }
}
