/*
 * Copies intent extras into the activity's public fields by key. Each field gets its own try
 * block, so a missing or mistyped extra only prints a stack trace and leaves that field unchanged
 * while the rest are still read. A null extras bundle fails every block the same way.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarPublishAppraiseDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector{

	@Override
	public void inject(Object target) {
		CarPublishAppraiseDetailActivity inst = (CarPublishAppraiseDetailActivity)target;
		Bundle bundle = inst.getIntent().getExtras();

		try {
			inst.kobeiId = (java.lang.String)bundle.get("id");
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			inst.serialId = (java.lang.String)bundle.get("serialId");
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			inst.serialName = (java.lang.String)bundle.get("serialName");
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			inst.childId = (java.lang.String)bundle.get("childId");
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			inst.carName = (java.lang.String)bundle.get("carName");
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			// carId and source accept a numeric string or an Integer: "42" parses to 42 and
			// Integer 7 unboxes to 7. A null value throws on unboxing into the int field, which
			// then keeps its previous value.
			Object $carId_ = bundle.get("carId");
			if($carId_ instanceof String) {
				inst.carId = Integer.parseInt(($carId_ + ""));
			} else {
				inst.carId = (java.lang.Integer)$carId_;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		try {
			Object $source_ = bundle.get("source");
			if($source_ instanceof String) {
				inst.source = Integer.parseInt(($source_ + ""));
			} else {
				inst.source = (java.lang.Integer)$source_;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
