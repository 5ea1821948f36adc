/*
 * Copies the fragment's "id" and "source" arguments into its int fields, accepting either an
 * Integer or a numeric string for each.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class VirtualPrizeFragment$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    VirtualPrizeFragment t = (VirtualPrizeFragment)target;
    Bundle extras = t.getArguments();
    // Each key has its own try block, so a missing, null or unparsable value only prints a stack
    // trace and leaves that field unchanged, while the other key is still read.
    try {
      Object obj = extras.get("id");
      if (obj instanceof String) {
        t.id = Integer.parseInt((String)obj);
      } else {
        // A missing key gives null here, and unboxing it throws; the catch absorbs that.
        t.id = (Integer)obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Object obj = extras.get("source");
      if (obj instanceof String) {
        t.source = Integer.parseInt((String)obj);
      } else {
        t.source = (Integer)obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
