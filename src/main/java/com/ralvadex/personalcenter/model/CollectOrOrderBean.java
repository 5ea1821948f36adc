package com.ralvadex.personalcenter.model;

import com.ralvadex.personalcenter.model.MyOrder;

/**
 * A cell of the collections-and-orders card: a service entry or an order kind.
 */
public class CollectOrOrderBean {
    public Type type;
    public SuggerBeanItem collectItem;
    public MyOrder.OrderItem orderItem;
    public LoanShownBean iOSLoan;

    public SuggerBeanItem getCollectItem() {
        return collectItem;
    }

    public MyOrder.OrderItem getOrderItem() {
        return orderItem;
    }

    public static enum Type {
        TYPE_COLLECT, TYPE_ORDER
    }
}
