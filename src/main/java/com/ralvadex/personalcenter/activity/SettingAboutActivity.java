/*
 * Builds the about screen: a version label made from the app's version name and channel, plus a
 * set of developer controls that appear only when DevModeManager reports dev mode. Those controls
 * are a button that flips the "http" flag in BundleStore, two radio groups that store the "adsdk"
 * and "xcxsdk" ints, and lines showing device identifiers. Outside dev mode every one of these
 * controls is hidden. Taps arrive through the generated binding at onClick, which dispatches by
 * view id. The version-text tap counter is shared with onPushIdClick, so it gates copying on both.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.DevModeManager;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.drarono.autoeasy.push.PushService;

/**
 * Bound fields are package-private because the generated binding class in the same package assigns
 * them directly. Annotations use R2 ids because R ids in a library module are not compile-time
 * constants, while runtime comparisons use R.
 */
public class SettingAboutActivity extends BasePersonalCenterActivity {
    @BindView(R2.id.version)
    TextView mVersion;
    @BindView(R2.id.oto)
    Button mOtoSwitch;
    @BindView(R2.id.ato)
    RadioGroup mAtoSwitch;
    @BindView(R2.id.xto)
    RadioGroup mXtoSwitch;
    @BindView(R2.id.DevId)
    TextView mDevId;
    @BindView(R2.id.SimSerialNum)
    TextView mSimSerialNum;
    @BindView(R2.id.BuildSerial)
    TextView mBuildSerial;
    @BindView(R2.id.AndroidId)
    TextView mAndroidId;
    @BindView(R2.id.Uid)
    TextView mUid;
    @BindView(R2.id.Getui)
    TextView mGeTui;
    @BindView(R2.id.app_ver)
    TextView mAppVer;

    @BindView(R2.id.rb_1)
    RadioButton mRb_1;
    @BindView(R2.id.rb_2)
    RadioButton mRb_2;
    @BindView(R2.id.rb_3)
    RadioButton mRb_3;

    @BindView(R2.id.xrb_1)
    RadioButton mXrb_1;
    @BindView(R2.id.xrb_2)
    RadioButton mXrb_2;
    @BindView(R2.id.xrb_3)
    RadioButton mXrb_3;

