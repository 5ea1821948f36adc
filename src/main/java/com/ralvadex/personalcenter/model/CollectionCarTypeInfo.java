/*
 * Holds a list of series, each with its id, name, picture, price range and tags as id and value
 * pairs.
 */
package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * Series offered for the user's interest: name, picture, price range and tags.
 */
public class CollectionCarTypeInfo {
    /**
     * No list is created here, so this stays null unless it is set from outside.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String serialId;
        public String serialName;
        public String imageUrl;
        public String priceRange;
        /**
         * getModelTags returns this field itself, so it can be null when no tags were set, and
         * callers should check for that.
         */
        public List<ModelTagsBean> modelTags;

        public String getSerialId() {
            return serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public List<ModelTagsBean> getModelTags() {
            return modelTags;
        }

        public static class ModelTagsBean {
            public int id;
            public String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
