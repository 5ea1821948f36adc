package com.ralvadex.carmodel.adapter;

import android.content.Context;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;
import java.util.List;

public class SelCarConfigItemAdapter {
    private OnConfigItemCheckListener onConfigItemCheckListener;

    public SelCarConfigItemAdapter(Context context, List<CarOptionDetailBean> list, int arg2) {
    }

    public void setOnConfigItemCheckListener(OnConfigItemCheckListener onConfigItemCheckListener) {
        this.onConfigItemCheckListener = onConfigItemCheckListener;
    }

    public static class OnConfigItemCheckListener {
        public void onOptionChecked(int arg0, int arg1, boolean arg2) {
        }

        public void onSelectFinished() {
        }
    }
}
