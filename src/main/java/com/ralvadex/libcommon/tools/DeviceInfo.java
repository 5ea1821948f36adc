/*
 * Collects device, SIM, network, screen and app facts for the app through one lazily created
 * instance bound to the application context. Identifier lookups go through a ranked series of
 * sources and reject any value that is empty, all zeros or contains a space. The "Safe" methods
 * return a fixed placeholder string instead of falling back to another source. Several values are
 * cached, either in instance fields or in the AutoEasyPrefs store under fixed keys, and later
 * calls read the cache first. Static helpers read the wlan MAC address, /proc/meminfo and a
 * separate preferences file, and do not need the instance.
 */
package com.ralvadex.libcommon.tools;

import shared.ChannelReader;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.ralvadex.libcommon.LibCommonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Access to a Device Info.
 */
public class DeviceInfo {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static DeviceInfo instance;

    /**
     * Obtained once in the constructor. getCarrierType and getPhoneNumber use it without a null
     * check, while the identifier methods check it first.
     */
    private TelephonyManager telephonyManager = null;
    private Context context;
    /**
     * Null means the value has not been looked up yet; once it is set, later calls return it
     * without querying the package manager.
     */
    private String cachedVersionName;
    private String cachedVersionCode;

    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    /**
     * Constructor
     */
    private DeviceInfo(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            // Uses the application context from LibCommonConfig, so the instance can live for the
            // whole process.
            instance = new DeviceInfo(LibCommonConfig.getApplication());
        }
        return instance;
    }

    /**
     * Returns the carrier type from the subscriber id:
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 4 unknown.
     */
    public int getCarrierType() {
        // 4 is the result when there is no subscriber id or the telephony call throws.
        int i = 4;
        String subId = null;
        try {
            subId = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(subId)) {
            // The checks run from the outermost group inward; for example, "46001..." fails the
            // first check, passes the second and gives 2.
            if (!subId.startsWith("46000") && !subId.startsWith("46002")
                    && !subId.startsWith("46007")) {
                if (!subId.startsWith("46001") && !subId.startsWith("46006")) {
                    if ((subId.startsWith("46003")) || (subId.startsWith("46005")))
                        i = 3;
                    else
                        i = 4;
                } else
                    i = 2;
            } else
                i = 1;
        }

        return i;
    }

    public String getNetworkMcc() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tm.getNetworkOperator();
        // The operator string is the MCC followed by the MNC; for "46000", getNetworkMcc gives
        // "460". Strings shorter than 3 characters give null.
        if (networkOperator == null || networkOperator.length() < 3) {
            return null;
        }
        return networkOperator.substring(0, 3);
    }

    public String getNetworkMnc() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tm.getNetworkOperator();
        if (networkOperator == null || networkOperator.length() < 3) {
            return null;
        }
        // Everything after the first 3 characters; for "46000", this is "00".
        return networkOperator.substring(3);
    }

    public String getSimMcc() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        if (simOperator == null || simOperator.length() < 3) {
            return null;
        }
        return simOperator.substring(0, 3);
    }

    public String getSimMnc() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        if (simOperator == null || simOperator.length() < 3) {
            return null;
        }
        return simOperator.substring(3);
    }

    /**
     * Tries the sources in order: telephony device id, SIM serial, Build.SERIAL, ANDROID_ID, the
     * installation UUID and finally the current time. A source is used only if the value is
     * non-empty, not all zeros and has no space. Build.SERIAL is also rejected when it is
     * "unknown". Exceptions from the telephony calls are swallowed. A RuntimeException from
     * getInstallationId is not caught and reaches the caller. The timestamp fallback changes on
     * every call.
     */
    public String getUniqueDeviceId() {
        String deviceId = null;
        try {
            if (this.telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)
                        && !isAllZeros(deviceId) && !containsSpace(deviceId))
                    return deviceId;
                deviceId = telephonyManager.getSimSerialNumber();
                if (!TextUtils.isEmpty(deviceId)
                        && !isAllZeros(deviceId) && !containsSpace(deviceId))
                    return deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceId = android.os.Build.SERIAL;
        if (TextUtils.isEmpty(deviceId)
                || "unknown".equals(deviceId)
                || isAllZeros(deviceId) || containsSpace(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)
                    || isAllZeros(deviceId) || containsSpace(deviceId)) {
                deviceId = getInstallationId(context);
                if (TextUtils.isEmpty(deviceId)
                        || isAllZeros(deviceId) || containsSpace(deviceId)) {
                    deviceId = String.valueOf(System.currentTimeMillis());
                }
            }
        }
        return deviceId;
    }

    /**
     * 安全获取本地DeviceId，不取时间戳
     *
     * @return
     */
    public String getDeviceIdSafe() {
        // The placeholder is returned whenever telephonyManager is null or the value fails the
        // checks; this method never falls back to another source.
        String deviceId = "获取不到";
        try {
            if (this.telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
                if (TextUtils.isEmpty(deviceId) || isAllZeros(deviceId) || containsSpace(deviceId))
                    deviceId = "获取不到";
            }
        } catch (Exception e) {
            return deviceId;
        }

        return deviceId;
    }

    /**
     * sim卡原始序列号
     *
     * @return
     */
    public String getSimSerialSafe() {
        // Uses the same rules as getDeviceIdSafe but reads the SIM serial; exceptions leave the
        // placeholder in place.
        String simSerialNumber = "获取不到";
        try {
            if (this.telephonyManager != null) {
                simSerialNumber = telephonyManager.getSimSerialNumber();
                if (TextUtils.isEmpty(simSerialNumber)
                        || isAllZeros(simSerialNumber) || containsSpace(simSerialNumber))
                    simSerialNumber = "获取不到";
            }
        } catch (Exception e) {
        }
        return simSerialNumber;
    }

    /**
     * 设备固化序列号
     *
     * @return
     */
    public String getSerialSafe() {
        // The same rejection rules as in getUniqueDeviceId, but a rejected value gives the
        // placeholder, not the next source.
        String serialNumber = android.os.Build.SERIAL;
        if (TextUtils.isEmpty(serialNumber)
                || "unknown".equals(serialNumber)
                || isAllZeros(serialNumber) || containsSpace(serialNumber)) {
            serialNumber = "获取不到";
        }
        return serialNumber;
    }

    /**
     * 获取androidId
     *
     * @return
     */
    public String getAndroidIdSafe() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)
                || isAllZeros(deviceId) || containsSpace(deviceId)) {
            deviceId = "获取不到";
        }
        return deviceId;
    }

    /**
     * 唯一随机数生成的ID
     *
     * @return
     */
    public String getInstallationIdSafe() {
        // Can still throw the RuntimeException from getInstallationId; only an empty or malformed
        // file content is replaced by the placeholder.
        String id = getInstallationId(context);
        if (TextUtils.isEmpty(id)
                || isAllZeros(id) || containsSpace(id)) {
            id = "获取不到";
        }
        return id;
    }

    private boolean containsSpace(String string) {
        // Checks only for the ASCII space character; tabs and other whitespace pass.
        return !TextUtils.isEmpty(string) && string.contains(" ");
    }

    /**
     * On first use this writes a random UUID to the INSTALLATION file in the app's files
     * directory, then reads it back on every call. The id therefore stays the same until that file
     * is removed. It is synchronized on the class so that concurrent first calls in this process
     * do not each write a different UUID. Any I/O failure is rethrown as a RuntimeException.
     */
    public synchronized static String getInstallationId(Context context) {
        String sID = null;
        File installation = null;
        installation = new File(context.getFilesDir(),
                INSTALLATION_FILE_NAME);
        try {
            if (!installation.exists()) {
                writeInstallationFile(installation);
            }
            sID = readInstallationFile(installation);
            return sID;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 读文本文件中的内容

    private static String readInstallationFile(File installation)
            throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file into one buffer sized from its length and decodes it as UTF-8. The
        // UUID text is ASCII, so this matches the bytes that writeInstallationFile wrote.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes, "UTF-8");
    }

    private static void writeInstallationFile(File installation)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    private boolean isAllZeros(String id) {
        boolean flag = false;
        if (!TextUtils.isEmpty(id)) {
            // matches() tests the whole string: "000" gives true, while "0010" gives false. A null
            // or empty string gives false.
            flag = id.matches("[0]+");
        }
        return flag;
    }

    public String getSpDeviceId() {
        // Computes the id once and persists it, so a fallback such as the timestamp becomes fixed
        // for later calls. Stored all-zero values are recomputed.
        String id = AutoEasyPrefs.getDefaultInstance().getString("sp_device_id", "");
        if (TextUtils.isEmpty(id) || isAllZeros(id)) {
            id = getUniqueDeviceId();
            AutoEasyPrefs.getDefaultInstance().putString("sp_device_id", id);
            AutoEasyPrefs.getDefaultInstance().release();
        }
        return id;
    }

    public String getTrimmedDeviceId() {
        String id = getUniqueDeviceId();
        if (id != null && !"unknown".equals(id)) {
        }
        if (!TextUtils.isEmpty(id)) {
            id = id.trim();
        }
        return id;
    }


    public String getScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            // Calls Display.getSize through reflection; if the lookup or the call throws, the
            // older getWidth/getHeight values are used. The result looks like "1080x1920".
            Method method = Display.class.getMethod("getSize", Class.forName("android.graphics.Point"));
            method.invoke(display, size);
        } catch (Exception e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size.x + "x" + size.y;
    }

    public float getLatitude() {
        return 0.00f;
    }

    public float getLongitude() {
        return 0.00f;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getScreenWidthPx() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeightPx() {
        return this.context.getResources().getDisplayMetrics().heightPixels;
    }

    public String getModel() {
        String model;
        try {
            model = Build.MODEL;
        } catch (Exception ex) {
            model = "UnknowModel";
        }
        return model;
    }

    public String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    public String getOsName() {
        return "android";
    }

    public String getAppVersionName() {
        if (cachedVersionName == null) {
            try {
                PackageInfo info = LibCommonConfig.getApplication().getPackageManager().getPackageInfo(LibCommonConfig.getApplication().getPackageName(), 0);
                cachedVersionName = String.valueOf(info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionName = "";
            }
        }
        // An empty string is cached after a lookup failure, so the lookup is not repeated.
        return cachedVersionName;
    }

    public String getAppVersionCode() {
        if (cachedVersionCode == null) {
            try {
                PackageInfo info = LibCommonConfig.getApplication().getPackageManager().getPackageInfo(LibCommonConfig.getApplication().getPackageName(), 0);
                cachedVersionCode = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionName = "";
            }
        }
        return cachedVersionCode;
    }

    /**
     * @描述 获取SIM卡序列号，并缓存
     */
    public String getSimSerialNumberCached() {
        String serialNumer = "";
        // Reads the cached value first. While the cached value is empty, every call queries
        // telephony again and stores the result.
        serialNumer = AutoEasyPrefs.getDefaultInstance().getString("Sim_Serial_Number", "");
        if (TextUtils.isEmpty(serialNumer)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                serialNumer = tm.getSimSerialNumber();
                AutoEasyPrefs.getDefaultInstance().putString("Sim_Serial_Number", serialNumer);
                AutoEasyPrefs.getDefaultInstance().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serialNumer;
    }

    /**
     * 得到ANDROID_ID
     *
     * @return
     */
    public String getAndroidIdCached() {
        String serialNumer = "";
        // Cached the same way as the SIM serial, but under the "Android_id" key.
        serialNumer = AutoEasyPrefs.getDefaultInstance().getString("Android_id", "");
        if (TextUtils.isEmpty(serialNumer)) {
            try {
                serialNumer = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                AutoEasyPrefs.getDefaultInstance().putString("Android_id", serialNumer);
                AutoEasyPrefs.getDefaultInstance().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serialNumer;
    }

    public String getSerial() {
        return android.os.Build.SERIAL;
    }

    public static String getOsVersionStatic() {
        return Build.VERSION.RELEASE;
    }

    public boolean isRooted() {
        boolean rooted = false;
        try {
            // Reports root only by whether an su binary exists at one of these two system paths.
            rooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rooted;
    }

    public String getChannelId() {
        String channelId;
        try {
            // Any exception from the channel read falls back to "c18".
            channelId = ChannelReader.getChannel(LibCommonConfig.getApplication(), null, "c18");
        } catch (Exception e) {
            channelId = "c18";
        }
        return channelId;
    }

    public String getPhoneNumber() {
        String phoneNumber = telephonyManager.getLine1Number();
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Codes: 4 when there is no active network, 3 for Wi-Fi, and 1 or 2 for the mobile subtypes
     * grouped below. Any other subtype or connection type gives 4.
     */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) LibCommonConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return 4;
        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 3;
        }

        int type = info.getSubtype();
        switch (type) {
            case 1:
            case 2:
            case 12:
            case 5:
            case 6:
                return 1;
            case 4:
            case 3:
            case 8:
                return 2;
            default:
                return 4;
        }
    }

    public String getLocationCityName() {
        return AutoEasyPrefs.getDefaultInstance().getString("location_cityname", "");
    }

    public String getOperatorName() {
        // Turns carrier codes 1 to 3 into fixed display names; code 4 and any other value get a
        // fixed unknown label.
        switch (getCarrierType()) {
            case 1:
                return "中国移动";
            case 2:
                return "中国联通";
            case 3:
                return "中国电信";
            default:
                return "未知";
        }
    }

    public String getDnsIp() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return formatIp(wifiManager.getDhcpInfo().dns1);
    }

    private String formatIp(int addr) {
        return (addr & 0xff) + "." + ((addr >> 8) & 0xff) + "." + ((addr >> 16) & 0xff) + "." + ((addr >> 24) & 0xff);
    }

    /**
     * @return
     * @描述 获取系统总内存
     * @参数
     */

    public static long getTotalMemoryMb(Context context) {
        // Parses the first line of meminfo, e.g. "MemTotal: 3882456 kB". The non-digit characters
        // are stripped and the kB value divided by 1024, giving 3791. The method returns 0 on an
        // IOException.
        String path = "/proc/meminfo";
        String firstLine = null;
        long totalRam = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 2 * 1024);
            firstLine = br.readLine();
            firstLine = firstLine.substring(firstLine.indexOf("MemTotal:"));
            br.close();
            totalRam = Integer.parseInt(firstLine.replaceAll("\\D+", "")) / 1024;//M
        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalRam;//大小为M
    }

    public static String getWifiMacAddress() {
        // This value counts as "no address". The Wi-Fi manager is tried first, then the wlan0
        // interface, and the method returns "" if both give only this value.
        String defaultMacAddress = "02:00:00:00:00:00";
        String macAddr = getMacFromWifiManager();
        if (defaultMacAddress.equals(macAddr)) {
            macAddr = getMacFromInterface();
            if (defaultMacAddress.equals(macAddr))
                macAddr = "";
        }
        return macAddr;
    }

    /**
     * 获取 wifiManager 的 MacAddr
     *
     * @return
     */
    private static String getMacFromWifiManager() {
        try {
            WifiManager wifi = (WifiManager) LibCommonConfig.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null)
                    return info.getMacAddress();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取 NetworkInterface 的 MacAddr
     *
     * @return
     */
    private static String getMacFromInterface() {
        try {
            List<NetworkInterface> con = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : con) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits; for a negative byte, the
                            // Formatter adds 256, so -1 prints as "ff". The trailing colon is
                            // removed after the loop.
                            res1.append(String.format("%02x:", b));
                        }
                        return res1.deleteCharAt(res1.length() - 1).toString();
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 取DeviceId  不做任何保护逻辑
     *
     * @return
     */
    public static String getCachedDeviceId(Context context) {
        // Reads "device_id" from the preferences file named after the package plus "_dna", and
        // returns "" if the key is absent.
        SharedPreferences preference = context.getSharedPreferences(context.getPackageName() + "_dna", Context.MODE_PRIVATE);
        if (null == preference) return "";
        return preference.getString("device_id", "");
    }

    @SuppressWarnings("MissingPermission")
    public static String enableBluetooth(Context context) {
        String bluetoothAddress = "";
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, and in that case
            // nothing happens.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    // When Bluetooth is off, this opens the system request that asks the user to
                    // turn it on.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    context.startActivity(intent);
                } else {
                    bluetoothAdapter.getAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bluetoothAddress;
    }

    public static String getDeviceIdWithWait(Context context, int millisecond) {
        String deviceId = "";
        SharedPreferences preference = context.getSharedPreferences(context.getPackageName() + "_dna", Context.MODE_PRIVATE);
        if (null == preference) {
            return deviceId;
        }
        deviceId = preference.getString("device_id", "");
        // Re-reads the key once after sleeping on the calling thread, which blocks that thread. A
        // negative wait skips the retry. If the sleep is interrupted, the value read before the
        // sleep is returned.
        if (TextUtils.isEmpty(deviceId) && millisecond >= 0) {
            try {
                Thread.sleep(millisecond);
                deviceId = preference.getString("device_id", "");
            } catch (InterruptedException e) {
                return deviceId;
            }
        }
        return deviceId;
    }
}
