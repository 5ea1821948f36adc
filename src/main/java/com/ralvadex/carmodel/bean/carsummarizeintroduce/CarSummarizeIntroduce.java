package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class CarSummarizeIntroduce {
    public Object evaluateInfo;
    public Object headerType;
    public List<LikeInfo> likeInfo;
    public SerialInfo serialInfo;
    public Object type_id;
    public Object unlistedCar;
}
