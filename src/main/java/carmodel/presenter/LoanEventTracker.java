/*
 * Builds page-tracking parameters for loan and car pages and hands them to Eventor.setPageParams.
 * Each method picks refid and reftype the same way: a non-empty brandId wins with reftype
 * car_model, otherwise csId is used with reftype car_style, even when csId is empty.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

public class LoanEventTracker {

    /**
     * 贷款页
     */
    public static void trackLoanView(String brandId, String csId, int from) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(brandId)){
            map.put("refid", brandId);
            map.put("reftype", "car_model");

        }else {
            map.put("refid", csId);
            map.put("reftype", "car_style");
        }
        // Only a from value of 1 selects the first page title; any other value, including 0, falls
        // back to daikuanye.
        if (1 == from){
            map.put("ptitle", "yichehuidaikuanye");
        }else {
            map.put("ptitle", "daikuanye");
        }
        Eventor.setPageParams(map);
    }

    /**
     * Sets refid and reftype only, with no ptitle, so no page title is added for this page.
     */
    public static void trackCarView(String brandId, String csId) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(brandId)){
            map.put("refid", brandId);
            map.put("reftype", "car_model");

        }else {
            map.put("refid", csId);
            map.put("reftype", "car_style");
        }
        Eventor.setPageParams(map);
    }

    /**
     * 申请贷款页
     */
    public static void trackApplyLoan(String brandId, String csId){
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(brandId)){
            map.put("refid", brandId);
            map.put("reftype", "car_model");

        }else {
            map.put("refid", csId);
            map.put("reftype", "car_style");
        }
        map.put("ptitle", "shenqingdaikuanye");
        Eventor.setPageParams(map);
    }

}
