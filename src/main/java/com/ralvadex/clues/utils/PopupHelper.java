/*
 * Shows a short tip popup over a view, runs the clue forms' input checks and turns text into
 * numbers, falling back to 0. Each check runs its fields in a fixed order and returns false at the
 * first failure after one toast, so the user sees a single reason at a time. The longer checks run
 * the name, phone and agreement check first. All popup methods build the same popup and differ
 * only in the view they anchor to.
 */
package com.ralvadex.clues.utils;

import carmodel.presenter.PhoneValidator;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * The clue forms' small helpers: the "number protected" tip shown over the phone row, the checks
 * a form passes before it is sent (each failure tells the user why) and number parsing.
 */
public class PopupHelper {
    private static final String SAFETY_TIP = "您的手机号已加密保护，仅用于经销商联系您报价";

    /** Shows the protection tip above the anchor; a tap anywhere closes it. */
    public static PopupWindow showPopup(Activity activity, View anchor) {
        TextView tip = new TextView(activity);
        tip.setText(SAFETY_TIP);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = dpToPx(8);
        tip.setPadding(padding, padding, padding, padding);
        tip.setBackgroundColor(0xCC222222);
        // The width is fixed at 240dp and the height fits the text. The last argument makes the
        // popup focusable, so it takes touches while it is shown.
        PopupWindow popupWindow = new PopupWindow(tip, dpToPx(240), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The popup is shown only while the activity is not finishing and the anchor is attached
        // to a window. Otherwise it is still returned unshown, and dismiss leaves it alone.
        if (!activity.isFinishing() && anchor.getWindowToken() != null) {
            // A drop-down normally sits under the anchor's bottom edge, so moving it up by the
            // anchor's height plus 48dp places it above. At density 3 with a 150px anchor, the
            // offset is -150 - 144 = -294px.
            popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - dpToPx(48), Gravity.START);
        }
        return popupWindow;
    }

    public static PopupWindow showSafetyPopup(Activity activity, View phoneRow, View safetyIcon) {
        // Anchors to the safety icon when there is one, and otherwise to the whole phone row.
        return showPopup(activity, safetyIcon != null ? safetyIcon : phoneRow);
    }

    public static PopupWindow showSecurityTip(Activity activity, View anchor) {
        return showPopup(activity, anchor);
    }

    public static PopupWindow createPopup(Activity activity, View anchor) {
        return showPopup(activity, anchor);
    }

    public static PopupWindow showTips(Activity activity, View anchor) {
        return showPopup(activity, anchor);
    }

    public static PopupWindow showDealerPopup(Activity activity, View anchor) {
        return showPopup(activity, anchor);
    }

    public static void dismiss(PopupWindow popupWindow) {
        // Accepts null and dismisses only a popup that is showing, so it can be called on every
        // teardown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static void dismissPopup(PopupWindow popupWindow) {
        dismiss(popupWindow);
    }

    /** Name, phone and the privacy agreement. */
    public static boolean validateInput(String name, String mobile, boolean agreed) {
        // The order is name, phone present, phone valid, then agreement. The emptiness check trims
        // the phone, but the untrimmed text goes to PhoneValidator.
        if (name == null || name.trim().length() == 0) {
            ToastUtils.show("请填写姓名");
            return false;
        }
        if (mobile == null || mobile.trim().length() == 0) {
            ToastUtils.show("请填写手机号");
            return false;
        }
        if (!PhoneValidator.isValidPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        if (!agreed) {
            ToastUtils.show("请勾选隐私协议");
            return false;
        }
        return true;
    }

    /** As the three-value check, and at least one dealer id. */
    public static boolean validateInput(String name, String mobile, String dealerIds, boolean agreed) {
        // Dealer ids are checked only after the other three pass, so there is still at most one
        // toast.
        if (!validateInput(name, mobile, agreed)) {
            return false;
        }
        // Only a non-blank string is required; the ids are not split or counted here.
        if (dealerIds == null || dealerIds.trim().length() == 0) {
            ToastUtils.show("请至少选择1家经销商");
            return false;
        }
        return true;
    }

    public static boolean checkInput(String name, String mobile, boolean agreed) {
        return validateInput(name, mobile, agreed);
    }

    public static boolean checkInput(String name, String mobile, String dealerIds, boolean agreed) {
        return validateInput(name, mobile, dealerIds, agreed);
    }

    public static boolean checkParams(String name, String mobile, String dealerIds, boolean agreed) {
        return validateInput(name, mobile, dealerIds, agreed);
    }

    public static boolean checkInquiryInput(String name, String mobile, String dealerIds, boolean agreed) {
        return validateInput(name, mobile, dealerIds, agreed);
    }

    /** As the three-value check, and the SMS code. */
    public static boolean checkInputWithCode(String name, String mobile, String code, boolean agreed) {
        if (!validateInput(name, mobile, agreed)) {
            return false;
        }
        if (code == null || code.trim().length() == 0) {
            ToastUtils.show("请输入手机验证码");
            return false;
        }
        return true;
    }

    /** Whole number of the text; 0 for null or text that is not one. */
    public static int toInt(String text) {
        try {
            // Surrounding spaces are trimmed first, so " 42 " gives 42. Text such as "12.5", "" or
            // "3000000000", which is beyond int range, throws NumberFormatException and gives 0.
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static double toDouble(String text) {
        try {
            // Text such as "abc" gives 0.0, while "12.5" gives 12.5.
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    public static double parsePrice(String text) {
        return toDouble(text);
    }

    public static int dpToPx(int dp) {
        // Uses the system density rather than an activity's: 8dp at density 2.75 gives 22px after
        // rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
