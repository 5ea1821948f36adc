/*
 * Copies the targetId, userName and userAvatar extras from a SingleChatSettingActivity's launching
 * intent into its fields of the same names, reading each one under its own key and casting it to
 * String.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
* Injector for com.ralvadex.rongyun.activity.SingleChatSettingActivity
*/
public class SingleChatSettingActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	/**
	* The injecting method for SingleChatSettingActivity
	* param      target - The object to inject, it's an instance of com.ralvadex.rongyun.activity.SingleChatSettingActivity
	*/
	@Override
	public void inject(Object target) {
		SingleChatSettingActivity objectInstance = (SingleChatSettingActivity) target;
		Bundle paramBundle = objectInstance.getIntent().getExtras();
		// Each field is read in its own try, so a missing extras bundle or a non-String value only
		// prints a stack trace and leaves that field as it was, and the next field is still read.
		try {
			objectInstance.targetId = (java.lang.String) paramBundle.get("targetId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			objectInstance.userName = (java.lang.String) paramBundle.get("userName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			objectInstance.userAvatar = (java.lang.String) paramBundle.get("userAvatar");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
