/*
 * Recycler item view that renders a review topic card: it claims items whose state type equals
 * 603, then binds the title, the first image, the author name and a click handler. isForViewType
 * and convert cast the item to IBaseBean and delegate to isTopicType and bindTopic; the layout
 * comes from getItemViewLayoutId while getItemView returns null. A click on the content area
 * either calls EventorUtils2.trackClickFull and opens CarAppraiseDetailActivity for the topic id,
 * or, when the id is empty, calls trackClickFull with an error label instead.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;

/**
 * 车评推荐itemView
 */
public class KoubeiTopicItemView implements IRecycleItemView {
    Context context;
    /**
     * Corner radius of the topic image, converted from 10 dp once per instance.
     */
    private int imageCornerRadius = (int) CarModelUtils.dipToPx(10.0f);


    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTopicType((IBaseBean) item, position);
    }

    @Override
    public void convert(RecycleViewHolder holder, Object data, int position) {
        bindTopic(holder, (IBaseBean) data, position);

    }

    public KoubeiTopicItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_pic_topic_by_serialid;
    }

    public boolean isTopicType(IBaseBean ibaseBean, int position) {
        return ibaseBean.getStateType() == 603;
    }


    //帖子
    public void bindTopic(RecycleViewHolder viewHolder, IBaseBean ibaseBean, final int position) {
        // Items that are not ConditionBeenComment are skipped, leaving the row as it was.
        if (ibaseBean == null || !(ibaseBean instanceof ConditionBeenComment))
            return;
        final ConditionBeenComment topic = (ConditionBeenComment) ibaseBean;

        if (topic != null) {
            TextView tv_topic_title = (TextView) viewHolder.getView(R.id.tv_topic_title);
            ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
            // The content field goes through CipherUtils.decryptPrimary before it is displayed.
            tv_topic_title.setText(CipherUtils.decryptPrimary(topic.content));

            String topicImages = topic.topicImages;
            if (!TextUtils.isEmpty(topicImages)) {
                // topicImages is a comma-separated list, and only its first entry is loaded, as a
                // full-width URL with all four corners rounded; for "a,b" only "a" is shown.
                String[] topics = topicImages.split(",");
                if (topics != null && topics.length > 0) {
                    ImageLoader3.load(ImageUrlUtils.toFullWidthUrl(context,topics[0])).roundedCorners(imageCornerRadius, CornerType.ALL).into(iv_image);
                }
            }
        }
        TextView tv_koubeiTitle = (TextView) viewHolder.getView(R.id.tv_topic_shoName);
        // The author name is written only when a user is attached.
        CarCommonUserBean user = topic.user;
        if (user != null ) {
            tv_koubeiTitle.setText(user.getShowname());
        }
        viewHolder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(topic.id)) {
                    EventorUtils2.trackClickFull(topic.id,"","",topic.cPos + "","","koubei","");
                    Intent intent = CarAppraiseDetailActivity.createIntent(context, false, topic.id);
                    // The intent is started only when a context is held.
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else {
                    EventorUtils2.trackClickFull(topic.id,"error_koubeiid","tongchexidianping",topic.cPos + "","","","");
                }
            }
        });
    }

}
