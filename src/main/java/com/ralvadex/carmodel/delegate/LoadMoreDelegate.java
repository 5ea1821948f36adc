/*
 * Binds a "load more" footer row (state type 5) from a TitleInfo. Its text shows info.loadMore.
 * Tapping it acts on pageType: 1 tracks and starts CarPriceActivity with the serial, csid and city
 * ids; 2 tracks and opens info.url in a web view; 3 posts the "xiangjiegengduo" event. Any other
 * value does nothing.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarPriceActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class LoadMoreDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public LoadMoreDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_load_more;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Claims only items whose state type is 5.
        return item.getStateType() == 5;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        if (null != item && item instanceof TitleInfo) {
            final TitleInfo info = (TitleInfo) item;
            ((TextView) holder.getView(R.id.tv_loadmore)).setText(TextUtils.isEmpty(info.loadMore) ? "" : info.loadMore);
            ((TextView) holder.getView(R.id.tv_loadmore)).setOnClickListener(new View.OnClickListener() {
                // pageType is read at click time from the captured info. The three ifs are
                // independent, but each tests a different value, so at most one runs.
                @Override
                public void onClick(View v) {
                    //查看全部车款
                    if (1 == info.pageType) {
                        EventorUtils2.trackClick("chakanquanbuchekuan");
                        Intent intent = new Intent(mContext, CarPriceActivity.class);
                        // The extras carry the three ids under the keys serialId, csid and cityid.
                        intent.putExtra("serialId", info.serialId);
                        intent.putExtra("csid", info.csid);
                        intent.putExtra("cityid", info.cityid);
                        mContext.startActivity(intent);
                    }
                    //跳转到超级评测
                    if (2 == info.pageType) {

                        EventorUtils2.trackClick("chaojipingce");
                        // The cast requires the delegate's context to be an Activity.
                        WebViewLauncher.open((Activity) mContext, info.url);
                    }
                    if (3 == info.pageType) {

                        EventDispatcher.getInstance().postEvent("xiangjiegengduo");
                    }

                }
            });
        }
    }


}
