/*
 * Keeps the option lists for the car filter menus in static fields shared by the whole process.
 * Each getter builds its list on the first call, or on the first call after a reset, and then
 * returns the same ArrayList every time, so any change made to an item is seen by every later
 * caller. The reset methods null one list or all six, and the next get rebuilds that list with its
 * starting values. Within each list every item gets the same first constructor argument: 2 for
 * price, 6 for level, 7 for sort, 10 for volume, 11 for gearbox and 12 for emission.
 */
package com.ralvadex.taoche.bean;

import java.util.ArrayList;
import java.util.List;

public class TaoCheFilterHolder {

    /**
     * 价格
     */
    private static List<TaoCheSelectBean> carPriceList;
    /**
     * 车型级别
     */
    private static List<TaoCheSelectBean> carLevelList;

    /**
     * 排序
     */
    public static List<TaoCheSelectBean> carFilterList;
    /**
     * 排量
     */
    private static List<TaoCheSelectBean> carVolumeList;

    /**
     * Built by getCarGearBoxList; null before that and after resetCarGearBox or reset.
     */
    private static List<TaoCheSelectBean> carGearBoxList;

    /**
     * Built by getCarEmissionList; null before that and after resetCarEmission or reset.
     */
    private static List<TaoCheSelectBean> carEmissionList;

    /**
     * 获取价格列表 单选
     */
    public static List<TaoCheSelectBean> getCarPriceList() {
        // Builds the list only while the field is null; later calls skip this step and return the
        // same instance, with whatever changes were made to it.
        if (carPriceList == null){
            carPriceList = new ArrayList<>();
            // First entry and the only one built with true; each item's third argument is a
            // low-high string, so "3-5万" carries "3-5".
            carPriceList.add(new TaoCheSelectBean(2,"不限","0-99999",true));
            carPriceList.add(new TaoCheSelectBean(2,"3万内","0-3",false));
            carPriceList.add(new TaoCheSelectBean(2,"3-5万","3-5",false));
            carPriceList.add(new TaoCheSelectBean(2,"5-8万","5-8",false));
            carPriceList.add(new TaoCheSelectBean(2,"8-10万","8-10",false));
            carPriceList.add(new TaoCheSelectBean(2,"10-15万","10-15",false));
            carPriceList.add(new TaoCheSelectBean(2,"15-20万","15-20",false));
            carPriceList.add(new TaoCheSelectBean(2,"20-30万","20-30",false));
            carPriceList.add(new TaoCheSelectBean(2,"30-50万","30-50",false));
            carPriceList.add(new TaoCheSelectBean(2,"50-100万","50-100",false));
            carPriceList.add(new TaoCheSelectBean(2,"100万以上","100-99999",false));
        }
        return carPriceList;
    }

    /**
     * 获取车型级别列表 多选
     * @return
     */
    public static List<TaoCheSelectBean> getCarLevelList() {
        if (carLevelList == null){
            carLevelList = new ArrayList<>();
            // The third argument is a code that does not follow list order (2, 4, 7, 6, 3, 1 and
            // so on), so code must read it from the item and not use the item's position.
            carLevelList.add(new TaoCheSelectBean(6,"微型车","2",false));
            carLevelList.add(new TaoCheSelectBean(6,"小型车","4",false));
            carLevelList.add(new TaoCheSelectBean(6,"紧凑型","7",false));
            carLevelList.add(new TaoCheSelectBean(6,"中型车","6",false));
            carLevelList.add(new TaoCheSelectBean(6,"中大型车","3",false));
            carLevelList.add(new TaoCheSelectBean(6,"豪华车","1",false));
            carLevelList.add(new TaoCheSelectBean(6,"SUV","8",false));
            carLevelList.add(new TaoCheSelectBean(6,"MPV","5",false));
            carLevelList.add(new TaoCheSelectBean(6,"跑车","9",false));
            carLevelList.add(new TaoCheSelectBean(6,"面包车","11",false));
            carLevelList.add(new TaoCheSelectBean(6,"皮卡","12",false));
        }
        return carLevelList;
    }

