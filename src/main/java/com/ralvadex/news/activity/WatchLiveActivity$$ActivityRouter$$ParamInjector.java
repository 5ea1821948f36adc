/*
 * Copies the "id" and "from" intent extras into a WatchLiveActivity's liveId and source. "from"
 * may arrive as a String, which is parsed, or as a boxed int, and each failed field is printed and
 * skipped.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class WatchLiveActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    WatchLiveActivity t = (WatchLiveActivity) target;
    Bundle bundle = t.getIntent().getExtras();
    try {
      t.liveId = (String) bundle.get("id");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Object value = bundle.get("from");
      // A missing "from" gives null, the int cast throws and source keeps its prior value.
      if(value instanceof String)
         t.source = Integer.parseInt((String)value);
      else
         t.source = (int) value;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
