/*
 * Holds the review form's state as plain public fields, so Gson can write the whole object to a
 * JSON string and read it back, and it is also Serializable. Any field may be null or zero when
 * the form had no value for it, so readers of a restored draft must allow for that.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The draft of a review being written (kept when the form is left).
 */
public class KobeiDraftbean implements Serializable {
    public boolean isSave;
    public boolean isAddToTopic;
    public long topicId;
    public String guid;
    public String serialId;
    public String trimId;
    public String carName;
    public int carType;
    public String chooseCarTime;
    public String buyCarDate;
    public String carPrice;
    public String carFuel;
    public String fuelUnit;
    public String cityId;
    public String cityName;
    public int tipStore;
    public String resourceText;
    public String kobeiContent;
    public List<TagBean> mTagBeans;
    public List<TopicInfoListBean> tagInfoList;
    public List<String> picList;
    public String videoId;
    public String videoCoverUrl;
    public String videoUrl;
}
