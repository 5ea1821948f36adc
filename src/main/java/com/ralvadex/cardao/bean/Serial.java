/*
 * Holds one car series row (identity, brand and maker, naming, pricing and status fields) plus a
 * cover image loaded on demand from the database. The object is attached to a DaoSession through
 * __setDaoSession, and only then can getSerialImg load the image and delete, refresh and update
 * reach the SerialDao. The image is looked up by the series' own serialId and cached together with
 * the key it was loaded for, so a changed serialId triggers a fresh load. The status, market tag,
 * tag list and AR node fields are filled only through setters.
 */
package com.ralvadex.cardao.bean;

import com.ralvadex.cardao.db.SerialDao;
import com.ralvadex.cardao.db.SerialImgDao;
import com.ralvadex.cardao.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Serial {

    private Long serialId;//    车系id
    private Integer ver;//    车系机构版本号(int)
    private Integer sort;//    车系机构下排序
    private Integer brandId;//    车系所属品牌id
    private String brandName;//    车系所属品牌名称
    private Long masterId;//    车系所属厂商id
    private String masterName;//    车系所属厂商名称
    private String serialName;//    车系名称
    private String initial;//    车系字母
    private String saleStatus;//    车系销售状态
    private String referPrice;//    车系指导价
    private String modelTagsStatic;//    车系下所有车款的取值范围
    private boolean arStatus;//    是否存在ar模型, true:有, false:没有
    private String carNum;//    车系下所有车款数量
    private String allSpell;//    车系拼接字符串
    private SerialImg serialImg;//封面图
    /**
     * Key the cached serialImg was loaded for; null means not yet resolved. Being transient keeps
     * these session fields out of Java serialization, and Gson also skips transient fields by
     * default.
     */
    private transient Long serialImg__resolvedKey;
    private transient DaoSession daoSession;
    private transient SerialDao myDao;
    private int status;
    private CarTag carMarket;//车系行情
    private List<CarTag> modelTagsDynamic;//车系下所有车款的取值范围
    private ArNode arNode;     //ar数据
    private Integer isGrandBrand;  // 是否是大牌
    private Integer isNewEnergy;//是否是新能源车系
    private String whiteImg;


    public Serial() {
    }

    /**
     * Sets eighteen scalar fields only. serialImg, status, carMarket, modelTagsDynamic and arNode
     * keep their defaults (null or 0) and must be set afterwards.
     */
    public Serial(Long serialId, Integer ver, Integer sort, Integer brandId, String brandName, Long masterId, String masterName, String serialName, String initial, String saleStatus, String referPrice, String modelTagsStatic, boolean arStatus, String carNum, String allSpell, Integer isGrandBrand, Integer isNewEnergy, String whiteImg) {
        this.serialId = serialId;
        this.ver = ver;
        this.sort = sort;
        this.brandId = brandId;
        this.brandName = brandName;
        this.masterId = masterId;
        this.masterName = masterName;
        this.serialName = serialName;
        this.initial = initial;
        this.saleStatus = saleStatus;
        this.referPrice = referPrice;
        this.modelTagsStatic = modelTagsStatic;
        this.arStatus = arStatus;
        this.carNum = carNum;
        this.allSpell = allSpell;
        this.isGrandBrand = isGrandBrand;
        this.isNewEnergy = isNewEnergy;
        this.whiteImg = whiteImg;
    }

    public Long getSerialId() {
        return serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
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

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getModelTagsStatic() {
        return modelTagsStatic;
    }

    public void setModelTagsStatic(String modelTagsStatic) {
        this.modelTagsStatic = modelTagsStatic;
    }

    public boolean getArStatus() {
        return arStatus;
    }

    public void setArStatus(boolean arStatus) {
        this.arStatus = arStatus;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getAllSpell() {
        return allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public ArNode getArNode() {
        return arNode;
    }

    public void setArNode(ArNode arNode) {
        this.arNode = arNode;
    }

    public Integer getIsGrandBrand() {
        return isGrandBrand;
    }

    /**
     * Unlike the earlier setters, this one and every later setter return this for chaining.
     */
    public Serial setIsGrandBrand(Integer isGrandBrand) {
        this.isGrandBrand = isGrandBrand;
        return this;
    }

    public Integer getIsNewEnergy() {
        return isNewEnergy;
    }

    public Serial setIsNewEnergy(Integer isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
        return this;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public SerialImg getSerialImg() {
        // The image shares the series key and is loaded by this.serialId. Example: after a load
        // for id 12, a later call with serialId still 12 returns the cached image; after
        // setSerialId(15) the keys differ and the image for 15 is loaded.
        Long __key = this.serialId;
        if (serialImg__resolvedKey == null || !serialImg__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Reached only when a load is needed, so a cached image is still returned on a
            // detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SerialImgDao targetDao = daoSession.getSerialImgDao();
            // The load runs outside the lock. If no row exists the result is null, and resolvedKey
            // still records the key, so the same id is not queried again.
            SerialImg serialImgNew = targetDao.load(__key);
            // Both fields are written under the same lock that setSerialImg uses, so the image and
            // its key always change together.
            synchronized (this) {
                serialImg = serialImgNew;
                serialImg__resolvedKey = __key;
            }
        }
        return serialImg;
    }

    public void setSerialImg(SerialImg serialImg) {
        synchronized (this) {
            this.serialImg = serialImg;
            // Setting an image also rewrites this series' own serialId to the image's id, and
            // passing null clears serialId. The resolved key is updated too, so the next
            // getSerialImg returns this image without a load.
            serialId = serialImg == null ? null : serialImg.getSerialId();
            serialImg__resolvedKey = serialId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update all need __setDaoSession to have been called with a non-null
        // session first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Attaches this entity to the given DAO session, or detaches it when null.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both fields; after that delete, refresh, update, and getSerialImg
        // when a load is needed all throw DaoException.
        myDao = daoSession != null ? daoSession.getSerialDao() : null;
    }

    public CarTag getCarMarket() {
        return carMarket;
    }

    public Serial setCarMarket(CarTag carMarket) {
        this.carMarket = carMarket;
        return this;
    }

    /**
     * Reads the modelTagsDynamic list; the String field modelTagsStatic is separate and has its
     * own accessors.
     */
    public List<CarTag> getModelTags() {
        return modelTagsDynamic;
    }

    public Serial setModelTags(List<CarTag> modelTags) {
        this.modelTagsDynamic = modelTags;
        return this;
    }

    public String getWhiteImg() {
        return whiteImg;
    }

    public Serial setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public Serial setStatus(int status) {
        this.status = status;
        return this;
    }

}
