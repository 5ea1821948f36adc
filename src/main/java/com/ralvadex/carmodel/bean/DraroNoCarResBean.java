package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;

public class DraroNoCarResBean {
    public CarPingXing carPingxing;
    public CarShow carShow;
    public CarDraroNoHui carTehuiShow;
    public Object dianpingbang;
    public JiangJia jiangJia;
    public shangShiTiXing shangShiTiXing;
    public XunJia xunJia;
    // The lead sheets' part of the config ("draronoCar_jisu"): the car-switch prompt, how many
    // dealers a test-drive sheet preselects, and the texts of the price hint and the success page.
    public Object chekuanyetanchuang;
    public ShiJiaShuJu shijiashuju;
    public LizText lizText;
    public LizText successText;
    private InvoiceHomeHeaderBean fapiaoJianew;

    public InvoiceHomeHeaderBean getFapiaoJianew() {
        return fapiaoJianew;
    }

    public static class shangShiTiXing {
        private CharSequence text;

        public CharSequence getText() {
            return text;
        }
    }

    public static class CarShow {
        private String name;
        private String url;
        private boolean show;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return show;
        }
    }

    public static class XunJia {
        public boolean shown;
    }

    public static class JiangJia {
        public int shown;
    }

    public static class CarPingXing {
        public boolean isshow;
        public String name;
    }

    public static class CarDraroNoHui {
        public boolean isshow;
        public String name;
        public String url;
    }

    public static class ShiJiaShuJu {
        public int xuanzhongShu;
    }

    public static class LizText {
        public String text;
    }
}
