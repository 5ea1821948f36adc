/*
 * Fills a caller-supplied map with route entries for six activity classes in the libinteraction_qa
 * package, and removes them again by the same keys.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class Interaction_qaRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> map) {
        // Each key equals the label passed last to RouteInfo.build, after the target class, its
        // fully qualified name as text and a URI. A key that another table also puts is
        // overwritten by whichever table runs later.
        map.put("提交答案", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity.class, "com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity", "ralvadex.yicheapp://draronoApp/interaction/answerPublish", "提交答案"));
        map.put("问答列表页", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.QaAllListActivity.class, "com.ralvadex.libinteraction_qa.activity.QaAllListActivity", "ralvadex.yicheapp://draronoApp/interaction/questionAnwserList", "问答列表页"));
        map.put("问题发布", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity.class, "com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity", "ralvadex.yicheapp://draronoApp/interaction/questionPublish", "问题发布"));
        map.put("问答问题详情", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity.class, "com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/questionDetail", "问答问题详情"));
        map.put("话题列表页", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.TopicDetailActivity.class, "com.ralvadex.libinteraction_qa.activity.TopicDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/questionTopic", "话题列表页"));
        map.put("回答详情页", RouteInfo.build(com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity.class, "com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity", "ralvadex.yicheapp://draronoApp/interaction/answerDetail", "回答详情页"));
    }

    @Override
    public void remove(Map<String, RouteInfo> map) {
        // Must list exactly the keys that handle puts: a key missing here leaves its route
        // registered, so any route added above needs its key added below too.
        map.remove("提交答案");
        map.remove("问答列表页");
        map.remove("问题发布");
        map.remove("问答问题详情");
        map.remove("话题列表页");
        map.remove("回答详情页");
    }
}
