/*
 * Models one description article: title, author, summary, publish time, an int news id, the
 * posting user, a content block and live counters. Content holds two lists: terms with text, value
 * and a show flag, and car entries pairing a style bean with a remark. The DynamicData counters
 * and flags and each term's show flag are the only settable fields, so they can be updated in
 * place on the held object.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;

import java.util.List;

public class CarDescriptionDetailResponseBean {
    private String author;
    private ContentBean content;
    private DynamicData dynamicData;
    private int newsId;
    private String publishTime;
    private String summary;
    private String title;
    private CarCommonUserBean user;

    public String getAuthor() {
        return author;
    }

    public ContentBean getContent() {
        return content;
    }

    public DynamicData getDynamicData() {
        return dynamicData;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    /**
     * Content of the article. Both lists stay null until assigned.
     */
    public static class ContentBean {
        private List<TermsBean> terms;
        private List<ListBean> list;

        public List<TermsBean> getTerms() {
            return terms;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A labelled term. show defaults to false and is changed only through setShow.
         */
        public static class TermsBean {
            private String text;
            private String value;
            private boolean show;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * Pairs a car style with a remark text.
         */
        public static class ListBean {
            private CarModelCommonStyleBean carInfo;
            private String remark;

            public CarModelCommonStyleBean getCarInfo() {
                return carInfo;
            }

            public String getRemark() {
                return remark;
            }
        }
    }

    /**
     * Interaction state of the article: comment and up counts plus followed and voted-up flags.
     */
    public static class DynamicData {
        private int comments;
        private int ups;
        private boolean followed;
        private boolean voteUp;

        public int getComments() {
            return comments;
        }

        public int getUps() {
            return ups;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isVoteUp() {
            return voteUp;
        }

        /**
         * Replaces the comment count without bounds checks, so a negative value is stored as
         * given.
         */
        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        /**
         * setUps and setVoteUp are separate calls with no link between them. A caller that toggles
         * a vote must update both, for example ups from 10 to 11 with voteUp true, to keep the
         * count and flag consistent.
         */
        public void setUps(int ups) {
            this.ups = ups;
        }

        public void setVoteUp(boolean voteUp) {
            this.voteUp = voteUp;
        }
    }
}
