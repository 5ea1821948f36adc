/*
 * Mutable holder that pairs a tab's display name and tag (the type or key string it was built
 * from) with the fragment that renders it.
 */
package com.ralvadex.carmodel.widget.introduce;

import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;

/**
 * APP概要页Tab描述类
 */
public class IntroduceTab {
    private String name;
    private String tag;
    /**
     * This may be null when newTab was given no fragment; IntroduceTabBuilder.addTab leaves such
     * tabs out of its lists.
     */
    private CarModelIntroduceBaseFragment fragment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CarModelIntroduceBaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(CarModelIntroduceBaseFragment fragment) {
        this.fragment = fragment;
    }
}
