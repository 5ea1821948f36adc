/*
 * Gives the app one static entry point to system, device and permission data. init builds a
 * SystemInfo, a DeviceInfo and a PermissionChecker from the application context and keeps them in
 * static fields. Every getter then forwards to one of those helpers and returns its answer
 * unchanged. init must run before any getter, because until then the fields are null and a getter
 * throws NullPointerException. Calling init again replaces all three helpers.
 */
package com.drarono.library.ydashboard;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public final class DashboardInfo {
  /**
   * Set only by init and read by every getter in the system section.
   */
  private static SystemInfo systemInfo;
  private static DeviceInfo deviceInfo;
  /**
   * Backs every getter in the permission section; none of them cache a result.
   */
  private static PermissionChecker permissionChecker;

  /**
   * Each helper receives the application context, which lives as long as the process, so these
   * static fields keep no activity alive.
   */
  public static void init(Application application) {
    systemInfo = new SystemInfo(application.getApplicationContext());
    deviceInfo = new DeviceInfo(application.getApplicationContext());
    permissionChecker = new PermissionChecker(application.getApplicationContext());
  }

  //----------- System info

  public static int getVersionCode() {
    // Returns 0 when the package manager cannot find this package, since SystemInfo catches that
    // failure.
    return systemInfo.getVersionCode();
  }

  public static String getVersionName() {
    // Returns null in the same failure case, and also when no version name is set.
    return systemInfo.getVersionName();
  }

  public static String getAndroidId() {
    return systemInfo.getAndroidId();
  }

  public static String getInstallerPackageName() {
    // Returns null when the platform records no installer for this package.
    return systemInfo.getInstallerPackageName();
  }

  public static String getLanguage() {
    return systemInfo.getLanguage();
  }

  public static String getTags() {
    return systemInfo.getTags();
  }

  public static long getBuildTime() {
    // Build.TIME of the OS image, in epoch milliseconds.
    return systemInfo.getBuildTime();
  }

  public static String getHost() {
    return systemInfo.getHost();
  }

  public static String getUser() {
    return systemInfo.getUser();
  }

  public static String getOsVersion() {
    return systemInfo.getOsVersion();
  }

  public static String getCodename() {
    return systemInfo.getCodename();
  }

  public static String getIncremental() {
    return systemInfo.getIncremental();
  }

  public static int getSdkInt() {
    return systemInfo.getSdkInt();
  }

  public static boolean isRooted() {
    // Becomes true once an su file exists in any of a fixed list of directories.
    return systemInfo.isRooted();
  }

  public static int getOrientation() {
    // Returns Configuration.orientation, compared against constants such as ORIENTATION_PORTRAIT
    // or ORIENTATION_LANDSCAPE.
    return systemInfo.getOrientation();
  }

  /**
   * This method returns the difference, measured in milliseconds,
   * between the current time and midnight, January 1, 1970 UTC.
   * <p>
   * <b>Attention: System time can be changed by the user.</b>
   */
  public static long getCurrentTimeMillis() {
    return systemInfo.getCurrentTimeMillis();
  }

  public static String getFormattedTime() {
    // Uses pattern yyyy-MM-dd HH:mm:ss with the default locale and time zone.
    return systemInfo.getFormattedTime();
  }

  public static String getFormattedTimeChinese() {
    // Uses the same pattern with a fixed locale; the time zone is still the device default.
    return systemInfo.getFormattedTimeChinese();
  }

  /**
   * This method returns milliseconds since boot, not counting time spent in deep sleep.
   */
  public static long getUptimeMillis() {
    return systemInfo.getUptimeMillis();
  }

  //----------- Device info

  public static String getDeviceId() {
    // Read through TelephonyManager, which needs READ_PHONE_STATE; hasReadPhoneStatePermission can
    // be checked first.
    return deviceInfo.getDeviceId();
  }

  public static String getSerial() {
    return deviceInfo.getSerial();
  }

  public static String getSimSerialNumber() {
    return deviceInfo.getSimSerialNumber();
  }

  public static String getManufacturer() {
    return deviceInfo.getManufacturer();
  }

  public static String getModel() {
    return deviceInfo.getModel();
  }

  public static String getBrand() {
    return deviceInfo.getBrand();
  }

  public static boolean isSdCardMounted() {
    return deviceInfo.isSdCardMounted();
  }

  public static boolean isEmulator() {
    // True if any one of several case-sensitive substring checks on Build fields matches.
    return deviceInfo.isEmulator();
  }

  public static String getCpuAbi() {
    // On API 21 and up this is the comma-joined ABI list; below that it is the single
    // Build.CPU_ABI.
    return deviceInfo.getCpuAbi();
  }

  public static String getCpuAbi32() {
    // Returns null below API 21.
    return deviceInfo.getCpuAbi32();
  }

  public static String getCpuAbi64() {
    return deviceInfo.getCpuAbi64();
  }

  public static boolean isNetworkConnected() {
    return deviceInfo.isNetworkConnected();
  }

  public static boolean isWifiEnabled() {
    return deviceInfo.isWifiEnabled();
  }

  public static String getIpv4Address() {
    // Returns the last non-loopback IPv4 address found across all interfaces, or null if there is
    // none.
    return deviceInfo.getIpv4Address();
  }

  public static String getIpv6Address() {
    // Any scope suffix after % is removed, and letters are upper-cased.
    return deviceInfo.getIpv6Address();
  }

  public static String getNetworkType() {
    // Returns one of wifi, 2G, 3G, 4G or unknown.
    return deviceInfo.getNetworkType();
  }

  public static String getOperatorName() {
    // The name is lower-cased; it is null on CDMA phones or when no telephony service exists.
    return deviceInfo.getOperatorName();
  }

  //----------- Runtime permissions status

  public static boolean hasWriteContactsPermission() {
    // Each permission getter asks the platform at call time, so the answer changes once the user
    // grants or revokes a permission.
    return permissionChecker.hasWriteContactsPermission();
  }

  public static boolean hasGetAccountsPermission() {
    return permissionChecker.hasGetAccountsPermission();
  }

  public static boolean hasReadContactsPermission() {
    return permissionChecker.hasReadContactsPermission();
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static boolean hasReadCallLogPermission() {
    return permissionChecker.hasReadCallLogPermission();
  }

  public static boolean hasReadPhoneStatePermission() {
    return permissionChecker.hasReadPhoneStatePermission();
  }

  public static boolean hasCallPhonePermission() {
    return permissionChecker.hasCallPhonePermission();
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static boolean hasWriteCallLogPermission() {
    return permissionChecker.hasWriteCallLogPermission();
  }

  public static boolean hasUseSipPermission() {
    return permissionChecker.hasUseSipPermission();
  }

  public static boolean hasProcessOutgoingCallsPermission() {
    return permissionChecker.hasProcessOutgoingCallsPermission();
  }

  public static boolean hasAddVoicemailPermission() {
    return permissionChecker.hasAddVoicemailPermission();
  }

  public static boolean hasReadCalendarPermission() {
    return permissionChecker.hasReadCalendarPermission();
  }

  public static boolean hasWriteCalendarPermission() {
    return permissionChecker.hasWriteCalendarPermission();
  }

  public static boolean hasCameraPermission() {
    return permissionChecker.hasCameraPermission();
  }

  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public static boolean hasBodySensorsPermission() {
    // Annotated for KITKAT_WATCH, the level the body sensors constant is tied to.
    return permissionChecker.hasBodySensorsPermission();
  }

  public static boolean hasFineLocationPermission() {
    return permissionChecker.hasFineLocationPermission();
  }

  public static boolean hasCoarseLocationPermission() {
    return permissionChecker.hasCoarseLocationPermission();
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static boolean hasReadExternalStoragePermission() {
    return permissionChecker.hasReadExternalStoragePermission();
  }

  public static boolean hasWriteExternalStoragePermission() {
    return permissionChecker.hasWriteExternalStoragePermission();
  }

  public static boolean hasRecordAudioPermission() {
    return permissionChecker.hasRecordAudioPermission();
  }

  public static boolean hasReadSmsPermission() {
    return permissionChecker.hasReadSmsPermission();
  }

  public static boolean hasReceiveWapPushPermission() {
    // WAP push, MMS and SMS reception are separate permissions, and each is checked on its own.
    return permissionChecker.hasReceiveWapPushPermission();
  }

  public static boolean hasReceiveMmsPermission() {
    return permissionChecker.hasReceiveMmsPermission();
  }

  public static boolean hasReceiveSmsPermission() {
    return permissionChecker.hasReceiveSmsPermission();
  }

  public static boolean hasSendSmsPermission() {
    return permissionChecker.hasSendSmsPermission();
  }
}
