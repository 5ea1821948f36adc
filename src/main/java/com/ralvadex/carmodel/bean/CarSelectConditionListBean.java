package com.ralvadex.carmodel.bean;

import java.util.Collection;

public class CarSelectConditionListBean {
    public int count;
    public Collection<? extends CarItemBean> resList;
}
