/*
 * Shows a car-selection guidance screen with four budget checkboxes and four category checkboxes,
 * and keeps a parallel list of parameter beans whose selected flags mirror the boxes. The budget
 * boxes act as a single choice: checking one unchecks the others, and their own listeners then
 * clear their beans. The category boxes can be combined. After every change the submit text is
 * enabled only if at least one budget and one category are selected. Submitting serializes the
 * selected beans to JSON, appends them to the guidance URL, routes there and closes the screen.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import mvp.CarmodelPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.SelectCarParamsBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.libcommon.AppContext;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen for URI routing under host "draronoApp", path "xuanche/guidance".
 */
@ActivityRouter(host = "draronoApp", path = "xuanche/guidance", name = "选车引导页")
public class CarmodelGuidanceActivity extends BaseCarModelActivity {

    /**
     * Each constant names one checkbox, and its number is one more than the index of its bean in
     * budgetParams or levelParams; for example, LEVEL_3 maps to levelParams.get(2).
     */
    private enum CheckBoxType {
        BUDGET_1,
        BUDGET_2,
        BUDGET_3,
        BUDGET_4,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
        LEVEL_4,
    }

    /**
     * These view fields are filled by the generated view binding in onCreate and set back to null
     * on unbind, so they are only usable between the bind call and onDestroy.
     */
    @BindView(R2.id.carmodel_tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.carmodel_cb_budget_1)
    CheckBox mCbBudget1;
    @BindView(R2.id.carmodel_cb_budget_2)
    CheckBox mCbBudget2;
    @BindView(R2.id.carmodel_cb_budget_3)
    CheckBox mCbBudget3;
    @BindView(R2.id.carmodel_cb_budget_4)
    CheckBox mCbBudget4;
    @BindView(R2.id.carmodel_cb_level_1)
    CheckBox mCbLevel1;
    @BindView(R2.id.carmodel_cb_level_2)
    CheckBox mCbLevel2;
    @BindView(R2.id.carmodel_cb_level_3)
    CheckBox mCbLevel3;
    @BindView(R2.id.carmodel_cb_level_4)
    CheckBox mCbLevel4;
    private Unbinder binder;
    /**
     * Route prefix; at submit time the JSON array of selected beans is appended directly after the
     * trailing "params=".
     */
    private final String guidanceUrl = "ralvadex.yicheapp://drarono.app/xuanche.supercarselegate?params=";
    //预算参数集合
    private List<SelectCarParamsBean> budgetParams = new ArrayList<>();
    //车型参数集合
    private List<SelectCarParamsBean> levelParams = new ArrayList<>();

