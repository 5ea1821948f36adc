/*
 * Binds a parameter row for items of state type 8 from one of two bean shapes. ItemsBeen carries a
 * group name and a DataBeen, while ItemsOutBeen carries its name, icon and car ids directly. Both
 * paths set the name and icon, show a count such as "共12款" with only the number coloured, and post
 * an ItemsBeen through EventDispatcher when the row is tapped. The flat path builds that ItemsBeen
 * itself, so listeners receive one event type. The two instanceof checks are independent, and a
 * bean matching neither leaves the row untouched.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsOutBeen;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class CommonParamDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public CommonParamDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_common_param_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 8;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, int position) {
        if (bean != null && bean instanceof ItemsBeen) {
            final ItemsBeen items = (ItemsBeen) bean;
            String itemname = items.groupName;
            if (itemname == null) {
                itemname = "";
            }
            TextView txtItemName = (TextView) holder.getView(R.id.tv_content);
            txtItemName.setText(itemname);
            DataBeen data = items.data;
            // With null data only the name is set; the icon, count text and click listener keep
            // whatever the holder had before.
            if (data != null) {
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                ImageLoader3.load(data.icon).into(ivIcon);
                List<String> carIds = data.carIds;
                // The count text and the click listener are only set when there are car IDs.
                // Otherwise both are cleared so a recycled row keeps nothing from its earlier item.
                if (!CollectionUtils.isEmpty(carIds)) {
                    String s = carIds.size() + "";
                    String num = "共" + s + "款";
                    // The coloured range starts after the leading character and spans the digits.
                    // For 12 ids, s is "12" and num is "共12款", so the span covers indexes 1 to 3,
                    // which is exactly "12". Because the end is s.length() + 1, this works for any
                    // digit count.
                    SpannableString text1 = SpanUtils.setForegroundColor(num, 1, s.length() + 1, ContextCompat.getColor(mContext, R.color.carmodel_c_FE4b3a));
                    RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
                    TextView txtComm = (TextView) holder.getView(R.id.tv_common);
                    txtComm.setText(text1);
                    // The listener holds the final items reference from this bind, so a later tap
                    // posts this item even if the bean list has since changed.
                    rlContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventDispatcher.getInstance().postItems(items);

                        }
                    });
                } else {
                    ((TextView) holder.getView(R.id.tv_common)).setText("");
                    holder.getView(R.id.rl_content).setOnClickListener(null);
                }
            }
        }
        // Checked separately from the ItemsBeen case rather than as an else branch, which is
        // harmless because a bean cannot be both classes unless one extends the other.
        if (bean != null && bean instanceof ItemsOutBeen) {
            ItemsOutBeen outBeen = (ItemsOutBeen) bean;
            String outName = outBeen.data;
            TextView txtItemName = (TextView) holder.getView(R.id.tv_content);
            txtItemName.setText(outName == null ? "" : outName);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            ImageLoader3.load(outBeen.icon).into(ivIcon);
            List carIds = outBeen.carIds;
            // wrap the flat item so the click posts the same event type as a grouped item
            final ItemsBeen items = new ItemsBeen();
            // The posted group name is the raw data value, which may be null even though the shown
            // text falls back to empty.
            items.groupName = outName;
            DataBeen dataBeen = new DataBeen();
            dataBeen.carIds = carIds;
            items.data = dataBeen;
            if (!CollectionUtils.isEmpty(carIds)) {
                String s = "" + carIds.size();
                // Same span arithmetic as the grouped branch: the digits sit between index 1 and
                // s.length() + 1.
                SpannableString text1 = SpanUtils.setForegroundColor("共" + s + "款", 1, s.length() + 1, ContextCompat.getColor(mContext, R.color.carmodel_c_FE4b3a));
                TextView txtComm = (TextView) holder.getView(R.id.tv_common);
                txtComm.setText(text1);
                RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventDispatcher.getInstance().postItems(items);
                    }
                });
            } else {
                ((TextView) holder.getView(R.id.tv_common)).setText("");
                // Mirrors the grouped branch, so a recycled row neither shows a stale count nor
                // fires a stale click.
                holder.getView(R.id.rl_content).setOnClickListener(null);
            }
        }
    }


}
