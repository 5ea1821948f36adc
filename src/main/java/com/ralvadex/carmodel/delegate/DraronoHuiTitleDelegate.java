/*
 * Binds a promotional title card (state type 23) from a SummarizeBeen. It fills the title and
 * content text, treating empty values as "". A click on the card sends a region-tagged tracking
 * call and opens the bean's url in a web view.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class DraronoHuiTitleDelegate implements ItemDelegate<IBaseBean> {
    Context mContext;

    public DraronoHuiTitleDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_yichehui_title;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Claims only items whose state type is 23.
        return item.getStateType() == 23;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        if (null != item && item instanceof SummarizeBeen) {
            final SummarizeBeen summarize = (SummarizeBeen) item;
            // The card container is shown on bind and is also the click target.
            View view = holder.getView(R.id.rl_yichehui);
            if (summarize != null) {
                view.setVisibility(View.VISIBLE);
                final String title = summarize.title;
                final String content = summarize.content;
                ((TextView) holder.getView(R.id.tv_yichehui)).setText(TextUtils.isEmpty(title) ? "" : title);
                ((TextView) holder.getView(R.id.tv_yichehui_content)).setText(TextUtils.isEmpty(content) ? "" : content);
                // The listener captures this bean, so the url it opens is read at click time.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClickWithRegion("youhuigouchekapian", "yunyingwei");
                        // The cast requires the delegate's context to be an Activity.
                        WebViewLauncher.open((Activity) mContext, summarize.url);
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
