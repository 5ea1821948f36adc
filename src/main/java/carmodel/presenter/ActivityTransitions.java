/*
 * Applies fixed login-module animation pairs through overridePendingTransition: push, pop,
 * slide-up and slide-down. Each must be called right after startActivity or finish, because the
 * platform applies it only to the transition that is pending at that moment.
 */
package carmodel.presenter;

import android.app.Activity;

import com.drarono.autoeasy.module.login.R;

public class ActivityTransitions {
    public static void applyPushTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.login_slide_right_in, R.anim.login_stack_push);
    }

    public static void applyPopTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.login_stack_pop, R.anim.login_slide_right_out);
    }

    public static void applySlideUpTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.login_slide_up_enter, R.anim.login_do_nothing);
    }

    public static void applySlideDownTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.login_do_nothing, R.anim.login_slide_down_exit);
    }
}
