/*
 * Binds one promotion row in a multi-type list. matchesItem claims beans whose state type is 3,
 * and convert fills a SummarizeBeen into the row's views and sets its click. The label text picks
 * a colored background and decides where a click goes: the 限时抢 label opens the bean's url in a web
 * view, and any other row opens the promotion detail screen by newsId. The row's two bottom views
 * show only when the bean is flagged as the end.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class SalesItemDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Context for both click targets, captured by every click listener this delegate sets.
     */
    private Activity activity;

    public SalesItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_sales_item;
    }

    @Override
    public boolean matchesItem(IBaseBean iBean, int positon) {
        return iBean.getStateType() == 3;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean iBean, int position) {
        // Beans of any other class are skipped, so the recycled row keeps whatever it showed
        // before.
        if (iBean == null || !(iBean instanceof SummarizeBeen)) {
            return;
        }
        SummarizeBeen salesLabourBeans = ((SummarizeBeen) iBean);
        final String type = salesLabourBeans.type;
        if (!TextUtils.isEmpty(type)) {
            holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_type)).setText(type);
            // Only these three labels set a background; any other non-empty label keeps the
            // background the view already had.
            if ("促销".equals(type)) {
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.carmodel_shape_6dp_ff4b3b);
            } else if ("降价".equals(type)) {
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.carmodel_shape_6dp_24e2ff);
            } else if ("限时抢".equals(type)) {
                holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.carmodel_shape_6dp_ffcd05);
            }
        } else {
            holder.getView(R.id.tv_type).setVisibility(View.GONE);
        }
        String content = salesLabourBeans.content;
        ((TextView) holder.getView(R.id.tv_content)).setText(TextUtils.isEmpty(content) ? "" : content);
        final String url = salesLabourBeans.url;
        final String newsId = salesLabourBeans.newsId;
        // A new listener is set on each bind, replacing the previous bean's; type, url and newsId
        // are captured as finals at bind time.
        holder.getView(R.id.rl_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty url on a 限时抢 row, or an empty newsId on any other row, the click
                // does nothing and nothing is tracked.
                if ("限时抢".equals(type)) {
                    if (!TextUtils.isEmpty(url)) {
                        EventorUtils2.trackClick("xianshiqiang");
                        WebViewLauncher.openUrl(activity, url);
                    }
                } else {
                    if (!TextUtils.isEmpty(newsId)) {
                        EventorUtils2.trackClickWithRegion("chexingyouhuiwenzilian", "yunyingwei");
                        Intent intent = CarPromotionDetailActivity.createIntent(activity, newsId);
                        activity.startActivity(intent);
                    }
                }
            }
        });
        // Both views are set in each branch so a recycled row never keeps the previous bean's end
        // state.
        if (salesLabourBeans.isTheEnd) {
            holder.getView(R.id.view_transparency_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_white_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_transparency_bottom).setVisibility(View.GONE);
            holder.getView(R.id.view_white_bottom).setVisibility(View.GONE);
        }
    }
}
