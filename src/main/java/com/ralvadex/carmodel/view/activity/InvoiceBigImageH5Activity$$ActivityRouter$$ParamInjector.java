/*
 * Copies the url, modelId and carId extras from the launching intent into the matching fields of
 * an InvoiceBigImageH5Activity. Each read has its own try block. A missing extras bundle or a
 * non-String value only prints a stack trace and leaves that one field unchanged, while the other
 * fields are still tried.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class InvoiceBigImageH5Activity$$ActivityRouter$$ParamInjector implements ParamInjector {
	@Override public void inject(Object target) {
		InvoiceBigImageH5Activity paramTarget = (InvoiceBigImageH5Activity) target;
		Bundle bundle = paramTarget.getIntent().getExtras();
		try {
			paramTarget.url = (String) bundle.get("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramTarget.modelId = (String) bundle.get("modelId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramTarget.carId = (String) bundle.get("carId");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
