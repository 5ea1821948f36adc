/*
 * A titled, typed group of ItemsBeen entries.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class ItemGroupBeen {
    public List<ItemsBeen> items;
    public String title;
    public int type;
}
