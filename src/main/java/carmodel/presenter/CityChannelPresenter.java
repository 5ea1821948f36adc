/*
 * Holds the current city name and channel id, with fallbacks when they are empty, and reloads the
 * visible tab when its cached channel differs from the current one.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class CityChannelPresenter extends BasePresenter<RequestListener> {
	private String cityName;
	private String channelId;

	public CityChannelPresenter(RequestListener baseView) {
		super(baseView);
	}

	public void setCityName(String name) {
		cityName = name;
	}

	public String getCityName() {
		return TextUtils.isEmpty(cityName) ? "北京" : cityName;
	}

	public void setChannelId(String id) {
		channelId = id;
	}

	public String getChannelId() {
		return TextUtils.isEmpty(channelId) ? "201" : channelId;
	}

	/**
	 * cacheMap records, for each tab position, the channel id that tab last loaded with. A new
	 * position is recorded with the current id and so is not reloaded. If tab 2 has "201" cached
	 * and the channel becomes "305", reloadData runs and the cache becomes "305". Out-of-range
	 * positions are cached but never reloaded.
	 */
	public void refreshTabFragment(int currentPosition, List<BaseLazyFragment> viewpagerFragments, HashMap<Integer, String> cacheMap) {
		if (!cacheMap.containsKey(currentPosition)) {
			cacheMap.put(currentPosition, getChannelId());
		}
		if (currentPosition >= 0 && currentPosition < viewpagerFragments.size()) {
			BaseLazyFragment baseLazyFragment = viewpagerFragments.get(currentPosition);
			String channelId = cacheMap.get(currentPosition);
			if (!this.getChannelId().equals(channelId)) {
				baseLazyFragment.reloadData();
				cacheMap.put(currentPosition, this.getChannelId());
			}
		}
	}
}
