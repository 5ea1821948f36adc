/*
 * Keeps a local SQLite copy of a four-level address hierarchy (province, city, district, street)
 * and updates it from a server change set. openDatabase must run first: it builds the open helper,
 * session and the four DAOs that every save, delete and query method uses, and until then writes
 * do nothing and reads return null or an empty list. checkForUpdates reads the newest stored
 * timestamp across the four tables on the I/O scheduler, then hands it to fetchChanges. That
 * method requests changes since that timestamp and applies inserts and deletions together in one
 * async transaction. Most data methods catch and print exceptions and return a default instead of
 * throwing.
 */
package com.ralvadex.libcommon.address;

import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;

import android.database.Cursor;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.address.beans.Address;
import com.ralvadex.libcommon.address.beans.Adrbean;
import com.ralvadex.libcommon.address.beans.City;
import com.ralvadex.libcommon.address.beans.District;
import com.ralvadex.libcommon.address.beans.Province;
import com.ralvadex.libcommon.address.beans.Street;
import com.ralvadex.libcommon.address.db.AddressDaoMaster;
import com.ralvadex.libcommon.address.db.AddressDaoSession;
import com.ralvadex.libcommon.address.db.CityDao;
import com.ralvadex.libcommon.address.db.DistrictDao;
import com.ralvadex.libcommon.address.db.ProvinceDao;
import com.ralvadex.libcommon.address.db.StreetDao;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.LongParser;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.greendao.async.AsyncSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地址管理者
 */

public class AddressManager {

    /**
     * File name given to the open helper; the version chosen in openDatabase goes to the
     * DatabasePathContext, not into this name.
     */
    private static final String DB_NAME = "Address.sqlite";

    /**
     * Created in initDaos from daoMaster; getLatestTimestamp runs raw SQL through its database and
     * clearAllTables clears its entity cache.
     */
    private AddressDaoSession daoSession;

    private AddressDaoMaster daoMaster;

    /**
     * Replaced on every openDatabase call, with the previous helper closed first so two
     * connections to the file are not left open.
     */
    private AddressDaoMaster.UpgradingOpenHelper openHelper;

    /**
     * Started from the same session; fetchChanges queues the whole change set on it with runInTx,
     * so the writes run on the async session's worker in one transaction.
     */
    AsyncSession asyncSession;

    /**
     * The four DAO fields stay null until initDaos succeeds; save and delete methods check for
     * null, while the get and load methods rely on their catch blocks to return null or an empty
     * list instead.
     */
    private ProvinceDao provinceDao;

    private CityDao cityDao;

    private DistrictDao districtDao;

    private StreetDao streetDao;

