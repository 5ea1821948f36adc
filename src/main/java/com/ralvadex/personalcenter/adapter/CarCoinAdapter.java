/*
 * Shows a car-coin balance header and a transaction history in one list. Type 1 rows show the
 * total from setCoinInfo and an expiry note, and the note is hidden when no expiry date is set.
 * Type 2 rows show one record's description, time and remaining balance, plus a signed amount
 * whose colour depends on the trade type.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CarCoinInfo;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;

public class CarCoinAdapter extends SuperAdapter<CarCoinInfo.RecordsBean> {

    private int totalCoins;
    private int expiringCoins;
    private String expireDate;

    public CarCoinAdapter(Context context, ItemTypeSupport<CarCoinInfo.RecordsBean> itemTypeSupport) {
        super(context, null, itemTypeSupport);
    }

    /**
     * The header row reads these values while binding, so set them before the list is shown or
     * refreshed.
     */
    public void setCoinInfo(int totalCoins, int expiringCoins, String expireDate) {
        this.totalCoins = totalCoins;
        this.expiringCoins = expiringCoins;
        this.expireDate = expireDate;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, CarCoinInfo.RecordsBean datas) {
        if (viewType == 2) {
            holder.setText(R.id.title, datas.getDescription());
            holder.setText(R.id.date, datas.getCreate_time());
            holder.setText(R.id.remain_sum, ResourceUtils.getString(R.string.personcenter_remain_sum) + "：" + datas.getRemain_coins() + ResourceUtils.getString(R.string.personcenter_car_coin));
            TextView tvNum = holder.getView(R.id.num);
            // Trade type 1 shows the amount with a plus sign, for example "+20" followed by the
            // coin unit, in the first colour. Type 2 shows it with a minus sign in the second
            // colour. Any other type sets neither the amount text nor the colour.
            if (datas.getTrade_type() == 1) {
                holder.setText(R.id.num, "+" + datas.getOccur_coins() + ResourceUtils.getString(R.string.personcenter_car_coin));
                tvNum.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_ff4b3b));
            } else if (datas.getTrade_type() == 2) {
                holder.setText(R.id.num, "-" + datas.getOccur_coins() + ResourceUtils.getString(R.string.personcenter_car_coin));
                tvNum.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
            }
        } else if (viewType == 1) {
            TextView tv = holder.getView(R.id.num_date);
            TextView tvNote = holder.getView(R.id.tv_note);
            holder.setText(R.id.num_date, expiringCoins + "易车币将于" + expireDate + "过期");
            holder.setText(R.id.num, String.valueOf(totalCoins));
            // The note text is set above even when the date is missing. In that case the note and
            // tv_note are both hidden, so the missing date is not displayed.
            if (expireDate == null || StringUtils.isEmpty(expireDate)) {
                tv.setVisibility(View.GONE);
                tvNote.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tvNote.setVisibility(View.VISIBLE);
            }
        }
    }
}
