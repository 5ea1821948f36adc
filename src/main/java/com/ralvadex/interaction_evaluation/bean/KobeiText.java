package com.ralvadex.interaction_evaluation.bean;

/**
 * Texts of the review form (from the resource service).
 */
public class KobeiText {
    public DianPingTest dianpingtest;

    /** The hints of the form. */
    public static class DianPingTest {
        public String title;
        public String content;
        public String text;
    }
}
