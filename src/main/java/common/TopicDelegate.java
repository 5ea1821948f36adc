/*
 * Binds a video row from a KobeiVideoBean. It loads the cover image and makes the whole row open
 * the video. The tap calls the news module's openVideoDetailActivity through the Router's method
 * call, passing the bean's videoId.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.drarono.router.Router;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.KobeiVideoBean;

import carmodel.presenter.ImageLoader;

/**
 * The review's video (606): its cover (or first frame); tapping it plays the video (news module).
 */
public class TopicDelegate extends DetailRowDelegate<KobeiVideoBean> {

    public TopicDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_TOPIC, R.layout.interaction_evaluation_item_car_appraise_detail_common,
                KobeiVideoBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, final KobeiVideoBean bean, int position) {
        ImageView cover = holder.findView(R.id.interaction_evaluation_iv_video_cover);
        // videoImage wins over firstFrame. When both are empty no load is started and the cover
        // keeps what it shows.
        String image = !TextUtils.isEmpty(bean.videoImage) ? bean.videoImage : bean.firstFrame;
        if (cover != null && !TextUtils.isEmpty(image)) {
            ImageLoader.load(image).into(cover);
        }
        // The listener is on the whole item, not the cover, so the row stays tappable even when
        // the layout has no cover view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a videoId the tap does nothing.
                if (TextUtils.isEmpty(bean.videoId)) {
                    return;
                }
                // Every parameter except context and videoId is the fixed value 0.
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/news.core")
                        .setMethodValue("openVideoDetailActivity")
                        .addMethodParams("context", activity)
                        .addMethodParams("from", 0)
                        .addMethodParams("type", 0)
                        .addMethodParams("videoId", bean.videoId)
                        .addMethodParams("clickType", 0)
                        .addMethodParams("videoType", 0)
                        .addMethodParams("userId", 0)
                        .execute();
            }
        });
    }
}
