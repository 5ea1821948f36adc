/*
 * Shows a model's images as a tab strip over a ViewPager with one CarImageDetailFragment per entry
 * of tabTitles. It reads the model id and an initial tag from the arguments, and the presenter
 * converts between tag strings and page positions in both directions. Selecting a tab restyles it,
 * tells the optional PageListener, hands the matching child its type name and records a click.
 * Activity results and hide/show changes go to every child, and a returned color choice can reload
 * the current page or move the pager to page 0 or 1.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarImageTypePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarImageFragment extends BaseCarModelFragment<CarImageTypePresenter> implements
        TabLayout.OnTabSelectedListener, CarImageDetailFragment.ScrollListener {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Cast from the host activity, so this fragment must be hosted by a CarImageVideoVrActivity or
     * the cast throws.
     */
    private CarImageVideoVrActivity imageActivity;
    /**
     * Optional; every use is null-checked, so without it tab and page-index events are simply not
     * reported.
     */
    private PageListener listener;
    private Bundle arguments;
    @BindView(2131494001)
    ViewPager mVpCarImageContent;

    @BindView(2131493783)
    TabLayout mTlCarImageIndicator;

    @BindView(2131493473)
    LinearLayout mLlCarImageContent;

    /**
     * The length of this array sets the number of tabs, pages and detail fragments. The click
     * tracking in onTabSelected only knows positions 0 to 4.
     */
    private String[] tabTitles = {"外观", "前排", "后排", "图解", "官方"};

    /**
     * Filled by setupPager in tabTitles order, so index i is always the child for tab i; every
     * lookup by tab position relies on this.
     */
    private List<BaseCarModelFragment> fragments = new ArrayList<>();
    private String modelId = "";

    /**
     * Kept as "" when the argument is missing, so parseImageType always receives a non-null
     * string.
     */
    private String selectedTag = "";

    private ImageVideoVrPagerAdapter pagerAdapter;

    public CarImageFragment() {
        super();
        // Gives the base class this page's fixed title string before any lifecycle call.
        setPtitle("chexingtupianye");
    }


    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public CarImageTypePresenter createPresenter() {
        return new CarImageTypePresenter(this);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_car_image, container, false);
        // Throws if the host is a different activity type.
        imageActivity = (CarImageVideoVrActivity) getActivity();
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires arguments to be set; getString is called on them without a null check.
        arguments = getArguments();
        modelId = arguments.getString("ModelId");

        HashMap<String, Object> map = new HashMap<>();
        // The page parameters carry the model id under "refid".
        map.put("refid", modelId);
        Eventor.setPageParams(map);
        selectedTag = arguments.getString("onSelectedTag", "");

        // Order matters: the adapter must exist before setupWithViewPager builds one tab per page,
        // and setupTabs needs those tabs for getTabAt(i).
        setupPager();
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        setupTabs();
    }


    /**
     * setup tabs
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            TabLayout.Tab tab = mTlCarImageIndicator.getTabAt(i);
            TabStyleHelper.setTabText(tab, title);

            // The tab whose index equals the position parsed from the initial tag is styled
            // selected, matching the page chosen in setupPager.
            if (i == presenter.parseImageType(selectedTag)) {
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
        }

        // The listener is added only after styling, so the loop above runs without calling
        // onTabSelected.
        mTlCarImageIndicator.addOnTabSelectedListener(this);
    }

    /**
     * setup pager
     */
    private void setupPager() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Each child gets its own type name from toImageTypeName(i), plus the shared model id
            // and the initial tag.
            CarImageDetailFragment fragment = CarImageDetailFragment.newInstance(presenter.toImageTypeName(i),
                    modelId, selectedTag);
            // Scroll and filter events from every child come back to this fragment.
            fragment.setScrollListener(this);
            fragments.add(fragment);
        }

        ImageVideoVrPagerAdapter pagerAdapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), fragments);

        mVpCarImageContent.setAdapter(pagerAdapter);
        // With a limit equal to the page count, every page stays alive, so calls on any child by
        // position reach a live fragment.
        mVpCarImageContent.setOffscreenPageLimit(fragments.size());
        mVpCarImageContent.setCurrentItem(presenter.parseImageType(selectedTag));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * The request callbacks are empty: nothing in this class starts a request.
     */
    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object result) {

    }

    @Override
    public void onRequestFail(String requestType, Throwable t) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabStyleHelper.setTabSelected(tab, true);

        int position = tab.getPosition();
        if (null != listener) {
            listener.onTabSelected(position);
        }
        // on page selected!
        ((CarImageDetailFragment) fragments.get(position))
                .onSelectedTagChanged(presenter.toImageTypeName(position));

        // Only positions 0 to 4 record a click; a sixth title would get no tracking.
        if (position == 0) {
            EventorUtils2.trackClick("waiguan");
        } else if (position == 1) {
            EventorUtils2.trackClick("qianpai");
        } else if (position == 2) {
            EventorUtils2.trackClick("houpai");
        } else if (position == 3) {
            EventorUtils2.trackClick("tujie");
        } else if (position == 4) {
            EventorUtils2.trackClick("guanfangtudianji");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabStyleHelper.setTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    public interface PageListener {
        void onTabSelected(int position);

        void onPageIndexChanged(int pageIndex);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Children receive the result first, even when data is null, so each can handle its own
        // request codes.
        if (null == fragments || fragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onActivityResult(requestCode, resultCode, data);
        }
        if (null == data) {
            return;
        }
        // Unchecked cast: the "extra_data" extra must be a serializable String-to-String map.
        Map<String, String> pOptionMap = (Map<String, String>) data.getSerializableExtra("extra_data");

        if (null == pOptionMap || pOptionMap.size() <= 0) {
            return;
        }
        String colorId = pOptionMap.get(ApiParams.colorIdPascalParam);
        String innerColorId = pOptionMap.get(ApiParams.innerColorIdPascalParam);

        // Both colors set, or neither: the current tab reloads its own type. Only the outer color
        // set: tab 0 reloads if it is current, else the pager moves to page 0. Only the inner
        // color set: the same with tab 1. For example, with colorId set, innerColorId empty and
        // tab 2 current, setCurrentItem(0) runs, and the linked tab strip then fires onTabSelected
        // for position 0.
        if (!TextUtils.isEmpty(colorId) && !TextUtils.isEmpty(innerColorId)) {
            ((CarImageDetailFragment) fragments.get(mTlCarImageIndicator.getSelectedTabPosition())).
                    onTagSelected(presenter.toImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
        } else if (!TextUtils.isEmpty(colorId) && TextUtils.isEmpty(innerColorId)) {
            if (mTlCarImageIndicator.getSelectedTabPosition() == 0) {
                ((CarImageDetailFragment) fragments.get(mTlCarImageIndicator.getSelectedTabPosition())).
                        onTagSelected(presenter.toImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
            } else {
                mVpCarImageContent.setCurrentItem(0);
            }
        } else if (TextUtils.isEmpty(colorId) && !TextUtils.isEmpty(innerColorId)) {
            if (mTlCarImageIndicator.getSelectedTabPosition() == 1) {
                ((CarImageDetailFragment) fragments.get(mTlCarImageIndicator.getSelectedTabPosition())).
                        onTagSelected(presenter.toImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
            } else {
                mVpCarImageContent.setCurrentItem(1);
            }
        } else {
            ((CarImageDetailFragment) fragments.get(mTlCarImageIndicator.getSelectedTabPosition())).
                    onTagSelected(presenter.toImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
        }
    }

    @Override
    public void onFilterTagChanged(String selectedTag) {
        // Any filter change clears the filters of all children, not only the one that sent it.
        if (null != fragments && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((CarImageDetailFragment) fragments.get(i)).resetFilter();
            }
        }

        if (null != listener) {
            // The index comes from the tag passed in, not from the tag read at creation.
            listener.onPageIndexChanged(presenter.parseImageType(selectedTag));
        }
    }

    @Override
    public void onScrollDirectionChanged(boolean show) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Hiding clears each child's tag and marks each hidden.
            resetFragments();
        } else {
            // On show, only the first child gets its type name back, whichever tab is current.
            if (null != fragments && fragments.size() > 0) {
                ((CarImageDetailFragment) fragments.get(0)).
                        onSelectedTagChanged(presenter.toImageTypeName(0));
            }
        }
        super.onHiddenChanged(hidden);
    }

    private void resetFragments() {
        if (null != fragments && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((CarImageDetailFragment) fragments.get(i)).
                        onSelectedTagChanged("");
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }
}
