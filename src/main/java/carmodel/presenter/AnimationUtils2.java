/*
 * Shows short view animations. animateRedPointFlight puts a full-screen overlay with a red point
 * image on the activity's decor view at the start view's window position. It slides the point
 * vertically for one second to the end view's vertical center, then removes the overlay and calls
 * the optional callback. translateOutX and translateInX slide a view horizontally in 250 ms and
 * mirror each other.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;

public class AnimationUtils2 {


    public interface AnimationEndCallback {
        void onAnimationDone();
    }

    public static void animateRedPointFlight(Activity activity, View start, View end, AnimationEndCallback callback) {
        // Returns without animating or calling the callback when either view is null.
        if (start == null || end == null) {
            return;
        }
        // The decor view is the window's root, so window coordinates from getLocationInWindow can
        // be used directly as the point's margins.
        final ViewGroup body = (ViewGroup) activity.getWindow().getDecorView();
        //获取起点
        int[] start_location = new int[2];
        start.getLocationInWindow(start_location);
        int startX = start_location[0];
        int startY = start_location[1] + 10;

        //获取终点
        int[] end_location = new int[2];
        end.getLocationInWindow(end_location);
        int endY = end_location[1] + end.getHeight() / 2;

        final FrameLayout layout = new FrameLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView redPoint = new ImageView(activity);
        FrameLayout.LayoutParams pointParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParam.leftMargin = startX + 10;
        pointParam.topMargin = startY;
        redPoint.setLayoutParams(pointParam);
        redPoint.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.carmodel_param_red_point_12));
        layout.addView(redPoint);
        body.addView(layout);

        // Only Y moves. Example: a start top at 100 gives startY 110, and an end view at 500 that
        // is 40 high gives endY 520, so the point travels 410 px down while X stays at startX +
        // 10.
        ObjectAnimator transOutX = ObjectAnimator.ofFloat(redPoint, "translationY", 0, endY - startY);
        transOutX.setDuration(1000);
        transOutX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The overlay is detached before the callback runs, so the callback never sees it
                // in the hierarchy.
                layout.removeAllViews();
                body.removeView(layout);
                if (callback != null) {
                    callback.onAnimationDone();
                }
            }
        });
        transOutX.start();
    }


    /**
     * Leaves the view displaced by toX; translateInX with the same toX brings it back.
     */
    public static void translateOutX(View view, int toX) {
        ObjectAnimator transOutX = ObjectAnimator.ofFloat(view, "translationX", 0, toX);
        transOutX.setDuration(250);
        transOutX.setInterpolator(new AccelerateInterpolator());
        transOutX.start();
    }

    /**
     * Starts at toX and returns to 0; the adapter receives this animation's events.
     */
    public static void translateInX(View view, int toX, AnimatorListenerAdapter adapter) {
        ObjectAnimator transInX = ObjectAnimator.ofFloat(view, "translationX", toX, 0);
        transInX.setDuration(250);
        transInX.setInterpolator(new DecelerateInterpolator());
        transInX.addListener(adapter);
        transInX.start();
    }
}
