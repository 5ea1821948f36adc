/*
 * Binds video entries into rows with a rounded cover image and a title, and passes row taps to an
 * optional listener with the tapped entry. The holder keeps only its root view and looks children
 * up by id on each bind through findView. setVideos replaces the list without notifying the
 * adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class VideoInstructionAdapter extends RecyclerView.Adapter<VideoInstructionAdapter.VideoInstructionViewHolder> {

    private Context context;
    private List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public VideoInstructionAdapter(Context context, List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos) {
        this.context = context;
        // The inflater is created once from the adapter's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.videos = videos;
    }

    public void setVideos(List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos) {
        this.videos = videos;
    }

    @Override
    public VideoInstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_car_video_instruction, parent, false);
        return new VideoInstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoInstructionViewHolder holder, int position) {
        // Guards against a null or empty list before indexing into it.
        if (videos == null || videos.size() == 0) {
            return;
        }
        // A null entry returns early and leaves the row unbound.
        final MultiTypeSummarizeVideoInstructionBean.VideosBean item = videos.get(position);
        if (item == null) {
            return;
        }
        //加载图片
        ImageLoader.load(item.getFirstPicture())
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .radius((int) context.getResources().getDimension(R.dimen.x8))
                .into((ImageView) holder.findView(R.id.carmodel_rounded_image_view));
        //设置标题
        ((TextView) holder.findView(R.id.carmodel_tv_title)).setText(item.getTitle() == null ? "" : item.getTitle());
        //设置点击事件
        holder.rootView.setClickable(true);
        // The listener is read at click time; with none set, a tap is ignored.
        holder.rootView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Keeps the item view as rootView so findView can search it.
     */
    public static class VideoInstructionViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        public VideoInstructionViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        /**
         * The cast is unchecked, so a mismatch between the requested type and the actual view only
         * fails where the result is used, e.g. casting the title view to ImageView throws
         * ClassCastException there.
         */
        public <T extends View> T findView(int id) {
            return (T) rootView.findViewById(id);
        }
    }

    /**
     * Receives the tapped row view and its video entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MultiTypeSummarizeVideoInstructionBean.VideosBean item);
    }
}
