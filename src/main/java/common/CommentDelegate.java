/*
 * The title starts with the follow-up label and adds the use time when it is known. When the
 * cleaned text is empty, the tag texts are joined in its place.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;

/**
 * A follow-up to the review (605, "追评"): when it was written, how long the car had been used,
 * its text (or its tags' texts). Its pictures follow as picture rows.
 */
public class CommentDelegate extends DetailRowDelegate<TopicInfo.AddTopicList> {

    public CommentDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_COMMENT, R.layout.interaction_evaluation_add_topic_layout,
                TopicInfo.AddTopicList.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, TopicInfo.AddTopicList bean, int position) {
        // With useTime "3个月" the title reads "追评 · 用车3个月"; without a use time it is just "追评".
        StringBuilder head = new StringBuilder("追评");
        if (!TextUtils.isEmpty(bean.useTime)) {
            head.append(" · 用车").append(bean.useTime);
        }
        text(holder, R.id.interaction_evaluation_tv_add_title, head);
        text(holder, R.id.interaction_evaluation_tv_add_time, bean.addCreateTime);
        String content = TextCleaner.clean(bean.addContent);
        // The emptiness test runs on the cleaned text, so the tags are used whenever cleaning
        // leaves nothing.
        if (TextUtils.isEmpty(content) && bean.addTagsContent != null) {
            StringBuilder tags = new StringBuilder();
            for (TopicInfoListBean tag : bean.addTagsContent) {
                if (!TextUtils.isEmpty(tag.content)) {
                    // Tags without content are skipped. Each kept tag becomes its name, a space
                    // and its content on a line of its own, with newlines only between lines: name
                    // "空间" and content "很大" give "空间 很大", and a nameless tag gives just its
                    // content.
                    tags.append(tags.length() > 0 ? "\n" : "").append(TextUtils.isEmpty(tag.name) ? "" : tag.name + " ")
                            .append(TextCleaner.clean(tag.content));
                }
            }
            content = tags.toString();
        }
        text(holder, R.id.interaction_evaluation_tv_add_content, content);
    }
}
