/*
 * Lists the car styles of one model year for picking, showing each style's year-prefixed title,
 * transmission text and price, and highlighting the style whose id matches selectedStyleId.
 * setCarYear must be called before the first bind, because bindItem calls equals on the year. Taps
 * report the style id and the composed title to an optional StyleClickListener. setSelectedStyleId
 * and setCarYear do not refresh the list, so the caller has to notify after changing them.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.utils.NumberUtils;
import com.ralvadex.carmodel.utils.CarModelUtils;

import java.util.List;

public class CarImageCarListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<ImageCarStylePickListBean.CarYearListBean.StyleListBean> styles;
    StyleClickListener listener;
    private String selectedStyleId;
    private String carYear;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StyleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStyleViewHolder(parent, viewType);
    }

    public CarImageCarListAdapter(Context context, List<ImageCarStylePickListBean
            .CarYearListBean.StyleListBean> styles) {
        this.context = context;
        this.styles = styles;
    }


    /**
     * Only stores the id; bindItem reads it on the next bind, so call notifyDataSetChanged
     * afterwards to restyle the visible rows.
     */
    public void setSelectedStyleId(String selectedStyleId) {
        this.selectedStyleId = selectedStyleId;

    }

    public List<ImageCarStylePickListBean.CarYearListBean.StyleListBean> getStyles() {
        return styles;
    }

    public StyleViewHolder createStyleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .carmodel_item_car_pick_style, parent, false);
        return new StyleViewHolder(view);
    }

    public void bindItem(StyleViewHolder holder, int position) {
        final ImageCarStylePickListBean.CarYearListBean.StyleListBean style = styles.get(position);
        // A year of "0" drops the prefix; otherwise the title is the year, the 款 character and a
        // space before the style name, so year "19" with name "S" gives "19款 S". The same title is
        // passed to the click listener.
        final String title = (carYear.equals("0") ? "" : carYear + "款 ") + style.styleName;
        holder.titleText.setText(title);
        holder.descText.setText(style.tranAndGearNum);
        // Styles with saleStatus -1 show 停售 whatever their price. Otherwise an empty price, or one
        // that parseFloatSafe turns into 0, shows 暂无. Any other value is printed as a float with 万
        // appended, so "12.5" shows "12.5万" and "12" shows "12.0万".
        if (style.saleStatus == -1) {//-1-停售
            holder.priceText.setText("停售");
        } else {
            if (TextUtils.isEmpty(style.nowMsrp)) {
                holder.priceText.setText("暂无");
            } else {
                float v = CarModelUtils.parseFloatSafe(style.nowMsrp);
                if (v != 0) {
                    holder.priceText.setText(v + "万");
                } else {
                    holder.priceText.setText("暂无");
                }
            }
        }
        // The style's id is the receiver of equals, so a null selectedStyleId counts as no match.
        // Unselected rows get the grey background, dark title and full opacity; the selected row
        // gets the red-tinted background and red title.
        if (!(style.styleId).equals(selectedStyleId)) {
            holder.childrenContent.setBackgroundResource(R.drawable
                    .carmodel_shape_c_f8f8f8_round_7);
            holder.titleText.setTextColor(context.getResources()
                    .getColor(R.color.carmodel_c_222222));
            holder.childrenContent.setAlpha(1.0f);
        } else {
            holder.childrenContent.setBackgroundResource(R.drawable
                    .carmodel_shape_c_19ff4b3b_round_7);
            holder.titleText.setTextColor(context.getResources().
                    getColor(R.color.carmodel_c_ffff4b3b));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStyleClick(style.styleId, title);
                }
            }
        });
    }

    public void setStyleClickListener(StyleClickListener styleClickListener) {
        listener = styleClickListener;
    }

    public interface StyleClickListener {
        void onStyleClick(String styleId, String title);
    }

    class StyleViewHolder extends RecyclerView.ViewHolder {
        TextView descText;
        TextView titleText;
        TextView priceText;
        RelativeLayout childrenContent;

        public StyleViewHolder(View view) {
            super(view);
            descText = (TextView) view.findViewById(R.id.carmodel_desc);
            titleText = (TextView) view.findViewById(R.id.carmodel_title);
            priceText = (TextView) view.findViewById(R.id.carmodel_price);
            childrenContent = (RelativeLayout) view.findViewById(R.id.carmodel_children_content);
        }
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }
}
