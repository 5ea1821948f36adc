/*
 * Answer-list counterparts of the question trackers in InteractionEvent, reusing its report and
 * exposure helpers under one region name.
 */
package com.ralvadex.libinteraction_qa.event;

import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;

import java.util.List;

/**
 * "我的回答"列表的点击与曝光统计
 */
public class QaEventTracker {

    public static void reportAnswerClick(String answerId, int position, int userId) {
        InteractionEvent.report(position + 1, "wodehuida", null, answerId, "answer", userId + "", "user");
    }

    public static void reportExposure(List<InteractionRepleyDetailBean> items, int first, int last, String userId) {
        if (items == null) {
            return;
        }
        // Same clamping as the question trackers; a null bean or missing answer info is skipped
        // while keeping its slot in the 1-based position.
        for (int i = Math.max(first, 0); i <= last && i < items.size(); i++) {
            InteractionRepleyDetailBean bean = items.get(i);
            if (bean != null && bean.answer != null && bean.answer.info != null) {
                InteractionEvent.exposure(bean.answer.info.answerId, i + 1, "wodehuida", userId);
            }
        }
    }
}
