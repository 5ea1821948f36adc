/*
 * Extends TaoCheBaseBean with a public list of TaoCheScreenUsedCarBean.TaoCheHotSerialCar entries.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheUsedCarBean extends TaoCheBaseBean {
    public List<TaoCheScreenUsedCarBean.TaoCheHotSerialCar> hotSerialsList;
}
