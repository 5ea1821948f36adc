package com.ralvadex.carmodel.bean.carparam;

import com.ralvadex.carmodel.database.model.CarParamValue;
import java.util.List;

public class CarParamsNetBean {
    public static Object CarParamsNetDetailBean;

    public static class CarParamsNetDetailBean {
        public int carId;
        public List<CarParamValue> carParameterList;
        public String filterKey;

        public static class CarParamValue {
        }
    }
}
