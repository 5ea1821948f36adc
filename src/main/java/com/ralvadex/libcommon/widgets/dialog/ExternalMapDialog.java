/*
 * Offers to hand a destination to one of three map apps. The constructor stores the coordinates
 * and name, inflates the layout and labels each app button, disabling those whose package
 * PackageManager cannot find. onClick routes taps by view ID to a navigate method that checks the
 * package again, builds that app's URI from the stored values, starts it and dismisses; any
 * failure shows a not-installed toast instead. show refuses to open when either coordinate is
 * exactly 0 and sizes the window each time before showing.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CoordinateTransform;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

public class ExternalMapDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private String baiduPackage = "com.baidu.BaiduMap";
    private String gaodePackage = "com.autonavi.minimap";
    private String tencentPackage = "com.tencent.map";

    private TextView baiduButton;
    private TextView gaodeButton;
    private TextView tencentButton;
    private ImageView closeButton;
    private TextView titleView;

    /**
     * An exact 0 in either field stops show from displaying the dialog.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String destName = "目的地";

    public ExternalMapDialog(@NonNull Context context, double latitude, double longitude, String destName) {
        super(context, R.style.libadapter_bottom_dialog);
        this.latitude = latitude;
        this.longitude = longitude;
        this.destName = destName;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_view_external_map, null, false);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        baiduButton = (TextView) rootView.findViewById(R.id.carmodel_baidu);
        gaodeButton = (TextView) rootView.findViewById(R.id.carmodel_gaode);
        tencentButton = (TextView) rootView.findViewById(R.id.carmodel_tencent);
        closeButton = (ImageView) rootView.findViewById(R.id.carmodel_close);
        titleView = (TextView) rootView.findViewById(R.id.catmodel_title);

        baiduButton.setOnClickListener(this);
        gaodeButton.setOnClickListener(this);
        tencentButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // StringUtils.isEmpty(destName) picks the fixed heading; otherwise destName is appended to
        // the heading prefix.
        titleView.setText(StringUtils.isEmpty(destName) ? "导航" : "导航到" + destName);
        // Each app is probed once here; a missing one gets a suffixed label and is made
        // unclickable and disabled, so its navigate method is normally not reached from that
        // button.
        if (isAppInstalled(baiduPackage)) {
            baiduButton.setText("百度地图");
            baiduButton.setClickable(true);
            baiduButton.setEnabled(true);
        } else {
            baiduButton.setText("百度地图(未安装)");
            baiduButton.setClickable(false);
            baiduButton.setEnabled(false);
        }

        if (isAppInstalled(gaodePackage)) {
            gaodeButton.setText("高德地图");
            gaodeButton.setClickable(true);
            gaodeButton.setEnabled(true);
        } else {
            gaodeButton.setText("高德地图(未安装)");
            gaodeButton.setClickable(false);
            gaodeButton.setEnabled(false);
        }

        if (isAppInstalled(tencentPackage)) {
            tencentButton.setText("腾讯地图");
            tencentButton.setClickable(true);
            tencentButton.setEnabled(true);
        } else {
            tencentButton.setText("腾讯地图(未安装)");
            tencentButton.setClickable(false);
            tencentButton.setEnabled(false);
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, the only case mapped to
     * false; other exceptions are not caught.
     */
    private boolean isAppInstalled(String pkg) {
        PackageManager pkgManager = getContext().getPackageManager();
        boolean willInstalled = true;
        try {
            pkgManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            willInstalled = false;
        }
        return willInstalled;
    }

    @Override
    public void onClick(View v) {
        // An ID outside the four listed does nothing.
        int id = v.getId();
        if (id == R.id.carmodel_baidu) {
            navigateToBaidu();
        } else if (id == R.id.carmodel_gaode) {
            navigateToGaode();
        } else if (id == R.id.carmodel_tencent) {
            navigateToTencent();
        } else if (id == R.id.carmodel_close) {
            dismiss();
        }
    }


    /**
     * Gives the same answer as isAppInstalled; the navigate methods call it to recheck at tap
     * time.
     */
    private boolean hasAppDataDir(String pkg) {
        return isAppInstalled(pkg);
    }

    /**
     * Uri.encode percent-escapes reserved characters, so a name such as "A&B" becomes "A%26B" and
     * cannot split the query; null becomes an empty parameter.
     */
    private String encodedDestName() {
        return destName == null ? "" : Uri.encode(destName);
    }

    private void navigateToGaode() {
        // This is checked again at click time, so a button that was enabled can still end in the
        // "not installed" toast if the app was removed meanwhile.
        if (hasAppDataDir(gaodePackage)) {
            try {
                // Index 0 of the returned pair fills dlat and index 1 fills dlon; the stored
                // values themselves are not sent.
                double[] doubles = CoordinateTransform.bd09ToGcj02(latitude, longitude);
                Intent intent = new Intent();
                // The explicit package restricts this VIEW intent to that app.
                intent.setPackage("com.autonavi.minimap");
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("androidamap://route?sourceApplication=示例应用&dlat=" + doubles[0] + "&dlon=" + doubles[1] + "&dname=" + encodedDestName() + "&dev=0&t=0");
                intent.setData(uri);
                getContext().startActivity(intent);
                dismiss();
            } catch (Exception e) {
                ToastUtils.show("您还没有安装高德地图");
            }
        } else {
            ToastUtils.show("您还没有安装高德地图");
        }
    }


    private void navigateToBaidu() {
        if (hasAppDataDir(baiduPackage)) {
            try {
                Intent browIntent = new Intent();
                // Unlike the other two, this sends the stored coordinates unchanged and sets no
                // package, so the system chooses the handler for the URI scheme.
                Uri url = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + encodedDestName() + "&mode=driving");
                browIntent.setData(url);
                getContext().startActivity(browIntent);
                dismiss();
            } catch (Exception e) {
                ToastUtils.show("您还没有安装百度地图");
            }
        } else {
            ToastUtils.show("您还没有安装百度地图");
        }
    }

    /**
     * Width comes from CommonUtils.getScreenWidth and height from a dimension resource, both
     * written into the attributes object; gravity anchors the window to the bottom.
     */
    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScreenWidth();
        params.height = (int) getContext().getResources().getDimension(R.dimen.x300);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // Returns without showing when either coordinate is exactly 0, for example latitude 0 with
        // longitude 116.4; no toast or log follows.
        if (latitude == 0 || longitude == 0) return;
        configureWindow();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are swallowed, as in show.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private void navigateToTencent() {
        if (hasAppDataDir(tencentPackage)) {
            try {
                // Uses the same pair as navigateToGaode, written as tocoord "lat,lon" with index 0
                // first; this URI requests type=walk, not the driving mode sent in
                // navigateToBaidu.
                double[] doubles = CoordinateTransform.bd09ToGcj02(latitude, longitude);
                Intent intent = new Intent();
                intent.setData(Uri.parse("qqmap://map/routeplan?type=walk&to=" + encodedDestName() + "&tocoord=" + doubles[0] + "," + doubles[1] + "&policy=1" + "&referer=myapp"));
                getContext().startActivity(intent);
                dismiss();
            } catch (Exception e) {
                ToastUtils.show("您还没有安装腾讯地图");
            }
        } else {
            ToastUtils.show("您还没有安装腾讯地图");
        }
    }

}
