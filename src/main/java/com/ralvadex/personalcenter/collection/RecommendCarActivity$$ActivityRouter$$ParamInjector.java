/*
 * Copies the launch intent's extras into the public fields of RecommendCarActivity. Each number or
 * flag is accepted either as a String, which is parsed, or as its boxed type, which is unboxed.
 * Each field has its own try block, so a missing or mismatched extra only prints a stack trace and
 * leaves that one field unchanged, while the rest still load. A null extras bundle makes every
 * field's lookup throw and be caught the same way.
 */
package com.ralvadex.personalcenter.collection;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

import java.util.ArrayList;

public class RecommendCarActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        RecommendCarActivity injectTarget = (RecommendCarActivity) target;
        Bundle bundle = injectTarget.getIntent().getExtras();
        try {
            Object priceType = bundle.get("extra_price_type");
            if(priceType instanceof String){
                // A String such as "3" parses to 3. A non-numeric String throws
                // NumberFormatException, which is caught below, and priceType keeps its previous
                // value.
                injectTarget.priceType = Integer.parseInt((String) priceType);
            }else{
                // A missing key yields null, and unboxing null throws. A value of another type
                // throws ClassCastException. Both are caught, so the field keeps its default of 0.
                injectTarget.priceType = (int) priceType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object level = bundle.get("extra_level");
            if(level instanceof String){
                injectTarget.level = Integer.parseInt((String) level);
            }else{
                injectTarget.level = (int) level;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object energy = bundle.get("extra_energy");
            if(energy instanceof String){
                injectTarget.energy = Integer.parseInt((String) energy);
            }else{
                injectTarget.energy = (int) energy;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object more = bundle.get("extra_more");
            if(more instanceof String){
                injectTarget.more = Integer.parseInt((String) more);
            }else{
                injectTarget.more = (int) more;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object noCar = bundle.get("extra_no_car");
            if(noCar instanceof String){
                // Boolean.parseBoolean returns true only for "true" in any letter case, so any
                // other string sets noCar to false instead of failing.
                injectTarget.noCar = Boolean.parseBoolean((String) noCar);
            }else{
                injectTarget.noCar = (boolean) noCar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object reward = bundle.get("extra_reward");
            if(reward instanceof String){
                injectTarget.reward = Boolean.parseBoolean((String) reward);
            }else{
                injectTarget.reward = (boolean) reward;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // No unboxing happens here, so a missing key assigns null to selections instead of
            // throwing.
            injectTarget.selections = (ArrayList) bundle.get("extra_selections");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
