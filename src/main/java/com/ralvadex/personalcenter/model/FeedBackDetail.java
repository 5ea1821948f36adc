package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * A feedback thread: the user's feedback and the replies and follow-ups to it.
 */
public class FeedBackDetail {
    public MainfeedbackBean mainfeedback;
    public List<DetaillistBean> detaillist;

    public MainfeedbackBean getMainfeedback() {
        return mainfeedback;
    }

    public List<DetaillistBean> getDetaillist() {
        return detaillist;
    }

    /**
     * The feedback itself: its text, when it was sent and its pictures (URLs separated by commas).
     */
    public static class MainfeedbackBean {
        public List<ContentBean> content;
        public String createtime;
        public String images;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getImages() {
            return images;
        }

        public static class ContentBean {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * A follow-up: datatype 1 the user's own addition, 2 a reply of the support team, anything else an automatic answer.
     */
    public static class DetaillistBean {
        public List<ContentBeanX> content;
        public String images;
        public int datatype;
        public String createtime;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public int getDatatype() {
            return datatype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public static class ContentBeanX {
            public String content;
            public String style;

            public String getContent() {
                return content;
            }

            public String getStyle() {
                return style;
            }
        }
    }
}