    /**
     * 获取筛选列表 单选
     * @return
     */
    public static List<TaoCheSelectBean> getCarFilterList() {
        // Same lazy build as the others; the public field can also be read directly, and it is
        // null until this getter has run.
        if (carFilterList == null){
            carFilterList = new ArrayList<>();
            // The only entry built with true; the other five carry two-part values such as "2-2"
            // and "2-1".
            carFilterList.add(new TaoCheSelectBean(7,"推荐","0-0",true));
            carFilterList.add(new TaoCheSelectBean(7,"价格最高","2-2",false));
            carFilterList.add(new TaoCheSelectBean(7,"价格最低","2-1",false));
            carFilterList.add(new TaoCheSelectBean(7,"时间最新","1-2",false));
            carFilterList.add(new TaoCheSelectBean(7,"车龄最少","4-2",false));
            carFilterList.add(new TaoCheSelectBean(7,"里程最少","3-1",false));
        }
        return carFilterList;
    }

    /**
     * 获取排量列表 多选
     * @return
     */
    public static List<TaoCheSelectBean> getCarVolumeList() {
        // Five items whose codes run 1 to 5 in list order, unlike the level and emission lists.
        if (carVolumeList == null){
            carVolumeList = new ArrayList<>();
            carVolumeList.add(new TaoCheSelectBean(10,"1.0L以下","1",false));
            carVolumeList.add(new TaoCheSelectBean(10,"1.0-1.6L","2",false));
            carVolumeList.add(new TaoCheSelectBean(10,"1.6-2.0L","3",false));
            carVolumeList.add(new TaoCheSelectBean(10,"2.0-3.0L","4",false));
            carVolumeList.add(new TaoCheSelectBean(10,"3.0L以上","5",false));
        }
        return carVolumeList;
    }

    /**
     * 获取变速箱列表 多选
     * @return
     */
    public static List<TaoCheSelectBean> getCarGearBoxList() {
        // Five items, with codes 1 to 5 in list order.
        if (carGearBoxList == null){
            carGearBoxList = new ArrayList<>();
            carGearBoxList.add(new TaoCheSelectBean(11,"手动","1",false));
            carGearBoxList.add(new TaoCheSelectBean(11,"自动","2",false));
            carGearBoxList.add(new TaoCheSelectBean(11,"手自一体","3",false));
            carGearBoxList.add(new TaoCheSelectBean(11,"无级变速","4",false));
            carGearBoxList.add(new TaoCheSelectBean(11,"双离合","5",false));
        }
        return carGearBoxList;
    }

    /**
     * 获取排放列表 多选
     * @return
     */
    public static List<TaoCheSelectBean> getCarEmissionList() {
        if (carEmissionList == null){
            carEmissionList = new ArrayList<>();
            // Codes here run 4, 3, 2, 1, 8, 7, 6, 5 down the list, so an item's position and its
            // code differ.
            carEmissionList.add(new TaoCheSelectBean(12,"国5","4",false));
            carEmissionList.add(new TaoCheSelectBean(12,"国4","3",false));
            carEmissionList.add(new TaoCheSelectBean(12,"国3","2",false));
            carEmissionList.add(new TaoCheSelectBean(12,"国2","1",false));
            carEmissionList.add(new TaoCheSelectBean(12,"京5","8",false));
            carEmissionList.add(new TaoCheSelectBean(12,"欧5","7",false));
            carEmissionList.add(new TaoCheSelectBean(12,"欧4","6",false));
            carEmissionList.add(new TaoCheSelectBean(12,"欧3","5",false));
        }
        return carEmissionList;
    }

    /**
     * Drops all six lists; lists and items already handed out keep their state but are no longer
     * what later getters return, since those calls rebuild fresh lists.
     */
    public static void reset(){
        carPriceList = null;
        carLevelList = null;
        carFilterList = null;
        carVolumeList = null;
        carGearBoxList = null;
        carEmissionList = null;
    }

    /**
     * Affects only the price list; the other lists keep their current items and values.
     */
    public static void resetPriceWindow(){
        carPriceList = null;
    }

    /**
     * Nulls the public carFilterList field as well, so direct readers see null until
     * getCarFilterList runs again.
     */
    public static void resetFilterWindow(){
        carFilterList = null;
    }

    public static void resetCarLevel(){
        carLevelList = null;
    }

    public static void resetCarVolume(){
        carVolumeList = null;
    }

    public static void resetCarGearBox(){
        carGearBoxList = null;
    }

    public static void resetCarEmission(){
        carEmissionList = null;
    }
}
