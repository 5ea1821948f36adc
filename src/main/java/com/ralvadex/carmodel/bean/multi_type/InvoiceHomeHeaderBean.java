/*
 * Holds a list of cover entries, each with a brand id, name, picture and value string. Neither
 * class has setters, and getCover returns the stored list itself, so edits to it change this bean.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

public class InvoiceHomeHeaderBean {
    private List<CoverBean> cover;

    public List<CoverBean> getCover() {
        return cover;
    }

    public static class CoverBean {
        private String brandId;
        private String name;
        private String pic;
        private String value;

        public String getBrandId() {
            return brandId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getValue() {
            return value;
        }
    }
}
