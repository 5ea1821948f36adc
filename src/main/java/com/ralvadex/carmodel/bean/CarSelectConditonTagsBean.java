/*
 * Holds one selection-condition tag: its id, its text value and its source type.
 */
package com.ralvadex.carmodel.bean;

public class CarSelectConditonTagsBean extends CarSelectBaseBean {
    public int id;
    public String value;
    public int type;//是0从期望里面选则，1从当前车选则
}
