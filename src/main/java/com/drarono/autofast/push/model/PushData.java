package com.drarono.autofast.push.model;

/**
 * A pushed message: its title and text, and in extra the page (schema URL) it opens, how it is
 * shown and the push plan it belongs to.
 */
public class PushData {

    private String title;
    private String content;
    private Extra extra;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Extra getExtra() {
        return extra;
    }

    public static class Extra {

        private String schemaurl;
        private String showtype;
        private String planid;

        public String getSchemaurl() {
            return schemaurl;
        }

        public String getShowtype() {
            return showtype;
        }

        public String getPlanid() {
            return planid;
        }
    }
}
