/*
 * Row kind for TYPE_EMPTY rows backed by KoubeiVideoTitleBean, using the space item layout. It
 * only shows a fixed section heading.
 */
package common;

import android.app.Activity;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoTitleBean;

/**
 * The title of the series' videos on the review page (610).
 */
public class EmptyDelegate extends DetailRowDelegate<KoubeiVideoTitleBean> {

    public EmptyDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_EMPTY, R.layout.interaction_evaluation_space_item,
                KoubeiVideoTitleBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, KoubeiVideoTitleBean bean, int position) {
        // The bean's fields are not read. Every row of this kind shows the same heading text.
        text(holder, R.id.interaction_evaluation_tv_section_title, "相关视频");
    }
}
