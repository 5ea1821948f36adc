package com.ralvadex.carmodel.widget.brandlist;

import java.util.List;

public class HotBrandsView {
    private List<HotBrandsBean> dataToView;

    public void setDataToView(List<HotBrandsBean> dataToView) {
        this.dataToView = dataToView;
    }

    public static class HotBrandsBean {
    }
}
