/*
 * Copies the "id" and "type" intent extras into a WeMediaAlbumActivity's albumId and albumType.
 * "type" may be a String, which is parsed, or a boxed int, and each failed field is printed and
 * skipped.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class WeMediaAlbumActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    WeMediaAlbumActivity t = (WeMediaAlbumActivity) target;
    Bundle bundle = t.getIntent().getExtras();
    try {
      t.albumId = (String) bundle.get("id");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Object value = bundle.get("type");
      if(value instanceof String)
         t.albumType = Integer.parseInt((String)value);
      else
         t.albumType = (int) value;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
