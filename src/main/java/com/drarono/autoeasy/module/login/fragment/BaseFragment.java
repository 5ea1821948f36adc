package com.drarono.autoeasy.module.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the login pages: keeps the host activity, looks views up in the page and shows toasts
 * (through the application context, so they outlive the page).
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    public void showToast(String message) {
        if (mActivity != null) {
            Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showToastStringRes(@StringRes int id) {
        if (mActivity != null) {
            Toast.makeText(mActivity.getApplicationContext(), id, Toast.LENGTH_SHORT).show();
        }
    }
}
