package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.content.Context;

import com.ralvadex.clues.bean.car.Master;

import java.util.List;

/**
 * Initial titles of master brands where the leading "1" group (hot brands) is titled "热门".
 */
public class CommonTitleItemDecoration extends InitialTitleDecoration<Master> {

    public CommonTitleItemDecoration(Context context, List<Master> masters) {
        super(context, masters);
    }

    @Override
    protected String titleOf(Master master) {
        if (master == null) {
            return null;
        }
        return "1".equals(master.initial) ? "热门" : master.initial;
    }
}
