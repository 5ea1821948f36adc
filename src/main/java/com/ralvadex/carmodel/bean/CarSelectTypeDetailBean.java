package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanOne;
import java.util.List;

public class CarSelectTypeDetailBean {
    public CharSequence year;
    public List<CarSelectTypeDetailBeanOne> yearList;
}
