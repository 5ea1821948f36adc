package com.ralvadex.shortvideo.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ShortVideoDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    ShortVideoDetailActivity typeTarget = (ShortVideoDetailActivity) target;
    Bundle extras = typeTarget.getIntent().getExtras();
    // "id" may arrive as a String or an Integer. If it is missing, non-numeric or of another type,
    // videoId stays 0.
    try { Object o = extras == null ? null : extras.get("id");
      if (o instanceof String) {
        typeTarget.videoId = Integer.parseInt((String) o);
      } else if (o instanceof Integer) {
        typeTarget.videoId = (Integer) o;
      }
    } catch (Exception e) { e.printStackTrace();}

  }
}
