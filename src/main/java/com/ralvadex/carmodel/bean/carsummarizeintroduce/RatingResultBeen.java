/*
 * Holds a rating summary: rating and levelRating as text, an author count, a tag list, an ad and
 * the series id as an int.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TagBean;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class RatingResultBeen extends CarmodelBaseBeen {
    public int dataType;
    public int authorCount;
    public String rating;
    public String levelRating;
    public List<TagBean> tagList;
    public AdBean adBean;
    public int serialId;
}
