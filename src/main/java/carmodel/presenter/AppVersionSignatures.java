package carmodel.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Provides and caches version string based signatures for app data version invalidation.
 */
public final class AppVersionSignatures {
  private static final String TAG = "AppVersionSignature";

  private static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

  private AppVersionSignatures() {
    // Utility class.
  }

  /**
   * Returns a {@link Key} for the given {@link Context}.
   *
   * <p>The returned {@link Key} will uniquely identify the installed package version and will be
   * cached. If the installed package version cannot be determined, the {@link Key} will only
   * uniquely identify the current application run.
   *
   * @param context A {@link Context}.
   */
  @NonNull
  public static Key getSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    // Two threads may both create a signature. putIfAbsent makes both return the one stored first,
    // so each package has a single key.
    Key result = cache.get(packageName);
    if (result == null) {
      result = createSignature(context);
      Key old = cache.putIfAbsent(packageName, result);
      if (old != null) {
        result = old;
      }
    }
    return result;
  }

  @VisibleForTesting
  static void clearCache() {
    cache.clear();
  }

  @NonNull
  private static Key createSignature(@NonNull Context context) {
    PackageInfo info = getPackageInfo(context);
    String versionString = getVersionString(info);
    return new ObjectKey(versionString);
  }

  @NonNull
  private static String getVersionString(@Nullable PackageInfo packageInfo) {
    String versionString = null;
    // The key comes from versionCode, so a new version code invalidates cached data.
    if (packageInfo != null) {
      versionString = String.valueOf(packageInfo.versionCode);
    }
    // Without package info, a random UUID makes the key unique to this process run, so nothing
    // cached under it is reused after a restart.
    if (versionString == null) {
      versionString = UUID.randomUUID().toString();
    }
    return versionString;
  }

  @Nullable
  private static PackageInfo getPackageInfo(@NonNull Context context) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // The failure is only logged. The null result falls through to the random key.
      Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
    }
    return packageInfo;
  }
}
