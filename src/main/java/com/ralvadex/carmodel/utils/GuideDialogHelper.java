/*
 * Shows a guide dialog at most once per guide type, tracked by a boolean preference keyed
 * "CAR_MODEL_" plus the type, which defaults to true. The flag is cleared before the dialog is
 * built, so later calls skip it. While the dialog is visible the activity window is dimmed to
 * alpha 0.2, and it is restored to 1.0 on dismiss. The context is cast to Activity, so a
 * non-Activity context fails with a ClassCastException. GuidePage holds the type keys.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.dialog.CarModelGuideDialog;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

public class GuideDialogHelper {
    public interface GuidePage {
        String PAGE_SELECT_BY_BRAND = "CarModelSelectCarByBrand";
        String PAGE_PARAM_DEPLOY = "CarModelParamDeploy";
        String PAGE_INTEGRATED_PARAM_TAB = "CarModelIntegratedParamTab";
    }

    public static void showGuideOnce(final Context context, View view, String guideType) {
        if (AutoEasyPrefs.getInstance(CarModelBundle.class)
                .getBoolean("CAR_MODEL_" + guideType, true)) {
            // The flag is written false before showing, so even a dialog that fails to appear is
            // not offered again.
            AutoEasyPrefs.getInstance(CarModelBundle.class)
                    .putBoolean("CAR_MODEL_" + guideType, false);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
            CarModelGuideDialog guideDialog = new CarModelGuideDialog(context, R.style.carmodel_dialog_guide, guideType, view);
            guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setWindowAlpha((Activity) context, 1.0f);
                }
            });
            setWindowAlpha((Activity) context, 0.2f);
            guideDialog.show();
        }
    }

    /**
     * The attributes are read, changed and written back, because changing alpha alone does not
     * update the window.
     */
    private static void setWindowAlpha(Activity activity, float a) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = a;
        activity.getWindow().setAttributes(lp);
    }
}
