package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
* Injector for com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity
*/
public class UpdateNoticeGroupChatActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	/**
	* The injecting method for UpdateNoticeGroupChatActivity
	* param      target - The object to inject, it's an instance of com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity
	*/
	@Override
	public void inject(Object target) {
		// If getExtras() returns null, both gets throw inside their try blocks and the fields stay
		// unset.
		UpdateNoticeGroupChatActivity objectInstance = (UpdateNoticeGroupChatActivity) target;
		Bundle paramBundle = objectInstance.getIntent().getExtras();
		// Separate try blocks keep a bad type in one extra from blocking the other assignment.
		try {
			objectInstance.groupId = (java.lang.String) paramBundle.get("group_id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			objectInstance.noticeContent = (java.lang.String) paramBundle.get("notice_content");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
