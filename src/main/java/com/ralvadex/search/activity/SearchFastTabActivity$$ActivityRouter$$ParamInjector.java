/*
 * Copies the "key" extra from the activity's launch intent into routeKey; a null extras bundle or
 * a non-String value throws inside the try, is printed, and leaves routeKey as it was.
 */
package com.ralvadex.search.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * 由YCRouter插件生成的类，请不要修改。
 */
public class SearchFastTabActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
	@Override
	public void inject(Object object)
	{
		SearchFastTabActivity activity = (SearchFastTabActivity) object;
		Bundle extras = activity.getIntent().getExtras();
		
		try {
			activity.routeKey = (String) extras.get("key");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
