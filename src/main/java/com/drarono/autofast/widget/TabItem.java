package com.drarono.autofast.widget;

import android.view.View;

/**
 * One item of the home screen's bottom tab bar; T is its animation description.
 */
public interface TabItem<T> {

    void reset();

    void onAttach();

    void onDetach();

    View getView();

    void setTabBackground(int id);

    void finishAnim();

    void setTabSelected(boolean selected);

    void setAnimProgress(int progress);

    void select();

    void setAnimRes(T anim);

    void setName(String name);

    String getTitle();
}
