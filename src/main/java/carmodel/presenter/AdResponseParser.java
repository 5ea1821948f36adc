/*
 * Parses an ad server's JSON reply into an AdResponse. The top-level "code" and "msg" are copied
 * first. Only code 2000 goes on to read "content", whose "dvid" is stamped on the response and on
 * each accepted ad. Each entry of "content.result" with statusCode 3000 becomes an AdBean filled
 * from its nested "result" and "extData" objects, and other entries are dropped.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.ExtData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseParser {

	public  AdResponse parse(String responseBody)
			throws JSONException {
		AdResponse response = new AdResponse();
		// Malformed text throws JSONException to the caller. optInt yields 0 when "code" is
		// missing, which is not 2000, so parsing stops early.
		JSONObject jsonObject = new JSONObject(responseBody);
		int errorCode = jsonObject.optInt("code");
		String errorString = jsonObject.optString("msg");
		response.setErrorCode(errorCode);
		response.setErrorString(errorString);
		if (2000 != errorCode) {
			return response;
		}


		JSONObject content = jsonObject.optJSONObject("content");
		
		String dvid = content.optString("dvid");
		response.setDvid(dvid);
		
		JSONArray result = content.optJSONArray("result");

		// With an empty result array the ads list stays unset. With entries but none at 3000, it
		// is set to an empty list.
		if(result.length()<=0){
		   return response;
		}
		
		List<AdBean> ads = new ArrayList<AdBean>();

		for(int i=0 ; i<result.length() ; i++){
			
			JSONObject currentAd = (JSONObject) result.get(i);
			int statusCode = currentAd.optInt("statusCode");
			// Only ads with status 3000 are taken over.
			if(statusCode == 3000){
				AdBean adBean = new AdBean();
				adBean.setErrorCode(statusCode);
				adBean.setErrorString(currentAd.optString("statusMsg"));
				adBean.setDvid(dvid);
				adBean.setPid(currentAd.optInt("pid"));
				adBean.setType(currentAd.optInt("type"));
				
				JSONObject adResult = currentAd.optJSONObject("result");
				adBean.setCreativeId(adResult.optInt("creativeid"));
				adBean.setTitle(adResult.optString("title"));
				adBean.setUrl(adResult.optString("url"));
				adBean.setExposureTp(adResult.optString("exposureTp"));
				adBean.setClickTp(adResult.optString("clickTp"));
				adBean.setClickTrack(adResult.optString("clickTrack"));
				String picUrls = adResult.optString("picUrl");
				
				// picUrl holds comma-separated URLs, so "a.jpg,b.jpg" gives two entries. An empty
				// value leaves the array unset.
				if(!TextUtils.isEmpty(picUrls)){
					adBean.setPicUrls(picUrls.split(","));
				}
				// The resource id is AppUtils.md5 of the nanosecond clock plus the loop index. The
				// index keeps two ads read in the same clock tick from hashing the same input.
				adBean.setResourceId(AppUtils.md5(String.valueOf(System.nanoTime()+i)));


				JSONObject extDataJson = adResult.optJSONObject("extData");
				ExtData extData = new ExtData();
				extData.setDealerPhone(extDataJson.optString("dealerPhone"));
				extData.setBtnLinkUrl(extDataJson.optString("btnLinkUrl"));
				extData.setDealerName(extDataJson.optString("dealerName"));
				extData.setBigimgLinkUrl(extDataJson.optString("bigimgLinkUrl"));
				extData.setBigimgUrl(extDataJson.optString("bigimgUrl"));
				extData.setBtnUrl(extDataJson.optString("btnUrl"));
				adBean.setExtData(extData);
				adBean.setContent(adResult.optString("content"));

				adBean.setSummary(adResult.optString("summary"));
				adBean.setShowTime(adResult.optString("showtime"));
				adBean.setAppId(adResult.optString("appId"));
				adBean.setPackUrl(adResult.optString("packUrl"));
				adBean.setPackName(adResult.optString("packName"));
				adBean.setEvtType(adResult.optInt("evtType"));
				adBean.setBrandId(adResult.optInt("brandId"));
				adBean.setSerialId(adResult.optInt("serialId"));
				adBean.setTempId(adResult.optInt("tempId"));
				adBean.setVideoUrl(adResult.optString("videoUrl"));

				ads.add(adBean);
			}
			// Called on every pass with the same list, so the response ends up holding all
			// accepted ads.
			response.setAds(ads);
		}
		return response;
	}
}
