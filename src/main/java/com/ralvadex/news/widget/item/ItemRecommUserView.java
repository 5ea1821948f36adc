/*
 * Shows a horizontal row of recommended users from a RecommendUserModel, plus a "change" text that
 * asks the bound NewsItemListener for another batch through onChangeRecommendUsers. Construction
 * inflates the layout, binds the child fields through ButterKnife, and sets up a
 * PersonalRecommendAdapter with a horizontal layout manager and a 12dp transparent spacer. The
 * item starts hidden. bindData stores the listener and shows the change text. It then either hides
 * the item for an empty list, or shows the item and passes the list to the adapter.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.PersonalRecommendAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.untils.ImageUrlUtils;

import java.util.List;

public class ItemRecommUserView extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.txt_change)
    TextView mChangeTxt;
    private Context context;
    /**
     * Set by bindData; while it is null, taps on the change text are ignored.
     */
    private NewsItemListener actionListener;

    private PersonalRecommendAdapter adapter;

    private List<RecommendUser> recommendUsers;


    public ItemRecommUserView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommUserView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating before ButterKnife.bind is required, because the binding looks up the required
        // child ids inside this view.
        LayoutInflater.from(context).inflate(R.layout.news_personal_recommend_user, this, true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(0), ResourceUtils.dp2px(20), 0, 0);
        // The decoration pads each cell by the drawable's intrinsic width, so the transparent
        // 12dp-wide, zero-high rectangle gives a 12dp gap after every user.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dip2px(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        mRecyclerView.setClipToPadding(false);

        adapter = new PersonalRecommendAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Hidden until bindData receives a non-empty user list, so an item without data takes no
        // space.
        setVisibility(GONE);
    }

    @OnClick(R2.id.txt_change)
    public void onViewClicked(View view) {
        if (actionListener == null) {
            return;
        }
        // With a listener present and isClickAllowed returning true, the request goes to
        // onChangeRecommendUsers; this view does not change its own list here.
        if (!ImageUrlUtils.isClickAllowed()) {
            return;
        }
        actionListener.onChangeRecommendUsers();
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data != null) {
            if (data instanceof RecommendUserModel) {
                RecommendUserModel model = (RecommendUserModel) data;
                // The change text is shown on every bind of this model type, even when the
                // empty-list branch below hides the whole item.
                mChangeTxt.setVisibility(VISIBLE);
                actionListener = listener;
                List<RecommendUser> userList = model.userList;
                if (CollectionUtils.isEmpty(userList)) {
                    setVisibility(GONE);
                    return;
                }
                recommendUsers = userList;
                setVisibility(VISIBLE);
                adapter.setUsers(userList);
            }

        }
    }

    @Override
    public View getView() {
        return this;
    }
}
