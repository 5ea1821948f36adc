/*
 * Base for the login module's screens. After the parent setup it injects router parameters, and it
 * forwards activity results to the attached fragments. It also offers fragment transaction
 * shortcuts, a lazily created progress dialog and short toasts. Every transaction commits with
 * commitAllowingStateLoss, so a commit after state is saved does not throw but may not survive a
 * restore.
 */
package com.drarono.autoeasy.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.autoeasy.module.login.widget.LoginProgressDialog;
import com.drarono.router.Router;

import java.util.List;

public abstract class BaseActivity extends BPBaseActivity {

    /**
     * Created on the first showProgress and reused afterwards.
     */
    public LoginProgressDialog progressDialog;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    /**
     * Fragment的onActivityForResult执行需要在Activity,此为处理方式
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments may return null or hold null slots, hence both checks. Every fragment
        // receives every result, so each must check its own requestCode.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    protected void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * Adds the fragment to the container and leaves any fragment already there in place;
     * addFragment below is the method that replaces.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragmentWithTag(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    protected void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Replaces whatever fragment the container holds.
     */
    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragmentWithAnimation(int containerId, Fragment fragment, @AnimRes int enter, @AnimRes int exit) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit).replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    protected void addFragmentWithTag(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    private LoginProgressDialog obtainProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoginProgressDialog(this);
        }
        return progressDialog;
    }

    /**
     * Does nothing while the activity is finishing. A dialog that is already showing keeps its old
     * message, and a failure to show is only logged.
     */
    public void showProgress(String message, boolean cancelable) {
        if (!isFinishing()) {
            progressDialog = obtainProgressDialog();
            if (!progressDialog.isShowing()) {
                try {
                    progressDialog.show(message, cancelable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing if showProgress was never called; failures are only logged.
     */
    public void dismissProgress() {
        // The dialog is dismissed even when the activity is already finishing.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the application context, so the toast holds no reference to this activity.
     */
    protected void showToastText(String content) {
        Toast.makeText(getApplication(), content, Toast.LENGTH_SHORT).show();
    }

    protected void showToastStringRes(@StringRes int id) {
        Toast.makeText(getApplication(), id, Toast.LENGTH_SHORT).show();
    }

}
