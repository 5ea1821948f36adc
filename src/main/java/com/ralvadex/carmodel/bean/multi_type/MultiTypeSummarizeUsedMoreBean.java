/*
 * A summarize more-link row for used cars: a flag, a serial id, a title and a URL, each readable
 * and settable.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeUsedMoreBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    /**
     * Defaults to false. Its accessors are getIsRenZhengUsedCar and setIsRenZhengUsedCar, so
     * JavaBeans introspection sees a property named isRenZhengUsedCar.
     */
    private boolean isRenZhengUsedCar;
    private String serialId;
    private String title;
    private String url;

    public boolean getIsRenZhengUsedCar() {
        return isRenZhengUsedCar;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setIsRenZhengUsedCar(boolean isRenZhengUsedCar) {
        this.isRenZhengUsedCar = isRenZhengUsedCar;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
