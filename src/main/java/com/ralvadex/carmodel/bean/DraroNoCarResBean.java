/*
 * Groups several feature flags and labels for a car screen as public nested holders, plus one
 * invoice header bean read through a getter. Each nested holder carries only a show flag, a name,
 * a URL or a text string. The flag types differ: XunJia.shown, CarPingXing.isshow and
 * CarDraroNoHui.isshow are booleans, while JiangJia.shown is an int.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;

public class DraroNoCarResBean {
    /**
     * carPingxing and dianpingbang share the CarPingXing type, each with its own isshow flag and
     * name.
     */
    public CarPingXing carPingxing;
    public CarShow carShow;
    public CarDraroNoHui carTehuiShow;
    public CarPingXing dianpingbang;
    public JiangJia jiangJia;
    public shangShiTiXing shangShiTiXing;
    public XunJia xunJia;
    private InvoiceHomeHeaderBean fapiaoJianew;

    public InvoiceHomeHeaderBean getFapiaoJianew() {
        return fapiaoJianew;
    }

    public static class shangShiTiXing {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * name, url and show are private and read only through getters, unlike the public fields of
     * the other holders.
     */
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
        /**
         * Unlike XunJia.shown, this flag is an int, so callers compare it as a number rather than
         * test it as a boolean; an unset value reads as 0.
         */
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
}
