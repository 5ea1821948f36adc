/*
 * Binds the question-and-answer section header. Its "look up" button calls a router service method
 * that opens the question list, passing the adapter's context as the activity parameter. The bound
 * data itself is not read.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;
import com.drarono.router.Router;

public class SummarizeQATitleAdapter extends BaseLayoutBinder<MultiTypeSummarizeQATitleBean, BaseWrapperMultiTypeViewHolder> {

    private ItemActionListener qaListener;
    /**
     * Holds the same context given to the base binder, and this is what the router receives under
     * "key_activity".
     */
    private Context activityContext;


    public SummarizeQATitleAdapter(Context context, ItemActionListener qaListener) {
        super(context);
        activityContext = context;
        this.qaListener = qaListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_qa_title;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeQATitleBean data) {
        // The router call names its target by service path and method string, so renaming either
        // on the receiving side breaks this tap without any compile error.
        holder.findView(R.id.carmodel_look_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                        .setMethodValue("openQAListActivity")
                        .addMethodParams("key_activity", activityContext)
                        .execute();
            }
        });
    }

}
