package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The series the user collected, as the personal tab shows them.
 */
public class CarFavoriteGroupBean {
    public int count;
    public List<CarItemBean> list;
}
