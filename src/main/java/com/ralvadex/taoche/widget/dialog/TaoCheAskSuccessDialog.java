/*
 * Builds a bottom-styled dialog from its own layout and fills a list container with one
 * recommended-listing row per bean. The constructor inflates the content, lets outside taps cancel
 * the dialog and wires the close button to dismiss. setSerialId must be called before
 * setRecommendList, because each row takes the serial id when it is built, and a later change does
 * not reach rows that already exist.
 */
package com.ralvadex.taoche.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.widget.taoche.TaoCheAskPriceSuccessTradeItem;

import java.util.List;

/**
 * Shown after an inquiry was sent: tells it went through and offers listings of a similar price,
 * each with its own ask-price button.
 */
public class TaoCheAskSuccessDialog extends Dialog {

    /**
     * Kept to hand to each row, which gets it both as its context and through setActivity.
     */
    private final Activity activity;
    private final LinearLayout listContent;
    private String serialId;

    public TaoCheAskSuccessDialog(@NonNull Activity activity) {
        super(activity, R.style.libadapter_bottom_dialog);
        this.activity = activity;
        // Inflated with no parent, so the dialog's setContentView decides how the root is laid
        // out.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.taoche_dialog_taoche_ask_success, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        listContent = contentView.findViewById(R.id.taoche_ask_success_list);
        contentView.findViewById(R.id.taoche_ask_success_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * One row per recommended listing, in list order.
     */
    public void setRecommendList(List<TaoCheRecommendTradeSourceBean> beans) {
        // Old rows are removed first, so each call replaces the list, and a null list leaves it
        // empty.
        listContent.removeAllViews();
        if (beans == null) {
            return;
        }
        for (TaoCheRecommendTradeSourceBean bean : beans) {
            TaoCheAskPriceSuccessTradeItem item = new TaoCheAskPriceSuccessTradeItem(activity);
            item.setActivity(activity);
            // Reads the field at build time, so the rows show whatever serial id was set before
            // this call.
            item.setSerialId(serialId);
            item.bindData(bean, this);
            listContent.addView(item);
        }
    }
}
