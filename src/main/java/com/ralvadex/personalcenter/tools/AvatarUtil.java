package com.ralvadex.personalcenter.tools;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.drarono.viewmodel.user.model.Roles;
import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

import carmodel.presenter.ImageLoader;

/**
 * Avatars and user marks: avatar addresses (the servers send some without scheme or host), the
 * big-V and author marks (1 personal author, yellow; 2 institution or account, blue; 3 the app's
 * own account), the gender mark and the certified car.
 */
public final class AvatarUtil {

    /** Host of the image server, for avatar paths sent without one. */
    public static final String IMAGE_HOST = "https://image.autoportal.example";

    private AvatarUtil() {
    }

    /** A full address for an avatar path: "//host/x" gets https, "/x" or "x" the image host. */
    public static String getAvatarUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path.trim();
        if (p.startsWith("http://") || p.startsWith("https://") || p.startsWith("file:") || p.startsWith("content:")) {
            return p;
        }
        if (p.startsWith("//")) {
            return "https:" + p;
        }
        return IMAGE_HOST + (p.startsWith("/") ? p : "/" + p);
    }

    public static String formatUrl(String path) {
        return getAvatarUrl(path);
    }

    public static String resolve(String path) {
        return getAvatarUrl(path);
    }

    /** A round avatar, the default head when there is none. */
    public static void loadAvatar(String path, ImageView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            view.setImageResource(R.drawable.personcenter_default_head);
            return;
        }
        ImageLoader.load(getAvatarUrl(path)).circle(true).into(view);
    }

    /** The big-V mark of a type; null for 0 (none) and unknown types. */
    public static Drawable getBigVDrawable(int type) {
        switch (type) {
            case 1:
                return ResourceUtils.getDrawable(R.drawable.personcenter_ico_v_small_yellow);
            case 2:
                return ResourceUtils.getDrawable(R.drawable.personcenter_ico_v_small_blue);
            case 3:
                return ResourceUtils.getDrawable(R.drawable.personcenter_ico_v_small_drarono);
            default:
                return null;
        }
    }

    public static Drawable getBigVipDrawable(int type) {
        return getBigVDrawable(type);
    }

    public static Drawable getBigVIcon(int authStatus) {
        return getBigVDrawable(authStatus);
    }

    /** The large author mark of a homepage header. */
    public static Drawable getAuthDrawable(int authStatus) {
        switch (authStatus) {
            case 1:
                return ResourceUtils.getDrawable(R.drawable.personcenter_v_yellow);
            case 2:
                return ResourceUtils.getDrawable(R.drawable.personcenter_v_blue);
            case 3:
                return ResourceUtils.getDrawable(R.drawable.personcenter_ico_v_small_drarono);
            default:
                return null;
        }
    }

    /** 1 male, 2 female, else none. */
    public static Drawable getGenderDrawable(int gender) {
        if (gender == 1) {
            return ResourceUtils.getDrawable(R.drawable.personcenter_ic_male);
        }
        if (gender == 2) {
            return ResourceUtils.getDrawable(R.drawable.personcenter_ic_female);
        }
        return null;
    }

    /** The mark of a user's strongest role: author (yellow), institution or account (blue). */
    public static Drawable getIdentityDrawable(User user) {
        if (user == null || user.roles == null) {
            return null;
        }
        Roles roles = user.roles;
        if (held(roles.yicheauthor)) {
            return getBigVDrawable(1);
        }
        if (held(roles.organization) || held(roles.yicheaccount)) {
            return getBigVDrawable(2);
        }
        return null;
    }

    /** The user certified a car (its brand logo can be shown). */
    public static boolean hasAuthenCar(User user) {
        return user != null && user.roles != null && user.roles.caridentification != null
                && user.roles.caridentification.state == 1 && user.roles.caridentification.defaultcar != null;
    }

    public static int getAuthenCarMasterId(User user) {
        return hasAuthenCar(user) ? user.roles.caridentification.defaultcar.masterbrandid : 0;
    }

    private static boolean held(Roles.Role role) {
        return role != null && role.state == 1;
    }
}
