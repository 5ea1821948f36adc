/*
 * Extends TaoCheBaseBean with a public list of TaoCheScreenUsedCarBean.TaoCheRelationCity entries.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheUsedCarRecommondBean extends TaoCheBaseBean {
    public List<TaoCheScreenUsedCarBean.TaoCheRelationCity> taoCheRelationCityList;
}
