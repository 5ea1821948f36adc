/*
 * A GridLayout that acts like a RadioGroup, allowing at most one checked RadioButton among its
 * direct children and recording it in checkedId. A hierarchy delegate gives each added RadioButton
 * an id if it has none and attaches one shared checked-change listener. It detaches that listener
 * when the button is removed and forwards every event to any listener the caller sets. Whenever a
 * button becomes checked, the listener or addView unchecks the previously recorded button.
 * internalCheck makes those programmatic unchecks skip the listener so they do not recurse.
 * onFinishInflate then re-applies the recorded choice after inflation.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * 使用GridLayout作为最外层View的RadioGroup
 */

public class GridRadioGroup extends GridLayout {

    /**
     * True only while this class changes a button itself, so CheckedChangeListener ignores the
     * callbacks those changes trigger.
     */
    private boolean internalCheck = false;
    /**
     * View.NO_ID means no button is recorded as checked.
     */
    private int checkedId = View.NO_ID;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private HierarchyChangeDelegate hierarchyListener;

    public GridRadioGroup(Context context) {
        super(context);
        init();
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A button that arrives already checked replaces the current choice. It gets an id if it lacks
     * one, the old button is unchecked under the guard, and the new id is recorded. All of this
     * happens before super.addView, which is what fires the delegate that attaches the listener.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                internalCheck = true;
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false);
                }
                internalCheck = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    /**
     * After inflation, the recorded button is checked again under the guard, so the group ends
     * with the last checked button added from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedId != View.NO_ID) {
            internalCheck = true;
            setChildChecked(checkedId, true);
            internalCheck = false;
            setCheckedId(checkedId);
        }

    }

    /**
     * findViewById searches this view and its descendants, and a match that is not a RadioButton
     * is left alone.
     */
    private void setChildChecked(int id, boolean checked) {
        View v = findViewById(id);
        if (v != null && v instanceof RadioButton) {
            ((RadioButton) v).setChecked(checked);
        }
    }

    private void setCheckedId(@IdRes int id) {
        checkedId = id;
    }


    /**
     * 初始化，添加监听
     */
    private void init() {
        // Calls super directly because the overridden setter below would only store the listener
        // inside the delegate instead of installing it.
        checkedChangeListener = new CheckedChangeListener();
        hierarchyListener = new HierarchyChangeDelegate();
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * The caller's listener is stored in the delegate rather than installed, so the group keeps
     * its own hierarchy handling and still forwards each event to the caller.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        hierarchyListener.listener = listener;
    }


    /**
     * For example, if button id 1 is checked and the user taps id 2, the listener fires for 2 and
     * unchecks 1 under the guard (so 1's own callback returns early), and checkedId becomes 2.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (internalCheck) {
                return;
            }
            internalCheck = true;
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            internalCheck = false;
            int id = compoundButton.getId();
            setCheckedId(id);
        }
    }

    private class HierarchyChangeDelegate implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener listener;

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct RadioButton children are handled, and -1 is the same value as
            // View.NO_ID. View.generateViewId needs API 17, which is why the method carries
            // @RequiresApi.
            if (parent == GridRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                if (id == -1) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            }

            if (listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the shared listener stops a removed button from changing checkedId
            // afterwards.
            if (parent == GridRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }
}
