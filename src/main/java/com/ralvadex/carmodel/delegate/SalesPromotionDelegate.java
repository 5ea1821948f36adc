/*
 * Renders the state-type 2 promotion row for a SalesPromotionInfo, showing a loan card built from
 * its yixin entry. When that entry exists, the card shows its title and content, and a click sends
 * statistics and opens the loan page for the item's serialId. Otherwise the card is hidden.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SalesPromotionInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.clues.view.activity.PriceLoanActivity;

public class SalesPromotionDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public SalesPromotionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_sales_promotion;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 2;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean info, int position) {
        if (null != info && info instanceof SalesPromotionInfo) {
            final SalesPromotionInfo promotion = (SalesPromotionInfo) info;
            SummarizeBeen yixin = promotion.yixin;
            View rlChedai = holder.getView(R.id.rl_chedai);
            if (null != yixin) {
                rlChedai.setVisibility(View.VISIBLE);
                String title = yixin.title;
                String content = yixin.content;
                TextView tvChedai = (TextView) holder.getView(R.id.tv_chedai);
                // A null or empty title or content becomes blank text, so a recycled row never
                // keeps its old text.
                tvChedai.setText(TextUtils.isEmpty(title) ? "" : title);
                TextView tvChedaiContent = (TextView) holder.getView(R.id.tv_chedai_content);
                tvChedaiContent.setText(TextUtils.isEmpty(content) ? "" : content);
                rlChedai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClickWithRegion("youhuigouchekapian", "yunyingwei");
                        // The context is cast to Activity here, so this delegate must be built
                        // with an Activity. serialId is read from the captured item at click time.
                        Intent intent = PriceLoanActivity.newIntent((Activity) context, promotion.serialId);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Without a yixin entry the whole card is hidden.
                rlChedai.setVisibility(View.GONE);
            }
        }
    }
}
