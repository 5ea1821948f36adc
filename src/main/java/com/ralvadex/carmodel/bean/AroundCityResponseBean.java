/*
 * Wraps a list of common city beans under the field list, read through getList.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.locate.model.CommonCityBean;
import java.util.List;

public class AroundCityResponseBean {
    private List<CommonCityBean> list;

    public List<CommonCityBean> getList() {
        return list;
    }
}
