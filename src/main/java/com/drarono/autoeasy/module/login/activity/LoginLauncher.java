/*
 * Starts LoginActivity for a result from an Activity or a Fragment. Every launch packs the ugc
 * flag, fragment status, account-only flag and push source into extras, and may add page, event
 * names or a prefilled user. Builder gathers these values, defaulting to status 1 with no push
 * source, and its start methods pick which private launcher to call. In status 1, three start
 * methods first check for an existing local user and either switch to status 8 or report success
 * without launching. A slide-up transition follows only launches in status 1.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import carmodel.presenter.ActivityTransitions;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.MobileBindChecker;
import carmodel.presenter.UserPrefs;

import com.drarono.autoeasy.module.login.data.UserModel;

public class LoginLauncher {

    private static void startLoginActivity(Activity mActivity, int fragmentStatus,
                                           boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        // CLEAR_TOP with SINGLE_TOP means that if a LoginActivity already sits in the task, the
        // activities above it are removed and that instance receives the intent in onNewIntent
        // instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is passed through as given; a negative value such as -1 means the
        // platform delivers no onActivityResult.
        mActivity.startActivityForResult(intent, requestCode);
    }

    private static void startLoginActivityWithEvents(Activity mActivity, int fragmentStatus,
                                           boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode,
                                           String siteEvent, String buttonEvent) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        intent.putExtra("extra_from_site_event", siteEvent);
        intent.putExtra("extra_from_button_event", buttonEvent);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(intent, requestCode);
    }

    private static void startLoginActivityWithPage(Activity mActivity, int fragmentStatus,
                                                   boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode,
                                                   int page) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        // Adds the page number to the same base extras.
        intent.putExtra("extra_from_page", page);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(intent, requestCode);
    }

    private static void startLoginActivityWithPageEvents(Activity mActivity, int fragmentStatus,
                                                   boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode,
                                                   int page, String siteEvent, String buttonEvent) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        intent.putExtra("extra_from_page", page);
        intent.putExtra("extra_from_site_event", siteEvent);
        intent.putExtra("extra_from_button_event", buttonEvent);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(intent, requestCode);
    }

    private static void startLoginFragment(Fragment fragment, int fragmentStatus,
                                           boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode) {
        // The fragment's host activity supplies the context, but the fragment starts the activity,
        // so any result is routed to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static void startLoginFragmentWithEvents(Fragment fragment, int fragmentStatus,
                                           boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode,
                                           String siteEvent, String buttonEvent) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        intent.putExtra("extra_from_site_event", siteEvent);
        intent.putExtra("extra_from_button_event", buttonEvent);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static void startLoginWithUser(Activity mActivity, int fragmentStatus,
                                           boolean isUgc, boolean isOnlyDrarono, int sourcePush, int requestCode,
                                       UserModel userModel, UserModel.LoginType loginType, String openId, int page) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("extra_is_ugc", isUgc);
        intent.putExtra("extra_fragment_status", fragmentStatus);
        intent.putExtra("extra_only_yi_che_login", isOnlyDrarono);
        intent.putExtra("extra_from_source_push", sourcePush);
        intent.putExtra("extra_from_page", page);

        // The user model and login type go in as Serializable extras, so both types must be
        // Serializable for the bundle to be written.
        Bundle bundle = new Bundle();
        bundle.putSerializable("improve_user", userModel);
        bundle.putSerializable("login_type", loginType);
        bundle.putString("openId", openId);
        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {

        private boolean ugc;
        private boolean onlyDraroNoLogin;

        /**
         * 1 is the plain login mode; setFragmentStatus is private, so callers can only reach the
         * values that the named methods set.
         */
        private int fragmentStatus = 1;

        /**
         * -1 marks "not from push"; withPushSource replaces it with 14.
         */
        private int fromSourcePush = -1;

        private String siteEvent;
        private String buttonEvent;
        private Builder setFragmentStatus(int fragmentStatus) {
            this.fragmentStatus = fragmentStatus;
            return this;
        }

        public Builder forLogin() {
            setFragmentStatus(1);
            return this;
        }

        public Builder forRegister() {
            setFragmentStatus(2);
            return this;
        }

        public Builder forStatus11() {
            setFragmentStatus(11);
            return this;
        }

        public Builder forStatus3() {
            setFragmentStatus(3);
            return this;
        }

        public Builder forStatus5() {
            setFragmentStatus(5);
            return this;
        }

        /**
         * 只用易车账户登录
         */
        public Builder withOnlyDraroNo() {
            // Also resets the status to 1, so forRegister().withOnlyDraroNo() ends in status 1;
            // the later call wins.
            this.onlyDraroNoLogin = true;
            setFragmentStatus(1);
            return this;
        }

        public Builder forStatus8() {
            setFragmentStatus(8);
            return this;
        }

        public Builder forStatus9() {
            setFragmentStatus(9);
            return this;
        }

        public Builder withEvents(String siteEvent, String buttonEvent) {
            this.siteEvent = siteEvent;
            this.buttonEvent = buttonEvent;
            return this;
        }

        public Builder withUgc() {
            this.ugc = true;
            return this;
        }

        public Builder forStatus10() {
            setFragmentStatus(10);
            return this;
        }

        public Builder withPushSource() {
            // Stored as extra_from_source_push on every launch.
            this.fromSourcePush = 14;
            return this;
        }

        public Builder withCallbacks(Runnable successTask, Runnable cancelTask) {
            // These are static, so the pair stays set after start and is shared with every later
            // builder until it is overwritten.
            LoginCallbacks.successTask = successTask;
            LoginCallbacks.cancelTask = cancelTask;
            return this;
        }

        public void start(Activity activity) {
            // Passes -1, so no result comes back to the caller.
            startWithRequestCode(activity, -1);
        }

        public void startWithPage(Activity mActivity, int page) {
            // Example: local user, status 1, ugc set, mobile binding check true and no stored
            // mobile gives status 8 and a launch; any other mix with a local user calls
            // notifySuccess and launches nothing. The builder keeps the status of 8 if it is
            // reused.
            if(PhoneValidator.hasLocalUser() && fragmentStatus == 1) {
                if(MobileBindChecker.isMobileBound() && TextUtils.isEmpty(UserPrefs.getMobile()) && ugc) {
                    fragmentStatus = 8;
                    // 执行下面的
                } else {
                    // 已经登录过了，直接返回
                    LoginCallbacks.notifySuccess();
                    return;
                }
            }

            // Always passes -1 as the request code, so no result is returned.
            LoginLauncher.startLoginActivityWithPageEvents(mActivity, fragmentStatus, ugc, onlyDraroNoLogin, fromSourcePush, -1, page, siteEvent, buttonEvent);

            markLaunched(mActivity);
        }

        /**
         * Unlike the other start methods, this one skips the logged-in check and launches in
         * whatever status the builder holds.
         */
        public void startWithUser(Activity mActivity, UserModel userModel, UserModel.LoginType loginType, String openId, int page) {
            LoginLauncher.startLoginWithUser(mActivity, fragmentStatus, ugc, onlyDraroNoLogin, fromSourcePush, -1, userModel, loginType, openId, page);

            markLaunched(mActivity);
        }

        public void startFromFragment(Fragment fragment) {
            startFromFragmentForResult(fragment, -1);
        }

        public void startWithRequestCode(Activity mActivity, int requestCode) {
            // Same logged-in rule as startWithPage.
            if(PhoneValidator.hasLocalUser() && fragmentStatus == 1) {
                if(MobileBindChecker.isMobileBound() && TextUtils.isEmpty(UserPrefs.getMobile()) && ugc) {
                    fragmentStatus = 8;
                    // 执行下面的
                } else {
                    // 已经登录过了，直接返回
                    LoginCallbacks.notifySuccess();
                    return;
                }
            }

            LoginLauncher.startLoginActivityWithEvents(mActivity, fragmentStatus, ugc, onlyDraroNoLogin, fromSourcePush, requestCode, siteEvent, buttonEvent);

            markLaunched(mActivity);
        }

        public void startFromFragmentForResult(Fragment fragment, int requestCode) {
            // Same logged-in rule as startWithPage, applied before the fragment launch.
            if(PhoneValidator.hasLocalUser() && fragmentStatus == 1) {
                if(MobileBindChecker.isMobileBound() && TextUtils.isEmpty(UserPrefs.getMobile()) && ugc) {
                    fragmentStatus = 8;
                    // 执行下面的
                } else {
                    // 已经登录过了，直接返回
                    LoginCallbacks.notifySuccess();
                    return;
                }
            }

            LoginLauncher.startLoginFragmentWithEvents(fragment, fragmentStatus, ugc, onlyDraroNoLogin, fromSourcePush, requestCode, siteEvent, buttonEvent);

            // The transition is applied to the fragment's host activity.
            markLaunched(fragment.getActivity());
        }

        private void markLaunched(Activity mActivity) {
            // Only status 1 gets the slide-up, so a launch switched to status 8 opens with the
            // default animation.
            if (fragmentStatus == 1) {
                ActivityTransitions.applySlideUpTransition(mActivity);
            }
        }
    }
}
