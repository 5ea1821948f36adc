package com.ralvadex.carmodel.bean.carsimpleparam;

public class GoodBadListBeen {
    public GoodBadBeen goodBad;
    public CharSequence goodBadTitle;
    public Object type_id;
}
