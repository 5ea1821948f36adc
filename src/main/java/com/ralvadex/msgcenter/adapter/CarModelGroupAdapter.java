/*
 * Binds car model group rows into a recycler list. Each row shows a spacer when it shares its
 * initial with the row before it and hides the spacer where the initial changes. A lookup returns
 * the first row for an index letter, and setShareMode picks between two row layouts.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class CarModelGroupAdapter extends CommonRecycleViewAdapter<CarModelGroupModel> {

    private boolean shareMode;

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public CarModelGroupAdapter(Context context, List<CarModelGroupModel> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, CarModelGroupModel item) {
        View spaceView = holder.getView(R.id.msg_cg_space);

        // The first row never has a spacer, e.g. initials A, A, B give hidden, visible, hidden.
        if (position == 0) {
            spaceView.setVisibility(View.GONE);
        } else if (position < data.size()) {
            if (data.get(position - 1) != null && !data.get(position - 1).initial.equals(item.initial)) {
                spaceView.setVisibility(View.GONE);
            } else {
                spaceView.setVisibility(View.VISIBLE);
            }
        } else {
            spaceView.setVisibility(View.VISIBLE);
        }

        StringBuffer countNum = new StringBuffer();

        String countTail = context.getResources().getString(R.string.msg_check_group_chat_count);

        String label = "";
        // A null or empty cookedNumber leaves only the count suffix text.
        if (!TextUtils.isEmpty(item.cookedNumber)) {
            label = item.cookedNumber;
        }

        countNum.append(label).append(countTail);
        holder.setText(R.id.msg_cg_name_tv, item.groupName).setText(R.id.msg_cg_count_tv, countNum);
        ImageView logo = (ImageView) holder.getView(R.id.msg_cg_icon_iv);
        ImageLoader.load(item.groupLogo).into(logo);
    }

    @Override
    public int getLayoutId(int position) {
        // Every row gets the same layout, whatever its position.
        if (shareMode) {
            return R.layout.msg_model_share_chat_item;
        } else {
            return R.layout.msg_model_chat_item;
        }
    }

    /**
     * A linear scan returns the first index whose initial begins with section, or -1 if no row
     * matches.
     */
    public int getPositionByInitial(char section) {
        for (int i = 0; i < data.size(); i++) {
            char firstChar = data.get(i).initial.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
