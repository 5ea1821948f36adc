/*
 * Binds a section-title row. It registers TYPE_SPACE with the space layout for
 * KobeiCommentTitleBean, and on each bind puts the bean's title into the section title view.
 */
package common;

import android.app.Activity;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.KobeiCommentTitleBean;

/**
 * A section title of the review page (604, e.g. "相关车型"), with the space above it.
 */
public class SpaceDelegate extends DetailRowDelegate<KobeiCommentTitleBean> {

    public SpaceDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_SPACE, R.layout.interaction_evaluation_space_item,
                KobeiCommentTitleBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, KobeiCommentTitleBean bean, int position) {
        // The title is the only data this row binds.
        text(holder, R.id.interaction_evaluation_tv_section_title, bean.title);
    }
}
