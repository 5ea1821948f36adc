/*
 * Flattens groups of related videos into a mixed list. Each group becomes a title row featuring
 * its first video and, when the group has more videos, a following row with a two-column grid of
 * the rest. updateItems turns groups into CarVideoTitleBean and CarVideoCommonBean entries in
 * items2, getItemViewType picks the row type from the entry's class, and onBindViewHolder fills
 * the matching holder. Title rows and grid cells both report a video click and open the video
 * through CarModuleRouter with the group's collection id.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.carmodel.bean.CarVideoCommonBean;
import com.ralvadex.carmodel.bean.CarVideoTitleBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.DateUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.List;

public class CarVideoOutWardAdapter extends CarBaseImageAdapter<CarRelatedVideoGroupBean> {
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_COMMON = 1;
    private String sourceId;
    private final int imageSize;
    private final LayoutInflater inflater;
    private final SpaceItemDecoration spaceDecoration;
    private Context context;
    /**
     * The flattened rows that drive the count, the view types and binding; this adapter reads its
     * rows only from here.
     */
    private List<Object> items2 = new ArrayList<>();

    public CarVideoOutWardAdapter(Context context, String source) {
        this.sourceId = source;
        this.context = context;
        imageSize = (int) this.context.getResources().getDimension(R.dimen.x16);
        inflater = LayoutInflater.from(context);
        int verticalSpace = (int) this.context.getResources().getDimension(R.dimen.x5);
        int horizontalSpace = (int) this.context.getResources().getDimension(R.dimen.x4);
        spaceDecoration = new SpaceItemDecoration(verticalSpace, horizontalSpace, verticalSpace, horizontalSpace);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title rows use the layout with the cover and video details; every other type gets the
        // layout that holds a nested list.
        RecyclerView.ViewHolder victim = null;
        if (viewType == VIEW_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.carmodel_item_car_video_outward, parent, false);
            victim = new CarVideoOutWardViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.carmodel_item_car_video_outward_rlv, parent, false);
            victim = new CarVideoOutWardViewCommonHolder(view);
        }
        return victim;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch follows getItemViewType, so the cast of each items2 entry matches the holder
        // that was created for that type.
        if (getItemViewType(position) == VIEW_TYPE_TITLE) {
            final CarVideoTitleBean titleBean = ((CarVideoTitleBean) items2.get(position));
            final CarRelatedVideoBean bean = titleBean.getCarRelatedVideoBean();
            ((CarVideoOutWardViewHolder) holder).titleView.setText(titleBean.getTitle());
            ((CarVideoOutWardViewHolder) holder).timeView.setText(DateUtils.formatDuration(bean.getDuration()));
            ((CarVideoOutWardViewHolder) holder).playCountView.setText(bean.getTotalVisit() + "");
            ((CarVideoOutWardViewHolder) holder).uploadTimeView.setText(DateUtils.formatDay(DateUtils.parseDayDate(bean.getCreateTime())));
            ImageLoader3.load(bean.getPicture())
                    .resize(imageSize)
                    .into(((CarVideoOutWardViewHolder) holder).coverView);
            ((CarVideoOutWardViewHolder) holder).infoContainer.setTag(bean);
            ((CarVideoOutWardViewHolder) holder).infoContainer.setOnClickListener(
                    new View.OnClickListener() {
                        // Reports the generic video click, then a click event whose ref id is this
                        // adapter's sourceId and whose position is 1-based over the flattened
                        // rows, so a title in row 2 reports "3".
                        @Override
                        public void onClick(View v) {
                            //点击埋点
                            EventorUtils2.trackClick("shipindianji");
                            new EventorUtils2.EventorBuilder()
                                    .setEventType(Eventor.Type.CLICK)
                                    .setRefType("video")
                                    .setRefId(StrUtils.orEmpty(StrUtils.orEmpty("" + sourceId)))
                                    .setFromId(StrUtils.orEmpty(StrUtils.orEmpty("" + bean.getVideoId())))
                                    .setPosition(StrUtils.orEmpty("" + (position + 1)))
                                    .build()
                                    .reportEvent();
                            // Opens the featured video together with its group's collection id as
                            // a string.
                            CarModuleRouter.openPointCp(context, bean.getVideoId(), "" + titleBean.getCollectionId());
                        }
                    });
        } else {
            CarVideoCommonBean bean = (CarVideoCommonBean) items2.get(position);
            // A new inner adapter and grid layout are made on each bind, so a reused row never
            // shows the previous group's videos.
            CarVideoOutWardInnerItemAdapter adapter = new CarVideoOutWardInnerItemAdapter(context, sourceId);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            ((CarVideoOutWardViewCommonHolder) holder).innerList.setLayoutManager(layoutManager);
            ((CarVideoOutWardViewCommonHolder) holder).innerList.setNestedScrollingEnabled(false);
            ((CarVideoOutWardViewCommonHolder) holder).innerList.setAdapter(adapter);
            ((CarVideoOutWardViewCommonHolder) holder).innerList.removeItemDecoration(spaceDecoration);
            ((CarVideoOutWardViewCommonHolder) holder).innerList.addItemDecoration(spaceDecoration);
            // The common row holds the group's full video list, so the first video, already shown
            // in the title row, is dropped here. The collection id is set afterwards, which works
            // because the inner adapter only reads it when a cell is clicked.
            adapter.updateItems(excludeFirst(bean.getVideos()), false);
            adapter.setCollectionId(bean.getCollectionId());
        }
    }

    /**
     * Returns a new list of every video after the first; a null list or one with at most one video
     * gives an empty list. Example: [A, B, C] gives [B, C].
     */
    private List<CarRelatedVideoBean> excludeFirst(List<CarRelatedVideoBean> all) {
        List<CarRelatedVideoBean> result = new ArrayList<>();
        if (all != null && all.size() > 1) {
            for (int i = 1; i < all.size(); i++) {
                result.add(all.get(i));
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are typed by class: only CarVideoTitleBean entries are titles, and anything else is
        // bound as a grid row.
        if (items2.get(position) instanceof CarVideoTitleBean) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_COMMON;
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    @Override
    public void updateItems(List<CarRelatedVideoGroupBean> list, boolean clear) {
        // With clear true both lists are emptied and the new groups replace the old rows; with
        // clear false they are appended after the existing rows.
        if (clear) {
            refresh();
        }
        addGroupItems(list);
        notifyDataSetChanged();
    }

    /**
     * Each group must contain at least one video, because its first video is read with no check.
     * Example: groups with 3 videos and 1 video yield title, grid, title, so 3 rows; the
     * single-video group gets no grid row.
     */
    private void addGroupItems(List<CarRelatedVideoGroupBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CarRelatedVideoGroupBean groupBean = list.get(i);
            CarVideoTitleBean title = new CarVideoTitleBean();
            CarVideoCommonBean common = new CarVideoCommonBean();
            List<CarRelatedVideoBean> videos = groupBean.getVideos();
            title.setCarRelatedVideoBean(videos.get(0));
            title.setTitle(groupBean.getTitle());
            title.setCollectionId(groupBean.getCollectionId());
            title.setCarId(groupBean.getCarId());
            items2.add(title);
            common.setCollectionId(groupBean.getCollectionId());
            if (videos.size() > 1) {
                common.setVideos(videos);
                items2.add(common);
            }
        }
    }

    /**
     * 清空全部
     */
    @Override
    public void refresh() {
        // Empties both lists but does not notify; updateItems redraws after calling it.
        items.clear();
        items2.clear();
    }

    /**
     * Holds the title row's views, looked up once for each inflated row.
     */
    public class CarVideoOutWardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView coverView;
        RelativeLayout infoContainer;
        ImageView playIcon;
        TextView timeView;
        TextView playCountView;
        TextView uploadTimeView;

        public CarVideoOutWardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            coverView = (ImageView) itemView.findViewById(R.id.title_video);
            infoContainer = (RelativeLayout) itemView.findViewById(R.id.video_info_content);
            playIcon = (ImageView) itemView.findViewById(R.id.video_play_icon);
            timeView = (TextView) itemView.findViewById(R.id.video_time);
            playCountView = (TextView) itemView.findViewById(R.id.video_play_count);
            uploadTimeView = (TextView) itemView.findViewById(R.id.video_upload_time);
        }
    }

    /**
     * Holds the nested list that shows a group's remaining videos as a grid.
     */
    public class CarVideoOutWardViewCommonHolder extends RecyclerView.ViewHolder {
        RecyclerView innerList;

        public CarVideoOutWardViewCommonHolder(View itemView) {
            super(itemView);
            innerList = (RecyclerView) itemView.findViewById(R.id.inner_video_rlv);
        }
    }
}
