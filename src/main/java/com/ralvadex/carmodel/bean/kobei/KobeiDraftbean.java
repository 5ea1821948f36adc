/*
 * Holds every part of a review draft as public fields: car, purchase, city and fuel details, the
 * review text, tags, topic and video data. It implements Serializable so it can travel as one
 * object.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import java.util.List;

/** The review being written, kept as a draft (saved as JSON, handed between the form's pages). */
public class KobeiDraftbean implements java.io.Serializable {
    public String buyCarDate;
    public String carFuel;
    public String carName;
    public String carPrice;
    public int carType;
    public String chooseCarTime;
    public String cityId;
    public String cityName;
    public String fuelUnit;
    public String guid;
    public boolean isAddToTopic;
    public boolean isSave;
    public String kobeiContent;
    /**
     * Java serialization of the draft fails with NotSerializableException if these lists or their
     * elements are not serializable.
     */
    public List<TagBean> mTagBeans;
    public String serialId;
    public List<TopicInfoListBean> tagInfoList;
    public int tipStore;
    /**
     * topicId is a long, so ids beyond the int range still fit.
     */
    public long topicId;
    public String trimId;
    public String videoCoverUrl;
    public String videoId;
    public String videoUrl;
}
