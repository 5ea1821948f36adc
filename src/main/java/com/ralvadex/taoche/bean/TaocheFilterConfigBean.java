/*
 * Holds four filter option lists, each a list of TaoCheSelectBean, for level, displacement,
 * gearbox and emission, on top of TaoCheBaseBean. Each list is stored and returned by reference
 * through plain accessors, so changes made through a returned list show in this bean, and a list
 * stays null until its setter runs.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * 淘车筛选配置Bean
 */
public class TaocheFilterConfigBean extends TaoCheBaseBean {

    private List<TaoCheSelectBean> carLevelFilterList;//级别
    private List<TaoCheSelectBean> carVolumeFilterList;//排量
    private List<TaoCheSelectBean> carGearBoxFilterList;//变速箱
    private List<TaoCheSelectBean> carEmissionFilterList;//排放

    public List<TaoCheSelectBean> getCarLevelFilterList() {
        return carLevelFilterList;
    }

    public void setCarLevelFilterList(List<TaoCheSelectBean> carLevelFilterList) {
        this.carLevelFilterList = carLevelFilterList;
    }

    public List<TaoCheSelectBean> getCarVolumeFilterList() {
        return carVolumeFilterList;
    }

    public void setCarVolumeFilterList(List<TaoCheSelectBean> carVolumeFilterList) {
        this.carVolumeFilterList = carVolumeFilterList;
    }

    public List<TaoCheSelectBean> getCarGearBoxFilterList() {
        return carGearBoxFilterList;
    }

    public void setCarGearBoxFilterList(List<TaoCheSelectBean> carGearBoxFilterList) {
        this.carGearBoxFilterList = carGearBoxFilterList;
    }

    public List<TaoCheSelectBean> getCarEmissionFilterList() {
        return carEmissionFilterList;
    }

    public void setCarEmissionFilterList(List<TaoCheSelectBean> carEmissionFilterList) {
        this.carEmissionFilterList = carEmissionFilterList;
    }
}
