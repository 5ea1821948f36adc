/*
 * Decides whether a permission works by actually using the guarded resource instead of trusting
 * the framework's answer. check maps five permissions to probes. These open the camera, start an
 * AudioRecord, read telephony IDs, list public storage folders or look for enabled location
 * providers. Any other permission is reported as granted. Probes signal denial by returning false
 * or by throwing, and check turns every exception into false. The cursor-based probes treat an
 * empty result as denied only on the manufacturers in specialManufacturerSet.
 */
package com.ralvadex.libcommon.tools.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限工具类，主要用于实际检查，由于很多手机厂商会修改或者重写原生的权限框架，可能导致检查结果不一致，因此以实际拿到数据为准
 */
public class PermissionChecker {
    // 厂商
    static final String MANUFACTURER_XIAOMI = "XIAOMI";
    static final String MANUFACTURER_MEIZU = "meizu";
    static final String MANUFACTURER_HUAWEI = "HUAWEI";
    static final String MANUFACTURER_OPPO = "OPPO";
    static final String MANUFACTURER_VIVO = "vivo";

    static final String MANUFACTURER = Build.MANUFACTURER;

    private static final String NUMBER_ONE = "1";

    private static final String LOG_TAG = "YCPermission";

    // 对这些厂商，查询到的数据为空时判定为没有权限
    private static String[] SPECIAL_MANUFACTURERS = {MANUFACTURER_XIAOMI, MANUFACTURER_MEIZU};
    /**
     * Lookup is case-sensitive against Build.MANUFACTURER, so only "XIAOMI" and "meizu" match,
     * while checkPhoneState compares names ignoring case.
     */
    private static Set<String> specialManufacturerSet = new HashSet<>(Arrays.asList(SPECIAL_MANUFACTURERS));

    public static boolean check(Activity activity, String permission) {
        // Starts true so a permission without a case, for example READ_CONTACTS, comes back
        // granted.
        boolean checkStatus = true;
        try {
            // This throw is caught below and returned as false. A null permission, which makes the
            // string switch throw, ends the same way.
            if (activity == null) {
                throw new NullPointerException("activity is null");
            }
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    checkStatus = checkStorage(activity);
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    checkStatus = checkPhoneState(activity);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    checkStatus = checkRecordAudio(activity);
                    break;
                case Manifest.permission.CAMERA:
                    checkStatus = checkCamera(activity);
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    checkStatus = checkLocation(activity);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            checkStatus = false;
            Log.e(LOG_TAG, "throwing exception in PermissionChecker:  ", e);
        }

        return checkStatus;
    }

