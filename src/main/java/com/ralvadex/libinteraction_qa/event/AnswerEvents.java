/*
 * Sends one click event with no position and the answer object type.
 */
package com.ralvadex.libinteraction_qa.event;

/**
 * 回答发布的统计
 */
public class AnswerEvents {

    public static void post() {
        InteractionEvent.report(-1, "huidafabu", null, null, "answer", null, null);
    }
}
