/*
 * A strip of tool shortcuts in the home header, shown as a five-column grid of icon-and-name
 * cells. The constructors inflate the layout and set up the grid once, and setDataToView fills it
 * from the header bean's treasure-box list or hides the whole strip. Tapping a cell routes to that
 * entry's schema through the URI router.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ItemClickListener;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.libcommon.tools.RouterUtils;

import java.util.List;

public class ToolBoxView extends LinearLayout {

    private RecyclerView recyclerView;
    private Context context;

    public ToolBoxView(@NonNull Context context) {
        this(context, null);
    }

    public ToolBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Called from the constructor, so the RecyclerView and its grid manager exist before any
     * setDataToView call.
     */
    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_homeheader_tool_box, this);
        recyclerView = (RecyclerView) findViewById(R.id.carmodel_rv_home_tool);
        // Five cells per row: seven entries, for example, lay out as a row of 5 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Nested scrolling is turned off so the grid does not scroll on its own and moves with
        // whatever scrolling parent holds this view.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Hides the whole view when the bean is null or its treasure-box list is null or empty.
     * It is shown again when a later call brings a non-empty list.
     */
    public void setDataToView(HomeHeaderBean mHeaderBean) {
        if (mHeaderBean != null) {
            final List<HomeHeaderBean.TreasureBoxBean> treasureBoxBeans = mHeaderBean.getTreasureBox();
            if (treasureBoxBeans == null || treasureBoxBeans.size() == 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                // A new adapter is built on every call and replaces the previous one, so the grid
                // always shows exactly the latest list.
                CommonRecycleViewAdapter<HomeHeaderBean.TreasureBoxBean> adapter = new CommonRecycleViewAdapter<HomeHeaderBean.TreasureBoxBean>(context, treasureBoxBeans) {
                    @Override
                    public void bindData(CommonRecyclerViewHolder holder, int position, HomeHeaderBean.TreasureBoxBean itemData) {
                        ImageView imageView = (ImageView) holder.getView(R.id.carmodel_iv_home_box);
                        ImageLoader3.load(itemData.getImage()).into(imageView);
                        holder.setText(R.id.carmodel_tv_home_box_name, itemData.getName());
                    }

                    @Override
                    public int getLayoutId(int viewRawType) {
                        return R.layout.carmodel_home_tool_box_item;
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes the same list the adapter was built from, so the
                        // entry that was tapped supplies its schema.
                        RouterUtils.buildUriRouter(treasureBoxBeans.get(position).getSchema()).go(context);
                    }

                    @Override
                    public boolean onItemLongClick(View view, int position) {
                        return false;
                    }
                });
            }
        } else {
            setVisibility(View.GONE);
        }
    }

}
