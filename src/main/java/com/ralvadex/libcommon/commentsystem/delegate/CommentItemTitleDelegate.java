/*
 * Binds a section-title row for CommentTitleBean items of state type 2, inflated from a layout.
 * convert writes the title text. It recolours the background and text only for theme 1, which is a
 * dark scheme with white text.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CommentItemTitleDelegate implements IRecycleItemView<IBaseBean> {

    Context mContext;

    public CommentItemTitleDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_common_rlv_title_view;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        int itemType = item.getStateType();
        // Claims every item of state type 2. Items that are not CommentTitleBean are then skipped
        // in convert.
        if (itemType == 2) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {

        if (item == null || !(item instanceof CommentTitleBean)) {
            return;
        }

        CommentTitleBean CommentTitleBean = (CommentTitleBean) item;

        int theme = CommentTitleBean.getTheme();

        // The title is read from the bean's field directly, while the theme is read through its
        // getter.
        String title = CommentTitleBean.title;

        TextView textView = (TextView) holder.getView(R.id.text);

        View contentLayout = holder.getView(R.id.fl_content);

        textView.setText(title);

        // Only theme 1 changes colours here. Any other theme value leaves the colours unchanged by
        // this method.
        if (1 == theme) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.component_c_222222));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ffffff));
        }
    }
}
