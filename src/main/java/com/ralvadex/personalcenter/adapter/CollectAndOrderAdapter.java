/*
 * Renders a row of favourites and orders in which each bean is either a collected item or an order
 * entry. Collected items show a title and an image. Order entries with a nonzero id show a title,
 * an icon and a badge of incomplete orders. An order entry with id 0 is either a blank placeholder
 * or, in the last position, the "订单" shortcut with a local icon. The view_my_order view is shown
 * only on the last row.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CollectOrOrderBean;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class CollectAndOrderAdapter extends SuperAdapter<CollectOrOrderBean> {

    public CollectAndOrderAdapter(Context context) {
        super(context, R.layout.personcenter_collect_or_order);
    }


    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, CollectOrOrderBean collectOrOrderBean) {
        final TextView tvNum = holder.getView(R.id.tv_num);
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final ImageView ivImg = holder.getView(R.id.iv_img);
        final View viewOrder = holder.getView(R.id.view_my_order);
        // Shown only at the last position. For example, with 5 items only position 4 shows it.
        viewOrder.setVisibility(layoutPosition == getCount() - 1 ? View.VISIBLE : View.GONE);

        if (collectOrOrderBean.type == CollectOrOrderBean.Type.TYPE_COLLECT) {
            // Each branch sets the visibility of every view it uses, because the same row can be
            // bound to another kind of bean.
            tvNum.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            SuggerBeanItem collectItem = collectOrOrderBean.getCollectItem();
            tvTitle.setText(collectItem.getTitle());
            ImageLoader.load(collectItem.getImage()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into(ivImg);
        } else {
            MyOrder.OrderItem orderItem = collectOrOrderBean.getOrderItem();
            // An order with id 0 is filler. At the last position it becomes the all-orders entry.
            // Elsewhere all three views are hidden, so the cell shows nothing.
            if (orderItem.id == 0 && layoutPosition == getCount() - 1) {
                //查看全部订单
                tvNum.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_title, "订单");
                ivImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_ic_my_order));
            } else if (orderItem.id == 0) {
                //显示占位View,内容不显示
                tvNum.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.VISIBLE);
                // The badge appears only for a positive count and caps its text at "99+". For
                // example, 120 shows "99+" and 7 shows "7".
                tvNum.setVisibility(orderItem.incompleteCount > 0 ? View.VISIBLE : View.GONE);
                tvNum.setText(orderItem.incompleteCount > 99 ? "99+" : String.valueOf(orderItem.incompleteCount));
                tvTitle.setText(orderItem.getTitle());
                ImageLoader.load(orderItem.getIcon()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into(ivImg);
            }
        }
    }
}
