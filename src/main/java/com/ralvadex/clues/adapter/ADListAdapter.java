package com.ralvadex.clues.adapter;

import android.content.Context;

import com.ralvadex.clues.model.ClusLoanLikeInfo;

import java.util.List;

/**
 * The lenders' adverts of a loan success page, for the series the loan was for.
 */
public class ADListAdapter extends LoanAdvertAdapter {
    private String serialId;

    public ADListAdapter(Context context) {
        super(context, null);
    }

    public void setData(List<ClusLoanLikeInfo.AdvertBean> adverts, String serialId) {
        this.serialId = serialId;
        setAdverts(adverts);
        notifyDataSetChanged();
    }

    public String getSerialId() {
        return serialId;
    }
}
