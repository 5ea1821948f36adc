/*
 * Binds a seat-count card of state type 11 from an ItemsBeen whose groupName carries the seat
 * count, possibly with a "座位数：" prefix. The prefix is stripped for display. When data has carIds,
 * a "共N款" count is shown. Clicking it writes the prefixed name back onto the item and posts the
 * item to EventDispatcher, so display and posted value differ only by that prefix.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class SeatsDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public SeatsDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_seats_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 11;
    }

    @Override
    public void bindView(RecycleViewHolder viewHolder, IBaseBean item, int position) {
        if (item == null || !(item instanceof ItemsBeen)) {
            return;
        }

        // Declared final so the click listener below can capture the item.
        final ItemsBeen items = (ItemsBeen) item;
        // "座位数：5" becomes "5" and "7" passes through unchanged, so either way tv_seats reads "5座"
        // or "7座" and tv_num shows the bare number.
        final String groupName = items.groupName != null && items.groupName.startsWith("座位数：")
                ? items.groupName.substring("座位数：".length()) : items.groupName;
        TextView tvSeats = (TextView) viewHolder.getView(R.id.tv_seats);
        TextView tvNum = (TextView) viewHolder.getView(R.id.tv_num);
        tvSeats.setText(groupName + "座");
        tvNum.setText("" + groupName);
        DataBeen data = items.data;
        if (data != null) {
            ImageView iv = (ImageView) viewHolder.getView(R.id.iv_seats);
            ImageLoader3.load(data.icon).into(iv);
            List<?> carIds = data.carIds;

            // With null or empty carIds, tv_common is cleared of its text and listener.
            if (!CollectionUtils.isEmpty(carIds)) {
                // The count is the size of carIds, whatever element type the list holds.
                String size = "" + carIds.size();
                // With 3 carIds the text is "共3款", and the range 1 to 2 colors only the "3".
                SpannableString common = SpanUtils.setForegroundColor("共" + size + "款", 1, size.length() + 1, ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                TextView tvCommon = (TextView) viewHolder.getView(R.id.tv_common);
                tvCommon.setText(common);
                tvCommon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds from the bind-time groupName captured above, which has any earlier
                        // prefix removed, so repeated clicks set the same value rather than stacking
                        // prefixes. The item keeps the new value; a later bind strips the prefix.
                        items.groupName = "座位数：" + groupName;
                        // The posted item carries the prefixed groupName, for example "座位数：5" for
                        // five seats.
                        EventDispatcher.getInstance().postItems(items);
                    }
                });
            } else {
                TextView tvCommon = (TextView) viewHolder.getView(R.id.tv_common);
                tvCommon.setText("");
                tvCommon.setOnClickListener(null);
            }
        }


    }
}
