/*
 * Row kind for TYPE_LOADING rows backed by KoubeiVideoDeleteItemBean. It binds the row's nested
 * RecyclerView as a horizontal list with a VideoAdapter over the bean's videoInfos.
 */
package common;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.adapter.VideoAdapter;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoDeleteItemBean;
import com.ralvadex.interaction_evaluation.bean.VideoInfo;

import java.util.ArrayList;

/**
 * The series' videos on the review page (611), side by side.
 */
public class LoadingDelegate extends DetailRowDelegate<KoubeiVideoDeleteItemBean> {

    public LoadingDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_LOADING, R.layout.interaction_evaluation_detail_video_list_item,
                KoubeiVideoDeleteItemBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, KoubeiVideoDeleteItemBean bean, int position) {
        RecyclerView list = holder.findView(R.id.interaction_evaluation_rv_videos);
        // If the layout has no such list, the row is left unbound.
        if (list == null) {
            return;
        }
        // The layout manager is set only the first time. A recycled view keeps its manager instead
        // of getting a new one on every bind.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        // A new adapter is made on each bind. Null videoInfos become an empty list, so
        // VideoAdapter never receives null.
        list.setAdapter(new VideoAdapter(activity, bean.videoInfos == null ? new ArrayList<VideoInfo>() : bean.videoInfos));
    }
}
