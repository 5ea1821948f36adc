package com.ralvadex.libcommon.commentsystem.comment.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.component.R;

/**
 * A page's comments as a bottom sheet of a given height. The page shows the sheet, and once its
 * view exists the page (the parent fragment, else the activity, as {@link OnViewLoadListener})
 * hears {@link OnViewLoadListener#onViewLoaded()} and hands it the comment list with
 * {@link #initView(CommentFragment)}.
 */
public class CommentDialogFragment extends DialogFragment {

    /** Told when the sheet's view exists, so the comment list can go in. */
    public interface OnViewLoadListener {
        void onViewLoaded();
    }

    private static final String KEY_HEIGHT = "dialogHeight";

    private int mDialogHeight;

    /** @param dialogHeight the sheet's height in pixels (0 or less: as tall as its content) */
    public static CommentDialogFragment newInstance(int dialogHeight) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_HEIGHT, dialogHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
        mDialogHeight = getArguments() == null ? 0 : getArguments().getInt(KEY_HEIGHT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_comment_dialog_fragment, container, false);
        if (mDialogHeight > 0) {
            view.setMinimumHeight(mDialogHeight);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = mDialogHeight > 0 ? mDialogHeight : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0.5f;
            lp.windowAnimations = R.style.component_fragment_animation_adress_Dialog;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OnViewLoadListener listener = listener();
        if (listener != null) {
            listener.onViewLoaded();
        }
    }

    private OnViewLoadListener listener() {
        Fragment parent = getParentFragment();
        if (parent instanceof OnViewLoadListener) {
            return (OnViewLoadListener) parent;
        }
        return getActivity() instanceof OnViewLoadListener ? (OnViewLoadListener) getActivity() : null;
    }

    /** Puts the comment list into the sheet (once the sheet is showing). */
    public void initView(CommentFragment commentFragment) {
        if (commentFragment == null || !isAdded() || commentFragment.isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.comment_dialog_container, commentFragment)
                .commitAllowingStateLoss();
    }
}
