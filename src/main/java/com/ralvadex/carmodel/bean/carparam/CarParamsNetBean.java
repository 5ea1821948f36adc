package com.ralvadex.carmodel.bean.carparam;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The cars' parameter values (carStylePropertiesUrl): per car, its values by parameter key; a value
 * is a list of items (icon, title, description).
 */
@Keep
public class CarParamsNetBean {
    public List<CarParamsNetDetailBean> paramList;

    @Keep
    public static class CarParamsNetDetailBean {
        public int carId;
        public List<CarParamValue> carParameterList;
        public String filterKey;

        @Keep
        public static class CarParamValue {
            /** The value of a parameter a car does not have (compared by identity). */
            public static final CarParamValue EMPTY_ONE = new CarParamValue();

            public String paramKey;
            public List<CarParamsDetail> itemList;
            public boolean isConfigure;

            @Keep
            public static class CarParamsDetail {
                public String icon;
                public String title;
                public String des;
            }
        }
    }
}
