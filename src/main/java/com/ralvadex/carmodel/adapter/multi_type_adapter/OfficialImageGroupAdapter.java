/*
 * Binds a group of official car images as a nested two-column vertical staggered grid inside one
 * row. Each bind wraps every CarRelatedImageBean of the group in a MultiTypeImageGroupItemBean and
 * hands the resulting list to a fresh MultiTypeAdapter, which renders the wrappers with
 * ImageGroupItemAdapter. An empty or null list hides the grid instead.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.List;

public class OfficialImageGroupAdapter extends BaseLayoutBinder<MultiTypeOfficialImageGroupItemBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Half the screen width minus the value CommonUtils.dpToPx returns for 40; e.g. a 1080-pixel
     * screen where that value is 120 gives 420.
     */
    private final int itemWidth;
    private final float cornerRadius;
    /**
     * Created lazily by getLayoutManager and then reused; bind does not use it and gives each
     * nested list its own manager.
     */
    private StaggeredGridLayoutManager layoutManager;

    public OfficialImageGroupAdapter(Context context) {
        super(context);
        itemWidth = CommonUtils.getScreenWidth() / 2 - CommonUtils.dpToPx(40.0F);
        cornerRadius = context.getResources().getDimension(R.dimen.x2);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_image_detail_offical_multi_adapter;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeOfficialImageGroupItemBean bean) {
        CarRelatedImageGroupBean carRelatedImageBean = bean.getCarRelatedImageBean();
        if (carRelatedImageBean.getList() != null && carRelatedImageBean.getList().size() > 0) {
            final RecyclerView rlv = (RecyclerView) holder.getView(R.id.carmodel_rlv);
            rlv.setVisibility(View.VISIBLE);
            // Nested scrolling off lets the outer list handle drags. A new manager, adapter and
            // item list are built on each bind, so a recycled row takes this group's data rather
            // than the previous one's.
            rlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            rlv.setNestedScrollingEnabled(false);
            rlv.setHasFixedSize(true);
            Items items = new Items();
            fillItems(carRelatedImageBean, items);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MultiTypeImageGroupItemBean.class, new ImageGroupItemAdapter(getContext()));
            multiTypeAdapter.setItems(items);
            rlv.setAdapter(multiTypeAdapter);
        } else {
            holder.getView(R.id.carmodel_rlv).setVisibility(View.GONE);
        }
    }

    private void fillItems(CarRelatedImageGroupBean carRelatedImageBean, Items items) {
        // Clears first so items holds only this group's entries, kept in source order.
        if (carRelatedImageBean != null && carRelatedImageBean.getList().size() > 0) {
            items.clear();
            List<CarRelatedImageBean> list = carRelatedImageBean.getList();
            for (int i = 0; i < list.size(); i++) {
                MultiTypeImageGroupItemBean bean = new MultiTypeImageGroupItemBean();
                bean.setCarRelatedImageBean(list.get(i));
                items.add(bean);
            }
        }
    }

    /**
     * Returns one two-column vertical staggered manager per adapter instance, creating it on the
     * first call.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        return layoutManager;
    }
}
