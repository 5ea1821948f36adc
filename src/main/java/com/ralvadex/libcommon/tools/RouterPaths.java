package com.ralvadex.libcommon.tools;

/**
 * 路由地址管理
 */
public class RouterPaths {

    /**
     * App标识
     */
    interface AppIdentity {

        /**
         * App Vendor Letters
         */
        String VENDOR = "ralvadex";
        /**
         * App Name Letters
         */
        String APP_NAME = "draronoApp";
    }

    /**
     * 跳转协议构建
     */
    interface SchemeConstants {
        /**
         * SCHEME and HOST alias the identity letters, and PREFIX reads APP_NAME directly rather
         * than HOST; the two hold the same value.
         */
        String SCHEME = AppIdentity.VENDOR;
        String HOST = AppIdentity.APP_NAME;
        String PREFIX = SCHEME + "://" + AppIdentity.APP_NAME + "/";
        /**
         * FULL_PREFIX equals PREFIX, and every module URL below is built from it, so changing the
         * prefix changes all of them.
         */
        String FULL_PREFIX = PREFIX;
    }

    /**
     * 模块统一URL
     */
    interface ModuleUrls {

        /**
         * 资讯首页
         */
        String NEWS_URL = SchemeConstants.FULL_PREFIX + "news.core";
        /**
         * 车型大全
         */
        String AUTO_MODEL_URL = SchemeConstants.FULL_PREFIX + "automodel.core";
        /**
         * 车主中心
         */
        String AUTO_SERVICE_URL = SchemeConstants.FULL_PREFIX + "autoservice.core";
        /**
         * 社区
         */
        String INTERACTION_URL = SchemeConstants.FULL_PREFIX + "interaction.core";
        /**
         * 个人中心
         */
        String PERSONAL_URL = SchemeConstants.FULL_PREFIX + "personal.core";
        /**
         * 登录模块核心
         */
        String LOGIN_URL = SchemeConstants.FULL_PREFIX + "login.core";
        /**
         * 消息中心
         */
        String MSG_CENTER_URL = SchemeConstants.FULL_PREFIX + "msgcenter.core";
        /**
         * 登录账户
         */
        String LOGIN_ACCOUNT_URL = SchemeConstants.FULL_PREFIX + "login.account";
        /**
         * 福利中心
         */
        String WELFARE_URL = SchemeConstants.FULL_PREFIX + "welfare.core";
        /**
         * 搜索模块
         */
        String SEARCH_URL = SchemeConstants.FULL_PREFIX + "search.core";

        /**
         * 推流页面
         */
        String LIVE_PUSHER_URL = SchemeConstants.FULL_PREFIX + "livepusher.core";
    }
}
