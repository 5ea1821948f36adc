/*
 * Collects hardware, build, storage and network facts about the device. The constructor keeps the
 * context and looks up TelephonyManager once, and the telephony, network type and operator getters
 * reuse it. Wi-Fi and connectivity services are looked up again on each call. The two address
 * getters walk every network interface and return the last address that matches. A SocketException
 * there is printed and leaves whatever was found so far, possibly null.
 */
package com.drarono.library.ydashboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeviceInfo {
  /**
   * Used to look up the Wi-Fi and connectivity services on demand.
   */
  private Context context;
  /**
   * Looked up once; getNetworkType and getOperatorName test it for null before use.
   */
  private TelephonyManager telephonyManager;

  public DeviceInfo(Context context) {
    this.context = context;
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  public String getDeviceId() {
    // Needs READ_PHONE_STATE granted to this process.
    return telephonyManager.getDeviceId();
  }

  public String getSimSerialNumber() {
    return telephonyManager.getSimSerialNumber();
  }

  public String getSerial() {
    return android.os.Build.SERIAL;
  }

  public String getManufacturer() {
    return Build.MANUFACTURER;
  }

  public String getModel() {
    return Build.MODEL;
  }

  public String getBrand() {
    return Build.BRAND;
  }

  public boolean isSdCardMounted() {
    // True only for the MEDIA_MOUNTED state, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) counts
    // as false.
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  public boolean isEmulator() {
    // The checks are case-sensitive substrings: a BRAND of generic_x86 would match the later
    // check, while Generic_x86 would not.
    boolean checkProductInfo = Build.MANUFACTURER.contains("Genymotion")
      || Build.PRODUCT.contains("vbox86p")
      || Build.DEVICE.contains("vbox86p")
      || Build.HARDWARE.contains("vbox86");
    boolean checkBrandInfo = Build.BRAND.contains("generic")
      || Build.DEVICE.contains("generic")
      || Build.PRODUCT.contains("sdk")
      || Build.HARDWARE.contains("goldfish");
    // A match in either group is enough to report an emulator.
    return checkBrandInfo || checkProductInfo;
  }

  public String getCpuAbi() {
    String cpuAbiInfo = null;
    // SUPPORTED_ABIS exists only from API 21; older devices report the single CPU_ABI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      String[] abis = Build.SUPPORTED_ABIS;
      if (abis != null && abis.length > 0) {
        // Joins in array order, so {arm64-v8a, armeabi-v7a} becomes arm64-v8a,armeabi-v7a; an
        // empty array leaves null.
        cpuAbiInfo = TextUtils.join(",", abis);
      }
    } else {
      cpuAbiInfo = Build.CPU_ABI;
    }

    return cpuAbiInfo;
  }

  public String getCpuAbi32() {
    String cpuAbiInfo32 = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      String[] abis = Build.SUPPORTED_32_BIT_ABIS;
      // On a 64-bit-only device this array is empty and the result is an empty string, not null.
      cpuAbiInfo32 = TextUtils.join(",", abis);
    }

    return cpuAbiInfo32;
  }

  public String getCpuAbi64() {
    String cpuAbiInfo64 = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      String[] abis = Build.SUPPORTED_64_BIT_ABIS;
      // On a 32-bit-only device this array is empty and joins to an empty string.
      cpuAbiInfo64 = TextUtils.join(",", abis);
    }

    return cpuAbiInfo64;
  }

  public boolean isWifiEnabled() {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // False when there is no Wi-Fi service; it reports whether the radio is switched on, not
    // whether it is connected.
    return wifiManager != null && wifiManager.isWifiEnabled();
  }

  public final boolean isNetworkConnected() {
    ConnectivityManager connectivityManager =
      (ConnectivityManager) context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // With no active network the info is null, so the result is false.
    return networkInfo != null && networkInfo.isConnected();
  }

  public final String getIpv4Address() {
    String ipAddress = null;
    try {
      List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface networkInterface : networkInterfaces) {
        List<InetAddress> inetAddressList = Collections.list(networkInterface.getInetAddresses());
        for (InetAddress address : inetAddressList) {
          // Loopback addresses are skipped, so the device's own loopback never becomes the result.
          if (address.isLoopbackAddress()) {
            continue;
          }
          String mayIpAddress = address.getHostAddress().toUpperCase();
          boolean isIPv4Address = address instanceof Inet4Address;
          if (isIPv4Address) {
            ipAddress = mayIpAddress;
          }
        }
      }
    } catch (SocketException e) {
      // If this is thrown mid-loop, the address found so far is returned; if it is thrown at the
      // start, null is returned.
      e.printStackTrace();
    }
    return ipAddress;
  }

  public final String getIpv6Address() {
    String ipAddress = null;

    try {
      List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface networkInterface : networkInterfaces) {
        List<InetAddress> inetAddressList = Collections.list(networkInterface.getInetAddresses());
        for (InetAddress address : inetAddressList) {
          if (address.isLoopbackAddress()) {
            continue;
          }
          String mayIpAddress = address.getHostAddress().toUpperCase();
          boolean isIPv4Address = address instanceof Inet4Address;
          if (isIPv4Address) {
            // IPv4 addresses are skipped here; loopback ::1 was already skipped above.
            continue;
          }
          // Link-local text carries a scope after %. For example, FE80::1%WLAN0 (already
          // upper-cased) becomes FE80::1.
          int delim = mayIpAddress.indexOf('%');
          if (delim < 0) {
            ipAddress = mayIpAddress;
          } else {
            ipAddress = mayIpAddress.substring(0, delim);
          }
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    return ipAddress;
  }

  public final String getNetworkType() {
    // Stays the result on every path that cannot decide.
    String networkType = "unknown";
    ConnectivityManager connectivityManager =
      (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // No connectivity service or no active network gives unknown.
    if (connectivityManager == null) {
      return networkType;
    }

    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    if (activeNetworkInfo == null) {
      return networkType;
    }

    // WiMAX is also reported as wifi.
    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
      || activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIMAX) {
      networkType = "wifi";
    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
      && telephonyManager != null
      && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
      // Only a mobile connection with a ready SIM reaches this switch; a mobile link without a
      // ready SIM stays unknown.
      switch (telephonyManager.getNetworkType()) {
        case TelephonyManager.NETWORK_TYPE_IDEN:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
          networkType = "2G";
          break;
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_UMTS:
          networkType = "3G";
          break;
        case TelephonyManager.NETWORK_TYPE_LTE:
          // Only LTE counts as 4G; any type not listed above, including later ones, falls to
          // unknown.
          networkType = "4G";
          break;
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
        default:
          networkType = "unknown";
          break;
      }
    }
    return networkType;
  }

  public final String getOperatorName() {
    String operatorName = null;
    if (telephonyManager != null) {
      // On CDMA phones the name is left null.
      if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
        operatorName = telephonyManager.getNetworkOperatorName().toLowerCase(Locale.getDefault());
      }
    }
    return operatorName;
  }
}
