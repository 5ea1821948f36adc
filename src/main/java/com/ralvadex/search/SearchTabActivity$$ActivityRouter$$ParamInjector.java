/*
 * Copies the launch Intent's extras into SearchTabActivity's @IntentParam fields, reading each one
 * under the same key that launchIntent writes. Each field is read in its own try block, so a bad
 * cast on one key only prints a stack trace and leaves that field at its earlier value while the
 * others still load.
 */
package com.ralvadex.search;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SearchTabActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object object) {
    SearchTabActivity searchTabActivity = (SearchTabActivity) object;
    Bundle bundle = searchTabActivity.getIntent().getExtras();
    try {
      searchTabActivity.keyword = (java.lang.String) bundle.get("key");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      searchTabActivity.searchWord = (java.lang.String) bundle.get("searchWord");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      searchTabActivity.forumId = (java.lang.String) bundle.get("forumId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      searchTabActivity.forumName = (java.lang.String) bundle.get("forumName");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // usedCarKey can arrive as a String or as a Boolean; Boolean.parseBoolean gives true only
      // for "true" in any letter case, so "yes" or "1" give false.
      Object obj = bundle.get("usedCarKey");
      if (obj instanceof java.lang.String) {
        searchTabActivity.usedCarKey = java.lang.Boolean.parseBoolean((java.lang.String) obj);
      } else {
        searchTabActivity.usedCarKey = (java.lang.Boolean) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
