/*
 * A list of tab options, each with a public int id and text label; carInfo and remark are typed
 * Object, so readers check their runtime type before casting.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import java.util.ArrayList;
import java.util.List;

public class IntroduceNewsTabOptionBean {
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String text;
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
