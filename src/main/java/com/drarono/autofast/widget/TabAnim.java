package com.drarono.autofast.widget;

/**
 * A bottom tab's label and its Lottie animation (an asset file name).
 */
public class TabAnim {

    public final String title;
    public final String lottieFile;

    public TabAnim(String title, String lottieFile) {
        this.title = title;
        this.lottieFile = lottieFile;
    }
}
