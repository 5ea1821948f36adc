/*
 * One import model by string modelId, with its modelName and brandName, read-only through getters.
 */
package com.ralvadex.carmodel.bean;

public class ImportSerialBean {
    private String brandName;
    private String modelId;
    private String modelName;

    public String getBrandName() {
        return brandName;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }
}
