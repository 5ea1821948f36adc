package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;

public class ViewUtils {
    public static int getViewHeight(CarModelIntroduceActivity carModelIntroduceActivity) {
        return 0;
    }
}
