/*
 * Binds a list of tag entries into icon-and-title cells, and each cell that has a URL schema opens
 * that route and logs a click event when tapped. The list is held by reference and swapped through
 * setTags, which rebinds every row. onBindViewHolder reads the list by position, so a caller that
 * changes it must notify the adapter before the next bind.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ValueUtils;
import com.drarono.root.image.ImageDetaultType;

import java.util.List;

public class TaoCheHeaderTangDouAdapter extends RecyclerView.Adapter<TaoCheHeaderTangDouAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference and may be null; getItemCount treats null as zero rows.
     */
    private List<TaoCheHomeHeaderResponseBean.TagsListBean> tags;


    public TaoCheHeaderTangDouAdapter(Context context, List<TaoCheHomeHeaderResponseBean.TagsListBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setTags(List<TaoCheHomeHeaderResponseBean.TagsListBean> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.taoche_view_taoche_home_tangdou, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TaoCheHomeHeaderResponseBean.TagsListBean tagsListBean = tags.get(position);
        holder.titleView.setText(ValueUtils.orEmpty(tagsListBean.getTitle()));
        ImageLoader3.load(tagsListBean.getImage())
                .setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(holder.imageView);
        final String urlSchema = tagsListBean.getUrlschema();
        // Rows with a null or empty schema get their listener cleared in the else branch, because
        // a recycled holder may still carry the listener of an earlier row that had a schema.
        if (!TextUtils.isEmpty(urlSchema)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.buildAliasRouter(urlSchema).go(context);
                    // The route opens before the event is logged. The tracked label is the fixed
                    // prefix plus the schema's "button" query parameter in brackets, so a schema
                    // ending in "?button=abc" logs "ershouchetangdou_[abc]".
                    EventorUtils2.trackClick("ershouchetangdou_[" + ValueUtils.orEmpty(Uri.parse(urlSchema).getQueryParameter("button")) + "]");
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Looks up the title and image views once per inflated cell, so each bind only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.taoche_tangdou_text);
            imageView = (ImageView) itemView.findViewById(R.id.taoche_tangdou_img);
        }
    }
}
