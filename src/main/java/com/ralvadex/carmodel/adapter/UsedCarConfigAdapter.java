package com.ralvadex.carmodel.adapter;

import carmodel.presenter.UsedCarListPresenter;
import com.ralvadex.carmodel.bean.UsedCarConfigBean;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;
import java.util.List;

public class UsedCarConfigAdapter {
    private UsedCarListActivity onConfigSelectedListener;

    public UsedCarConfigAdapter(UsedCarListActivity usedCarListActivity, List<UsedCarConfigBean> list, int arg2) {
    }

    public void notifyDataSetChanged() {
    }

    public void setConfigs(List<UsedCarConfigBean> list, int arg1) {
    }

    public void setOnConfigSelectedListener(UsedCarListActivity onConfigSelectedListener) {
        this.onConfigSelectedListener = onConfigSelectedListener;
    }

    public static class OnConfigSelectedListener {
        private UsedCarListPresenter receivable;

        public UsedCarListPresenter isReceivable() {
            return receivable;
        }

        public void onConfigSelected(UsedCarConfigBean usedCarConfigBean, int arg1, int arg2) {
        }
    }
}
