/*
 * Turns a publisher id and a list of ad slots into the JSON body of an ad request. Device, app,
 * network and screen facts come from helper utilities and android.os.Build, and each slot becomes
 * one entry in "adsize". A token is signed from the publisher id, device id, timestamp and key.
 * Errors while filling fields are only printed, and whatever was filled so far is returned.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import android.content.Context;
import android.os.Build;

import com.drarono.ssp.ad.bean.AdSlot;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final  class AdRequestBuilder {

	private static AppLogger logger = AppLogger.getLogger(HttpTask.class.getName());

	
	public  JSONObject buildRequest(Context context , String pubId,List<AdSlot> adSizes) {
		JSONObject body = new JSONObject();
		String dvid = null ;
		// Taken once, so "ts" and the timestamp signed into "token" are the same value.
		long timeStamp = System.currentTimeMillis();
		JSONArray pids = new JSONArray();
		// Slot pids are sent twice: as the flat "pids" array and again inside each "adsize" entry.
		// An empty list yields empty arrays.
		for(int i=0 ; i<adSizes.size() ; i++){
			AdSlot adSize = adSizes.get(i);
			pids.put(adSize.getPid());
		}
		// An exception while reading the device id falls back to the fixed id. A null result is
		// replaced by the same id when the body is built, so "dvid" is set either way.
		try{
			dvid= DeviceUtils.getDeviceId(context);
		}catch(Exception ex){
			dvid = "353114085114314";
		}
		
		try {
			body.put("pubid", pubId);
			body.put("pids",pids);
			if (dvid != null) {
				body.put("dvid",dvid);
			}else {
				body.put("dvid","353114085114314");
			}
			body.put("os", "2");
			body.put("appver", AppUtils.getAppVersion(context));
			body.put("dvtype", AppUtils.getScreenType(context));
			body.put("nettype", NetworkUtils.getNetworkType(context));
			body.put("ip", AppUtils.getLocalIp());
			body.put("ua", AppUtils.getUserAgent(context));
			body.put("osvs", Build.VERSION.RELEASE);
			body.put("ts", timeStamp);
			body.put("key", "YOUR_APP_KEY");
			// AppUtils.signParams gets the local dvid variable and the same key string that is
			// sent as "key".
			body.put("token", AppUtils.signParams(pubId,dvid , timeStamp,"YOUR_APP_KEY"));
			body.put("model", Build.MODEL);
			body.put("res", AppUtils.getScreenResolution(context));
			body.put("manu", Build.MANUFACTURER);
			body.put("scrw", ScreenUtils.getScreenWidth(context));
			body.put("scrh", ScreenUtils.getScreenHeight(context));
			body.put("pxratio", ScreenUtils.getPixelRatio(context));

			JSONArray adsize = new JSONArray();
			for(int i=0 ; i<adSizes.size() ; i++){
				JSONObject obj = new JSONObject();
				AdSlot adSizeObj = adSizes.get(i);
				obj.put("pid", adSizeObj.getPid());
				obj.put("adw", adSizeObj.getAdWidth());
				obj.put("adh", adSizeObj.getAdHeight());
				obj.put("areaId", adSizeObj.getAreaId());
				obj.put("brandId", adSizeObj.getBrandId());
				obj.put("modelId", adSizeObj.getModelId());
				obj.put("geo", adSizeObj.getGeo());
				String keyword = adSizeObj.getKeyword();
				// A null keyword or "0" means no keywords, and the key is left out. Otherwise the
				// keyword is split on commas, so "sedan,suv" becomes ["sedan","suv"].
				if(keyword != null && !keyword.equals("0")){
					String[]  strs = keyword.split(",");
					JSONArray keywords = new JSONArray();
					for(int j=0 ; j<strs.length ; j++){
						keywords.put(strs[j]);
					}
					obj.put("keyword",keywords);
				}
				adsize.put(obj);

			}
			
			body.put("adsize", adsize);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return body;
	}
	
	
}
