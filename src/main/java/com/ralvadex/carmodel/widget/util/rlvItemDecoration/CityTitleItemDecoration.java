package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import java.util.List;

public class CityTitleItemDecoration {
    public CityTitleItemDecoration(CarCityChooseActivity carCityChooseActivity, List<CommonCityBean> list) {
    }
}
