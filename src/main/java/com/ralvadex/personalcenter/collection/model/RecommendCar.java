package com.ralvadex.personalcenter.collection.model;

import com.ralvadex.carmodel.database.model.SeriesCollectModel;

/**
 * A series recommended after the interest pages: id, name, price range, picture and whether it is followed (a FocusState ordinal).
 */
public class RecommendCar {
    public int csId;
    public String csShowName;
    public String dealerPrice;
    public String image;
    public int followType;

    public int getCsId() {
        return csId;
    }

    public String getCsShowName() {
        return csShowName;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    public String getImage() {
        return image;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

        /** The series as a favourite of the car-model module. */
        public SeriesCollectModel toSeriesCollectModel() {
            SeriesCollectModel model = new SeriesCollectModel(String.valueOf(csId), csShowName, image);
            model.setDealerPrice(dealerPrice);
            return model;
        }
}
