/*
 * Binds an SUV card of state type 12 from an ItemsBeen. When data is present, it loads the icon
 * and shows a "共N款" count from data.carIds whose click posts the item to EventDispatcher. Then, if
 * suvData is set, it fills five off-road figures, each prefixed with its label. Each figure view
 * is cleared when its value is empty, so a reused holder shows nothing stale there.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.SuvData;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class SuvDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public SuvDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_suv_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 12;
    }

    @Override
    public void bindView(RecycleViewHolder viewHolder, IBaseBean item, int position) {
        if (item == null || !(item instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen items = (ItemsBeen) item;
        DataBeen data = items.data;
        if (data != null) {
            String icon = data.icon;
            ImageView ivSuv = (ImageView) viewHolder.getView(R.id.iv_suv);
            ImageLoader3.load(icon).into(ivSuv);
            // The count comes straight from data.carIds; for example, 8 entries give "共8款", with
            // the range 1 to 2 coloring the "8".
            String size = "" + data.carIds.size();
            SpannableString common = SpanUtils.setForegroundColor("共" + size + "款", 1, size.length() + 1, ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
            TextView tvCommon = (TextView) viewHolder.getView(R.id.tv_common);
            tvCommon.setText(common);
            // Assigned on every bind that has data, replacing the listener a reused view held; it
            // posts the ItemsBeen captured for this bind.
            tvCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventDispatcher.getInstance().postItems(items);
                }
            });
            SuvData suvData = items.suvData;
            // With suvData null, the five figure views are not written.
            if (suvData != null) {
                // The five views hold maximum wading depth, approach angle, longitudinal passing
                // angle, minimum ground clearance and departure angle, in the order they are
                // filled below.
                TextView tvSSDepth = (TextView) viewHolder.getView(R.id.tv_sheshui);
                TextView tvJJJ = (TextView) viewHolder.getView(R.id.tv_jiejin);
                TextView tvZXJJJ = (TextView) viewHolder.getView(R.id.tv_zongxiang);
                TextView tvMinGapEarth = (TextView) viewHolder.getView(R.id.tv_minlidi);
                TextView tvAwayAngle = (TextView) viewHolder.getView(R.id.tv_liqu);

                // Each value is appended right after its label with no separator, so a depth of
                // "500mm" shows as "最大涉水深度500mm"; an empty value clears the view instead of
                // leaving a bare label.
                if (!TextUtils.isEmpty(suvData.maxPaddleDepth)) {
                    tvSSDepth.setText("最大涉水深度" + suvData.maxPaddleDepth);
                } else {
                    tvSSDepth.setText("");
                }

                if (!TextUtils.isEmpty(suvData.nearCorner)) {
                    tvJJJ.setText("接近角" + suvData.nearCorner);
                } else {
                    tvJJJ.setText("");
                }

                if (!TextUtils.isEmpty(suvData.passCorner)) {
                    tvZXJJJ.setText("纵向通过角" + suvData.passCorner);
                } else {
                    tvZXJJJ.setText("");
                }

                if (!TextUtils.isEmpty(suvData.gapFromEarth)) {
                    tvMinGapEarth.setText("最小离地间隙" + suvData.gapFromEarth);
                } else {
                    tvMinGapEarth.setText("");
                }

                if (!TextUtils.isEmpty(suvData.awayCorner)) {
                    tvAwayAngle.setText("离去角" + suvData.awayCorner);
                } else {
                    tvAwayAngle.setText("");
                }
            }
        }


    }
}
