/*
 * Tells whether this process currently holds a given permission. Each public method names one
 * permission and passes it to checkPermission. That method asks the context about this process's
 * pid and uid and compares the answer with PERMISSION_GRANTED. Nothing is cached, so every call
 * reflects the current grant state. Two of the checks pass the permission name as a literal string
 * rather than a Manifest constant.
 */
package com.drarono.library.ydashboard;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PermissionChecker {
  /**
   * Used only by checkPermission and kept for the checker's lifetime.
   */
  private final Context context;

  public PermissionChecker(Context context) {
    this.context = context;
  }

  public boolean hasWriteContactsPermission() {
    return checkPermission(Manifest.permission.WRITE_CONTACTS);
  }

  public boolean hasGetAccountsPermission() {
    return checkPermission(Manifest.permission.GET_ACCOUNTS);
  }

  public boolean hasReadContactsPermission() {
    return checkPermission(Manifest.permission.READ_CONTACTS);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public boolean hasReadCallLogPermission() {
    return checkPermission(Manifest.permission.READ_CALL_LOG);
  }

  public boolean hasReadPhoneStatePermission() {
    return checkPermission(Manifest.permission.READ_PHONE_STATE);
  }

  public boolean hasCallPhonePermission() {
    return checkPermission(Manifest.permission.CALL_PHONE);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public boolean hasWriteCallLogPermission() {
    // Passed as a literal string; the check works exactly as it does with a Manifest constant.
    return checkPermission("android.permission.WRITE_CALL_LOG");
  }

  public boolean hasUseSipPermission() {
    return checkPermission(Manifest.permission.USE_SIP);
  }

  public boolean hasProcessOutgoingCallsPermission() {
    return checkPermission(Manifest.permission.PROCESS_OUTGOING_CALLS);
  }

  public boolean hasAddVoicemailPermission() {
    // This voicemail permission name has no android.permission prefix and is passed as a literal.
    return checkPermission("com.android.voicemail.permission.ADD_VOICEMAIL");
  }

  public boolean hasReadCalendarPermission() {
    return checkPermission(Manifest.permission.READ_CALENDAR);
  }

  public boolean hasWriteCalendarPermission() {
    return checkPermission(Manifest.permission.WRITE_CALENDAR);
  }

  public boolean hasCameraPermission() {
    return checkPermission(Manifest.permission.CAMERA);
  }

  /**
   * Annotated for KITKAT_WATCH, the level the BODY_SENSORS constant is tied to.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public boolean hasBodySensorsPermission() {
    return checkPermission(Manifest.permission.BODY_SENSORS);
  }

  public boolean hasFineLocationPermission() {
    return checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  public boolean hasCoarseLocationPermission() {
    return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public boolean hasReadExternalStoragePermission() {
    // Checked independently of the write-storage permission below; each answer comes from its own
    // call.
    return checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  public boolean hasWriteExternalStoragePermission() {
    return checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  public boolean hasRecordAudioPermission() {
    return checkPermission(Manifest.permission.RECORD_AUDIO);
  }

  public boolean hasReadSmsPermission() {
    return checkPermission(Manifest.permission.READ_SMS);
  }

  public boolean hasReceiveWapPushPermission() {
    return checkPermission(Manifest.permission.RECEIVE_WAP_PUSH);
  }

  public boolean hasReceiveMmsPermission() {
    return checkPermission(Manifest.permission.RECEIVE_MMS);
  }

  public boolean hasReceiveSmsPermission() {
    return checkPermission(Manifest.permission.RECEIVE_SMS);
  }

  public boolean hasSendSmsPermission() {
    // SEND_SMS is checked apart from the receive permissions above, so an app can hold one without
    // the other.
    return checkPermission(Manifest.permission.SEND_SMS);
  }

  /**
   * Context.checkPermission with this process's pid and uid answers on every API level;
   * checkSelfPermission exists only from API 23 (M).
   */
  private boolean checkPermission(String permission) {
    // Any result other than PERMISSION_GRANTED yields false, including PERMISSION_DENIED for a
    // permission the manifest does not declare.
    return context.checkPermission(permission, Process.myPid(), Process.myUid())
        == PackageManager.PERMISSION_GRANTED;
  }
}
