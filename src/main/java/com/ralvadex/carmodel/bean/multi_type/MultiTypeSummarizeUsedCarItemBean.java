/*
 * A summarize used-car row holding a position, a serial id and a UsedCarListBean.ListBean, each
 * with a getter and setter.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeUsedCarItemBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private int CPos;
    private String serialId;
    /**
     * Fully qualified to com.ralvadex.carmodel.bean.UsedCarListBean.ListBean. Inside this class a
     * bare ListBean would mean the nested type declared below, which is a different class.
     */
    private com.ralvadex.carmodel.bean.UsedCarListBean.ListBean usedCarBean;
    /**
     * Shadows the base field; setSummarizeType writes this copy.
     */
    private int summarizeType;

    public int getCPos() {
        return CPos;
    }

    public String getSerialId() {
        return serialId;
    }

    public com.ralvadex.carmodel.bean.UsedCarListBean.ListBean getUsedCarBean() {
        return usedCarBean;
    }

    public void setCPos(int CPos) {
        this.CPos = CPos;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public void setUsedCarBean(com.ralvadex.carmodel.bean.UsedCarListBean.ListBean usedCarBean) {
        this.usedCarBean = usedCarBean;
    }

    /**
     * A nested type with Object-typed carInfo and remark. It is not the type of the usedCarBean
     * field.
     */
    public static class ListBean {
        private Object carInfo;
        private Object remark;

        public Object getCarInfo() {
            return carInfo;
        }

        public Object getRemark() {
            return remark;
        }
    }
}
