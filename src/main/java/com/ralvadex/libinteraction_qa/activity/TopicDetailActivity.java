/*
 * Hosts one topic list fragment and chooses between an ordinary topic and a reward topic from the
 * launching intent. onCreate first runs parseIntent, which reads both id extras and sets fromType
 * to "1" when a reward topic id is present and to "0" otherwise. addTopicFragment then passes the
 * matching id and fromType to TopickFragment.newInstance and adds the fragment to the fl_qa_topick
 * container. The two static start helpers build an intent that carries one id extra or the other.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.fragment.TopickFragment;
import com.sudi.route.annotation.ActivityRouter;

@ActivityRouter(path = "interaction/questionTopic", desc = "话题列表页", scheme = "draronoApp")
public class TopicDetailActivity extends BaseInteractionActivity {
    private String topicId;
    public static String topicIdKey = "topicId";
    private String rewardTopicId;
    public static String rewardTopicIdKey = "rewardTopicId";
    private String fromType = "0"; // 0 普通话题 1 悬赏话题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first, because the fragment choice below depends on fromType and
        // the ids it sets.
        parseIntent();
        addTopicFragment();
    }

    private void addTopicFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TopickFragment topickFragment;
        // Example: an intent carrying only rewardTopicId "r1" leaves fromType at "1", so the
        // fragment receives "r1" and "1".
        if (fromType.equals("0")) {
            topickFragment = TopickFragment.newInstance(this, topicId, fromType);
        } else {
            topickFragment = TopickFragment.newInstance(this, rewardTopicId, fromType);
        }
        transaction.add(R.id.fl_qa_topick, topickFragment);
        transaction.commit();
    }

    private void parseIntent() {
        // With no intent the fields keep their defaults: fromType "0" and a null topicId passed to
        // the fragment.
        if (getIntent() != null) {
            topicId = getIntent().getStringExtra(topicIdKey);
            rewardTopicId = getIntent().getStringExtra(rewardTopicIdKey);
            // A non-empty reward id wins, so when both extras are present the plain topicId is
            // ignored.
            if (StringUtils.isEmpty(rewardTopicId)) {
                this.fromType = "0";
            } else {
                this.fromType = "1";
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The fragment added in addTopicFragment goes into the fl_qa_topick container of this
        // layout.
        return R.layout.interaction_qa_topick_footer;
    }

    /**
     * Puts only the topicId extra, so parseIntent finds no reward id and fromType stays "0".
     */
    public static void startWithTopicId(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(topicIdKey, topicId);
        context.startActivity(intent);

    }

    public static void startWithRewardTopicId(Context context, String rewardTopicId, String from) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(rewardTopicIdKey, rewardTopicId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
