/*
 * Copies the "id" intent extra into the target activity's topicId as a String; missing extras or a
 * non-String value throw inside the try and are only printed.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TopicListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	@Override
	public void inject(Object target) {
		TopicListActivity realTarget = (TopicListActivity)target;
		Bundle extras = realTarget.getIntent().getExtras();
		try {
			Object Object = extras.get("id");
			realTarget.topicId = (String)Object;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
