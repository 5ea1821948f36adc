/*
 * Binds one list row that shows length, width, height and tv_zhouju values. A comma-separated
 * groupName is spread over those four text views, with the third one rotated. Comma-separated icon
 * URLs are loaded into two images with Glide, and the size of carIds is shown with its digits
 * highlighted. Clicking the row posts the item through the EventDispatcher singleton with
 * groupName temporarily rewritten to the title plus the parts joined by "/", then puts the
 * original value back.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.customview.RotateTextView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class CarDimensionDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public CarDimensionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_space_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // The list picks this delegate for items whose state type is 2, but bindView still checks
        // the concrete type and returns without binding anything unless the item is an ItemsBeen.
        return item.getStateType() == 2;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen itemsBeen = (ItemsBeen) item;
        final String groupName = itemsBeen.groupName;
        TextView tvLength = holder.getView(R.id.tv_length);
        TextView tvWidth = holder.getView(R.id.tv_width);
        RotateTextView tvHeight = holder.getView(R.id.tv_height);
        TextView tvChouJu = holder.getView(R.id.tv_zhouju);
        // Only the first four comma parts are used and extra parts are ignored. With fewer parts,
        // the remaining views keep whatever text they already had: "4800,1850,1460" sets length,
        // width and height but leaves tv_zhouju untouched.
        if (!TextUtils.isEmpty(groupName)) {
            String[] split = groupName.split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        tvLength.setText(split[0]);
                    }
                    if (1 == i) {
                        tvWidth.setText(split[1]);
                    }

                    if (2 == i) {
                        tvHeight.setText(split[2]);
                        tvHeight.setDegrees(90);
                    }

                    if (3 == i) {
                        tvChouJu.setText(split[3]);
                    }

                }
            }
        }
        DataBeen dataBeen = itemsBeen.data;
        if (dataBeen != null) {
            String iconUrlStr = dataBeen.icon;
            ImageView imageLeft = holder.getView(R.id.iv_left);
            ImageView imageRight = holder.getView(R.id.iv_right);
            if (!TextUtils.isEmpty(iconUrlStr)) {
                // The first URL goes to the left image and the second to the right one; any
                // further URLs are not loaded.
                String[] iconArray = iconUrlStr.split(",");
                for (int i = 0; i < iconArray.length; i++) {
                    if (i == 0) {
                        //img
                        Glide.with(context).load(iconArray[0]).into(imageLeft);
                    }
                    if (i == 1) {
                        //img
                        Glide.with(context).load(iconArray[1]).into(imageRight);
                    }
                }
            }

            List<String> carIds = dataBeen.carIds;
            // The total label and the click listener are only set when carIds is non-empty; with
            // no ids this bind sets no listener at all.
            if (!CollectionUtils.isEmpty(carIds)) {
                String size = carIds.size() + "";
                // The color span covers indices 1 to size.length()+1, which is exactly the digits
                // between the two surrounding characters: 12 ids give a four-character string with
                // the span on positions 1 and 2.
                SpannableString spannableString = SpanUtils.setForegroundColor("共" + size + "款", 1, size.length() + 1, ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                TextView tvCommon = holder.getView(R.id.tv_common);
                View rlContent = holder.getView(R.id.rl_content);
                tvCommon.setText(spannableString);
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = itemsBeen.title;
                        String hotGroupName="";
                        if (!TextUtils.isEmpty(groupName)) {
                            String[] split = groupName.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (i == 0) {
                                    hotGroupName = split[i];
                                } else {
                                    hotGroupName = hotGroupName + "/" + split[i];
                                }
                            }
                        }

                        // For groupName "4800,1850,1460" and title T, the posted groupName becomes
                        // T followed by "4800/1850/1460"; an empty groupName posts just the title.
                        itemsBeen.groupName=title+hotGroupName;
                        EventDispatcher.getInstance().postItems(itemsBeen);

                        // Restoring the comma form matters because the same ItemsBeen is split
                        // again on the next bind and on the next click, and the joined form would
                        // split into a single part.
                        itemsBeen.groupName=groupName;
                    }
                });
            }
        }
    }
}
