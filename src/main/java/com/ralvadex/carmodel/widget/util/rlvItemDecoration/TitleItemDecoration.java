package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.view.activity.BrandListActivity;
import com.ralvadex.carmodel.view.activity.FiltrateBrandActivity;
import java.util.List;

public class TitleItemDecoration {
    public TitleItemDecoration(BrandListActivity brandListActivity, List<BrandListBean> list) {
    }

    public TitleItemDecoration(FiltrateBrandActivity filtrateBrandActivity, List<BrandListBean> list) {
    }

    public void updateDensity(BrandListActivity brandListActivity, float arg1) {
    }

    public void updateDensity(FiltrateBrandActivity filtrateBrandActivity, float arg1) {
    }
}
