/*
 * Lists users who can be selected, each with a round avatar, a name, a slogan and a check mark
 * that toggles the model's isCheck flag when tapped. The selection is stored in the items
 * themselves, so the caller reads it back from its own list.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import avatar.AvatarUtils;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * 可勾选的用户列表适配器
 */
public class QuestionMajorAdapter extends CommonRecycleViewAdapter<QuestionMajorModel> {

    public QuestionMajorAdapter(Context context, List<QuestionMajorModel> items) {
        super(context, items);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, final QuestionMajorModel item) {
        ImageView avatar = (ImageView) holder.findView(R.id.qa_iv_major_head);
        final ImageView check = (ImageView) holder.findView(R.id.qa_iv_major);
        TextView showName = (TextView) holder.findView(R.id.qa_tv_major_name);
        TextView slogan = (TextView) holder.findView(R.id.qa_tv_major_sign);
        // The stored avatar path goes through AvatarUtils to become the URL that is loaded in
        // circle form.
        String avatarImgUrl = AvatarUtils.buildAvatarUrl(item.avatarpath);
        ImageLoader.load(avatarImgUrl).circle(true).into(avatar);
        showName.setText(item.showname);
        slogan.setText(item.slogan);
        // The icon is set from the model on every bind, so a recycled row shows the right state
        // for its new item.
        check.setImageResource(item.isCheck ? R.drawable.interaction_qa_gou_select : R.drawable.interaction_qa_gou_mormal);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the model directly keeps the choice when the row is rebound; only this
                // row's icon is redrawn, and no adapter notification is sent.
                item.isCheck = !item.isCheck;
                check.setImageResource(item.isCheck ? R.drawable.interaction_qa_gou_select : R.drawable.interaction_qa_gou_mormal);
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.interaction_qa_major_item;
    }

}
