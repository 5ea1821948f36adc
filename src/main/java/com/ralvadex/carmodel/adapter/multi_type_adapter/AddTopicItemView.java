/*
 * Renders one added-topic row in a multi-type recycler list: isForViewType claims items whose
 * state type is 605, and convert then binds them through bindAddTopicItem. Binding fills three
 * views from a TopicInfo.AddTopicList: a creation time cut at its first space, content text that
 * CipherUtils decrypts and CarModelUtils.bindTopicTags lays out with the tag list, and a prefixed
 * use time. Each time view is hidden when its string is empty and made visible otherwise, so a
 * recycled holder never keeps a stale visibility.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class AddTopicItemView implements IRecycleItemView  {
    Activity activity;
    private int tagSpacing= (int) CarModelUtils.dipToPx(8.0F);
    public AddTopicItemView(Activity activity){
        this.activity = activity;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_add_topic_layout;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object model, int position) {
        // The model is cast to IBaseBean here; bindAddTopicItem then rejects null or any bean
        // other than TopicInfo.AddTopicList.
        bindAddTopicItem(holder,(IBaseBean) model,position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast requires every item offered to this view type to implement IBaseBean, or a
        // ClassCastException is thrown.
        return isAddTopicType((IBaseBean) item,position);
    }
    public boolean isAddTopicType(IBaseBean item,int position){
        return item.getStateType() == 605;
    }

    public void bindAddTopicItem(RecycleViewHolder holder, IBaseBean iBaseBean, int position){
        // An early return leaves the holder's views exactly as a previous bind left them.
        if (iBaseBean==null || !(iBaseBean instanceof TopicInfo.AddTopicList))
            return;

        TopicInfo.AddTopicList addTopicBean = (TopicInfo.AddTopicList)iBaseBean;

        TextView tvCreateTime = (TextView)holder.getView(R.id.tv_create_time);
        String createAddText = addTopicBean.addCreateTime;
        if (!TextUtils.isEmpty(createAddText)){
            tvCreateTime.setVisibility(View.VISIBLE);
            // Only the text before the first space is shown; for "day time" the view shows "day",
            // and a value starting with a space yields an empty first piece.
            if (createAddText.contains(" ")){
                tvCreateTime.setText(createAddText.split(" ")[0]);
            }else {
                tvCreateTime.setText(createAddText);
            }
        }else {
            tvCreateTime.setVisibility(View.GONE);
        }
        TextView contentText = (TextView) holder.getView(R.id.car_item_content);

        List<TopicInfoListBean> addTagsContentList = addTopicBean.addTagsContent;
        // The stored content is decrypted first, so bindTopicTags works on the decrypted text
        // rather than the stored value.
        String content = CipherUtils.decryptPrimary(addTopicBean.addContent);
        CarModelUtils.bindTopicTags(activity, contentText,addTagsContentList, content);

        TextView tvUseTime = (TextView) holder.getView(R.id.tv_use_time);
        String useCreateTime = addTopicBean.useTime;
        if (!TextUtils.isEmpty(useCreateTime)){
            tvUseTime.setVisibility(View.VISIBLE);
            // A non-empty use time is shown after a fixed prefix; for "3" the view shows the
            // prefix followed by "3".
            tvUseTime.setText("用车"+useCreateTime);
        }else
            tvUseTime.setVisibility(View.GONE);

    }
}
