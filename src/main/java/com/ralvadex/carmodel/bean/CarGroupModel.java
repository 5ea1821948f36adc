/*
 * Wraps a list of car groups as one top-level object.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarGroupModel {
    public List<CarGroupBean> carGroupList;
}
