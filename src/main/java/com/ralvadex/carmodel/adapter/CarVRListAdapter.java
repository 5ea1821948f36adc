/*
 * Shows a list of VR entries, each row with a name and a resized photo. Tapping a row reports a
 * click event and then opens the entry's page in a web view. Rows come from the inherited items
 * list, which updateItems fills and refresh empties, and VRViewHolder holds each inflated row's
 * views.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVRBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.List;

public class CarVRListAdapter extends CarBaseImageAdapter<CarRelatedVRBean> {
    private final int imageSize;
    private final LayoutInflater inflater;
    private Context context;

    public CarVRListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Image size in pixels, read once from a dimension resource and passed to the image loader
        // for every row, so all thumbnails are resized alike.
        imageSize = (int) context.getResources().getDimension(R.dimen.x16);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_car_vr_list, parent, false);
        return new VRViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CarRelatedVRBean bean = items.get(position);
        ((VRViewHolder) holder).titleView.setText(bean.getName());
        ImageLoader3.load(bean.getPhotoUrl())
                .resize(imageSize)
                .into(((VRViewHolder) holder).imageView);
        // A new listener is set on every bind, so a reused row always reports and opens the bean
        // it was bound to last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Reports a click with the fixed region and ref type, the style id as ref id, the
            // entry id as from id and a 1-based position, so the first row sends "1".
            @Override
            public void onClick(View view) {
                //点击埋点
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRegion("qianpai")
                        .setRefType("vr")
                        .setRefId(StrUtils.orEmpty(StrUtils.orEmpty("" + bean.getStyleId())))
                        .setFromId(StrUtils.orEmpty(StrUtils.orEmpty("" + bean.getId())))
                        .setPosition(StrUtils.orEmpty("" + (position + 1)))
                        .build()
                        .reportEvent();
                // The cast requires the adapter to have been built with an Activity context.
                WebViewLauncher.openWebView((Activity) context, bean.getUrl(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void updateItems(List<CarRelatedVRBean> list, boolean clear) {
        // With clear true the list is emptied first, so the new list replaces the old; with clear
        // false it is appended; either way the whole list is redrawn.
        if (clear) {
            refresh();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Only empties the data and requests no redraw; updateItems notifies after calling it, but
        // other callers must notify themselves.
        items.clear();
    }

    class VRViewHolder extends SortAdapter.ViewHolder {
        TextView titleView;
        ImageView imageView;

        public VRViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
