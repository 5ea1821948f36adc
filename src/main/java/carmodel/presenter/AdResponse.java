/*
 * Result of AdResponseParser: adds a device id and an ad list to the inherited code and message.
 */
package carmodel.presenter;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class AdResponse extends BaseResponse {
	
	private String dvid;
	private List<AdBean> ads;
	public List<AdBean> getAds() {
		return ads;
	}
	public void setDvid(String dvid) {
		this.dvid = dvid;
	}

	public void setAds(List<AdBean> ads) {
		this.ads = ads;
	}

}
