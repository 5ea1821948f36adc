/*
 * Provides the comment-title row type for a multi-type recycler list. The list asks isForViewType
 * whether an item's state type is 604, and for a matching item convert sets the title text from a
 * KobeiCommentTitleBean. A theme value of 1 switches the row to a dark background with white text;
 * other values leave the layout's own colors. Both entry points cast the item to IBaseBean, so
 * every item given to this view must implement it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.component.R;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class KobeiCommentTitleItemView implements IRecycleItemView {

    Context context;

    public KobeiCommentTitleItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // The layout comes from the component module's resources, which is why R is imported from
        // there and not from this module.
        return R.layout.component_item_common_rlv_title_view;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isCommentTitleType((IBaseBean) item, position);
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindCommentTitle(holder, (IBaseBean) item, position);
    }

    /**
     * 是否是评论标题
     */
    public boolean isCommentTitleType(IBaseBean baseBean, int position) {
        // Only the state type is checked. An item with type 604 that is not a
        // KobeiCommentTitleBean is still claimed here, but bindCommentTitle writes nothing for it.
        return baseBean.getStateType() == 604;
    }

    /**
     * 评论标题
     */
    public void bindCommentTitle(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        if (null != baseBean) {
            if (baseBean instanceof KobeiCommentTitleBean) {
                final KobeiCommentTitleBean bean = ((KobeiCommentTitleBean) baseBean);
                int theme = bean.getTheme(); // 1:深色
                String strTitle = bean.title;

                TextView tvTitle = (TextView) holder.getView(R.id.text);
                View viewContent = holder.getView(R.id.fl_content);
                tvTitle.setText(strTitle);

                // With theme 1 the content area gets the 222222 color and the title turns white.
                // Any other theme skips both calls.
                if (1 == theme) {
                    viewContent.setBackgroundColor(ContextCompat.getColor(context, R.color.component_c_222222));
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.component_c_ffffff));
                }
            }
        }
    }
}
