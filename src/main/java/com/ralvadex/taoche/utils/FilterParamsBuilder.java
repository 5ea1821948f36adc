/*
 * Turns the user's selected used-car filter options into seven JSON strings, one slot per filter,
 * chosen by each option's numeric type. Options of type 4 are gathered and merged into a single
 * usertype parameter bean, while options of types 5, 6, 9, 10, 11 and 12 are each serialized as
 * they are. The returned array has a fixed order: usertype, mileage, plate, emission, gear box,
 * series and no-intent serial. Callers must read it by position.
 */
package com.ralvadex.taoche.utils;

import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.bean.TaoCheCarParamBean;
import com.ralvadex.taoche.bean.TaoCheSelectBean;

import java.util.ArrayList;
import java.util.List;

//二手车筛选参数构造工具类
public class FilterParamsBuilder {
    public static String[] buildFilterParams(List<TaoCheSelectBean> selects) {
        // Every slot starts empty, so a type absent from the selection, or an empty selection
        // list, leaves an empty string at that position.
        String UserType = "";
        String mileage = "";
        String plate = "";
        String emission = "";
        String gearBox = "";
        String series = "";
        String noIntentSerial = "";
        if (!ListUtils.isEmpty(selects)) {
            List<TaoCheSelectBean> list = new ArrayList<>();
            for (int i = 0; i < selects.size(); i++) {
                if (selects.get(i).getType() == 4) {
                    list.add(selects.get(i));
                } else if (selects.get(i).getType() == 5) {
                    // If several options share one of these single-slot types, the last one in the
                    // list wins, because each assignment overwrites the earlier JSON. Types not
                    // listed here are ignored.
                    mileage = GsonFactory.createGson().toJson(selects.get(i));
                } else if (selects.get(i).getType() == 6) {
                    plate = GsonFactory.createGson().toJson(selects.get(i));
                } else if (selects.get(i).getType() == 9) {
                    emission = GsonFactory.createGson().toJson(selects.get(i));
                } else if (selects.get(i).getType() == 10) {
                    gearBox = GsonFactory.createGson().toJson(selects.get(i));
                } else if (selects.get(i).getType() == 11) {
                    series = GsonFactory.createGson().toJson(selects.get(i));
                } else if (selects.get(i).getType() == 12) {
                    noIntentSerial = GsonFactory.createGson().toJson(selects.get(i));
                }
            }
            // 类型4的选项合并为一个usertype参数，名称和值以逗号拼接
            if (!ListUtils.isEmpty(list)) {
                TaoCheCarParamBean userTypeBean = new TaoCheCarParamBean();
                userTypeBean.paramKey = "usertype";
                // The first item seeds both fields, so no leading comma appears. Options named A
                // and B with values 1 and 2 end as name "A,B" and paramValue "1,2".
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        userTypeBean.name = list.get(i).getName();
                        userTypeBean.paramValue = list.get(i).getValue();
                    } else {
                        userTypeBean.name += "," + list.get(i).getName();
                        userTypeBean.paramValue += "," + list.get(i).getValue();
                    }
                }
                UserType = GsonFactory.createGson().toJson(userTypeBean);
            }
        }
        return new String[]{UserType, mileage, plate, emission, gearBox, series, noIntentSerial};
    }
}
