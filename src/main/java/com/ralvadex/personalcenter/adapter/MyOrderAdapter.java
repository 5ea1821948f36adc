/*
 * Binds order entries, each showing a title, an icon loaded with a light small default image type
 * and a badge counting incomplete orders.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class MyOrderAdapter extends SuperAdapter<MyOrder.OrderItem> {

    public MyOrderAdapter(Context context) {
        super(context, R.layout.personcenter_item_my_order);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, MyOrder.OrderItem item) {
        // INVISIBLE rather than GONE keeps the badge's space, so a zero count hides it without
        // shifting the other views.
        holder.getView(R.id.tv_num).setVisibility(item.incompleteCount > 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 are capped: 150 shows "99+", while 42 shows "42".
        holder.setText(R.id.tv_num, item.incompleteCount > 99 ? "99+" : String.valueOf(item.incompleteCount));
        holder.setText(R.id.tv_title, item.title);
        ImageLoader.load(item.icon)
                .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
