package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import java.util.List;

public class KobeiDraftbean {
    public String buyCarDate;
    public String carFuel;
    public String carName;
    public String carPrice;
    public Object carType;
    public Object chooseCarTime;
    public String cityId;
    public String cityName;
    public String fuelUnit;
    public String guid;
    public boolean isAddToTopic;
    public Object isSave;
    public Object kobeiContent;
    public List<TagBean> mTagBeans;
    public String serialId;
    public List<TopicInfoListBean> tagInfoList;
    public int tipStore;
    public long topicId;
    public String trimId;
    public String videoCoverUrl;
    public String videoId;
    public String videoUrl;
}
