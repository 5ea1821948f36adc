/*
 * Groups a brand's id, name, spelling, weight and foreign flag with the list of Serial entries
 * under it, all as public fields.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.bean.car.Serial;

import java.util.List;

public class CarSerialBean {
    public String Spell;
    public int brandId;//	品牌id
    public String brandName;//品牌名字
    public int weight;
    public boolean foreign;
    public List<Serial> serialList;
}
