/*
 * Binds a prompt row whose look-up button handles taps. A tap records a click with a fixed region
 * and the bean's serial id, then forwards it to the item listener with action code 1102 and the
 * holder's position. When no listener was given, a tap does nothing at all.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;

class RemindPublishReviewAdapter extends BaseLayoutBinder<MultiTypeSummarizeRemindPublishReviewBean, BaseWrapperMultiTypeViewHolder> {

    private ItemActionListener listener;


    public RemindPublishReviewAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_remind_publish_review;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder
            , @NonNull MultiTypeSummarizeRemindPublishReviewBean bean) {

        View view = holder.getView(R.id.carmodel_look_up);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (bean != null) {
                        String region = "chakanquanbudianping";
                        EventorUtils2.trackClickWithRegionRef(region , "" ,bean.serialId);
                    }
                    // getPosition(holder) runs inside the click handler, so the position is read
                    // when the tap happens rather than when the row was bound.
                    listener.onItemClick(1102, bean, view, getPosition(holder));

                }

            }
        });
    }
}
