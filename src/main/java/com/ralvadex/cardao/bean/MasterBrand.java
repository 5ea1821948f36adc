/*
 * A row of the master-brand table held as a plain object: id, name, logo, initial, weight, spell,
 * sale status, ver, sort and two flags. Every field except weight is boxed, so each can be null,
 * while weight is a primitive and is 0 when unset.
 */
package com.ralvadex.cardao.bean;

/**
 * A car master brand row (table MasterBrand).
 */
public class MasterBrand {
    /**
     * The id is a boxed Long, so it can be null; unboxing a null id to long throws
     * NullPointerException.
     */
    private Long masterId;
    private String masterName;
    private String logoUrl;
    private String initial;
    /**
     * weight is a primitive int, so a brand built with the empty constructor has weight 0, not
     * null as the other fields have.
     */
    private int weight;
    private String spell;
    private Integer saleStatus;
    private Integer ver;
    private Integer sort;
    /**
     * The two flags are Integer, not boolean, so callers compare their values and must allow for
     * null.
     */
    private Integer isGrandBrand;
    private Integer isNewEnergy;

    /**
     * Sets every field in declaration order; weight is an int parameter, so passing a null Integer
     * for it throws NullPointerException at the call.
     */
    public MasterBrand(Long masterId, String masterName, String logoUrl, String initial, int weight, String spell, Integer saleStatus, Integer ver, Integer sort, Integer isGrandBrand, Integer isNewEnergy) {
        this.masterId = masterId;
        this.masterName = masterName;
        this.logoUrl = logoUrl;
        this.initial = initial;
        this.weight = weight;
        this.spell = spell;
        this.saleStatus = saleStatus;
        this.ver = ver;
        this.sort = sort;
        this.isGrandBrand = isGrandBrand;
        this.isNewEnergy = isNewEnergy;
    }

    /**
     * Leaves every field null except weight, which is 0.
     */
    public MasterBrand() {
    }

    public Long getMasterId() {
        return masterId;
    }

    public void setMasterId(Long masterId) {
        this.masterId = masterId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public Integer getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(Integer saleStatus) {
        this.saleStatus = saleStatus;
    }

    public Integer getVer() {
        return ver;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns the boxed flag; writing "if (b.getIsGrandBrand() == 1)" throws when the flag is
     * null.
     */
    public Integer getIsGrandBrand() {
        return isGrandBrand;
    }

    public void setIsGrandBrand(Integer isGrandBrand) {
        this.isGrandBrand = isGrandBrand;
    }

    public Integer getIsNewEnergy() {
        return isNewEnergy;
    }

    public void setIsNewEnergy(Integer isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
    }
}
