/*
 * A horizontal strip of recommended users, hidden at start. setDataToView fills the adapter and
 * shows the strip, or hides it when the data is empty. updateAttentionStatus changes the follow
 * status of matching users in the stored list and refreshes the adapter, and the close button
 * hides the strip. ButterKnife binds the views after the layout has been inflated into this view.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.adapter.PersonalRecommendAdapter;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.drarono.autofast.R;

import java.util.List;

public class PersonalUserView extends LinearLayout implements View.OnClickListener {
    private Context context;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.close_recomm)
    ImageView mCloseView;
    private PersonalRecommendAdapter adapter;
    private List<RecommendUser> recommendUsers;

    public PersonalUserView(Context context) {
        super(context);
        init(context);
    }

    public PersonalUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonalUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.personalcenter.R.layout.personcenter_personal_recommend_user, this, true);
        // bind must come after inflate, because it looks up recycle_view and close_recomm among
        // the inflated children.
        ButterKnife.bind(this);
        adapter = new PersonalRecommendAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mCloseView.setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setDataToView(List<RecommendUser> users) {
        // A null or empty list hides the view and leaves the earlier list and adapter contents in
        // place.
        if (CollectionUtils.isEmpty(users)) {
            setVisibility(GONE);
            return;
        }
        // The list is kept so updateAttentionStatus can find users by uid and change those same
        // objects.
        recommendUsers = users;
        setVisibility(VISIBLE);
        adapter.setUsers(users);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    public void updateAttentionStatus(int uid, int followStatus) {
        if (CollectionUtils.isEmpty(recommendUsers)) {
            return;
        }
        // Every entry with a matching uid is updated, not only the first, and the adapter is
        // refreshed even when none matched.
        for (RecommendUser user : recommendUsers) {
            if (user.uid == uid) {
                user.attentionstatus = followStatus;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseView) {
            setVisibility(GONE);
        }
    }
}
