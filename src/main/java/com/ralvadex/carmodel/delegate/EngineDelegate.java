/*
 * Builds an engine-spec card of state type 6 from an ItemsBeen. bindView first resets the count
 * label and its click handler. When data is present, it loads the icon and shows a "共N款" count
 * whose click posts the whole item to EventDispatcher. It then empties ll_content and rebuilds it
 * from engineData according to engineType: an engine section for types 1 to 4, plus an
 * electric-motor section and a combined-performance section for types 2 to 4. Each section adds a
 * header through addTextRow and value lines through addValueRow.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.EngineDataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class EngineDelegate implements ItemDelegate<IBaseBean> {


    private Context context;

    public EngineDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_engine_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 6;
    }

    @Override
    public void bindView(RecycleViewHolder viewHolder, IBaseBean item, int position) {
        if (item == null || !(item instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen items = (ItemsBeen) item;
        DataBeen data = items.data;
        ((TextView) viewHolder.getView(R.id.tv_common)).setText("");
        viewHolder.getView(R.id.rl_all).setOnClickListener(null);
        if (data != null) {
            ImageView iv = (ImageView) viewHolder.getView(R.id.iv_icon);
            ImageLoader3.load(data.icon).into(iv);
            List<?> carIds = data.carIds;
            if (carIds != null) {
                String size = "" + carIds.size();
                // For 12 carIds the text is "共12款", and the color range 1 to 3 covers just the
                // digits "12".
                SpannableString common = SpanUtils.setForegroundColor("共" + size + "款", 1, size.length() + 1, ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                TextView tvCommon = (TextView) viewHolder.getView(R.id.tv_common);
                View rlLl = viewHolder.getView(R.id.rl_all);
                tvCommon.setText(common);
                rlLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click anywhere in rl_all, not only on the count, posts the item
                        // captured at this bind to the EventDispatcher instance.
                        EventDispatcher.getInstance().postItems(items);
                    }
                });
            }
        }

        int engineType = items.engineType;
        EngineDataBeen engineData = items.engineData;
        LinearLayout llContent = (LinearLayout) viewHolder.getView(R.id.ll_content);
        // Rows are created fresh on every bind, so the old ones must be removed first or they
        // would pile up beneath the new ones.
        llContent.removeAllViews();
        if (engineData != null) {
            String title = engineData.title;
            // Any engineType other than 1 to 4 leaves ll_content empty, as does a null engineData.
            switch (engineType) {
                case 1:
                    addEngineRows(llContent, title, engineData);
                    break;
                case 2:
                    addEngineRows(llContent, title, engineData);
                    // The motor header ("电动机") is added only when at least one of its four fields
                    // is non-empty; the empty fields then add no line, because addValueRow skips
                    // them.
                    if (!TextUtils.isEmpty(engineData.electricPeakpower) || !TextUtils.isEmpty(engineData.maxTorque) || !TextUtils.isEmpty(engineData.batteryCapacity) || !TextUtils.isEmpty(engineData.chargeTime)) {
                        addTextRow(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        // Passing "time" makes addValueRow split the charge time on commas.
                        addValueRow(llContent, "time", engineData.chargeTime);
                    }
                    addIntegratedRows(llContent, title, engineData);
                    break;
                case 3:
                    addEngineRows(llContent, title, engineData);
                    // Types 3 and 4 build the same rows: the type 2 motor fields plus power
                    // consumption and maximum mileage.
                    if (!TextUtils.isEmpty(engineData.electricPeakpower) || !TextUtils.isEmpty(engineData.maxTorque) || !TextUtils.isEmpty(engineData.batteryCapacity) || !TextUtils.isEmpty(engineData.chargeTime) || !TextUtils.isEmpty(engineData.powerConsumption) || !TextUtils.isEmpty(engineData.maxMileage)) {
                        addTextRow(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        addValueRow(llContent, "time", engineData.chargeTime);
                        addValueRow(llContent, " ", engineData.powerConsumption);
                        addValueRow(llContent, " ", engineData.maxMileage);
                    }
                    addIntegratedRows(llContent, title, engineData);
                    break;
                case 4:
                    addEngineRows(llContent, title, engineData);
                    if (!TextUtils.isEmpty(engineData.electricPeakpower) || !TextUtils.isEmpty(engineData.maxTorque) || !TextUtils.isEmpty(engineData.batteryCapacity) || !TextUtils.isEmpty(engineData.chargeTime) || !TextUtils.isEmpty(engineData.powerConsumption) || !TextUtils.isEmpty(engineData.maxMileage)) {
                        addTextRow(llContent, "电动机", 1);
                        addValueRow(llContent, " ", engineData.electricPeakpower);
                        addValueRow(llContent, " ", engineData.maxTorque);
                        addValueRow(llContent, " ", engineData.batteryCapacity);
                        addValueRow(llContent, "time", engineData.chargeTime);
                        addValueRow(llContent, " ", engineData.powerConsumption);
                        addValueRow(llContent, " ", engineData.maxMileage);
                    }
                    addIntegratedRows(llContent, title, engineData);
                    break;
            }
        }
    }

    /**
     * Adds the header "综合性能" with a 16dp top gap, then one line each for combined power and
     * torque, but only when either of them is non-empty.
     */
    private void addIntegratedRows(LinearLayout llContent, String title, EngineDataBeen engineData) {
        if (!TextUtils.isEmpty(engineData.integratedPower) || !TextUtils.isEmpty(engineData.integratedTorque)) {
            addTextRow(llContent, "综合性能", 1);
            addValueRow(llContent, " ", engineData.integratedPower);
            addValueRow(llContent, " ", engineData.integratedTorque);
        }
    }

    /**
     * The engine section comes first in every type, so its header uses flag 0 and gets no top
     * margin. Its text is engineData's title, or empty when that is empty.
     */
    private void addEngineRows(LinearLayout llContent, String title, EngineDataBeen engineData) {
        if (!TextUtils.isEmpty(engineData.engineMaxTorque) || !TextUtils.isEmpty(engineData.engineInhaleType) || !TextUtils.isEmpty(engineData.oilSupplyType) || !TextUtils.isEmpty(engineData.engineCompressRat)) {
            addTextRow(llContent, title, 0);
            addValueRow(llContent, " ", engineData.engineMaxTorque);
            addValueRow(llContent, " ", engineData.engineInhaleType);
            addValueRow(llContent, " ", engineData.oilSupplyType);
            addValueRow(llContent, " ", engineData.engineCompressRat);
        }
    }

    /**
     * Each value line is a new wrap-content TextView with a 5dp top margin in the 646464 color;
     * the caller adds it to the container.
     */
    private TextView createValueView() {
        TextView tvValue = new TextView(context);
        LinearLayout.LayoutParams valueLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueLayoutPrams.setMargins(0, CarModelUtils.dipToPx(5), 0, 0);
        tvValue.setLayoutParams(valueLayoutPrams);
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_646464));
        return tvValue;
    }

    /**
     * Flag 0 gives only a 4dp bottom margin. Any other value adds a 16dp top margin, which
     * separates the header from the section above. Text is drawn at 16sp.
     */
    private void addTextRow(LinearLayout parent, String title, int flag) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (flag == 0) {
            layoutParams.setMargins(0, 0, 0, CarModelUtils.dipToPx(4));
        } else {
            layoutParams.setMargins(0, CarModelUtils.dipToPx(16), 0, CarModelUtils.dipToPx(4));
        }
        textView.setText(!TextUtils.isEmpty(title) ? title : "");
        textView.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
        textView.setTextSize(16);
        textView.setLayoutParams(layoutParams);
        parent.addView(textView);
    }

    /**
     * Null or empty values add nothing. The title argument matters only when it is "time"; other
     * callers pass " ", which just selects the single-line path.
     */
    private void addValueRow(LinearLayout llContent, String title, String value) {
        if (!TextUtils.isEmpty(value)) {
            //time 类型的值以逗号分隔，取前两项分行显示
            if ("time".equals(title) && !TextUtils.isEmpty(title)) {
                // For "8h,0.5h" the split yields two parts and two lines, "8h" then "0.5h"; any
                // parts beyond the second are dropped. With no comma, such as "8h", the length is
                // 1 and the value falls through to the single line below.
                String[] values = value.split(",");
                if (values.length >= 2) {
                    for (int i = 0; i < 2; i++) {
                        TextView tvValue = createValueView();
                        tvValue.setText(TextUtils.isEmpty(values[i]) ? "" : values[i]);
                        llContent.addView(tvValue);
                    }
                    return;
                }
            }
            TextView tvValue = createValueView();
            tvValue.setText(TextUtils.isEmpty(value) ? "" : value);
            llContent.addView(tvValue);
        }
    }
}
