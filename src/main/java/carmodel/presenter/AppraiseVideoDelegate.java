/*
 * Supplies the video slot of a multi-type list. matchesItem claims items whose state type is 2,
 * and getLayoutRes names the layout. bindItem then shows either the add-video view or the
 * selected-video widget, depending on the bean's type field.
 */
package carmodel.presenter;

import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.widget.KoBeiSelectVideo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * 描述：发布评价页视频条目的代理类
 */

public class AppraiseVideoDelegate implements ItemDelegate<IBaseBean>{
    private Context context;

    public AppraiseVideoDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_publish_appraise_video_item;
    }

    @Override
    public boolean matchesItem(IBaseBean iBaseBean, int i) {
        // Only state type 2 is claimed here and SummaryTitleDelegate claims type 1, so the two
        // delegates never match the same item.
        return iBaseBean.getStateType() == 2;
    }

    @Override
    public void bindItem(RecycleViewHolder holder, IBaseBean iBaseBean, int i) {
        if (iBaseBean != null && iBaseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            MultiTypeCarPublishAppraisePhotoItemBean photoBean = (MultiTypeCarPublishAppraisePhotoItemBean) iBaseBean;
            View addView = holder.getView(R.id.car_add_video_content);
            KoBeiSelectVideo selectVideo = (KoBeiSelectVideo) holder.getView(R.id.kobei_select_video);
            // Type 4 shows only the add view and type 3 only the video widget. Any other type
            // changes neither view, so both keep whatever visibility the recycled holder already
            // had.
            if (photoBean.type == 4) {
                addView.setVisibility(View.VISIBLE);
                selectVideo.setVisibility(View.GONE);
            } else if (photoBean.type == 3) {
                addView.setVisibility(View.GONE);
                selectVideo.setVisibility(View.VISIBLE);
                // The adapter position i is passed to the widget along with the bean's status,
                // progress and url, so the widget can tell which row it is drawing.
                selectVideo.updateState(photoBean.cuttentStatus, photoBean.progress, i, photoBean.url);
            }
        }
    }
}