    /**
     * Only assigned inside the dev-mode branch of onCreate, so it stays null outside dev mode.
     */
    private DeviceInfo deviceInfo;
    /**
     * Counts taps on personcenter_textview2 for the life of this instance and is never reset, so
     * from the sixth tap on every tap qualifies.
     */
    private int versionClickCount;
    private int pushIdClickCount;
    /**
     * Static and shared by every instance, with an empty default; this class only reads it, so
     * copying before something assigns it puts an empty string on the clipboard.
     */
    public static String appVersionInfo = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingAboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personcenter_activity_about);

        titleStyle()
                .backStyle()
                .setShadowVisibility(android.view.View.GONE);

        // Label is the prefix, the version name, an underscore and the channel; when getChannel
        // falls back to "" the label simply ends with the underscore.
        String version = "版本" + ResourceUtils.getVersionName(this) + "_" + getChannel();
        mVersion.setText(version);

        if (DevModeManager.getInstance().isDevMode()) {
            mOtoSwitch.setText(BundleStore.getInstance().getBoolean("http", false) ? "测试环境" : "生产环境");
            // Restores the selection from the stored int: 0 checks rb_1, 1 checks rb_2, and any
            // other value, such as 2 or a negative number, checks rb_3.
            int type = BundleStore.getInstance().getInt("adsdk", 0);
            if (type == 0) {
                mRb_1.setChecked(true);
            } else if (type == 1) {
                mRb_2.setChecked(true);
            } else {
                mRb_3.setChecked(true);
            }
            // Attached after the initial setChecked, so restoring the saved choice does not fire
            // this listener and write the value back.
            mAtoSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == mRb_1.getId()) {
                        BundleStore.getInstance().putInt("adsdk", 0);
                    } else if (checkedId == mRb_2.getId()) {
                        BundleStore.getInstance().putInt("adsdk", 1);
                    } else {
                        BundleStore.getInstance().putInt("adsdk", 2);
                    }
                }
            });
            mXtoSwitch.setVisibility(View.VISIBLE);
            // The stored values do not follow button order: xrb_1 stores 0, xrb_2 stores 2, and
            // any other id (xrb_3) stores 1.
            mXtoSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == mXrb_1.getId()) {
                        BundleStore.getInstance().putInt("xcxsdk", 0);
                    } else if (checkedId == mXrb_2.getId()) {
                        BundleStore.getInstance().putInt("xcxsdk", 2);
                    } else {
                        BundleStore.getInstance().putInt("xcxsdk", 1);
                    }
                }
            });

            // Each identifier line is prefixed with its name; the Uid line comes from
            // getUniqueDeviceId and the GeTui line from the manifest metadata read by
            // getPushAppId.
            deviceInfo = DeviceInfo.getInstance();
            mDevId.setText("  DeviceId:" + deviceInfo.getDeviceIdSafe());
            mSimSerialNum.setText("  SimSerialNum:" + deviceInfo.getSimSerialSafe());
            mBuildSerial.setText("  BuildSerial:" + deviceInfo.getSerialSafe());
            mAndroidId.setText("  AndroidId:" + deviceInfo.getAndroidIdSafe());
            mUid.setText("  Uid:" + deviceInfo.getUniqueDeviceId());
            mGeTui.setText("  GeTui:" + getPushAppId());
            mAppVer.setText(appVersionInfo);
        } else {
            // Hides every dev-only view, leaving only the version label and the click targets
            // visible.
            mXtoSwitch.setVisibility(View.GONE);
            mOtoSwitch.setVisibility(View.GONE);
            mDevId.setVisibility(View.GONE);
            mSimSerialNum.setVisibility(View.GONE);
            mBuildSerial.setVisibility(View.GONE);
            mAndroidId.setVisibility(View.GONE);
            mUid.setVisibility(View.GONE);
            mGeTui.setVisibility(View.GONE);
            mAppVer.setVisibility(View.GONE);
            mAtoSwitch.setVisibility(View.GONE);
        }

    }

    @OnClick({R2.id.personcenter_textview4, R2.id.oto, R2.id.personcenter_textview2, R2.id.app_ver})
    public void onClick(View v) {
        int viewId = v.getId();
        // Ids are compared one at a time because R ids in a library module cannot be used as
        // switch cases.
        if (viewId == R.id.oto) {
            // Reads the current flag with a default of false, writes the opposite value, and sets
            // the button label to match before commit is called.
            if (BundleStore.getInstance().getBoolean("http", false)) {
                BundleStore.getInstance().putBoolean("http", false);
                mOtoSwitch.setText("生产环境");
            } else {
                BundleStore.getInstance().putBoolean("http", true);
                mOtoSwitch.setText("测试环境");
            }
            BundleStore.getInstance().commit();
        } else if (viewId == R.id.app_ver) {
            copyAppVersion();
        } else if (viewId == R.id.personcenter_textview2) {
            onVersionTextClick();
        } else if (viewId == R.id.personcenter_textview4) {
            onPushIdClick();
        }
    }

    private void onPushIdClick() {
        pushIdClickCount++;
        // In dev mode every tap copies the push client id and shows a toast. The other branch
        // copies silently.
        if (DevModeManager.getInstance().isDevMode()) {
            ResourceUtils.copyToClipboard(this, PushService.getClientId());
            ToastUtils.show("复制成功");
        } else {
            // outside dev mode the push id is only copied once the version text was tapped more than five times
            if (versionClickCount > 5) {
                ResourceUtils.copyToClipboard(this, PushService.getClientId());
            }
        }
    }

    private void copyAppVersion() {
        // Outside dev mode this is a no-op, even though the click listener stays bound.
        if (DevModeManager.getInstance().isDevMode()) {
            ResourceUtils.copyToClipboard(this, appVersionInfo);
            ToastUtils.show("复制成功");
        }
    }

    private void onVersionTextClick() {
        versionClickCount++;
        // Copies only outside dev mode and only from the sixth tap on, with no toast. For example,
        // taps 1–5 just count and tap 6 copies appVersionInfo.
        if (!DevModeManager.getInstance().isDevMode() && versionClickCount > 5) {
            ResourceUtils.copyToClipboard(this, appVersionInfo);
        }
    }

    /**
     * Any failure yields an empty channel so the version label can still be built. Umeng knows the
     * channel once its SDK is initialised with it; until then it is the app's own channel.
     */
    private String getChannel() {
        try {
            String channel = AnalyticsConfig.getChannel(this);
            return channel != null ? channel : LibCommonConfig.getChannelId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the "PUSH_APPID" string from this app's manifest meta-data and returns "" rather than
     * null when it is absent or empty.
     */
    public String getPushAppId() {
        String cid = null;
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // If the application has no meta-data bundle, metaData is null and this line throws.
            // The catch logs the exception and the method returns "".
            cid = metaData.getString("PUSH_APPID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(cid)) {
            return cid;
        }
        return "";
    }

}
