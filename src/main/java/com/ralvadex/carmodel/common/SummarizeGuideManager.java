/*
 * Decides whether a car page shows the image guide or the params guide. The car bean must carry a
 * visible guide config whose comma-separated list has an entry that the device installation id
 * ends with. Counters and finished flags in BundleStore then cap each guide at two showings. The
 * params guide is offered only after the image guide can no longer show, and that check does not
 * use up an image showing.
 */
package com.ralvadex.carmodel.common;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.DeviceInfo;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.libcommon.tools.BundleStore;

public class SummarizeGuideManager {

    /**
     * Selects which guide canShowGuide evaluates; any value other than IAMGE takes the params
     * branch.
     */
    public enum GuideType {
        IAMGE,
        PARAMS
    }

    /**
     * Returns false for a null bean, a null or hidden config, or an empty list or installation id.
     * For example, a list "3,7" and an id ending in "7" pass the match step. An empty entry, as in
     * "1,,2", matches every id because endsWith("") is true.
     */
    public static boolean canShowGuide(Context context, ResDraroNoCarBean carBean, GuideType type) {
        if (carBean == null) {
            return false;
        }
        ResDraroNoCarBean.CarYinDao carYindao = carBean.carYindao;
        if (carYindao == null) {
            return false;
        }
        if (!carYindao.isShow()) {
            return false;
        }
        String biliShow = carYindao.getBiliShow();
        String pageName = DeviceInfo.getInstallationId(context);
        if (TextUtils.isEmpty(biliShow) || TextUtils.isEmpty(pageName)) {
            return false;
        }
        String[] split = biliShow.split(",");
        boolean isMatchFlag = false;
        // The loop keeps going after a hit; one matching entry is enough.
        for (String s : split) {
            if (pageName.endsWith(s)) {
                isMatchFlag = true;
            }
        }
        // 不匹配，不出引导
        if (!isMatchFlag) {
            return false;
        }
        if (type == GuideType.IAMGE) {
            // Passing 0 makes a true answer also store the raised count, so each true result uses
            // up one of the two showings.
            return shouldShowImageGuide(0);
        } else {
            // Passing 1 only reads the image state. Because && short-circuits, the params count is
            // read and raised only once the image guide is finished or has shown twice.
            return !shouldShowImageGuide(1) && shouldShowParamsGuide();
        }
    }

    private static boolean shouldShowImageGuide(int type) {
        boolean isFinishRead = BundleStore.getInstance(CarModelBundle.class).getBoolean("SP_GO_IMAGE", false);
        // 结束过，不出引导
        if (isFinishRead) return false;
        int showCount = BundleStore.getInstance(CarModelBundle.class).getInt("SP_SHOW_IMAGE_COUNT", 0);
        // 已经出现过两次，不出引导
        if (showCount >= 2) {
            return false;
        }
        // Example: a stored count of 1 returns true and stores 2; the next call sees 2 and returns
        // false.
        if (type == 0) {
            BundleStore.getInstance(CarModelBundle.class).putInt("SP_SHOW_IMAGE_COUNT", showCount + 1);
            BundleStore.getInstance(CarModelBundle.class).apply();
        }
        return true;
    }

    private static boolean shouldShowParamsGuide() {
        boolean isFinishRead = BundleStore.getInstance(CarModelBundle.class).getBoolean("SP_GO_PARAM", false);
        // 结束过，不出引导
        if (isFinishRead) return false;
        int showCount = BundleStore.getInstance(CarModelBundle.class).getInt("SP_SHOW_PARAM_COUNT", 0);
        // 已经出现过两次，不出引导
        if (showCount >= 2) {
            return false;
        }
        // The params count goes up on every true answer, so this guide also shows at most twice.
        BundleStore.getInstance(CarModelBundle.class).putInt("SP_SHOW_PARAM_COUNT", showCount + 1);
        BundleStore.getInstance(CarModelBundle.class).apply();
        return true;
    }

}
