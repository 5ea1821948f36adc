/*
 * Binds a car row of state type 1 from a CarInfo: a divider toggled by hintLine, a "year款 name"
 * title, the transmission text, and a price with a small styled "万" suffix, or "暂无" when there is
 * no price. Each text view is written on both branches, so a reused holder keeps none of the
 * previous item's text. A row click goes to an OnCarClickListener, and bindView wires it only if
 * one was set through setListener before the row binds.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarPriceDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public CarPriceDelegate(Context context) {
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_paramfragment_pop_car_price;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 1;
    }

    @Override
    public void bindView(RecycleViewHolder viewHolder, IBaseBean item, int position) {

        if (item == null || !(item instanceof CarInfo)) {
            return;
        }
        final CarInfo carInfo = (CarInfo) item;
        // hintLine hides view_line; otherwise it is shown.
        if (carInfo.hintLine) {
            viewHolder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Year is shown only together with a non-empty name; with no name the whole title is
        // cleared, even when year is set.
        if (!StringUtils.isEmpty(carInfo.name)) {
            ((TextView) viewHolder.getView(R.id.tv_car_year_name)).setText(carInfo.year + "款 " + carInfo.name);
        } else {
            ((TextView) viewHolder.getView(R.id.tv_car_year_name)).setText("");
        }
        if (carInfo.tranAndGearNum != null) {
            ((TextView) viewHolder.getView(R.id.tv_car_grade)).setText(carInfo.tranAndGearNum);
        } else {
            ((TextView) viewHolder.getView(R.id.tv_car_grade)).setText("");
        }

        TextView tvPriceNow = (TextView) viewHolder.getView(R.id.tv_car_price_now);
        if (!StringUtils.isEmpty(carInfo.minPrice)) {
            // For minPrice "12.98" the text is "12.98万", length 6, so both spans cover index 5 to
            // 6, the "万" alone; the digits keep the view's own color and size.
            String text = carInfo.minPrice + "万";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            //这一行用以设置万字的字体颜色
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010)), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //这一行用以设置万字的字体大小
            builder.setSpan(new AbsoluteSizeSpan(12, true), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceNow.setText(builder);
        } else {
            tvPriceNow.setText("暂无");
        }
        // The click handler captures this bind's CarInfo but reads the listener field at click
        // time, so a later setListener call also reaches rows already wired.
        if (listener != null) {
            ((RelativeLayout) viewHolder.getView(R.id.carmodel_rl_item)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCarClick(carInfo);
                }
            });
        }
    }

    public OnCarClickListener getListener() {
        return listener;
    }

    public void setListener(OnCarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; while it is null, bindView does not attach a click handler
     * to the row.
     */
    private OnCarClickListener listener;

    public interface OnCarClickListener {
        void onCarClick(CarInfo car);

    }

}