    /**
     * Creates the shared instance on first call; synchronized so concurrent first calls still
     * produce a single instance.
     */
    public static synchronized AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }

        return instance;
    }

    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static AddressManager instance;

    /**
     * Reopens the database for the given version and reports whether it holds data: true only when
     * loadAllProvinces returns a list that ListUtils.isEmpty does not treat as empty, so a fresh
     * file or a failed load gives false.
     */
    public boolean openDatabase(final int version) {
        try {
            if (openHelper != null) {
                openHelper.close();
                openHelper = null;
            }

            openHelper = new AddressDaoMaster.UpgradingOpenHelper(new DatabasePathContext(version), DB_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The DAOs are bound to the helper's writable database, so they have to be rebuilt
        // whenever the helper is replaced.
        initDaos();

        return !ListUtils.isEmpty(loadAllProvinces());
    }

    /**
     * Master, session, async session and DAOs are built in this order because each comes from the
     * one before; an exception partway leaves the later fields with whatever values they held
     * before.
     */
    private void initDaos() {
        if (openHelper != null) {
            try {
                daoMaster = new AddressDaoMaster(openHelper.getWritableDb());
                daoSession = daoMaster.createSession();
                asyncSession = daoSession.startAsyncSession();

                cityDao = daoSession.getCityDao();
                provinceDao = daoSession.getProvinceDao();
                districtDao = daoSession.getDistrictDao();
                streetDao = daoSession.getStreetDao();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * insertOrReplace overwrites a row with the same key, so an entity sent again by the server
     * updates the stored row instead of failing or duplicating it.
     */
    public void saveProvince(Province province) {
        try {
            if (provinceDao != null) {
                provinceDao.insertOrReplace(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole list is written in one transaction.
     */
    public void saveProvinces(List<Province> provinces) {
        try {
            if (provinceDao != null) {
                provinceDao.insertOrReplaceInTx(provinces);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteProvince(Province province) {
        try {
            if (provinceDao != null) {
                provinceDao.delete(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by primary key; a key with no row deletes nothing.
     */
    public void deleteProvinceById(long provinceId) {
        try {
            if (provinceDao != null) {
                provinceDao.deleteByKey(provinceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveCity(City city) {
        try {
            if (cityDao != null) {
                cityDao.insertOrReplace(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveCities(List<City> cities) {
        try {
            if (cityDao != null) {
                cityDao.insertOrReplaceInTx(cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteCity(City city) {
        try {
            if (cityDao != null) {
                cityDao.delete(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteCityById(long cityId) {
        try {
            if (cityDao != null) {
                cityDao.deleteByKey(cityId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDistrict(District district) {
        try {
            if (districtDao != null) {
                districtDao.insertOrReplace(district);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDistricts(List<District> districts) {
        try {
            if (districtDao != null) {
                districtDao.insertOrReplaceInTx(districts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteDistrict(District district) {
        try {
            if (districtDao != null) {
                districtDao.delete(district);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteDistrictById(long districtId) {
        try {
            if (districtDao != null) {
                districtDao.deleteByKey(districtId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same insert-or-replace rule as saveProvince; insertStreets calls this once per street inside
     * the change-set transaction.
     */
    public void saveStreet(Street street) {
        try {
            if (streetDao != null) {
                streetDao.insertOrReplace(street);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveStreets(List<Street> streets) {
        try {
            if (streetDao != null) {
                streetDao.insertOrReplaceInTx(streets);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteStreet(Street street) {
        try {
            if (streetDao != null) {
                streetDao.delete(street);
            }
        } catch (Exception e) {

        }
    }

    public void deleteStreetById(long streetId) {
        try {
            if (streetDao != null) {
                streetDao.deleteByKey(streetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches on the cityId column, not the primary key, and unique() needs at most one match: no
     * row gives null, and several matches or a missing DAO throw into the catch, which also leaves
     * null.
     */
    public Province getProvinceById(long provinceId) {
        Province province = null;
        try {
            province = provinceDao.queryBuilder().where(ProvinceDao.Properties.cityId.eq(provinceId)).unique();
        } catch (Exception e) {

        }
        return province;
    }


    /**
     * Same lookup as getProvinceById on the city table: null when nothing matches or the query
     * fails.
     */
    public City getCityById(long cityId) {
        City city = null;
        try {
            city = cityDao.queryBuilder().where(CityDao.Properties.cityId.eq(cityId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * Looks up a district by its cityId column; null when nothing matches or the query fails.
     */
    public District getDistrictById(long districtId) {
        District district = null;

        try {
            district = districtDao.queryBuilder().where(DistrictDao.Properties.cityId.eq(districtId)).unique();
        } catch (Exception e) {

        }
        return district;
    }

    /**
     * Same lookup against the street table.
     */
    public Street getStreetById(long streetId) {
        Street street = null;
        try {
            street = streetDao.queryBuilder().where(StreetDao.Properties.cityId.eq(streetId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return street;
    }

    /**
     * Returns the empty list created above if the DAO is missing or the query throws; openDatabase
     * uses this result to decide whether the database holds data.
     */
    public List<Province> loadAllProvinces() {
        List<Province> provinces = new ArrayList<>();
        try {
            provinces = provinceDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * Returns the cities whose parentId column equals parentId; an empty list when none match or
     * the query fails.
     */
    public List<City> getCitiesByParent(long parentId) {
        List<City> cities = new ArrayList<>();

        try {
            cities = cityDao.queryBuilder().where(CityDao.Properties.parentId.eq(parentId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    public List<District> getDistrictsByParent(long parentId) {
        List<District> districts = new ArrayList<>();
        try {
            districts = districtDao.queryBuilder().where(DistrictDao.Properties.parentId.eq(parentId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districts;
    }

    public List<Street> getStreetsByParent(long parentId) {
        List<Street> streets = new ArrayList<>();
        try {
            streets = streetDao.queryBuilder().where(StreetDao.Properties.parentId.eq(parentId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return streets;
    }

    /**
     * Needs openDatabase to have run, since the session and DAOs are used without null checks. The
     * session cache is cleared first so entities already loaded are not served from memory after
     * their rows are gone.
     */
    public void clearAllTables() {
        daoSession.clear();
        streetDao.deleteAll();
        provinceDao.deleteAll();
        districtDao.deleteAll();
        cityDao.deleteAll();
    }

    /**
     * Starts the update and keeps no Disposable. The timestamp is read on the I/O scheduler and
     * delivered on the main scheduler, where fetchChanges only subscribes its request, which again
     * runs on I/O. A failure while reading the timestamp reaches the second consumer and is
     * printed.
     */
    public void checkForUpdates() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                // Emits one value; nothing after onNext is needed because the consumers only react
                // to a value or an error.
                e.onNext(getLatestTimestamp());
            }
        }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The cast matches the Long emitted by the source above.
                        onTimestamp((Long) obj);
                    }

                    public void onTimestamp(Long timestamp) throws Exception {
                        fetchChanges(timestamp);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        logError((Throwable) obj);
                    }

                    public void logError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Requests the change set newer than aLong; 0 is passed when the tables are empty or the
     * timestamp read failed. Results are observed on the I/O scheduler, so queuing the transaction
     * stays off the main thread.
     */
    private void fetchChanges(Long aLong) {
        RequestManager.createService(AddressApi.class)
                .fetchAddress("http://newsapi.example/citybase/city/changeSet", aLong)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The Observer is raw, so the result is cast to the type the handler
                        // expects.
                        handleResult((HttpResult<Address>) result);
                    }

                    public void handleResult(final HttpResult<Address> result) {
                        // A null or unsuccessful response leaves the database untouched.
                        if (result == null || !result.isSuccess()) {
                            return;
                        }

                        final Address address = result.data;

                        if (address == null) {
                            return;
                        }

                        try {
                            // runInTx queues the runnable and returns, so handleResult finishes
                            // before the writes do; every insert and delete below commits or rolls
                            // back together. The catch here covers queuing the operation.
                            asyncSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    List<Adrbean> provinces = address.getProvince();
                                    // All four levels are inserted before any deletion, so an id
                                    // that appears both in the new data and in the deleted list of
                                    // one change set ends up deleted.
                                    insertProvinces(provinces);
                                    List<Adrbean> cities = address.getCity();
                                    insertCities(cities);
                                    List<Adrbean> districts = address.getCounty();
                                    insertDistricts(districts);
                                    List<Adrbean> streets = address.getStreet();
                                    insertStreets(streets);
                                    Address.Deleted deleted = address.getDeleted();
                                    if (deleted != null) {
                                        List<String> dProvinceId = deleted.getProvince();
                                        // Deleted ids arrive as strings and are parsed to the long
                                        // primary keys before deletion.
                                        deleteProvincesByIds(dProvinceId);
                                        List<String> dCityId = deleted.getCity();
                                        deleteCitiesByIds(dCityId);
                                        List<String> dDistrictId = deleted.getCounty();
                                        deleteDistrictsByIds(dDistrictId);
                                        List<String> dStreetId = deleted.getStreet();
                                        deleteStreetsByIds(dStreetId);
                                    }

                                    // Elapsed time covers only the body of this runnable, from the
                                    // first insert to the last delete.
                                    long timeMillis = System.currentTimeMillis();
                                    // A null or empty list counts as 0 so the report always has
                                    // four numbers; for example 120 cities and 3000 streets
                                    // applied in 3.5 seconds report the counts 0, 120, 0 and 3000.
                                    int pSize = ListUtils.isEmpty(provinces) ? 0 : provinces.size();
                                    int cSize = ListUtils.isEmpty(cities) ? 0 : cities.size();
                                    int dSize = ListUtils.isEmpty(districts) ? 0 : districts.size();
                                    int sSize = ListUtils.isEmpty(streets) ? 0 : streets.size();
                                    // 更新耗时超过 3 秒时上报各级数据量
                                    if (((timeMillis - currentTimeMillis)) >= 3000) {
                                        // The Throwable only carries the message for the report;
                                        // it is never thrown.
                                        Throwable throwable = new Throwable(String.format("级联查询增量更新接口返回数据总量为 pSize[%d],cSize[%d],dSize[%d],sSize[%d],", pSize, cSize, dSize, sSize));
                                        MobclickAgent.reportError(LibCommonConfig.getContext(), throwable);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A failed request ends here with nothing logged or retried; the stored rows
                    // and timestamps stay as they were, so the next checkForUpdates asks from the
                    // same timestamp again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    // 取四张表中最新的时间戳
    private Long getLatestTimestamp() {
        // Each table's query returns its largest timestamp, and an empty table gives 0; if any
        // step throws, the method returns 0, the same as for an empty database.
        Long latestTimestamp = 0L;
        try {

            // "limit 0,1" means offset 0, one row, so with descending order only the newest
            // timestamp is read.
            Cursor cursorProvince = daoSession.getDatabase().rawQuery("select timestamp  from PROVINCE order by timestamp desc limit 0,1", null);
            long pTimeStamp = 0L;
            if (cursorProvince.moveToNext()) {
                pTimeStamp = cursorProvince.getLong(cursorProvince.getColumnIndex("timestamp"));
            }
            cursorProvince.close();

            Cursor cursorCity = daoSession.getDatabase().rawQuery("select timestamp  from CITY order by timestamp desc limit 0,1", null);
            long cTimeStamp = 0L;
            if (cursorCity.moveToNext()) {
                cTimeStamp = cursorCity.getLong(cursorCity.getColumnIndex("timestamp"));
            }
            cursorCity.close();

            Cursor cursorDistrict = daoSession.getDatabase().rawQuery("select timestamp  from DISTRICT order by timestamp desc limit 0,1", null);
            long dTimeStamp = 0L;
            if (cursorDistrict.moveToNext()) {
                dTimeStamp = cursorDistrict.getLong(cursorDistrict.getColumnIndex("timestamp"));
            }
            cursorDistrict.close();

            Cursor cursorStreet = daoSession.getDatabase().rawQuery("select timestamp  from STREET order by timestamp desc limit 0,1 ", null);
            long sTimeStamp = 0L;
            if (cursorStreet.moveToNext()) {
                sTimeStamp = cursorStreet.getLong(cursorStreet.getColumnIndex("timestamp"));
            }

            long[] timeStampArray = {pTimeStamp, cTimeStamp, dTimeStamp, sTimeStamp};
            // Sorting the four values puts the largest last: for 100, 250, 0 and 180 the array
            // becomes 0, 100, 180, 250 and 250 is returned.
            Arrays.sort(timeStampArray);
            cursorStreet.close();
            latestTimestamp = timeStampArray[timeStampArray.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latestTimestamp;
    }

    /**
     * Converts each server bean into an entity and saves it on its own; because this runs inside
     * the runInTx runnable, those single saves share the change-set transaction. Id fields come as
     * strings and are parsed to long; name and timestamp are copied as given, so a saved timestamp
     * later feeds getLatestTimestamp.
     */
    private void insertStreets(List<Adrbean> streets) {
        if (ListUtils.isEmpty(streets)) {
            return;
        }

        int size = streets.size();
        for (int i = 0; i < size; i++) {
            Adrbean adrbean = streets.get(i);
            Street street = new Street();
            street.setCityId(LongParser.parseLongSafe(adrbean.getCityId()));
            street.setCityName(adrbean.getCityName());
            street.setRegionId(LongParser.parseLongSafe(adrbean.getRegionId()));
            street.setParentId(LongParser.parseLongSafe(adrbean.getParentId()));
            street.setTimestamp(adrbean.getTimestamp());

            saveStreet(street);
        }
    }

    /**
     * Same mapping as insertStreets, writing District rows through saveDistrict.
     */
    private void insertDistricts(List<Adrbean> districts) {
        if (ListUtils.isEmpty(districts)) {
            return;
        }

        int size = districts.size();
        for (int i = 0; i < size; i++) {
            Adrbean adrbean = districts.get(i);
            District district = new District();
            district.setCityId(LongParser.parseLongSafe(adrbean.getCityId()));
            district.setCityName(adrbean.getCityName());
            district.setRegionId(LongParser.parseLongSafe(adrbean.getRegionId()));
            district.setParentId(LongParser.parseLongSafe(adrbean.getParentId()));
            district.setTimestamp(adrbean.getTimestamp());

            saveDistrict(district);
        }
    }

    /**
     * Same mapping as insertStreets, writing City rows through saveCity.
     */
    private void insertCities(List<Adrbean> cities) {
        if (ListUtils.isEmpty(cities)) {
            return;
        }

        int size = cities.size();
        for (int i = 0; i < size; i++) {
            Adrbean adrbean = cities.get(i);
            City city = new City();
            city.setCityId(LongParser.parseLongSafe(adrbean.getCityId()));
            city.setCityName(adrbean.getCityName());
            city.setRegionId(LongParser.parseLongSafe(adrbean.getRegionId()));
            city.setParentId(LongParser.parseLongSafe(adrbean.getParentId()));
            city.setTimestamp(adrbean.getTimestamp());

            saveCity(city);
        }
    }

    /**
     * Same mapping as insertStreets, writing Province rows through saveProvince.
     */
    private void insertProvinces(List<Adrbean> provinces) {
        if (ListUtils.isEmpty(provinces)) {
            return;
        }

        int size = provinces.size();
        for (int i = 0; i < size; i++) {
            Adrbean adrbean = provinces.get(i);
            Province province = new Province();
            province.setCityId(LongParser.parseLongSafe(adrbean.getCityId()));
            province.setCityName(adrbean.getCityName());
            province.setRegionId(LongParser.parseLongSafe(adrbean.getRegionId()));
            province.setParentId(LongParser.parseLongSafe(adrbean.getParentId()));
            province.setTimestamp(adrbean.getTimestamp());

            saveProvince(province);
        }
    }

    /**
     * Parses each id and deletes that province by primary key; empty input does nothing.
     */
    private void deleteProvincesByIds(List<String> ids) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }

        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            deleteProvinceById(LongParser.parseLongSafe(id));
        }
    }

    /**
     * Parses each id and deletes the city with that primary key.
     */
    private void deleteCitiesByIds(List<String> ids) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }

        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            deleteCityById(LongParser.parseLongSafe(id));
        }
    }

    /**
     * Parses each id and deletes the district with that primary key.
     */
    private void deleteDistrictsByIds(List<String> ids) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }

        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            deleteDistrictById(LongParser.parseLongSafe(id));
        }
    }

    /**
     * Parses each id and deletes the street with that primary key.
     */
    private void deleteStreetsByIds(List<String> ids) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }

        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            deleteStreetById(LongParser.parseLongSafe(id));
        }
    }
}
