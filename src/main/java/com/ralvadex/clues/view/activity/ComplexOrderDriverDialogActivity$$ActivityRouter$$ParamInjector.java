/*
 * Copies the launch intent's extras into the fields of a ComplexOrderDriverDialogActivity passed
 * in as a plain Object. Each field is read in its own try block, so a wrong type or a missing
 * extras bundle only logs a stack trace and leaves that field as it was. The keys match the extras
 * written by that activity's createIntent methods; "ctitle", "ptitle" and "crgn" fill carTitle,
 * pageTitle and regionCode.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ComplexOrderDriverDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

	@Override
	public void inject(Object param) {
		ComplexOrderDriverDialogActivity activity = (ComplexOrderDriverDialogActivity) param;
		Bundle bundle = activity.getIntent().getExtras();
		try { activity.serialId = (String) bundle.get("serialId"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.carId = (String) bundle.get("carId"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.dealerId = (String) bundle.get("dealerId"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.carTitle = (String) bundle.get("ctitle"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.pageTitle = (String) bundle.get("ptitle"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.regionCode = (String) bundle.get("crgn"); } catch (Exception e) { e.printStackTrace(); }
		try { activity.cityId = (String) bundle.get("cityId"); } catch (Exception e) { e.printStackTrace(); }
	}

}
