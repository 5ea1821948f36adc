/*
 * Binds one draft-box row for each DraftBoxInfo. The type string chooses the title and whether the
 * video marker shows, while the item supplies the date, the content text, the image count and the
 * cover image. removeItem and addItem edit the backing list in place and send item-level
 * notifications, so the RecyclerView can animate a single change.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.services.PersonalCenterModuleService;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.DraftBoxInfo;
import com.ralvadex.personalcenter.tools.DateFormatUtils;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

public class DraftBoxAdapter extends SuperAdapter<DraftBoxInfo> {

    /**
     * These values are compared against DraftBoxInfo.getType(); a type outside them sets no title.
     */
    public static final String TYPE_ARTICLE = "ARTICLE";
    public static final String TYPE_VIDEO = "VIDEO";
    public static final String TYPE_LIVESTATE = "LIVESTATE";
    public static final String TYPE_COMMENT = "COMMENT";

    public DraftBoxAdapter(Context context) {
        super(context, R.layout.personcenter_adapter_draft_box);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, DraftBoxInfo item) {
        String type = item.getType();
        holder.setText(R.id.date, DateFormatUtils.format(item.getDate()));

        ((ImageView) holder.getView(R.id.video)).setVisibility(TYPE_VIDEO.equals(type) ? View.VISIBLE : View.GONE);
        if (TYPE_VIDEO.equals(type)) {
            holder.setText(R.id.title, ResourceUtils.getString(R.string.personcenter_mini_video));
        } else if (TYPE_ARTICLE.equals(type)) {
            holder.setText(R.id.title, ResourceUtils.getString(R.string.personcenter_public_praise));
        } else if (TYPE_LIVESTATE.equals(type)) {
            holder.setText(R.id.title, ResourceUtils.getString(R.string.personcenter_live_state));
        }else if (TYPE_COMMENT.equals(type)){
            holder.setText(R.id.title, ResourceUtils.getString(R.string.personcenter_comment));
        }

        TextView content = holder.getView(R.id.content);
        // The item's own content wins. With empty content, a LIVESTATE draft gets a fixed caption,
        // a COMMENT draft gets a fixed hint in the lighter colour, and other types get an empty
        // string.
        String str = "";
        if(!StringUtils.isEmpty(item.getContent())){
            str = item.getContent();
            content.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
        }else if(TYPE_LIVESTATE.equals(type)){
            str = "分享图片";
            content.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
        }else if(TYPE_COMMENT.equals(type)){
            str = "还没有添加标题";
            content.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_cc));
        }
        holder.setText(R.id.content, str);


        View iv_cover = holder.getView(R.id.iv_cover);
        CardView cardview = ((CardView) holder.getView(R.id.cardview));
        ImageView iv_img = ((ImageView) holder.getView(R.id.iv_img));
        View line = holder.getView(R.id.line);

        // The count badge shows only for more than one image: an amount of 3 shows it, while 1 or
        // 0 hides it even though its text is still set.
        holder.getView(R.id.num).setVisibility(item.getAmount() > 1 ? View.VISIBLE : View.GONE);
        String numStr = "共" + item.getAmount() + "张";
        holder.setText(R.id.num,numStr);

        iv_cover.setVisibility(type.equals(PersonalCenterModuleService.TYPE_DRAFTBOX.VIDEO.name()) ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            cardview.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            cardview.setVisibility(View.VISIBLE);
            if (item.getImageUrl().startsWith("/")) {
                String file = "file://";
                item.setImageUrl(file + item.getImageUrl());
            }
            ImageLoader.load(item.getImageUrl()).into(iv_img);
        }
    }



    /**
     * Removes the item and notifies only that slot; the position must be inside the list or
     * List.remove throws.
     */
    public void removeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts at the position, which may equal the size to append; any larger value makes List.add
     * throw.
     */
    public void addItem(int position,DraftBoxInfo info) {
        getData().add(position,info);
        notifyItemInserted(position);
    }


}
