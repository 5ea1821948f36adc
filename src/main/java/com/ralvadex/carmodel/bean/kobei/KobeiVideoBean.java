package com.ralvadex.carmodel.bean.kobei;

public class KobeiVideoBean {
    public String firstFrame;
    public Object type_id;
    public String videoId;
    public String videoImage;
}
