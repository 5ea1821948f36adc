/*
 * Shows a grid of video cells, each with a resized picture and a title. Tapping a cell reports a
 * click and opens the video with the collection id given through setCollectionId. The outer video
 * adapters create one of these on each bind, pass the source id used for reporting, and fill it
 * through updateItems.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.data.Eventor;

import java.util.List;

public class CarVideoOutWardInnerItemAdapter extends CarBaseImageAdapter<CarRelatedVideoBean> {
    private final int imageSize;
    private final LayoutInflater inflater;
    private Context context;
    private String sourceId;
    /**
     * Collection id sent when a cell is opened. It stays 0 unless setCollectionId is called, and
     * it is read at click time, so it may be set after updateItems.
     */
    private int collectionId;

    public CarVideoOutWardInnerItemAdapter(Context context, String source) {
        this.context = context;
        this.sourceId = source;
        inflater = LayoutInflater.from(context);
        imageSize = (int) this.context.getResources().getDimension(R.dimen.x12);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.carmodel_item_car_video_outward_inner, parent, false);
        return new InnerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView will not reuse this cell's view for
        // another position.
        holder.setIsRecyclable(false);
        final CarRelatedVideoBean videoBean = items.get(position);
        ImageLoader3.load(videoBean.getPicture())
                .resize(imageSize)
                .into(((InnerItemViewHolder) holder).imageView);

        ((InnerItemViewHolder) holder).textView.setText(videoBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Reports the generic video click, then a click event with the source id as ref id,
            // the video id as from id and a 1-based position, so the third cell sends "3".
            @Override
            public void onClick(View v) {
                //点击埋点
                EventorUtils2.trackClick("shipindianji");
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRefType("video")
                        .setRefId(StrUtils.orEmpty(StrUtils.orEmpty("" + sourceId)))
                        .setFromId(StrUtils.orEmpty(StrUtils.orEmpty("" + videoBean.getVideoId())))
                        .setPosition(StrUtils.orEmpty("" + (position + 1)))
                        .build()
                        .reportEvent();
                // Opens the bound video, passing collectionId converted to a string.
                CarModuleRouter.openPointCp(context, videoBean.getVideoId(), "" + collectionId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void updateItems(List<CarRelatedVideoBean> list, boolean append) {
        // The append flag is ignored; the grid always shows exactly the given list.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    class InnerItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public InnerItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

}
