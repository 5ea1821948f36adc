package com.drarono.library.ylog;

public final class R {
  public static final class string {
    public static final int app_name = 2131623971;
  }
}