    /**
     * Each call builds a new presenter through createPresenter rather than returning a stored one.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * Like getPresenter, this returns a fresh CarmodelPresenter on every call.
     */
    @Override
    public AutoCollector getBasePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_carmodel_guidance);
        // Binding must come before initListeners, which dereferences the checkbox fields and would
        // hit null views otherwise.
        binder = ButterKnife.bind(this);
        // The lists are filled before any listener can fire, because onCheckChanged looks up beans
        // by fixed index and would throw on empty lists.
        initBudgetParams();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CarmodelGuidanceActivity.class);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }

    public CarmodelPresenter createPresenter() {
        return new CarmodelPresenter(this);
    }

    /**
     * Order matters: position n in each list must match checkbox n, because onCheckChanged indexes
     * by position. Four budget ranges and four categories are added.
     */
    private void initBudgetParams() {
        budgetParams.add(new SelectCarParamsBean("5-8", "p", "5-8万"));
        budgetParams.add(new SelectCarParamsBean("8-15", "p", "8-15万"));
        budgetParams.add(new SelectCarParamsBean("15-20", "p", "15-20万"));
        budgetParams.add(new SelectCarParamsBean("20-50", "p", "20-50万"));
        levelParams.add(new SelectCarParamsBean("1,2,3,4,5,6", "l", "轿车"));
        levelParams.add(new SelectCarParamsBean("8", "l", "SUV"));
        levelParams.add(new SelectCarParamsBean("16,128,512", "f", "新能源"));
        levelParams.add(new SelectCarParamsBean("311", "more", "国6"));
    }

    private void initListeners() {
        // Each listener forwards its box's identity and new state. Android calls it only when the
        // checked state actually changes, so the programmatic unchecks in onCheckChanged also
        // arrive here.
        mCbBudget1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.BUDGET_1, isChecked);
        });

        mCbBudget2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.BUDGET_2, isChecked);
        });

        mCbBudget3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.BUDGET_3, isChecked);
        });

        mCbBudget4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.BUDGET_4, isChecked);
        });

        mCbLevel1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.LEVEL_1, isChecked);
        });

        mCbLevel2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.LEVEL_2, isChecked);
        });

        mCbLevel3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.LEVEL_3, isChecked);
        });

        mCbLevel4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(CheckBoxType.LEVEL_4, isChecked);
        });
    }

    private void onCheckChanged(CheckBoxType checkBoxType, boolean isChecked) {
        // Example: with budget 1 checked, checking budget 2 marks budgetParams[1] selected. Then
        // mCbBudget1.setChecked(false) re-enters this method with BUDGET_1 and false, which clears
        // budgetParams[0]. Boxes that are already unchecked fire nothing.
        if (isChecked) {
            switch (checkBoxType) {
                case BUDGET_1:
                    budgetParams.get(0).setSelected(true);
                    mCbBudget2.setChecked(false);
                    mCbBudget3.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_2:
                    budgetParams.get(1).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget3.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_3:
                    budgetParams.get(2).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget2.setChecked(false);
                    mCbBudget4.setChecked(false);
                    break;
                case BUDGET_4:
                    budgetParams.get(3).setSelected(true);
                    mCbBudget1.setChecked(false);
                    mCbBudget2.setChecked(false);
                    mCbBudget3.setChecked(false);
                    break;
                // Category choices do not clear each other, so any combination of the four can be
                // selected.
                case LEVEL_1:
                    levelParams.get(0).setSelected(true);
                    break;
                case LEVEL_2:
                    levelParams.get(1).setSelected(true);
                    break;
                case LEVEL_3:
                    levelParams.get(2).setSelected(true);
                    break;
                case LEVEL_4:
                    levelParams.get(3).setSelected(true);
                    break;
            }
        }else{
            // Unchecking clears only the matching bean and touches no other box.
            switch (checkBoxType) {
                case BUDGET_1:
                    budgetParams.get(0).setSelected(false);
                    break;
                case BUDGET_2:
                    budgetParams.get(1).setSelected(false);
                    break;
                case BUDGET_3:
                    budgetParams.get(2).setSelected(false);
                    break;
                case BUDGET_4:
                    budgetParams.get(3).setSelected(false);
                    break;
                case LEVEL_1:
                    levelParams.get(0).setSelected(false);
                    break;
                case LEVEL_2:
                    levelParams.get(1).setSelected(false);
                    break;
                case LEVEL_3:
                    levelParams.get(2).setSelected(false);
                    break;
                case LEVEL_4:
                    levelParams.get(3).setSelected(false);
                    break;
            }
        }
        // This runs after every change, including the nested calls from unchecking sibling budget
        // boxes, and it decides the final state. For example, a selected budget with no category
        // gives false.
        mTvSubmit.setEnabled(hasSelection(budgetParams)&&hasSelection(levelParams));
    }

    /**
     * 提交按钮是否可跳转
     */
    private boolean hasSelection(List<SelectCarParamsBean> list) {
        // Returns on the first selected bean and enables the submit view along the way. The
        // caller's setEnabled right after replaces that with the combined result for both lists.
        for (SelectCarParamsBean bean : list) {
            if (bean.isSelected()) {
                mTvSubmit.setEnabled(true);
                return true;
            }
        }
        return false;
    }


    @OnClick({R2.id.carmodel_tv_submit, R2.id.carmodel_tv_jump})
    public void onViewClicked(View view) {
        // Any other click, which is the jump view, closes the screen without routing.
        if (view.getId() == R.id.carmodel_tv_submit) {
            List<SelectCarParamsBean> params = new ArrayList<>();
            // Budget beans come first in the JSON array, then categories, each in list order. For
            // example, budget 8-15 plus SUV and 国6 gives three entries in that order.
            for (SelectCarParamsBean bean : budgetParams) {
                if (bean.isSelected()) {
                    params.add(bean);
                }
            }
            for (SelectCarParamsBean bean : levelParams) {
                if (bean.isSelected()) {
                    params.add(bean);
                }
            }
            // The route is started with the application context, and this screen then finishes.
            Router.buildWithUri(guidanceUrl + GsonProvider.getGson().toJson(params)).go(AppContext.getApplication());
            finish();
        } else {
            finish();
        }
    }
}
