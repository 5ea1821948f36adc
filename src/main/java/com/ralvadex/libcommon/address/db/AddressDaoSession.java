/*
 * Builds one DAO per address table for a session from the master's shared configs, and registers
 * each DAO against its entity class. Each config is cloned and given the requested identity scope
 * before its DAO is made, so every session caches entities on its own. AddressDaoMaster.newSession
 * creates sessions with its own database and config map.
 */
package com.ralvadex.libcommon.address.db;

import com.ralvadex.libcommon.address.beans.City;
import com.ralvadex.libcommon.address.beans.District;
import com.ralvadex.libcommon.address.beans.Province;
import com.ralvadex.libcommon.address.beans.Street;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the address database with its four DAOs.
 */
public class AddressDaoSession extends AbstractDaoSession {

    private final DaoConfig provinceDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig districtDaoConfig;
    private final DaoConfig streetDaoConfig;

    private final ProvinceDao provinceDao;
    private final CityDao cityDao;
    private final DistrictDao districtDao;
    private final StreetDao streetDao;

    public AddressDaoSession(Database db, IdentityScopeType type,
                             Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so the scope set here belongs only to this session.
        // daoConfigMap.get returns null for a DAO class the master did not register, which would
        // fail here; AddressDaoMaster registers all four.
        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);
        districtDaoConfig = daoConfigMap.get(DistrictDao.class).clone();
        districtDaoConfig.initIdentityScope(type);
        streetDaoConfig = daoConfigMap.get(StreetDao.class).clone();
        streetDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, since each DAO takes its
        // config's scope when it is constructed.
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        districtDao = new DistrictDao(districtDaoConfig, this);
        streetDao = new StreetDao(streetDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity) or
        // load(Class, key), find the right DAO.
        registerDao(Province.class, provinceDao);
        registerDao(City.class, cityDao);
        registerDao(District.class, districtDao);
        registerDao(Street.class, streetDao);
    }

    /** Empties the identity scopes. */
    public void clear() {
        // Cached entities are dropped, so the next loads read from the database.
        provinceDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        districtDaoConfig.clearIdentityScope();
        streetDaoConfig.clearIdentityScope();
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public DistrictDao getDistrictDao() {
        return districtDao;
    }

    public StreetDao getStreetDao() {
        return streetDao;
    }
}
