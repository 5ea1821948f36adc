/*
 * Shows the activity area as a vertical RecyclerView inside a ConstraintLayout. Every constructor
 * inflates the layout into this view and binds mRecyclerView before configuring it. setData then
 * installs a new ActivityAreaAdapter and hands it the list.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.adapter.ActivityAreaAdapter;
import com.ralvadex.personalcenter.model.Activiti;
import com.drarono.autofast.R;

import java.util.List;

/**
 *
 * 活动专区
 */

public class ActivitiesView extends ConstraintLayout {

    @BindView(R.id.personcenter_activities_recycler)
    RecyclerView mRecyclerView;

    public ActivitiesView(Context context) {
        super(context);
        initView(context);
    }

    public ActivitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View mRootView = ResourceUtils.inflate(context, com.ralvadex.personalcenter.R.layout.personcenter_usercenter_activities, this, true);
        ButterKnife.bind(mRootView);
        // Nested scrolling is off so the list moves with a scrolling parent instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(List<Activiti> activities) {
        // Each call builds a fresh adapter, so the previous adapter and its data are replaced
        // rather than updated.
        ActivityAreaAdapter adapter = new ActivityAreaAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setData(activities);
    }
}
