package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The banners of the wallet card.
 */
public class WalletBanner {
    public List<Banner> banners;

    public static class Banner {
        public String image;
        public String button;
        public String url;
    }
}
