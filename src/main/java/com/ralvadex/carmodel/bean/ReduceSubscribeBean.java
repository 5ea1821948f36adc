package com.ralvadex.carmodel.bean;

import java.util.List;

public class ReduceSubscribeBean {
    public int status;
    public List<ListBean> vendorList;

    public static class ListBean {
    }
}
