/*
 * Shows a horizontally scrolling row of recommended users in the news feed, with a "more" link.
 * Construction inflates the layout, binds the views and attaches a PersonalAttentionAdapter to a
 * horizontal RecyclerView, then hides the row. bindData shows the row only for an
 * AttentionUserModel with a non-empty user list. It also stores the listener, and a tap on "more"
 * opens RecommendUserActivity only after a listener has been stored.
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
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.adapter.PersonalAttentionAdapter;
import com.ralvadex.news.model.AttentionUserModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.untils.ImageUrlUtils;

import java.util.List;

public class ItemAttentionUserView extends LinearLayout implements NewsItemView<INewsData>{
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.txt_more)
    TextView mAttentionMore;

    private PersonalAttentionAdapter adapter;
    private Context context;
    private List<RecommendUser> recommendUsers;
    private NewsItemListener listener;

    public ItemAttentionUserView(Context context) {
        super(context);
        initView(context);
    }

    public ItemAttentionUserView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public ItemAttentionUserView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this setup. ButterKnife.bind must run after inflation so that
     * the annotated fields can find their views in the inflated layout.
     */
    private void initView(Context context){
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.news_personal_attention_user,this, true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(0f), ResourceUtils.dp2px(20f), 0, 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        // Builds an invisible spacer for the divider: a 12dp-wide, zero-height, fully transparent
        // rectangle. This puts 12dp gaps between items.
        GradientDrawable drawable= new GradientDrawable();//创建drawable
        drawable.setSize(ResourceUtils.dipToPx(12f), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        // With clip-to-padding off, items scroll through the RecyclerView's padding area instead
        // of being cut off at its edge.
        mRecyclerView.setClipToPadding(false);
        adapter = new PersonalAttentionAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The row stays hidden until bindData receives a non-empty user list, so an unbound
        // instance takes up no space.
        setVisibility(GONE);
    }


    /**
     * Navigation only happens once bindData has stored a listener and ImageUrlUtils.isClickAllowed()
     * allows it.
     */
    @OnClick(R2.id.txt_more)
    public void onViewClicked(View view) {
        if (listener != null && ImageUrlUtils.isClickAllowed()) {
            RecommendUserActivity.start(view.getContext());
        }
    }


    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Data of any other type returns early and changes nothing, so visibility and the users
        // from an earlier bind stay as they were.
        if (data == null || !(data instanceof AttentionUserModel)) {
            return;
        }
        AttentionUserModel aum = (AttentionUserModel) data;
        // The listener is stored before the empty check, so even a hidden row keeps the latest
        // listener for onViewClicked.
        this.listener = listener;
        List<RecommendUser> users = aum.userList;
        // Example: a model whose userList is null or empty hides the whole row and leaves the
        // adapter's previous users untouched.
        if (CollectionUtils.isEmpty(users)) {
            setVisibility(GONE);
            return;
        }
        recommendUsers = users;
        setVisibility(View.VISIBLE);
        adapter.setUsers(users);
    }

    @Override
    public View getView() {
        return this;
    }
}
