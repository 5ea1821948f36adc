/*
 * Binds a load-more row. Its text is the bean's title passed through StrUtils.orEmpty, and a tap
 * opens the bean's URL in a web view through WebViewLauncher.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

class SuperEvaluateLookUpAdapter extends BaseLayoutBinder<MultiTypeSummarizeSuperEvaluateLookUpBean, BaseWrapperMultiTypeViewHolder> {

    public SuperEvaluateLookUpAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder
            , @NonNull final MultiTypeSummarizeSuperEvaluateLookUpBean bean) {
        ((TextView) holder.getView(R.id.tv_loadmore)).setText(StrUtils.orEmpty(bean.getTitle()));
        ((TextView) holder.getView(R.id.tv_loadmore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uri = StrUtils.orEmpty(bean.getUrl());
                // getContext() is cast to Activity here, so this binder must be built with an
                // Activity context. The URL is read at tap time from the captured bean.
                WebViewLauncher.open((Activity) getContext(), uri);
            }
        });
    }
}
