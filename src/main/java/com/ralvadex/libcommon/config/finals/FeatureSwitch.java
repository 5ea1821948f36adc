/*
 * Turns the ABTest config group into stored switches and serves them through a singleton.
 * loadAbTest, called after a successful config fetch, parses the group and, for each sub-section,
 * writes a preference value or clears it when the section is absent. The three gray-bucket
 * switches bucket one character of the cached device id against a threshold, and hot fix comes
 * from an all-users flag or a device-id list. The instance reads abTestGroup once when built and
 * each switch once on first use, so an existing instance does not see later writes.
 */
package com.ralvadex.libcommon.config.finals;

import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.model.AbTestModel;
import com.ralvadex.libcommon.model.AndAbTestModel;
import com.ralvadex.libcommon.model.HotFixListModel;
import com.ralvadex.libcommon.tools.AbTestGroupResolver;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FeatureSwitch {

    /**
     * VARIANT_A is the default when no group is stored; only a stored VARIANT_B makes
     * isAbTestActive return false.
     */
    public static final String VARIANT_A = "A";
    public static final String VARIANT_B = "B";

    private static final String KEY_ABTEST = "sp_abtest";
    private static final String KEY_HOT_FIX = "sp_hot_fix";
    private static final String KEY_GRAY_VERSION = "sp_gray_version";
    private static final String KEY_TAB_BAR_STYLE = "sp_tab_bar_style";
    private static final String KEY_NEWS_LIST_GRAY = "sp_news_list_gray";
    private static final String KEY_FLUTTER = "sp_flutter";
    private static final String KEY_WELFARE = "sp_welfare";

    private static FeatureSwitch instance;

    /**
     * The first call builds the instance, and that is when abTestGroup is read from preferences.
     */
    public static FeatureSwitch getInstance() {
        if (instance == null) {
            synchronized (FeatureSwitch.class) {
                if (instance == null) {
                    instance = new FeatureSwitch();
                }
            }
        }
        return instance;
    }

    /**
     * Read once per instance with default "A"; saveAbTestFilter changes only the stored value, not
     * this field.
     */
    private final String abTestGroup = AutoEasyPrefs.getDefaultInstance().getString(KEY_ABTEST, VARIANT_A);
    /**
     * null means the matching preference has not been read yet; the first getter call fixes the
     * value for this instance's life.
     */
    private Boolean hotFixCache, flutterCache, tabBarStyleCache, grayVersionCache, newsListGrayCache, welfareCache;

    public boolean isAbTestActive() {
        // Returns true for an empty group or any value other than "B", e.g. "A" gives true and "B"
        // gives false.
        return StringUtils.isEmpty(abTestGroup) || !StringUtils.contentEquals(VARIANT_B, abTestGroup);
    }

    /**
     * With no scheduler set, the parse and every write below run synchronously on the caller's
     * thread.
     */
    protected static void loadAbTest(final String configJson) {
        Observable.create(new ObservableOnSubscribe<AbTestModel>() {
            @Override
            public void subscribe(ObservableEmitter<AbTestModel> emitter) throws Exception {
                // The config key here is "ABTest", one of the group names AppConfigLoader
                // requests.
                AbTestModel res = AppConfigLoader.parseConfigJson("ABTest", configJson, AbTestModel.class);
                emitter.onNext(res);
            }
        }).subscribe(new ResultConsumer<AbTestModel>() {
            @Override
            public void accept(AbTestModel abTestModel)
                    throws Exception {
                if (abTestModel != null) {
                    // A missing andABTest or hotfixList removes the key, while the other sections
                    // write false. Reads default to false, so hot fix reads the same either way,
                    // and a removed group reads as "A".
                    if (abTestModel.andABTest != null)
                        applyAbTestModel(abTestModel.andABTest);
                    else clearAbTest();

                    if (abTestModel.hotfixList != null) applyHotFixList(abTestModel.hotfixList);
                    else clearHotFix();

                    if (abTestModel.andWelfareAB != null) {
                        // The server's open flag is stored as given.
                        AutoEasyPrefs.getDefaultInstance().putBoolean(KEY_WELFARE, abTestModel.andWelfareAB.open);
                        AutoEasyPrefs.getDefaultInstance().release();
                    } else clearSwitch(KEY_WELFARE);

                    if (abTestModel.andFlutterAB != null) {
                        AutoEasyPrefs.getDefaultInstance().putBoolean(KEY_FLUTTER, abTestModel.andFlutterAB.open);
                        AutoEasyPrefs.getDefaultInstance().release();
                    } else clearSwitch(KEY_FLUTTER);

                    // Each gray switch needs both andGray and its own sub-object; if either is
                    // missing, the switch is written off.
                    if (abTestModel.andGray != null && abTestModel.andGray.homePage != null)
                        applyGrayBucket(KEY_GRAY_VERSION, abTestModel.andGray.homePage.index, abTestModel.andGray.homePage.gray);
                    else clearSwitch(KEY_GRAY_VERSION);

                    if (abTestModel.andGray != null && abTestModel.andGray.tabBarStyle != null)
                        applyGrayBucket(KEY_TAB_BAR_STYLE, abTestModel.andGray.tabBarStyle.index, abTestModel.andGray.tabBarStyle.gray);
                    else clearSwitch(KEY_TAB_BAR_STYLE);

                    if (abTestModel.andGray != null && abTestModel.andGray.newsList != null)
                        applyGrayBucket(KEY_NEWS_LIST_GRAY, abTestModel.andGray.newsList.index, abTestModel.andGray.newsList.gray);
                    else clearSwitch(KEY_NEWS_LIST_GRAY);
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Puts this device into a bucket using one character of its cached device id
     * (DeviceInfo.getCachedDeviceId). The id must be at least index + 1 characters long, otherwise
     * the switch is off.
     */
    private static void applyGrayBucket(String key, int index, int gray) {
        // An empty key writes nothing and leaves the previous value in place.
        if (!StringUtils.isEmpty(key)) {
            String did = DeviceInfo.getCachedDeviceId(LibCommonConfig.getContext());
            if (CommonUtils.isBlank(did)) {
                AutoEasyPrefs.getDefaultInstance().putBoolean(key, false);
                AutoEasyPrefs.getDefaultInstance().release();
                return;
            }

            char[] chars = did.toCharArray();
            // An index outside the id turns the switch off; e.g. a 32-character id with index 32.
            if (index < 0 || index >= chars.length) {
                AutoEasyPrefs.getDefaultInstance().putBoolean(key, false);
                AutoEasyPrefs.getDefaultInstance().release();
                return;
            }

            // the character at index is read as a hex digit and compared with the gray threshold
            char c = chars[index];
            // Digits map to 0 to 9, and any other character is read as a lowercase letter, so 'a'
            // gives 10 and 'f' gives 15. Other characters also go through this subtraction, e.g.
            // 'A' gives -22.
            int decimal = c - '0';
            if (!(decimal >= 0 && decimal <= 9)) {
                decimal = c - 'a';
                decimal += 10;
            }

            // gray at or below 0 turns every device off, and 16 or more turns every device on.
            // Between those, a device is on when its value is at most gray: with gray 7,
            // characters '0' to '7' are on, which is 8 of the 16 hex values.
            if (gray <= 0) {
                AutoEasyPrefs.getDefaultInstance().putBoolean(key, false);
                AutoEasyPrefs.getDefaultInstance().release();
            } else if (gray >= 16) {
                AutoEasyPrefs.getDefaultInstance().putBoolean(key, true);
                AutoEasyPrefs.getDefaultInstance().release();
            } else {
                if (decimal <= gray) {
                    AutoEasyPrefs.getDefaultInstance().putBoolean(key, true);
                    AutoEasyPrefs.getDefaultInstance().release();
                } else {
                    AutoEasyPrefs.getDefaultInstance().putBoolean(key, false);
                    AutoEasyPrefs.getDefaultInstance().release();
                }
            }
        }
    }

    /**
     * Writes false instead of removing, so the getter reads false in both cases.
     */
    private static void clearSwitch(String key)  {
        if (!StringUtils.isEmpty(key)) {
            AutoEasyPrefs.getDefaultInstance().putBoolean(key, false);
            AutoEasyPrefs.getDefaultInstance().release();
        }
    }

    /**
     * allUser turns hot fix on for every device. Otherwise the DeviceInfo id must exactly equal
     * one listed entry; this is not the cached device id used for gray buckets. An empty list or an
     * empty id leaves it off.
     */
    private static void applyHotFixList(HotFixListModel hotFixListModel) {
        if (hotFixListModel.allUser) {
            AutoEasyPrefs.getDefaultInstance().putBoolean(KEY_HOT_FIX, true);
            AutoEasyPrefs.getDefaultInstance().release();
            return;
        } else if (!ListUtils.isEmpty(hotFixListModel.devid)) {
            String did = DeviceInfo.getInstance().getSpDeviceId();
            if (!StringUtils.isEmpty(did)) {
                // The first match stops the loop, so duplicate entries do no harm.
                for (String tmp : hotFixListModel.devid) {
                    if (StringUtils.contentEquals(did, tmp)) {
                        AutoEasyPrefs.getDefaultInstance().putBoolean(KEY_HOT_FIX, true);
                        AutoEasyPrefs.getDefaultInstance().release();
                        return;
                    }
                }
            }
        }
        // Reached when allUser is false and no listed id matched, or when the list or the id is
        // empty.
        AutoEasyPrefs.getDefaultInstance().putBoolean(KEY_HOT_FIX, false);
        AutoEasyPrefs.getDefaultInstance().release();
    }


    /**
     * The first call reads the preference with default false and caches it; later calls return the
     * cached value even after loadAbTest has written a new one.
     */
    public boolean isWelfareEnabled() {
        if (welfareCache == null)
            return welfareCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_WELFARE, false);
        else
            return welfareCache;
    }

    public boolean isFlutterEnabled() {
        if (flutterCache == null)
            return flutterCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_FLUTTER, false);
        else
            return flutterCache;
    }

    /**
     * sp_hot_fix may have been removed by clearHotFix; a missing key reads as false, the same as a
     * stored false.
     */
    public boolean isHotFixEnabled() {
        if (hotFixCache == null)
            return hotFixCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_HOT_FIX, false);
        else
            return hotFixCache;
    }

    public boolean isGrayVersionEnabled() {
        if (grayVersionCache == null)
            return grayVersionCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_GRAY_VERSION, false);
        else
            return grayVersionCache;
    }


    public boolean isNewsListGray() {
        if (newsListGrayCache == null)
            return newsListGrayCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_NEWS_LIST_GRAY, false);
        else
            return newsListGrayCache;
    }

    public boolean isTabBarStyleEnabled() {
        if (tabBarStyleCache == null)
            return tabBarStyleCache = AutoEasyPrefs.getDefaultInstance().getBoolean(KEY_TAB_BAR_STYLE, false);
        else
            return tabBarStyleCache;
    }


    /**
     * Blank filters take the group from AbTestGroupResolver; any non-blank filters string stores
     * "B".
     */
    private static void applyAbTestModel(AndAbTestModel abTestModel) {
        if (CommonUtils.isBlank(abTestModel.filters))
            saveAbTestFilter(AbTestGroupResolver.getGroup(abTestModel));
        else
            setAbTestDefault(abTestModel.filters);
    }

    private static void setAbTestDefault(String def) {
        saveAbTestFilter(VARIANT_B);
    }

    /**
     * With the key removed, an instance built later falls back to "A", so isAbTestActive returns
     * true.
     */
    private static void clearAbTest() {
        AutoEasyPrefs.getDefaultInstance().remove(KEY_ABTEST);
    }

    private static void clearHotFix() {
        AutoEasyPrefs.getDefaultInstance().remove(KEY_HOT_FIX);
    }

    /**
     * The new group takes effect only for an instance built after this write, because abTestGroup
     * is read once.
     */
    private static void saveAbTestFilter(String group) {
        AutoEasyPrefs.getDefaultInstance().putString(KEY_ABTEST, group);
        AutoEasyPrefs.getDefaultInstance().release();
    }
}
