/*
 * Binds the series price row from a SerialPriceInfoBean. It shows the picture, name, guide-price
 * text and price-cut label, and decides whether the loan button shows. The ask-price view gets a
 * tap handler that opens the bean's enquirySchema through the Router, with fixed tracking
 * parameters added.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.drarono.router.Router;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;

import carmodel.presenter.ImageLoader;

/**
 * The series' price card (607): picture, name, guide price range, price cut, the ask-price button
 * (its link) and the loan button (interaction_call_phone, hidden when the series has no loan
 * offer: loanState 2).
 */
public class TitleDelegate extends DetailRowDelegate<SerialPriceInfoBean> {

    public TitleDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_PRICE_INFO, R.layout.interaction_evaluation_detail_price_item,
                SerialPriceInfoBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, final SerialPriceInfoBean bean, int position) {
        ImageView image = holder.findView(R.id.interaction_evaluation_iv_serial);
        if (image != null && !TextUtils.isEmpty(bean.image)) {
            ImageLoader.load(bean.image).into(image);
        }
        text(holder, R.id.interaction_evaluation_tv_serial_name, bean.serialName);
        text(holder, R.id.interaction_evaluation_tv_price_range,
                TextUtils.isEmpty(bean.referPriceRange) ? "暂无报价" : "指导价 " + bean.referPriceRange);
        text(holder, R.id.interaction_evaluation_tv_cut_price,
                TextUtils.isEmpty(bean.cutPrice) ? "" : "降" + bean.cutPrice);
        // When cutPrice is empty the label is cleared and hidden; "2万" shows as "降2万".
        visible(holder, R.id.interaction_evaluation_tv_cut_price, !TextUtils.isEmpty(bean.cutPrice));
        // Any loanState other than 2, including 0, keeps the loan button visible.
        visible(holder, R.id.interaction_call_phone, bean.loanState != 2);
        View ask = holder.findView(R.id.interaction_evaluation_tv_ask_price);
        if (ask != null) {
            ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.enquirySchema)) {
                        // The tracking parameters are appended to the link with "&". An empty
                        // schema makes the tap do nothing.
                        Router.buildWithUri(bean.enquirySchema + "&ctitle=xundijia&ptitle=koubeixiangqingye&crgn=dianping")
                                .go(activity);
                    }
                }
            });
        }
    }
}
