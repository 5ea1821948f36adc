/*
 * Keeps per-version display counters and a cached upgrade record in BundleStore. isPopUp reads the
 * counter for a version and type and checks it against a lifetime cap and a daily cap. increase
 * loads the same counter, clears the daily count when the last save was not today, raises both
 * counts and saves it under a key built from the version and type. firstRequestByVersionCode flips
 * a flag under a fixed key, and saveUpdateInfo and getUpdateInfo write and read an AppUpgradeInfo
 * as Gson JSON.
 */
package com.ralvadex.personalcenter.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ralvadex.libcommon.tools.BundleStore;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class UpgradeCounter {


    /**
     * counter entity key
     */
    private static final String COUNTER_ENTITY_KEY = "COUNTER_ENTITY_KEY";


    /**
     * 自增 counter 根据版本
     *
     * @param versionCode 版本
     */
    public static void increase(String versionCode, int versionType) {
        LocationCounter entity = getCounterEntity(versionCode, versionType);
        // The stored timestamp is the time of the last save, so a counter last touched yesterday
        // restarts its daily count today. For example, dailyCount 3 from yesterday becomes 1 after
        // this call, while totalCount still rises by one.
        if (!DateUtils.isToday(entity.getTimestamp())) {
            entity.setDailyCount(0);
        }
        entity.increaseDaily();
        entity.increaseTotal();
        // Version and type are set before save because save builds the storage key from them, and
        // the stored text does not carry them.
        entity.setVersion(versionCode);
        entity.setVersionType(versionType);
        save(entity);
    }


    /**
     * 根据最大累计访问次数，判断此定位是否需要弹窗
     *
     * @param maxCount 最大次数
     * @return true 需要弹窗，false 不需要
     */
    public static boolean isPopUp(int maxTotalCount, int maxCount, String version, int versionType) {
        LocationCounter entity = getCounterEntity(version, versionType);
        //判断此次定位是否达到总计上限
        if (entity.totalCount >= maxTotalCount) {
            return false;
        }
        //判断此次定位是否达到每天上限
        if (DateUtils.isToday(entity.timestamp)) {//今日
            if (entity.dailyCount < maxCount) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }


    /**
     * save counter
     *
     * @param entity {@link LocationCounter}
     */
    public static void save(LocationCounter entity) {
        // The timestamp is set here, after any increments, so the saved counter records when it
        // was last written; isPopUp and increase compare that time with today.
        entity.setTimestamp(System.currentTimeMillis());
        // The key joins the prefix, version and type, so each version and type pair has its own
        // counter. The value is toString, which holds only the timestamp and the two counts.
        BundleStore.getInstance().putString(COUNTER_ENTITY_KEY + entity.getVersion() + entity.getVersionType(), entity.toString());
        BundleStore.getInstance().apply();
    }


    /**
     * get counter entity
     *
     * @param versionCode
     * @return {@link LocationCounter}
     */
    private static LocationCounter getCounterEntity(String versionCode, int versionType) {
        String json = BundleStore.getInstance().getString(COUNTER_ENTITY_KEY + versionCode + versionType);
        // When nothing is stored for the key, the result is a fresh counter with zero counts and
        // timestamp 0.
        if (json.isEmpty()) {
            return new LocationCounter();
        }
        return new Gson().fromJson(json, LocationCounter.class);
    }


    /**
     * <p>Entity</p>
     * timestamp 用于判断计数时间是否在今天
     */
    public static class LocationCounter {

        /**
         * 版本号
         */
        private String version;

        private int versionType;

        /**
         * 计数时间
         */
        private long timestamp;

        /**
         * 即时计数
         */
        private int dailyCount;

        /**
         * 总计数
         */
        private int totalCount;

        public LocationCounter() {
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getDailyCount() {
            return dailyCount;
        }

        public void setDailyCount(int dailyCount) {
            this.dailyCount = dailyCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }


        void increaseDaily() {
            this.dailyCount++;
            this.timestamp = System.currentTimeMillis();
        }

        void increaseTotal() {
            this.totalCount++;
        }

        /**
         * DateUtils.isToday treats timestamp -1 as not today, so isPopUp handles a reset counter
         * like a new one.
         */
        void reset() {
            this.dailyCount = 0;
            this.totalCount = 0;
            this.timestamp = -1;
        }

        @Override
        public String toString() {
            return "{" +
                    "timestamp=" + timestamp +
                    ", dailyCount=" + dailyCount +
                    ", totalCount=" + totalCount +
                    '}';
        }


        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }
    }

    private static final String APP_UPDATA_FIRST = "APP_UPDATA_FIRST";

    private static final String APP_UPDATA_INFO = "APP_UPDATA_INFO";

    /**
     * 一个versionCode仅弹一次
     *
     * @return
     */
    public static boolean firstRequestByVersionCode() {
        // The flag key has a fixed suffix and does not depend on any argument. The default true
        // applies only while nothing is stored there, and the first call stores false.
        boolean isFirst = BundleStore.getInstance().getBoolean(APP_UPDATA_FIRST + "10.1.0", true);
        if (isFirst) {
            BundleStore.getInstance().putBoolean(APP_UPDATA_FIRST + "10.1.0", false);
        }
        return isFirst;
    }

    /**
     * 保存更新信息
     *
     * @param upgradeInfo
     */
    public static void saveUpdateInfo(AppUpgradeInfo upgradeInfo) {
        BundleStore.getInstance().putString(APP_UPDATA_INFO, new Gson().toJson(upgradeInfo));
        BundleStore.getInstance().apply();
    }

    /**
     * 获取更新实体
     * waring:可能为null,为null时内部字段为null
     *
     * @return
     */
    public static AppUpgradeInfo getUpdateInfo() {
        String json = BundleStore.getInstance().getString(APP_UPDATA_INFO);
        // Empty stored text and text Gson rejects both yield a new, empty AppUpgradeInfo, so these
        // two cases do not return null.
        if (TextUtils.isEmpty(json)) {
            return new AppUpgradeInfo();
        }
        Gson gson = new Gson();
        AppUpgradeInfo info = null;
        try {
            info = gson.fromJson(json, AppUpgradeInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            info = new AppUpgradeInfo();
        }
        return info;
    }
}
