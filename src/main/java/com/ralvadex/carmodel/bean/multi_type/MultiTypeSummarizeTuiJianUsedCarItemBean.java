/*
 * A summarize used-car row with a position, a serial id and two TaoCheUsedCarListCopyBean fields,
 * plus its own summarizeType field.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.TaoCheUsedCarListCopyBean;

public class MultiTypeSummarizeTuiJianUsedCarItemBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    /**
     * Written by setCPos and read by getCPos. Nothing here checks its range, so zero or negative
     * values are kept as given.
     */
    private int CPos;
    private TaoCheUsedCarListCopyBean commendUsedCarBean;
    private String serialId;
    private int summarizeType;
    private TaoCheUsedCarListCopyBean usedCarBean;

    public int getCPos() {
        return CPos;
    }

    public TaoCheUsedCarListCopyBean getCommendUsedCarBean() {
        return commendUsedCarBean;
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

    public void setUsedCarBean(TaoCheUsedCarListCopyBean usedCarBean) {
        this.usedCarBean = usedCarBean;
    }
}
