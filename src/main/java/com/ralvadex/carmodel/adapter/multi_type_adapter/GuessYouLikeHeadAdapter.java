/*
 * Binds the "guess you like" header row, showing its title and handling the refresh tap. A tap on
 * the refresh area spins the refresh icon and forwards action code 1105 with the item, view and
 * adapter position to the listener given at construction. When no listener was given, the tap does
 * nothing, not even the animation.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;

class GuessYouLikeHeadAdapter extends BaseLayoutBinder<MultiTypeSummarizeGuessYouLikeHeadBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * May be null; the click handler checks it before use.
     */
    private ItemActionListener introduceListener;

    public GuessYouLikeHeadAdapter(Context context, ItemActionListener introduceListener) {

        super(context);
        this.introduceListener = introduceListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_guess_you_like_head_view;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeGuessYouLikeHeadBean item) {
        TextView title = (TextView) holder.getView(R.id.carmodel_title);
        title.setText(StrUtils.orEmpty(item.getTitle()));
        final ImageView iv_shuaxin = (ImageView) holder.getView(R.id.iv_shuaxin);
        View llShuaxin = holder.getView(R.id.ll_shuaxin);
        llShuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (introduceListener != null) {
                    startRefreshAnimation(iv_shuaxin);
                    // The position comes from getPosition(holder) at click time rather than at
                    // bind time, so it reflects the holder's current place.
                    introduceListener.onItemClick(1105, item, v, getPosition(holder));
                }
            }
        });
    }

    /**
     * 设置换一批旋转动画
     */
    public void startRefreshAnimation(View changeOne) {
        // This is a half turn from 0 to 180 degrees about the view's center, lasting 500 ms.
        // fillAfter is not set, so the icon returns to its original orientation when the animation
        // ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        changeOne.startAnimation(rotateAnimation);
    }
}
