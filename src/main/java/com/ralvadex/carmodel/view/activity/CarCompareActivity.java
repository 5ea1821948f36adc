/*
 * Hosts a two-page pager that compares saved cars, with a parameter page at index 0 and an image
 * page at index 1, switched by a tab indicator. onCreate binds views and hands the presenter's
 * compare list back to it as query data. It then builds the tabs, the pager and the initial
 * selection in that order. The edit button toggles the parameter fragment between delete and
 * compare modes, and editLabel records which one is active. Leaving the parameter tab while in
 * delete mode switches back to compare mode, and both back paths finish with result code 102.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarComparePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarComparePagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.view.fragment.CarCompareFragment;
import com.ralvadex.carmodel.view.fragment.CarImageCompareFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;

@ActivityRouter(value = "xuanche.compare", desc = "车型对比")
public class CarCompareActivity extends BaseCarModelActivity<CarComparePresenter>
        implements View.OnClickListener, OnTabSelectedListener {
    public static String PARAMS_KEY = "CarCompareParamsKey";
    /**
     * Tab to select on open: 0 for parameters and 1 for images, matching the order in which tabs
     * and fragments are added; newIntent writes it under "tab_index" and selectInitialTab applies
     * it.
     */
    @IntentParam("tab_index")
    public int tabIndex;
    @BindView(R2.id.carmodel_view_pager)
    CarModelNotDragViewPager mViewPager;
    public CarCompareFragment compareFragment;
    public static final int MAX_COMPARE_COUNT = 10;
    private TextView editButton;
    private BpTabIndicator tabIndicator;
    private ArrayList<Fragment> fragments;
    private CarImageCompareFragment imageCompareFragment;
    /**
     * The label text doubles as the edit-state flag: "编辑" means compare mode and "完成" means delete
     * mode, and both toggleEditMode and onTabSelected branch on it.
     */
    private String editLabel = "编辑";
    /**
     * Last position chosen through onTabSelected; updateEditButton checks it so the button only
     * reappears while the parameter tab is selected.
     */
    private int currentPosition = 0;

    /**
     * Stores the index under the same "tab_index" key that the param injector reads back into
     * tabIndex.
     */
    public static Intent newIntent(Context context, int index) {
        final Intent intent = new Intent(context, CarCompareActivity.class);
        intent.putExtra("tab_index", index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_compare);
        ButterKnife.bind(this);
        loadCompareData();
        initView();
    }

    public CarComparePresenter createPresenter() {
        return new CarComparePresenter(this);
    }

    private void loadCompareData() {
        ArrayList<CarSummary> allCompares = mPresenter.getAllCompares(false);
        mPresenter.setQueryData(allCompares);
    }

    private void initView() {
        initTabs();
        initViewPager();
        // Runs last because it selects through the indicator, which needs both the indicator and
        // the pager adapter in place.
        selectInitialTab();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        compareFragment = CarCompareFragment.newInstance();
        imageCompareFragment = new CarImageCompareFragment();

        // The presenter identifies each fragment by these plain string keys, so renaming one here
        // means matching it wherever the presenter looks it up.
        mPresenter.registerListener("CarCompareFragment", compareFragment);
        mPresenter.registerListener("CarImageCompareFragment", imageCompareFragment);

        fragments.add(compareFragment);
        fragments.add(imageCompareFragment);
        CarComparePagerAdapter adapter = new CarComparePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With a limit equal to the page count (2), neither fragment is destroyed while the other
        // page is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step when the page changes from the pager side rather
                // than from a tab tap.
                tabIndicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void selectInitialTab() {
        tabIndicator.setSelection(tabIndex);
    }

    private void initTabs() {
        tabIndicator = (BpTabIndicator) findViewById(R.id.carmodel_tab_car_compare);
        tabIndicator.setColors(0xFFFF4B3B, 0xFFFF4B3B);
        tabIndicator.setViewPager(mViewPager);
        tabIndicator.setTabs("参数对比", "图片对比");
        tabIndicator.setOnTabSelectedListener(this);

        editButton = (TextView) findViewById(R.id.carmodel_tv_carcompare_right);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        findViewById(R.id.carmodel_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back key in onKeyDown sets the same code 102, so both exits report the same
                // result to the caller.
                setResult(102);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Hides the button whenever current is 0; for any other value it shows the button only if
     * currentPosition is 0, so it never reappears on the image tab.
     */
    public void updateEditButton(int current) {
        if (current == 0) {
            if (editButton != null) editButton.setVisibility(View.GONE);
        } else {
            if (editButton != null && currentPosition == 0) {
                editButton.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 编辑/完成模式切换
     */
    private void toggleEditMode() {
        // A "编辑" label switches the fragment into delete mode (mode 1) and relabels the button
        // "完成"; any other label switches back to compare mode (mode 2).
        if (TextUtils.equals(editLabel, "编辑")) {
            editLabel = "完成";
            editButton.setText(editLabel);
            if (compareFragment != null) {
                // mode is assigned before the switch call, so the fragment already sees the new
                // value inside switchToDeleteMode.
                compareFragment.mode = 1;
                compareFragment.switchToDeleteMode();
            }
        } else {
            editLabel = "编辑";
            editButton.setText(editLabel);
            if (compareFragment != null) {
                compareFragment.mode = 2;
                compareFragment.switchToCompareMode();
            }
        }
    }


    /**
     * Presetting the label to "完成" makes the following toggle always take the else branch, so this
     * ends in compare mode with the label "编辑" whatever the prior state was.
     */
    public void enterDoneMode() {
        editLabel = "完成";
        toggleEditMode();
    }


    @Override
    public void onTabSelected(int position) {
        // Example: choosing tab 1 while editLabel is "完成" first toggles back to compare mode, then
        // hides the button and calls onReSelected on the image fragment; choosing tab 0 shows the
        // button and refreshes the compare fragment's count.
        mViewPager.setCurrentItem(position);
        currentPosition = position;
        if (currentPosition == 0) {
            editButton.setVisibility(View.VISIBLE);
            if (compareFragment != null) {
                compareFragment.updateActivityCount();
            }
        } else {
            if ("完成".equals(editLabel)) {
                toggleEditMode();
            }
            editButton.setVisibility(View.GONE);
        }
        if (position == 1) {
            if (imageCompareFragment != null) {
                imageCompareFragment.onReSelected();
            }
        }
    }


    @Override
    public void onRequestStart(String requestName) {

    }

    @Override
    public void onRequestSuccess(String requestName, Object requestResult) {

    }

    @Override
    public void onRequestFail(String requestName, Throwable ex) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go on to the parameter fragment only; the image fragment gets nothing from this
        // path.
        if (compareFragment != null) {
            compareFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Finishes with result 102 and consumes the event, so the default back handling never
            // runs.
            case KeyEvent.KEYCODE_BACK: {
                setResult(102);
                finish();
                result = true;
                break;
            }
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;

    }
}
