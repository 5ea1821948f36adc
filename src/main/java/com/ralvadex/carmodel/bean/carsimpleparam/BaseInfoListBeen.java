package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class BaseInfoListBeen {
    public List<BaseInfoBeen> baseInfo;
    public Object type_id;
}
