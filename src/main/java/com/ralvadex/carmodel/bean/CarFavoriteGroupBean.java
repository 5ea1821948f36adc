/*
 * Groups favourite cars as a list, with a count kept as a separate field.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarFavoriteGroupBean {
    public int count;
    public List<CarFavoriteBean> list;
}
