/*
 * Builds and holds the DAOs for master brands, series and series images over one database. For
 * each DAO, the constructor clones its config from the passed map, sets up its identity scope for
 * the given type and builds it on this session. It then registers each DAO under its entity class.
 * clear empties those three scopes.
 */
package com.ralvadex.cardao.db;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.cardao.bean.SerialImg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the car database with the master brand, series and series picture DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig masterBrandDaoConfig;
    private final DaoConfig serialDaoConfig;
    private final DaoConfig serialImgDaoConfig;

    private final MasterBrandDao masterBrandDao;
    private final SerialDao serialDao;
    private final SerialImgDao serialImgDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from the map's template config. The
        // map must hold all three DAO classes, or get returns null and clone throws
        // NullPointerException.
        masterBrandDaoConfig = daoConfigMap.get(MasterBrandDao.class).clone();
        masterBrandDaoConfig.initIdentityScope(type);
        serialDaoConfig = daoConfigMap.get(SerialDao.class).clone();
        serialDaoConfig.initIdentityScope(type);
        serialImgDaoConfig = daoConfigMap.get(SerialImgDao.class).clone();
        serialImgDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, so it starts with the
        // scope type chosen.
        masterBrandDao = new MasterBrandDao(masterBrandDaoConfig, this);
        serialDao = new SerialDao(serialDaoConfig, this);
        serialImgDao = new SerialImgDao(serialImgDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as
        // insert(entity), find the DAO for that class.
        registerDao(MasterBrand.class, masterBrandDao);
        registerDao(Serial.class, serialDao);
        registerDao(SerialImg.class, serialImgDao);
    }

    /**
     * Empties only the cached entities of the three identity scopes; rows in the database stay,
     * and later loads read them again.
     */
    public void clear() {
        masterBrandDaoConfig.clearIdentityScope();
        serialDaoConfig.clearIdentityScope();
        serialImgDaoConfig.clearIdentityScope();
    }

    public MasterBrandDao getMasterBrandDao() {
        return masterBrandDao;
    }

    public SerialDao getSerialDao() {
        return serialDao;
    }

    public SerialImgDao getSerialImgDao() {
        return serialImgDao;
    }
}
