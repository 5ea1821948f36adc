/*
 * Models the head of a series introduction page: car card entries, the series head info, a tab
 * table and a view info block. The table lists page labels, each with an id and title, plus a
 * default selected id. View info holds images, inner and outer strings, a photo count, a default
 * selection index and a haveVi flag. Everything is read through getters; no setter is declared.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import java.util.List;

public class CarModelIntroduceHeadBean {
    private List<SummarizeCarCardEntranceBean> carCards;
    private SummarizeHeadSerialInfoBean serialInfo;
    private TableBean table;
    private ViewInfoBean viewInfo;

    public List<SummarizeCarCardEntranceBean> getCarCards() {
        return carCards;
    }

    public SummarizeHeadSerialInfoBean getSerialInfo() {
        return serialInfo;
    }

    public TableBean getTable() {
        return table;
    }

    public ViewInfoBean getViewInfo() {
        return viewInfo;
    }

    /**
     * Picture block of the head. images stays null until assigned, so check it before iterating.
     */
    public static class ViewInfoBean {
        private String contentinfo;
        /**
         * An int index here, while TableBean.defaultSelected is a String.
         */
        private int defaultSelect;
        private List<ImagesBean> images;
        private String inner;
        private String outer;
        private String photoCount;
        private boolean haveVi;

        public String getContentinfo() {
            return contentinfo;
        }

        public int getDefaultSelect() {
            return defaultSelect;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getInner() {
            return inner;
        }

        public String getOuter() {
            return outer;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public boolean isHaveVi() {
            return haveVi;
        }

        /**
         * One image with an int group id, a path, a url and the owning series id as a string.
         */
        public static class ImagesBean {
            private int groupId;
            /**
             * id is typed Object, unlike the int groupId, so check it before using it as a number
             * or text.
             */
            private Object id;
            private String path;
            private String serialId;
            private String url;

            public int getGroupId() {
                return groupId;
            }

            public Object getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getSerialId() {
                return serialId;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A video's file path and a picture string.
         */
        public static class VideoBean {
            private String filePath;
            private String picture;

            public String getFilePath() {
                return filePath;
            }

            public String getPicture() {
                return picture;
            }
        }

        /**
         * Nested type with no members, as is ImageBean below.
         */
        public static class ArInfo {
        }

        public static class ImageBean {
        }
    }

    /**
     * Tab setup: page labels plus the one selected by default.
     */
    public static class TableBean {
        /**
         * A String, the same type as each label's id.
         */
        private String defaultSelected;
        private List<PageLabelsBean> pageLabels;

        public String getDefaultSelected() {
            return defaultSelected;
        }

        public List<PageLabelsBean> getPageLabels() {
            return pageLabels;
        }

        public static class PageLabelsBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
