/*
 * Lays out the personal-center page as a RecyclerView adapter built from up to eight sections.
 * Each setter stores its data in sectionData under its ItemType key. rebuildItems then flattens
 * the map into items in key order, and notifyDataSetChanged redraws every row. Suggestion, order
 * and service sections become one small card row per element; every other section becomes one
 * full-width row holding the whole object. createItemViewHolder and bindItemViewHolder switch on
 * the same type, and getSpanSizeAt gives cards one grid span and other rows five.
 */
package com.ralvadex.personalcenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.database.model.UserInfoCard;
import com.ralvadex.personalcenter.model.Activiti;
import com.ralvadex.personalcenter.model.LiveData;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.PersonalCenterData;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.view.ActivitiesView;
import com.ralvadex.personalcenter.view.CenterFootFunctionView;
import com.ralvadex.personalcenter.view.MallView;
import com.ralvadex.personalcenter.view.MemberView;
import com.ralvadex.personalcenter.view.MyCarView;
import com.ralvadex.personalcenter.view.ServiceView;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PersonalCenterAdapter extends RecyclerView.Adapter {

    private ArrayList<MyOrder.OrderItem> orderItems;
    /**
     * Flattened rows in display order. They are rebuilt from sectionData on every setter call and
     * stay null until the first one runs.
     */
    private List<PersonalCenterData> items;
    /**
     * Keyed by ItemType. A card-type value must be a List; any other key holds one object or list
     * for a single row.
     */
    private SparseArray<Object> sectionData = new SparseArray<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(((PersonalViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public void setUserInfoCard(UserInfoCard userInfoCard) {
        sectionData.put(ItemType.TYPE_MEMBER, userInfoCard);
        LiveData liveData = new LiveData();
        // A null card or null user info gives showLive false. The foot-function section is stored
        // either way, so its row appears after the first call even when the member row is dropped
        // for a null card.
        liveData.showLive = userInfoCard != null && userInfoCard.getUserInfo() != null
                && userInfoCard.getUserInfo().isLiveAnchor();
        sectionData.put(ItemType.TYPE_FOOT_FUNCTION, liveData);
        rebuildItems();
        notifyDataSetChanged();
    }

    private void rebuildItems() {
        items = new ArrayList<>();
        // Walks keys 0 up to TYPE_ACTIVITIES, the highest key, so the section order on screen is
        // the key order. For example, a card, two suggestions, a car list and live data give
        // member, suggestion, suggestion, my-car and foot-function rows.
        for (int i = 0; i <= ItemType.TYPE_ACTIVITIES; i++) {
            Object sections = sectionData.get(i);
            if (sections != null) {
                if (i == ItemType.TYPE_SUGGEST || i == ItemType.TYPE_ORDER || i == ItemType.TYPE_SERVICE) {
                    // A card-type value that is not a List is dropped, and an empty list adds no
                    // rows.
                    if (sections instanceof List) {
                        List data = (List<Object>) sections;
                        for (Object section : data) {
                            items.add(new PersonalCenterData(section, i));
                        }
                    }
                } else {
                    // Whole-object sections make one row even when their list is empty, so an
                    // empty car list still shows a MyCarView row.
                    items.add(new PersonalCenterData(sections, i));
                }
            }
        }
    }

    public void setSuggestionList(List<SuggerBeanItem> suggestionList) {
        // Null or empty input is stored as an empty list, so the section exists but adds no card
        // rows.
        if (CollectionUtils.isEmpty(suggestionList)) {
            suggestionList = new ArrayList<>();
        }
        sectionData.put(ItemType.TYPE_SUGGEST, suggestionList);
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setOrders(@Nullable ArrayList<MyOrder.OrderItem> orders,
                          @Nullable ArrayList<MyOrder.OrderItem> orderItems) {

        ArrayList<MyOrder.OrderItem> realOrders = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (orders != null && orders.size() - 1 > i) {
                realOrders.add(orders.get(i));
            } else {
                realOrders.add(createPlaceholderOrder());
            }
        }
        realOrders.add(createPlaceholderOrder());

        // A null orders list leaves no value under the key, so rebuildItems skips the order
        // section entirely.
        sectionData.put(ItemType.TYPE_ORDER, orders);
        this.orderItems = orderItems;
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * An order card with a fixed title and an empty image URL.
     */
    private MyOrder.OrderItem createPlaceholderOrder() {
        MyOrder.OrderItem orderItem = new MyOrder.OrderItem();
        orderItem.title = "订单";
        orderItem.url = "";
        return orderItem;
    }

    public void setOwnCars(List<OwnCar> ownCars) {
        if (CollectionUtils.isEmpty(ownCars)) {
            ownCars = new ArrayList<>();
        }
        sectionData.put(ItemType.TYPE_MY_CAR, ownCars);
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setServiceList(List<SuggerBeanItem> serviceList) {
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<>();
        }
        sectionData.put(ItemType.TYPE_SERVICE, serviceList);
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setProducts(List<ProductItem> products) {
        if (CollectionUtils.isEmpty(products)) {
            products = new ArrayList<>();
        }
        sectionData.put(ItemType.TYPE_MALL, products);
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setActivities(List<Activiti> activities) {
        if (CollectionUtils.isEmpty(activities)) {
            activities = new ArrayList<>();
        }
        sectionData.put(ItemType.TYPE_ACTIVITIES, activities);
        rebuildItems();
        notifyDataSetChanged();
    }

    //----------------------------------RECYCLER ADAPTER COMMON LOGIC------------------------------------------

    public PersonalViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == ItemType.TYPE_MEMBER) {
            return new PersonalViewHolder(new MemberView(context));
        } else if (viewType == ItemType.TYPE_SUGGEST || viewType == ItemType.TYPE_ORDER
                || viewType == ItemType.TYPE_SERVICE) {
            // The three card types share one layout holding iv_img and tv_title, which
            // bindCardView fills.
            return new PersonalViewHolder(ResourceUtils.inflateLayout(R.layout.personcenter_item_my_order));
        } else if (viewType == ItemType.TYPE_MY_CAR) {
            return new PersonalViewHolder(new MyCarView(context));
        } else if (viewType == ItemType.TYPE_MALL) {
            return new PersonalViewHolder(new MallView(context));
        } else if (viewType == ItemType.TYPE_FOOT_FUNCTION) {
            return new PersonalViewHolder(new CenterFootFunctionView(context));
        }
        // Any type not matched above gets the activities view; in ItemType that is
        // TYPE_ACTIVITIES.
        return new PersonalViewHolder(new ActivitiesView(context));
    }

    public void bindItemViewHolder(PersonalViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Object realData = items.get(position).realData;
        if (viewType == ItemType.TYPE_MEMBER) {
            MemberView memberView = (MemberView) holder.itemView;
            // The member row ignores its data, and the view refreshes its own login state.
            memberView.refreshLoginState();
        } else if (viewType == ItemType.TYPE_SUGGEST || viewType == ItemType.TYPE_ORDER
                || viewType == ItemType.TYPE_SERVICE) {
            // Suggestion and service rows hold SuggerBeanItem; any other card row is cast to
            // MyOrder.OrderItem.
            if (realData instanceof SuggerBeanItem) {
                bindCardView(holder.itemView, ((SuggerBeanItem) realData).getTitle(),
                        ((SuggerBeanItem) realData).getImage());
            } else {
                bindCardView(holder.itemView, ((MyOrder.OrderItem) realData).title,
                        ((MyOrder.OrderItem) realData).url);
            }
        } else if (viewType == ItemType.TYPE_MY_CAR) {
            MyCarView myCarView = (MyCarView) holder.itemView;
            myCarView.bindCars((List<OwnCar>) realData);
        } else if (viewType == ItemType.TYPE_SERVICE) {
            ServiceView serviceView = (ServiceView) holder.itemView;
            serviceView.setData((List<SuggerBeanItem>) realData);
        } else if (viewType == ItemType.TYPE_MALL) {
            MallView mallView = (MallView) holder.itemView;
            mallView.setData((List<ProductItem>) realData);
        } else if (viewType == ItemType.TYPE_ACTIVITIES) {
            ActivitiesView activitiesView = (ActivitiesView) holder.itemView;
            activitiesView.setData((List<Activiti>) realData);
        } else {
            // Of the ItemType keys, only TYPE_FOOT_FUNCTION reaches this branch.
            CenterFootFunctionView footFunctionView = (CenterFootFunctionView) holder.itemView;
            LiveData liveData = (LiveData) realData;
            footFunctionView.setEnableLive(liveData.showLive);
        }
    }

    private void bindCardView(View itemView, String title, String url) {
        ImageView imgView = ((ImageView) itemView.findViewById(R.id.iv_img));
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(title);
        // The light small placeholder shows until the image at url loads.
        ImageLoader.load(url).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(imgView);
    }


    @Override
    public int getItemCount() {
        // Reports no rows when items is empty.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup. It must be set on the RecyclerView before
        // this adapter, because attaching happens inside setAdapter.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grdManager = (GridLayoutManager) layoutManager;
            grdManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return getSpanSizeAt(position);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type was fixed when rebuildItems made the row.
        return items.get(position).type;
    }

    public int getSpanSizeAt(int position) {
        int viewType = getItemViewType(position);
        if (viewType == ItemType.TYPE_SUGGEST || viewType == ItemType.TYPE_ORDER
                || viewType == ItemType.TYPE_SERVICE) {
            // On a five-span grid, five cards share a line, while every other row fills a line of
            // its own.
            return 1;
        }
        return 5;
    }

    //----------------------------------END RECYCLER ADAPTER COMMON LOGIC------------------------------------------

    /**
     * Item类型
     */
    public interface ItemType {
        //会员中心
        int TYPE_MEMBER = 0;
        //推荐
        int TYPE_SUGGEST = 1;
        //订单
        int TYPE_ORDER = 2;
        //我的车型
        int TYPE_MY_CAR = 3;
        //常用服务
        int TYPE_SERVICE = 4;
        //优品商城
        int TYPE_MALL = 5;
        // 常用功能
        int TYPE_FOOT_FUNCTION = 6;
        // 活动运营
        int TYPE_ACTIVITIES = 7;
    }

    /**
     * A plain holder; each row's custom view keeps its own state.
     */
    public class PersonalViewHolder extends RecyclerView.ViewHolder {
        public PersonalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
