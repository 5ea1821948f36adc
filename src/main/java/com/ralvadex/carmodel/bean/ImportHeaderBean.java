/*
 * Header of the import car page: hotMasterBrands reuses ImportBrandBean, so each entry also
 * carries its writable group and showInitial fields, and hotModels lists models with brand name,
 * id, image and name.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ImportHeaderBean {
    private List<ImportBrandBean> hotMasterBrands;
    private List<HotModelsBean> hotModels;

    public List<ImportBrandBean> getHotMasterBrands() {
        return hotMasterBrands;
    }

    public List<HotModelsBean> getHotModels() {
        return hotModels;
    }

    /**
     * modelId is a string here, unlike the numeric ids of several home beans, so compare it as
     * text.
     */
    public static class HotModelsBean {
        private String brandName;
        private String modelId;
        private String modelImage;
        private String modelName;

        public String getBrandName() {
            return brandName;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelImage() {
            return modelImage;
        }

        public String getModelName() {
            return modelName;
        }
    }
}
