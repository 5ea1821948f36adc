/*
 * Row kind for TYPE_FOOTER rows backed by KoubeiMoreBean. It shows the "查看更多…点评" link for the
 * bean's series. A tap opens that series' car model page through LoginHelper with the source tag
 * "CarModel_Appraise".
 */
package common;

import android.app.Activity;
import android.view.View;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.KoubeiMoreBean;
import com.ralvadex.interaction_evaluation.utils.LoginUtils;

import core.LoginHelper;

/**
 * The last row of a review that passed moderation (609): "更多<series>点评", opening the series'
 * page at its reviews.
 */
public class FooterDelegate extends DetailRowDelegate<KoubeiMoreBean> {

    public FooterDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_FOOTER, R.layout.interaction_evaluation_footer_item,
                KoubeiMoreBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, final KoubeiMoreBean bean, int position) {
        // A null serialName gives "查看更多点评" rather than a text containing "null".
        text(holder, R.id.interaction_evaluation_tv_more, "查看更多" + (bean.serialName == null ? "" : bean.serialName) + "点评");
        // Each bind sets a new listener that replaces the old one. A recycled row therefore opens
        // the series of the bean it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openCarModel(activity, bean.serialId, bean.serialName, "", "CarModel_Appraise");
            }
        });
    }
}
