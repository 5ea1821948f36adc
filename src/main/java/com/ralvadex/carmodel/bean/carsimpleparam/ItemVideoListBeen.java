package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class ItemVideoListBeen {
    public List<ItemVideoBeen> itemVideo;
    public Object type_id;
}
