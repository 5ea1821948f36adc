package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class ItemsOutBeen {
    public List<?> carIds;
    public String data;
    public String icon;
    public Object type_id;
}
