package com.ralvadex.carmodel.widget.taoche;

import com.ralvadex.carmodel.bean.TaoCheUsedCarListCopyBean;

public class TaoCheCarItemViewCopy {
    private TaoCheUsedCarListCopyBean data;

    public void setData(TaoCheUsedCarListCopyBean data) {
        this.data = data;
    }

    public void setOnItemClickListener(Object arg0, Object arg1) {
    }
}
