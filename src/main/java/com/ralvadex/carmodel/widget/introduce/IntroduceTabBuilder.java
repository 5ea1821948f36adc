/*
 * Turns the summary interface's labels and fixed keys into IntroduceTab objects, each carrying a
 * fragment created for the given series. createTabFromLabel and createTabWithType both lead into
 * createTabByType, which switches on the type string, while createStyleTab does the same for
 * style-list keys. newTab creates every fragment as not user-visible; activateTabFragment later
 * turns on visibility for the tab at a position, so a caller must invoke it whenever a tab is
 * shown. The list builders drop any tab that has no fragment.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceCommunityFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceQAFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceReduceFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceTabVideoFragment;
import com.ralvadex.carmodel.view.fragment.CarModelNewsIntroduceBookFragment;
import com.ralvadex.carmodel.view.fragment.CarModelSummarizeFragment;
import com.ralvadex.carmodel.view.fragment.CarStyleItemListFragment;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceBuyFragment;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceNewsTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * APP概要页Tab构建器
 * 职责：将从接口原始数据构建出Adapter需要的数据的逻辑，剥离至该类中进行
 */
public class IntroduceTabBuilder {

    public static int DEFAULT_COUNT = 30;

    /**
     * 按接口标签创建Tab
     *
     * @param label      接口返回的标签
     * @param serialId   车系ID
     * @param serialInfo 概要头部携带的车系信息
     */
    public IntroduceTab createTabFromLabel(CarModelIntroduceHeadBean.TableBean.PageLabelsBean label, String serialId, SummarizeHeadSerialInfoBean serialInfo) {
        // The label must be non-null. Its id is used as the type and its title as the display
        // name.
        return createTabByType(label.getId(), label.getTitle(), serialId, serialInfo);
    }

    /**
     * 按类型创建Tab
     *
     * @param type       接口返回的type标识
     * @param title      接口返回的标题
     * @param serialId   车系ID
     * @param serialInfo 概要头部携带的车系信息
     */
    public IntroduceTab createTabByType(String type, String title, String serialId, SummarizeHeadSerialInfoBean serialInfo) {
        IntroduceTab tab = null;
        // A type matching no case falls to default, and the method returns null. addTab then skips
        // that null.
        switch (StrUtils.orEmpty(type)) {
            case IntroduceConstants.TYPE_SUMMARIZE:
                // A null serialInfo gives the summary fragment an empty series name and an empty
                // image instead of failing.
                tab = newTab(type, firstNonEmpty(title, "综述"), CarModelSummarizeFragment.newInstance(
                        serialId, serialInfo == null ? "" : StrUtils.orEmpty(serialInfo.getSerialName()),
                        serialInfo == null ? "" : StrUtils.orEmpty(serialInfo.getImage())));
                break;
            case IntroduceConstants.TYPE_NEWS_DETAIL:
                tab = newTab(type, firstNonEmpty(title, "详解"), CarmodelIntroduceNewsTabFragment.newInstance(serialId));
                break;
            case IntroduceConstants.TYPE_VIDEO:
                tab = newTab(type, firstNonEmpty(title, "视频"), CarModelIntroduceTabVideoFragment.newInstance(serialId));
                break;
            case IntroduceConstants.TYPE_APPRAISE:
                // As with the summary tab, a null serialInfo only blanks the series name here.
                tab = newTab(type, firstNonEmpty(title, "点评"), CarAppraiseFragment.newInstanceWithSerial(ConfigStrings.getFirstConfig(),
                        serialId, serialInfo == null ? "" : StrUtils.orEmpty(serialInfo.getSerialName()), "0"));
                break;
            case IntroduceConstants.TYPE_DEALER:
                tab = newTab(type, firstNonEmpty(title, "经销商"), CarmodelIntroduceBuyFragment.newInstance(serialId));
                break;
            case IntroduceConstants.TYPE_REDUCE_PRICE:
                tab = newTab(type, firstNonEmpty(title, "降价"), CarModelIntroduceReduceFragment.newInstance(serialId,
                        serialInfo == null ? "" : StrUtils.orEmpty(serialInfo.getSerialName())));
                break;
            case IntroduceConstants.TYPE_QUESTION:
                // The question, community and video-instruction cases read the series id from
                // serialInfo rather than from the serialId parameter, and they dereference
                // serialInfo directly. These three types therefore need a non-null serialInfo.
                String _serialId = serialInfo.getSerialId();
                tab = newTab(type, firstNonEmpty(title, "问答"), CarModelIntroduceQAFragment.newInstance(_serialId));
                break;
            case IntroduceConstants.TYPE_COMMUNITY:
                // The master id is turned into a string by concatenating it with an empty string.
                tab = newTab(type, firstNonEmpty(title, "社区"), CarModelIntroduceCommunityFragment.newInstance(serialInfo.getSerialId(), "" + serialInfo.getMasterId()));
                break;
            case IntroduceConstants.TYPE_VIDEO_INSTRUCTION:
                tab = newTab(type, firstNonEmpty(title, "视频说明书"), CarModelNewsIntroduceBookFragment.newInstance(serialInfo.getSerialId(), 0));
                break;
            default:
                break;
        }
        return tab;
    }

