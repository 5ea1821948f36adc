/*
 * Binds a fixed "look up" row that holds no item data. A tap on its content area forwards action
 * code 1103 with the item, the view and the holder's current position to the listener given at
 * construction. If no listener was given, taps are ignored.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;

public class SummarizeCarStyleLookUpAdapter extends BaseLayoutBinder<MultiTypeSummarizeCarStyleLookUpBean, BaseWrapperMultiTypeViewHolder> {
    private ItemActionListener introduceListener;
    public SummarizeCarStyleLookUpAdapter(Context context, ItemActionListener introduceListener) {
        super(context);
        this.introduceListener = introduceListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_car_style_look_up_view;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeCarStyleLookUpBean item) {
        View  contentView = holder.getView(R.id.carmodel_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(introduceListener!=null){
                    // The position is read when the click happens, so it follows the holder's
                    // current place in the list.
                    introduceListener.onItemClick(1103,item,v,getPosition(holder));
                }
            }
        });
    }
}
