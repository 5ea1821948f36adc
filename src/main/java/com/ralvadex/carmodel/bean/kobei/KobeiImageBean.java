package com.ralvadex.carmodel.bean.kobei;

import java.util.ArrayList;

public class KobeiImageBean {
    public ArrayList bigPicList;
    public String pic;
    public int picPos;
    public Object type_id;
}
