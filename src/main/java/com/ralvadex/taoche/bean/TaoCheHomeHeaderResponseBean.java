/*
 * Holds the used-car home head, with one getter and setter pair per section. The nested classes
 * describe the entries of the tile, brand and label lists. Each field stays null until it is set,
 * and lists are stored and returned by reference, so a caller should check for null before reading
 * a section.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * Head of the used-car home: shortcut tiles, five hot brands, filter labels, one operating slot
 * and the guess-you-like cars.
 */
public class TaoCheHomeHeaderResponseBean {

    /**
     * The same entry type is carried, one list per row, by TaoCheHomeHeaderTangDouBean.
     */
    private List<TagsListBean> tagsList;
    /**
     * The same entry type is carried by the TaoCheHomeHeaderBrandBean row.
     */
    private List<BrandsListBean> brandsList;
    /**
     * The same entry type is carried by the TaoCheHomeHeaderFilterBean row.
     */
    private List<LabelsListBean> labelsList;
    /**
     * A single object rather than a list: the head has at most one operating slot.
     */
    private TaoCheAdvertisementBean usedOperatePosition;
    /**
     * Unlike the other lists, its entries are listing beans, not nested types of this class.
     */
    private List<TaoCheUsedCarListBean> guessFavorVoList;

    public List<TagsListBean> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<TagsListBean> tagsList) {
        this.tagsList = tagsList;
    }

    public List<BrandsListBean> getBrandsList() {
        return brandsList;
    }

    public void setBrandsList(List<BrandsListBean> brandsList) {
        this.brandsList = brandsList;
    }

    public List<LabelsListBean> getLabelsList() {
        return labelsList;
    }

    public void setLabelsList(List<LabelsListBean> labelsList) {
        this.labelsList = labelsList;
    }

    public TaoCheAdvertisementBean getUsedOperatePosition() {
        return usedOperatePosition;
    }

    public void setUsedOperatePosition(TaoCheAdvertisementBean usedOperatePosition) {
        this.usedOperatePosition = usedOperatePosition;
    }

    public List<TaoCheUsedCarListBean> getGuessFavorVoList() {
        return guessFavorVoList;
    }

    public void setGuessFavorVoList(List<TaoCheUsedCarListBean> guessFavorVoList) {
        this.guessFavorVoList = guessFavorVoList;
    }

    /**
     * A shortcut tile: title, icon and the scheme it opens.
     */
    public static class TagsListBean {
        /**
         * No setter or constructor in this class assigns these fields; code can only read them.
         */
        private String title;
        private String image;
        private String urlschema;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrlschema() {
            return urlschema;
        }
    }

    /**
     * A hot brand: id, name and logo.
     */
    public static class BrandsListBean {
        /**
         * Read-only here: no setter or constructor assigns these fields.
         */
        private String brandId;
        private String brandName;
        private String logoUrl;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }

    /**
     * A filter label: text and the filter key and value it opens the list with.
     */
    public static class LabelsListBean {
        /**
         * Read-only here: no setter or constructor assigns these fields.
         */
        private String name;
        private String paramsKey;
        private String paramsValue;

        public String getName() {
            return name;
        }

        public String getParamsKey() {
            return paramsKey;
        }

        public String getParamsValue() {
            return paramsValue;
        }
    }
}
