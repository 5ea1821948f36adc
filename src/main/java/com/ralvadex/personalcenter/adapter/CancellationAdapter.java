/*
 * Renders the cancellation agreement through SuperAdapter, with a view type for each item from the
 * supplied ItemTypeSupport. Rows of type 1 show header text set through setTexts instead of the
 * item's own content. Rows of type 2 show the item's content text.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CancelAgreement;
import com.ralvadex.libcommon.widgets.AlignTextView;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;

public class CancellationAdapter extends SuperAdapter<CancelAgreement.Content> {
    private String subtitleText;
    private String titleText;

    public CancellationAdapter(Context context, ItemTypeSupport<CancelAgreement.Content> itemTypeSupport) {
        // Passes null as the item list, so the rows come from data supplied to SuperAdapter later.
        super(context, null, itemTypeSupport);
    }

    /**
     * Call this before the rows bind, because convert reads these fields directly and header rows
     * would otherwise get null text.
     */
    public void setTexts(String subtitleText, String titleText) {
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, CancelAgreement.Content content) {
        if (content == null) {
            return;
        }
        AlignTextView agreement = holder.getView(R.id.tv_agreement);
        if (viewType == 1) {
            // Among type-1 rows, position 1 gets the title and any other position gets the
            // subtitle at 17sp. For example, a header at position 0 shows the subtitle.
            if (layoutPosition == 1) {
                agreement.setText(titleText);
            } else {
                agreement.setText(subtitleText);
                agreement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
        } else if (viewType == 2) {
            agreement.setText(content.content);
        }
    }


}
