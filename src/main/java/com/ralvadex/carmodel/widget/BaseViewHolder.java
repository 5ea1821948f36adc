/*
 * Base for view holders that inflate a layout resource into a root ViewGroup and expose a
 * presenter through the PresenterOwner contract. Subclasses supply the layout id and the
 * presenter. inflate builds the root from the context and stores it, after which canReceive
 * reports true and getRootView stops throwing. A private routine inflates on demand, runs
 * onBindView, then hooks attach and detach callbacks onto the root so subclasses can react through
 * onAttached and onDetached.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.PresenterOwner;

public abstract class BaseViewHolder<P extends BasePresenter>
        implements PresenterOwner {

    private final Context context;
    private ViewGroup rootView;
    private View.OnClickListener clickListener;

    public BaseViewHolder(Context context) {
        this.context = context;
    }

    public abstract int getLayoutRes();

    public abstract P createBinding();

    public void onBindView() {
    }

    @Override
    public Object getPresenter() {
        // Calls createBinding on every request, so the owner gets whatever that method returns at
        // the time rather than a stored instance.
        return createBinding();
    }

    public Context getContext() {
        if (context == null) {
            throw new RuntimeException("context not found");
        }
        return context;
    }

    public void inflate(ViewGroup stub) {
        final int layoutResId = getLayoutRes();
        // Zero is rejected because it is not a valid resource id, so subclasses must return a real
        // layout.
        if (layoutResId == 0) {
            throw new RuntimeException("root view res id not found");
        }
        // Passing the stub as parent with attachToRoot false lets layout params come from the stub
        // without adding the view to it. The inflated root must be a ViewGroup or the cast fails.
        final ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, stub, false);
        setRootView(rootView);
    }

    @Override
    public boolean canReceive() {
        // Reads the field directly instead of calling getRootView, so it returns false rather than
        // throwing before inflation.
        return rootView != null;
    }

    private void observeAttach() {
        if (getRootView() == null) {
            inflate(null);
        }
        onBindView();
        final View root = getRootView();
        if (root != null) {
            // The listener stays registered on the root, so onAttached and onDetached run on every
            // attach and detach, not just the first.
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onAttached(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onDetached(v);
                }
            });
        }
    }

    public void onAttached(View v) {

    }

    public void onDetached(View v) {

    }

    /**
     * This throws instead of returning null until setRootView or inflate has run.
     */
    public ViewGroup getRootView() {
        if (rootView == null) {
            throw new RuntimeException("root view not found");
        }
        return rootView;
    }

    public void setRootView(View rootView) {
        // Any non-null view that is not a ViewGroup fails this cast with ClassCastException.
        this.rootView = (ViewGroup) rootView;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
