/*
 * Shows a comment's detail view as a dialog anchored to the bottom of the screen. A newInstance
 * factory packs the comment and display options into the arguments. onCreateView sizes and styles
 * the dialog window, and initView hosts a CommentDetailFragment in its container, reusing a
 * restored one. The child reports replies through onNewComment, which prepends them to the comment
 * bean and publishes it through CommentObservable. The child's back callback dismisses the dialog,
 * and onDismiss calls the child's getNewComment.
 */
package com.ralvadex.libcommon.commentsystem.comment.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.listener.OnNewCommentListener;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.services.AccountServices;

import java.util.List;

public class CommentDetailDialogFragment extends DialogFragment implements OnNewCommentListener {

    /**
     * Set in initView, so it stays null until the view exists, which is why onDismiss checks it.
     */
    private CommentDetailFragment mCommentDetailFragment;
    /**
     * Container height in pixels; 0 keeps the height set in the layout.
     */
    private int mDialogHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e("Comment", "onDismiss");
        if (mCommentDetailFragment != null) {
            mCommentDetailFragment.getNewComment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, as with the string-argument newInstance,
            // which never stores dialogHeight.
            mDialogHeight = arguments.getInt("dialogHeight");
        }
        View inflate = inflater.inflate(R.layout.component_comment_detail_dialog_fragment, container, false);
        if (mDialogHeight > 0) {
            View cvBottomDialog = inflate.findViewById(R.id.comment_dialog_fl);
            ViewGroup.LayoutParams layoutParams = cvBottomDialog.getLayoutParams();
            // The params object is changed in place, so the new height applies at the next layout
            // pass.
            layoutParams.height = mDialogHeight;
        }
        // There is no dialog when the fragment is embedded rather than shown, so only the view is
        // returned.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return inflate;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, wrapped height and bottom gravity make the dialog sit along the bottom edge,
        // while dimAmount darkens the activity behind it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.7f;
        lp.windowAnimations = R.style.component_fragment_animation_adress_Dialog;
        window.setAttributes(lp);
        // A default ColorDrawable is transparent, so the themed frame behind the layout is not
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Both the host activity and the dialog window use ADJUST_NOTHING, so the keyboard
            // neither resizes nor pans either of them.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs before super.onViewCreated, so the child fragment is set up first.
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int pos = bundle.getInt("pos");
            // After recreation, the child fragment manager restores the earlier
            // CommentDetailFragment into the container. Reusing it avoids adding a second copy.
            Fragment existing = getChildFragmentManager().findFragmentById(R.id.comment_dialog_fl);
            boolean restored = existing instanceof CommentDetailFragment;
            mCommentDetailFragment = restored ? (CommentDetailFragment) existing : CommentDetailFragment.newInstance((CommonCommentBean) bundle.getSerializable("commentBean"), bundle.getInt("theme", 0), pos, true);
            // Listeners are not kept in saved state, so they are attached again even to a restored
            // child.
            mCommentDetailFragment.setOnNewCommentListener(this);
            mCommentDetailFragment.setOnBackListener(
                    new CommentDetailFragment.OnBackListener() {
                        @Override
                        public void back() {
                            // Allowing state loss lets back dismiss the dialog even after its
                            // state has been saved.
                            dismissAllowingStateLoss();
                        }
                    }
            );
            if (!restored) {
                getChildFragmentManager().beginTransaction().add(R.id.comment_dialog_fl, mCommentDetailFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Stores only ids and text; no commentBean or dialogHeight is put in the arguments.
     */
    public static CommentDetailDialogFragment newInstance(String productId, String objectId, String topId, String authorId, String title, int theme, int pos) {
        Bundle args = new Bundle();
        CommentDetailDialogFragment fragment = new CommentDetailDialogFragment();
        args.putString("productId", productId);
        args.putString("objectId", objectId);
        args.putString("topId", topId);
        args.putString("authorId", authorId);
        args.putString("title", title);
        args.putInt("theme", theme);
        args.putInt("pos", pos);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * commonCommentBean must not be null, because its getters are called to fill the arguments.
     */
    public static CommentDetailDialogFragment newInstance(CommonCommentBean commonCommentBean, int theme, int pos, int dialogHeight) {
        CommentDetailDialogFragment fragment = new CommentDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("commentBean", commonCommentBean);
        args.putString("productId", commonCommentBean.getProductId());
        args.putString("objectId", commonCommentBean.getObjectId());
        args.putString("topId", commonCommentBean.getId());
        args.putString("authorId", commonCommentBean.getAuthorId());
        args.putString("title", commonCommentBean.getTitle());
        args.putInt("theme", theme);
        args.putInt("pos", pos);
        args.putInt("dialogHeight", dialogHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewComment(CommonCommentBean data, String contentTopId, List<String> replyContentList, int pos) {
        Log.e("onNewComment", " - " + data.getContent());
        // With a signed-in user and a reply list, each reply becomes a Replies entry under the
        // current user's name and id. Each one goes in at index 0, so for ["a","b"] the list
        // starts b, a.
        if (AccountServices.getUser() != null && replyContentList != null) {
            for (String replyContent : replyContentList) {
                CommonCommentBean.Replies replies = new CommonCommentBean.Replies();
                replies.setShowName(ModelServiceUtil.getNickName());
                replies.setUserId(ModelServiceUtil.getUserId() + "");
                replies.setContent(replyContent);
                data.getReplies().add(0, replies);
            }
            // For example, a replyCount of 3 with two new replies becomes 5, and the same count of
            // 2 is passed to the observable.
            data.setReplyCount(data.getReplyCount() + replyContentList.size());
            data.setPostion(pos);
            data.setClickType("COMMENT_DETAIL_REPLY");
            data.setNewCommentCount(replyContentList.size());
            CommentObservable.getInstance().addData(data, replyContentList.size());
        } else {
            // Otherwise the bean is published with only its click type changed and no count.
            data.setClickType("COMMENT_DETAIL_REPLY");
            CommentObservable.getInstance().addData(data);
        }
    }
}