    /**
     * 相机权限检测
     *
     * @param activity 当前activity
     * @return true：已获得权限； false：拒绝了权限申请 *
     */
    private static boolean checkCamera(Activity activity) {
        //无相机权限可能导致相机打不开，软件会奔溃
        boolean result = false;
        Camera mCamera = null;
        // A finishing activity is reported as denied without touching the camera.
        if (activity == null || activity.isFinishing()) {
            return result;
        } else {
            try {
                // Opening the default camera throws when access is refused. The camera is released
                // right after, so the probe never keeps it. If open returns null without throwing,
                // the result is still true.
                mCamera = Camera.open();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
            if (mCamera != null) {
                mCamera.release();
            }
        }
        return result;
    }

    private static boolean checkRecordAudio(Activity activity) throws Exception {
        int SAMPLE_RATE_IN_HZ = 44100;
        // An IllegalArgumentException from this constructor is not caught here and reaches check,
        // which returns false.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            if (audioRecord != null) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
            return false;
        }
        // A recorder that starts without error but is not in the recording state is read as
        // denied. On success it is stopped and released so the microphone is free again.
        if (audioRecord != null && audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            Log.i(LOG_TAG, " permission no");
            audioRecord.release();
            return false;
        } else if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            Log.i(LOG_TAG, " permission get");
            return true;
        } else {
            return true;
        }
    }

    @SuppressLint("HardwareIds")
    private static boolean checkPhoneState(Activity activity) throws Exception {
        boolean result = false;
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Meizu is judged by subscriber ID alone, Xiaomi and OPPO by device ID alone, and others
        // pass if either ID is non-empty. A SecurityException from these getters propagates, and
        // check returns false.
        if (MANUFACTURER_MEIZU.equalsIgnoreCase(MANUFACTURER)) {
            result = !TextUtils.isEmpty(telephonyManager.getSubscriberId());
        } else if (MANUFACTURER_XIAOMI.equalsIgnoreCase(MANUFACTURER) || MANUFACTURER_OPPO.equalsIgnoreCase(MANUFACTURER)) {
            result = !TextUtils.isEmpty(telephonyManager.getDeviceId());
        } else {
            result = !TextUtils.isEmpty(telephonyManager.getDeviceId()) || !TextUtils.isEmpty(telephonyManager.getSubscriberId());
        }
        return result;
    }

    private static boolean checkCalendar(Activity activity) throws Exception {
        boolean result = false;


        // Only whether the provider returns a cursor matters; no rows are read.
        Cursor calendars = activity.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
        if (calendars != null) {
            calendars.close();
            result = true;
        }

        return result;
    }

    /**
     * Inserts a dummy incoming call with number "1", then deletes every call-log row whose number
     * is "1". It returns true whenever neither call throws.
     */
    private static boolean checkCallLogWrite(Activity activity) throws Exception {
        ContentResolver contentResolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        contentValues.put(CallLog.Calls.NUMBER, NUMBER_ONE);
        contentValues.put(CallLog.Calls.DATE, 20140808);
        contentValues.put(CallLog.Calls.NEW, "0");
        contentResolver.insert(Uri.parse("content://call_log/calls"), contentValues);
        contentResolver.delete(Uri.parse("content://call_log/calls"), CallLog.Calls.NUMBER + " = ?", new String[]{NUMBER_ONE});
        return true;
    }

    private static boolean checkSms(Activity activity) throws Exception {
        boolean result = false;
        Cursor cur = activity.getContentResolver().query(Uri.parse("content://sms/"), null, null, null, null);
        if (cur != null) {
            int mDateColumn = cur.getColumnIndex("date");
            // On the special manufacturers, an empty inbox or an empty date in the first row means
            // denied, so a Xiaomi phone with no messages reports false. Elsewhere any cursor
            // counts as granted.
            if (isSpecialManufacturer() && isColumnEmpty(cur, mDateColumn)) {
                result = false;
            } else {
                result = true;
            }
            cur.close();
        }
        return result;
    }

    private static boolean checkStorage(Activity activity) {
        boolean result = false;
        File[] mFileArray;
        try {
            // listFiles returns null when a directory cannot be listed, so one listable folder
            // among Downloads, Pictures and Documents is enough. Any Throwable leaves the result
            // false.
            mFileArray = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()).listFiles();
            File[] file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).listFiles();
            File[] file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()).listFiles();
            if (mFileArray != null || file1 != null || file2 != null) {
                result = true;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Static and reset at the start of each checkLocation, so it is false whenever it is returned
     * there.
     */
    private static boolean providerFound = false;

    private static boolean checkLocation(Activity activity) throws Exception {
        providerFound = false;
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, so a device with both GPS and network
        // location switched off reports false.
        List<String> allProviders = locationManager.getProviders(true);
        if (allProviders.contains(LocationManager.GPS_PROVIDER)) {
            return true;
        }

        if (allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }

        return providerFound;
    }


    private static boolean checkSensor(Activity activity) throws Exception {
        // Stays true; the probe fails only if registering or unregistering throws.
        boolean result = true;
        SensorManager sensorManager = (SensorManager) (activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor mSensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorEventListener sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // The listener is removed right away, without waiting for any sensor event.
        sensorManager.registerListener(sensorEventListener, mSensorAccelerometer, 1);
        //just register then unregister the sensor to testify the permission
        sensorManager.unregisterListener(sensorEventListener, mSensorAccelerometer);
        return result;
    }


    private static boolean checkCallLog(Activity activity) throws Exception {
        boolean result = false;
        Cursor cur = activity.getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, null);
        if (cur != null) {
            // mDateColumn here holds the NUMBER column, whose first value decides emptiness on the
            // special manufacturers.
            int mDateColumn = cur.getColumnIndex(CallLog.Calls.NUMBER);
            if (isSpecialManufacturer() && isColumnEmpty(cur, mDateColumn)) {
                result = false;
            } else {
                result = true;
            }
            cur.close();
        }
        return result;
    }

    private static boolean checkContacts(Activity activity) throws Exception {
        boolean result = false;
        // On the special manufacturers, a phone-number table with no rows or an empty first number
        // reads as denied.
        Cursor cur = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (cur != null) {
            int nameFieldColumnIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (isSpecialManufacturer() && isColumnEmpty(cur, nameFieldColumnIndex)) {
                result = false;
            } else {
                result = true;
            }
            cur.close();
        }
        return result;
    }

    /**
     * With rows, moveToNext moves to the first row and that row's value decides. With no rows the
     * column counts as empty. The last branch is reached only when rows exist but the cursor
     * cannot move.
     */
    private static boolean isColumnEmpty(Cursor cur, int mDateColumn) {
        //判断是否存在数据，有些手机对于没有提供记录的权限也是会拿到null
        //有些手机权限拿不到的时候不会返回数据
        if (cur.getCount() > 0 && cur.moveToNext()) {
            return TextUtils.isEmpty(cur.getString(mDateColumn));
        } else if (cur.getCount() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isSpecialManufacturer() {
        return specialManufacturerSet.contains(MANUFACTURER);
    }

}
