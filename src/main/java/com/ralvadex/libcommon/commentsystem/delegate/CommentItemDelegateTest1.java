/*
 * Registers a row type for state type 10, inflated from the component_test layout, whose convert
 * binds nothing. A separate helper method rotates any given view half a turn.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.ralvadex.component.R;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CommentItemDelegateTest1 implements IRecycleItemView<IBaseBean> {

    Context mContext;

    public CommentItemDelegateTest1(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_test;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        int itemType = item.getStateType();
        // Only items whose state type is 10 are claimed.
        if (itemType == 10) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {

    }

    /**
     * Rotates the view from 0 to 180 degrees about its centre over 500 ms. fillAfter is not set,
     * so the view returns to its start angle when the animation ends.
     */
    public void showAnimation(View viewAnimation) {
                float fromDegrees = 0f;
                float toDegrees = 180f;
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(500);
        viewAnimation.startAnimation(animation);
    }
}
