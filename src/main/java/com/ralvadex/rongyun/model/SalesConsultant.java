/*
 * Serializable record of one consultant, their vendor, and their IM and score fields, all held in
 * public fields. getYiPaiSalerDetail copies a subset of these fields, plus the car's masterId,
 * into a new YiPaiSalerDetail. getVendorBizModeString turns the VendorBizMode code into a string
 * resource label. Neither method validates anything; both read whatever the fields hold when
 * called.
 */
package com.ralvadex.rongyun.model;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import java.io.Serializable;

public class SalesConsultant implements Serializable {
    public static final int IM_NO = 0;
    public static final int IM_YES = 1;
    /**
     * These are the three values getVendorBizModeString recognises in VendorBizMode; any other
     * value, including the default 0, gives an empty label.
     */
    public static final int VENDOR_MODE_GENERAL = 1;
    public static final int VENDOR_MODE_4S = 2;
    public static final int VENDOR_MODE_FRANCHISE = 3;
    public int SCId;
    public String SCName;
    public int SCGender;
    public String SCMobile;
    public String SCPic;
    public float saleEvaluateScore;
    public int SCJobLevel;
    public String SCH5Url;
    /**
     * Starts as an empty string rather than null, and getYiPaiSalerDetail does not carry it over.
     */
    public String from = "";

    public int VendorId;
    public String VendorName;
    public int VendorBizMode;
    public String VendorAdr;

    public int imUserID;
    public int isim;
    public int scScore;
    public int onlineDuration;
    public int replyDuration;
    public Car car;

    /**
     * Builds a fresh detail on each call; saleEvaluateScore, from, onlineDuration, replyDuration
     * and the car's carId, carInfo and serialId are not copied.
     */
    public YiPaiSalerDetail getYiPaiSalerDetail() {
        YiPaiSalerDetail yiPaiSalerDetail = new YiPaiSalerDetail();
        yiPaiSalerDetail.SCId = this.SCId;
        yiPaiSalerDetail.SCName = this.SCName;
        yiPaiSalerDetail.SCGender = this.SCGender;
        yiPaiSalerDetail.SCMobile = this.SCMobile;
        yiPaiSalerDetail.SCPic = this.SCPic;
        yiPaiSalerDetail.SCJobLevel = this.SCJobLevel;
        yiPaiSalerDetail.SCH5Url = this.SCH5Url;
        yiPaiSalerDetail.VendorId = this.VendorId;
        yiPaiSalerDetail.VendorName = this.VendorName;
        yiPaiSalerDetail.VendorBizMode = this.VendorBizMode;
        yiPaiSalerDetail.VendorAdr = this.VendorAdr;
        // With no car the detail's masterId is left untouched; with a car it receives -1 unless
        // masterId was set.
        if (car!=null) {
            yiPaiSalerDetail.masterId = car.masterId;
        }
        yiPaiSalerDetail.imUserID = imUserID;
        yiPaiSalerDetail.isim = isim;
        yiPaiSalerDetail.scScore = scScore;
        return yiPaiSalerDetail;
    }

    public String getVendorBizModeString() {
        String vendorBizMode = "";
        if(VendorBizMode == VENDOR_MODE_GENERAL){
            vendorBizMode = ResourceUtils.getString(R.string.rong_zong_he_mode);
        }else if(VendorBizMode == VENDOR_MODE_4S){
            vendorBizMode = ResourceUtils.getString(R.string.rong_fours_mode);
        }else if(VendorBizMode == VENDOR_MODE_FRANCHISE){
            vendorBizMode = ResourceUtils.getString(R.string.rong_te_xu_mode);
        }
        return vendorBizMode;
    }

    public static class Car implements Serializable{
        public String carId;
        public String carInfo;
        public String serialId;
        public int masterId=-1;
    }
}
