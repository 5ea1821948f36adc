/*
 * Holds a display name and the same Roles type that CarCommonUserBean uses.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class User {
    public CarCommonUserBean.Roles roles;
    public String showname;

    public String getShowname() {
        return showname;
    }
}
