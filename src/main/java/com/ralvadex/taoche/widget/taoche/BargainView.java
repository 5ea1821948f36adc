/*
 * Shows a used-car price with a bold figure and a smaller unit suffix, plus a button that starts
 * an inquiry on the trade detail screen. bind picks which price to show, formats it through
 * formatPrice and wires the button. The lazy getters inflate the layout into this frame on first
 * use and cache each child view, so bind can be called again on the same instance without building
 * the layout twice.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;

public class BargainView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {
    private View mainView;
    private TextView priceView;
    private TextView bargainView;

    public BargainView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(String id, final TaoCheTradeDetailHeaderBean data) {
        if (data == null) return;
        this.bean = data;
        // The financial price is used whenever it is non-empty; otherwise the display price is
        // used, and if both are empty formatPrice yields empty text.
        getPriceView().setText(formatPrice(TextUtils.isEmpty(data.getFinancialPrice()) ? data.getDisplayPrice() : data.getFinancialPrice()));
        getBargainView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap acts only when the view sits inside a TaoCheTradeDetailActivity; in any
                // other context it does nothing, not even tracking.
                if (getContext() == null) return;
                if (getContext() instanceof TaoCheTradeDetailActivity) {
                    TaoCheTradeDetailActivity activity = (TaoCheTradeDetailActivity) getContext();
                    activity.submitInquiry("立即询价");
                    EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", data.getBrandID(), "mashangkanjia", "car_model");
                }
            }
        });
    }

    public View getMainView() {
        if (mainView == null) {
            // Because this frame is passed as root, inflate attaches the layout's views as
            // children and returns the frame itself. The null check keeps the layout from being
            // added a second time.
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_bargain_item, this);
        }
        return mainView;
    }

    public TextView getPriceView() {
        if (priceView == null) {
            priceView = getMainView().findViewById(R.id.taoche_bargain_price);
        }
        return priceView;
    }

    public TextView getBargainView() {
        if (bargainView == null) {
            bargainView = getMainView().findViewById(R.id.taoche_bargain);
        }
        return bargainView;
    }

    /**
     * Appends the unit character and styles the figure and the unit separately. Example: "12.5"
     * becomes "12.5万", which has length 5. The bold span covers indexes 0 to 4, the digits, and
     * the size span covers 4 to 5, the unit alone, drawn at 14dp converted to pixels.
     */
    private SpannableStringBuilder formatPrice(String price) {
        SpannableStringBuilder spannableStringBuilder;
        if (TextUtils.isEmpty(price)) {
            spannableStringBuilder = new SpannableStringBuilder("");
        } else {
            String priceTxt = price + "万";
            spannableStringBuilder = new SpannableStringBuilder(priceTxt);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(CommonUtils.dpToPx(14.0F)), priceTxt.length() - 1, priceTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    private TaoCheTradeDetailHeaderBean bean;
}
