/*
 * Groups BrandListBean rows by their initial; a null bean, or a null or empty initial, gets no
 * title band from InitialTitleDecoration.
 */
package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.content.Context;

import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.List;

/**
 * Initial titles of a brand list.
 */
public class TitleItemDecoration extends InitialTitleDecoration<BrandListBean> {

    public TitleItemDecoration(Context context, List<BrandListBean> brands) {
        super(context, brands);
    }

    @Override
    protected String titleOf(BrandListBean brand) {
        return brand == null ? null : brand.initial;
    }
}
