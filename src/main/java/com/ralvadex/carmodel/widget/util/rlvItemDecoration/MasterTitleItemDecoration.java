/*
 * Titles Master rows by their initial field; InitialTitleDecoration draws a band above each row
 * whose initial differs from the previous row's.
 */
package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.content.Context;

import com.ralvadex.clues.bean.car.Master;

import java.util.List;

/**
 * Initial titles of the car selector's master brands.
 */
public class MasterTitleItemDecoration extends InitialTitleDecoration<Master> {

    public MasterTitleItemDecoration(Context context, List<Master> masters) {
        super(context, masters);
    }

    @Override
    protected String titleOf(Master master) {
        return master == null ? null : master.initial;
    }
}
