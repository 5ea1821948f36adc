/*
 * Binds one review tag row: the tag name without a leading "#", a read-only star bar shown only
 * for a positive score, and the cleaned text or a blank.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;
import com.ralvadex.interaction_evaluation.widget.RatingBar;

/**
 * A tag of the review (608): its name ("最满意", "空间" ...), its score when it has one (0-10
 * shown as stars) and the review's text for it.
 */
public class ConcernDelegate extends DetailRowDelegate<TopicInfoListBean> {

    public ConcernDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_CONCERN, R.layout.interaction_evaluation_detail_tag_item,
                TopicInfoListBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, TopicInfoListBean bean, int position) {
        // A name of "#空间" shows as "空间", and a null name shows blank.
        String name = bean.name == null ? "" : bean.name.startsWith("#") ? bean.name.substring(1) : bean.name;
        text(holder, R.id.interaction_evaluation_tv_tag_name, name);
        RatingBar ratingBar = holder.findView(R.id.interaction_evaluation_rating_bar);
        if (ratingBar != null) {
            // Turning clicks off keeps the user from changing the score shown.
            ratingBar.setClickable(false);
            // A zero score hides the bar with GONE so the row closes up. The stars are still set
            // to half the score, so 8 shows 4.
            ratingBar.setVisibility(bean.rating > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            ratingBar.setStar(bean.rating / 2);
        }
        text(holder, R.id.interaction_evaluation_tv_tag_content,
                TextUtils.isEmpty(bean.content) ? "" : TextCleaner.clean(bean.content));
    }
}
