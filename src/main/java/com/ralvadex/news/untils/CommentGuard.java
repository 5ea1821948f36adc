package com.ralvadex.news.untils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the comment a reader wrote on an article that could not be sent (kept by article), so the
 * article's page offers it again; and the sign-in the server asks for (user state 1 sign in, 2
 * signed out).
 */
public final class CommentGuard {
    private static final Map<String, String> PENDING = new HashMap<>();
    private static String pendingComment;

    private CommentGuard() {
    }

    public static void keep(String newsId, String comment) {
        if (!TextUtils.isEmpty(newsId) && !TextUtils.isEmpty(comment)) {
            PENDING.put(newsId, comment);
        }
    }

    /** True when a signed-in reader has a kept comment on this article (then getPendingComment). */
    public static boolean check(String newsId, Activity activity) {
        pendingComment = newsId == null ? null : PENDING.get(newsId);
        return pendingComment != null && UserManager.getInstance().isLoggedIn();
    }

    public static String getPendingComment() {
        return pendingComment;
    }

    public static void login(Activity activity) {
        LoginHelper.requestLogin(activity);
    }

    public static void logout() {
        PENDING.clear();
        pendingComment = null;
    }
}
