package com.ralvadex.carmodel.bean.carsimpleparam;

public class ItemsBeen {
    public DataBeen data;
    public EngineDataBeen engineData;
    public int engineType;
    public String groupName;
    public Object suvData;
    public String title;
    public Object type_id;
}
