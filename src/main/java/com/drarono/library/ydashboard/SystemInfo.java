/*
 * Reads software facts about the running app and OS: package version and installer, Android ID,
 * locale, Build constants, a root check, screen orientation and clock values. Package data is
 * fetched from the PackageManager on each call. A failed lookup is printed and turns into 0 or
 * null. Each time getter builds a fresh formatter over the current wall-clock time.
 */
package com.drarono.library.ydashboard;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SystemInfo {
  /**
   * Source of the content resolver, the package manager and the resources.
   */
  private Context context;
  private final TelephonyManager telephonyManager;

  public SystemInfo(Context context) {
    this.context = context;
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  public String getAndroidId() {
    // Read from secure settings on each call.
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public String getInstallerPackageName() {
    String packageName = context.getPackageName();
    // Null when no installer is recorded, for example for an app installed over adb.
    return context.getPackageManager().getInstallerPackageName(packageName);
  }

  public String getLanguage() {
    // Returns only the language part of the default locale, such as en rather than en-US.
    return Locale.getDefault().getLanguage();
  }

  public int getVersionCode() {
    int versionCode = 0;
    try {
      PackageInfo packageInfo = context.getPackageManager()
        .getPackageInfo(context.getPackageName(), 0);
      // If the package cannot be found, this line is skipped and 0 remains the result.
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  public String getVersionName() {
    String versionName = null;
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // Null both when the lookup fails and when the manifest sets no versionName.
      versionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  public String getHost() {
    return Build.HOST;
  }

  public String getTags() {
    return Build.TAGS;
  }

  public String getUser() {
    return Build.USER;
  }

  public long getBuildTime() {
    return Build.TIME;
  }

  public String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public String getCodename() {
    return Build.VERSION.CODENAME;
  }

  public String getIncremental() {
    return Build.VERSION.INCREMENTAL;
  }

  public int getSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  public boolean isRooted() {
    // Looks for an "su" binary in the usual locations
    String suPaths[] = {
      "/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/",
      "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"
    };
    boolean rooted = false;
    for (String path : suPaths) {
      // /system/xbin/ plus su gives /system/xbin/su; the loop stops at the first file that exists.
      File suFile = new File(path + "su");
      if (suFile.exists()) {
        rooted = true;
        break;
      }
    }
    return rooted;
  }

  public int getOrientation() {
    // Reads the current configuration, so the value follows rotation.
    return context.getResources().getConfiguration().orientation;
  }

  public long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }

  public String getFormattedTime() {
    SimpleDateFormat simpleDateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    return simpleDateFormat.format(getCurrentTimeMillis());
  }

  public String getFormattedTimeChinese() {
    SimpleDateFormat simpleDateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
    // The locale is fixed, so the output does not vary with the user's locale setting.
    return simpleDateFormat.format(getCurrentTimeMillis());
  }

  public long getUptimeMillis() {
    // Not affected by changes to the wall clock, unlike getCurrentTimeMillis.
    return SystemClock.uptimeMillis();
  }
}
