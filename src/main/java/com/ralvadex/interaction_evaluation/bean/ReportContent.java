/*
 * Pairs a display name with a report reason code. Both are fixed by the constructor and only read
 * afterwards.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * A reason to report a review.
 */
public class ReportContent {

    /** Report reasons. */
    public static class Type {
        /**
         * The codes run from 1 to 5. getType returns whatever int the constructor got, which need
         * not be one of these.
         */
        public static final int TYPE_VULGAR = 1;
        public static final int TYPE_ATTACK = 2;
        public static final int TYPE_REACTION = 3;
        public static final int TYPE_AD = 4;
        public static final int TYPE_OTHER = 5;
    }

    private final String name;
    private final int type;

    public ReportContent(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