    /**
     * 创建不含接口数据的Tab
     */
    public IntroduceTab createTabWithType(String type, String serialId, SummarizeHeadSerialInfoBean serialInfo) {
        // Passing an empty title makes firstNonEmpty fall back to each case's built-in Chinese
        // name. For example, TYPE_DEALER gets "经销商".
        return createTabByType(type, "", serialId, serialInfo);
    }

    public List<IntroduceTab> buildSummarizeTabs(String serialId, SummarizeHeadSerialInfoBean serialInfo) {
        List<IntroduceTab> tabList = new ArrayList<>();
        // The resulting list has one summary tab, or it is empty if no fragment was created.
        addTab(createTabWithType(IntroduceConstants.TYPE_SUMMARIZE, serialId, serialInfo), tabList);
        return tabList;
    }

    private void addTab(IntroduceTab tab, List<IntroduceTab> tabs) {
        // A null tab comes from an unknown type or key, and a tab can also carry a null fragment.
        // Neither is added, so list positions match only real fragments.
        if (tab != null && tab.getFragment() != null) {
            tabs.add(tab);
        }
    }

    private IntroduceTab newTab(String type, String title, CarModelIntroduceBaseFragment fragment) {
        IntroduceTab introduceTab = new IntroduceTab();
        if (null != fragment) {
            // Every fragment starts out not user-visible; only activateTabFragment sets it visible
            // again.
            fragment.setUserVisible(false);
        }
        introduceTab.setFragment(fragment);
        introduceTab.setTag(type);
        introduceTab.setName(title);
        return introduceTab;
    }

    private String firstNonEmpty(String title, String defaultValue) {
        // TextUtils.isEmpty treats both null and "" as empty. So a null or "" title yields
        // defaultValue, and any other title, even whitespace, is kept.
        return !TextUtils.isEmpty(title) ? title : defaultValue;
    }

    /**
     * 构建车型Tab(头部)
     *
     * @param serialId 车系ID
     */
    public List<IntroduceTab> buildHeadTabs(String serialId) {
        List<IntroduceTab> tabList = new ArrayList<>();
        // The order here is the head tab order. Because each call passes a non-empty title,
        // createStyleTab's fallback titles are not used on this path; for example, this path shows
        // "降价最多" rather than the fallback "价格最低".
        addTab(createStyleTab(IntroduceConstants.KEY_RECOMMEND, "推荐", serialId), tabList);
        addTab(createStyleTab(IntroduceConstants.KEY_REDUCE_PRICE, "降价最多", serialId), tabList);
        addTab(createStyleTab(IntroduceConstants.KEY_NEAREST, "附近", serialId), tabList);
        return tabList;
    }

    public IntroduceTab createStyleTab(String key, String title, String serialId) {
        IntroduceTab tab = null;
        // The key serves as the switch value, the tab tag and the fragment's list key, so an
        // unknown key gives a null tab.
        switch (StrUtils.orEmpty(key)) {
            case IntroduceConstants.KEY_RECOMMEND:
                tab = newTab(key, firstNonEmpty(title, "推荐"), CarStyleItemListFragment.newInstance(key, serialId));
                break;
            case IntroduceConstants.KEY_REDUCE_PRICE:
                tab = newTab(key, firstNonEmpty(title, "价格最低"), CarStyleItemListFragment.newInstance(key, serialId));
                break;
            case IntroduceConstants.KEY_NEAREST:
                tab = newTab(key, firstNonEmpty(title, "距离最近"), CarStyleItemListFragment.newInstance(key, serialId));
                break;
            default:
                break;
        }
        return tab;
    }

    public List<String> extractTabNames(List<IntroduceTab> tabs) {
        List<String> names = new ArrayList<>();
        // The names keep the tab order, and tabs must be non-null.
        for (int i = 0; i < tabs.size(); i++) {
            names.add(tabs.get(i).getName());
        }
        return names;
    }

    /**
     * 激活Fragment（由不可见设置为可见）
     */
    public void activateTabFragment(int position, List<IntroduceTab> tabs) {
        // An index at or past the list size is ignored. For example, with 3 tabs, position 3 does
        // nothing. A negative position is not guarded. Other tabs' fragments are not set back to
        // invisible.
        if (tabs != null && tabs.size() > 0 && tabs.size() > position) {
            CarModelIntroduceBaseFragment fragment = tabs.get(position).getFragment();
            if (null != fragment) {
                fragment.setUserVisible(true);
            }
        }
    }
}
