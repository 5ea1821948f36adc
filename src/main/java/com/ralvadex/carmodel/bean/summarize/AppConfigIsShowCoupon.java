/*
 * Read-only config data holding a nested YchCoupon, which has an image URL and a scheme string.
 * getYchCoupon returns null until that field is filled.
 */
package com.ralvadex.carmodel.bean.summarize;

public class AppConfigIsShowCoupon {
    private YchCoupon ychCoupon;

    public YchCoupon getYchCoupon() {
        return ychCoupon;
    }

    public static class YchCoupon {
        private String imageUrl;
        private String scheme;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
