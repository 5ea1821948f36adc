/*
 * Copies the launching intent's extras into the activity's fields, one key at a time, each inside
 * its own try block so a bad value only prints a stack trace and the remaining keys are still
 * read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskTransactionDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override public void inject(Object t) {
    com.ralvadex.clues.view.activity.PriceAskTransactionDialogActivity activity = (com.ralvadex.clues.view.activity.PriceAskTransactionDialogActivity) t;
    // getExtras() is null when the intent carries no extras. Each bundle.get then throws a
    // NullPointerException, which its try catches, so every field keeps its prior value.
    Bundle bundle = activity.getIntent().getExtras();
    try {
      // An absent String key yields null, which overwrites the field. A value of another type
      // throws ClassCastException, and the field stays unchanged.
      activity.essayId = (String) (bundle.get("essayId"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.essayType = (String) (bundle.get("essayType"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.essayAuthor = (String) (bundle.get("essayAuthor"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialId = (String) (bundle.get("serialId"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.carId = (String) (bundle.get("carId"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // When "dealerId" is absent, the activity's "" default is replaced by null.
      activity.dealerId = (String) (bundle.get("dealerId"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The extra keys differ from the field names here and below: "ctitle" fills carTitle,
      // "ptitle" fills pageTitle and "crgn" fills regionCode.
      activity.carTitle = (String) (bundle.get("ctitle"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.pageTitle = (String) (bundle.get("ptitle"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.regionCode = (String) (bundle.get("crgn"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Both a String and an Integer are accepted: "3" parses to 3. An absent key gives null, and
      // unboxing it throws, so clueType stays 0. A non-numeric string throws
      // NumberFormatException.
      Object obj = bundle.get("clueType");
      if(obj instanceof String) {
        activity.clueType = Integer.parseInt((String) obj);
      } else {
        activity.clueType = (int) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The key is spelled "platFormId", and senders must use exactly that spelling.
      Object obj = bundle.get("platFormId");
      if(obj instanceof String) {
        activity.platformId = Integer.parseInt((String) obj);
      } else {
        activity.platformId = (int) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.cityId = (String) (bundle.get("cityId"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object obj = bundle.get("source");
      if(obj instanceof String) {
        activity.pageSource = Integer.parseInt((String) obj);
      } else {
        activity.pageSource = (int) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.transactionPrice = (String) (bundle.get("transactionPrice"));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
