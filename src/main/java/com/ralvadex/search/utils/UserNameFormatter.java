package com.ralvadex.search.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultUserBean;

/**
 * How a result's author is shown: name, follower count, verified badge and description.
 */
public class UserNameFormatter {

    public static String format(SearchResultUserBean user) {
        return user == null || user.showname == null ? "" : user.showname;
    }

    public static String formatUserName(SearchResultUserBean user) {
        return format(user);
    }

    /**
     * Counts from ten thousand on in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f万", count / 10000f);
    }

    private static boolean isOrganization(SearchResultUserBean user) {
        return user != null && user.roles != null && user.roles.organization != null && user.roles.organization.state == 1;
    }

    private static boolean isVerified(SearchResultUserBean user) {
        return user != null && user.roles != null && user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1;
    }

    /**
     * The verified badge: the large one for an organization, the other for a verified account,
     * null for anyone else.
     */
    public static Drawable getAddVIcon(SearchResultUserBean user) {
        if (isOrganization(user)) {
            return ContextCompat.getDrawable(LibCommonConfig.getContext(), R.drawable.search_ico_v_big);
        }
        if (isVerified(user)) {
            return ContextCompat.getDrawable(LibCommonConfig.getContext(), R.drawable.search_ico_v_h);
        }
        return null;
    }

    public static Drawable getBigVDrawable(SearchResultUserBean user) {
        return getAddVIcon(user);
    }

    public static String getDescription(SearchResultUserBean user) {
        if (isOrganization(user)) {
            return "机构认证";
        }
        if (isVerified(user)) {
            return "易车号作者";
        }
        return "";
    }

    /**
     * Shows the identity row and its logo for verified users only.
     */
    public static void showIdentity(SearchResultUserBean user, View identityView, ImageView logoView) {
        boolean verified = isOrganization(user) || isVerified(user);
        identityView.setVisibility(verified ? View.VISIBLE : View.GONE);
        logoView.setVisibility(verified ? View.VISIBLE : View.GONE);
        if (verified) {
            logoView.setImageDrawable(getAddVIcon(user));
        }
    }
}
