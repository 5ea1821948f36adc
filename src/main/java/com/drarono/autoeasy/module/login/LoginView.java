/*
 * Contract a login screen implements so that helpers can check whether it is active, show
 * messages, and reach its activity and root view.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.view.View;

public interface LoginView {
    void isAttached();

    void showToast(String content);

    boolean isActive();

    Activity getActivity();

    View getRootView();
}
