/*
 * Keeps six filter configuration lists as a lazily created singleton; each list is a list of
 * config groups parsed from one JSON source. The constructor parses the same JSON six times, so
 * each type owns independent objects. It then reshapes the tertiary and quaternary lists with
 * adjustOptions and the quinary and senary lists with trimOptions. Callers can re-parse some lists
 * on background threads, swap single groups with replaceConfig, and preselect a value with
 * selectOption before opening the filter screen, which receives the type under WHERE_KEY.
 */
package com.ralvadex.carmodel.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.google.gson.reflect.TypeToken;
import com.drarono.library.ylog.YLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
	
	public static final String WHERE_KEY = "S_KEY_WHERE";//标记筛选页是从哪种配置进入的
	/**
	 * These codes choose which list replaceConfig and selectOption act on; selectOption handles
	 * only the primary, tertiary and quinary lists.
	 */
	public static final int TYPE_PRIMARY = 1;
	public static final int TYPE_SECONDARY = 2;
	public static final int TYPE_TERTIARY = 3;
	public static final int TYPE_QUATERNARY = 4;
	public static final int TYPE_QUINARY = 5;
	public static final int TYPE_SENARY = 6;


    /**
     * Created by init or on the first getInstance. replaceConfig dereferences it directly, while
     * selectOption checks it for null.
     */
    private static ConfigManager instance;

    /**
     * Each list is public and is replaced whole by the update methods, so a reference held by a
     * caller can go stale.
     */
    public List<ConfigBean> primaryConfigs;
    public List<ConfigBean> secondaryConfigs;
    public List<ConfigBean> tertiaryConfigs;
    public List<ConfigBean> quaternaryConfigs;
    public List<ConfigBean> quinaryConfigs;
    public List<ConfigBean> senaryConfigs;
    /**
     * Every list comes from its own fromJson call rather than a copy, so selections or edits made
     * in one type's groups never appear in another's. The JSON must yield at least four groups
     * shaped the way adjustOptions and trimOptions index them; Gson returns null for an empty
     * string.
     */
    private ConfigManager(String defaultConfig) {
        primaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        secondaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        tertiaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        quaternaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        adjustOptions(tertiaryConfigs);
        adjustOptions(quaternaryConfigs);
        quinaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        senaryConfigs = GsonProvider.getGson().fromJson(defaultConfig, new TypeToken<List<ConfigBean>>() {
        }.getType());
        trimOptions(quinaryConfigs);
        trimOptions(senaryConfigs);
    }
    
    /**
     * Removes option index 1 from group index 2; that group must have at least two options.
     */
    private void trimOptions(List<ConfigBean> configBeans) {
        int strIndex1 = 2;
        configBeans.get(strIndex1).optionList.remove(1);
    }
    
    
    /**
     * Reshapes group indexes 2 and 3. It drops option 2 of group 2. In group 3 it empties option
     * 1's choices, inserts a range option at position 2, removes every option with one of five
     * engine-related tips, and inserts a fuel option at position 2. Example: options [A,B,C,D]
     * become [A,B,R,C,D]; if only C matches, the removal leaves [A,B,R,D]; the fuel insert then
     * gives [A,B,F,R,D].
     */
    private void adjustOptions(List<ConfigBean> configBeans) {
        int index = 2;
        configBeans.get(index).optionList.remove(2);
        //第 4 组：清空第 2 项的选项，插入“续航里程”和“燃料类型”，去掉发动机相关的筛选项
        index = 3;
        // Option 1 stays in the list with no choices; only its detail list is emptied.
        configBeans.get(index).optionList.get(1).optionDetailBeans.clear();
        List<CarOptionBean> optionBeans = configBeans.get(index).optionList;
        CarOptionBean carOptionBean = new CarOptionBean();
        carOptionBean.tip = "续航里程";
        carOptionBean.spliteStr = ",";
        carOptionBean.isOnly = false;
        carOptionBean.inMore = false;
        carOptionBean.key = "bl";
        carOptionBean.optionDetailBeans = new ArrayList<>();
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("0-100", "100km以下", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("100-200", "100-200km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("200-300", "200-300km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("300-400", "300-400km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("400-500", "400-500km", "", "", "", false, false, 0));
        carOptionBean.optionDetailBeans.add(new CarOptionDetailBean("500-9999", "500km以上", "", "", "", false, false, 0));
        // Inserted before the removal pass; its tip is not one of the removed tips, so it
        // survives.
        optionBeans.add(2, carOptionBean);
        // The loop is index-based, and i is decremented after each removal so the element shifted
        // into slot i is checked too. Example: matches at 3 and 4 are both removed. Each option
        // here needs a non-null tip, or equals is called on null.
        for (int i = 0; i < optionBeans.size(); i++) {
            CarOptionBean option = optionBeans.get(i);
            if (option.tip.equals("驱动") ||
                    option.tip.equals("进气形式") ||
                    option.tip.equals("燃料") ||
                    option.tip.equals("排量") ||
                    option.tip.equals("环保标准")) {
                optionBeans.remove(i);
                i--;
            }
        }
        CarOptionBean carulfol = new CarOptionBean();
        carulfol.tip = "燃料类型";
        carulfol.spliteStr = ",";
        carulfol.isOnly = false;
        carulfol.inMore = false;
        carulfol.key = "f";
        carulfol.optionDetailBeans = new ArrayList<>();
        carulfol.optionDetailBeans.add(new CarOptionDetailBean("16", "纯电动", "", "", "", false, false, 0));
        carulfol.optionDetailBeans.add(new CarOptionDetailBean("128", "插电混合", "", "", "", false, false, 0));
        carulfol.optionDetailBeans.add(new CarOptionDetailBean("512", "增程式纯电动", "", "", "", false, false, 0));
        // Inserted after the removals, so it lands ahead of the range option whenever both leading
        // options survived.
        optionBeans.add(2, carulfol);
    }

    /**
     * Builds the singleton from the given JSON only if none exists yet. Later calls are ignored,
     * including calls made after getInstance has already built one from the asset.
     */
    public static void init(String defaultValue) {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ConfigManager(defaultValue);
                }
            }
        }
    }

    public static ConfigManager getInstance() {
    	YLog.debug("ConfigManagerTest", "ConfigManager----getInstance");
        // Falls back to the bundled asset when init never ran; this needs CarModelHost to supply
        // an application.
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    CarModelHost carModelHost = CarModelHost.getInstance();
                    instance = new ConfigManager(readConfigAsset(carModelHost.getApplication()));
                }
            }
        }
        return instance;
    }

    /**
     * Joins lines without newlines, which JSON tolerates because line breaks between tokens are
     * only whitespace. On an IOException it prints the trace and returns whatever was read,
     * possibly an empty string.
     */
    public static String readConfigAsset(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("car_config.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses on a new thread and then replaces the singleton's whole list. Readers keep seeing the
     * old list until that assignment, and callers get no completion signal.
     */
    public void updatePrimaryConfigs(final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                instance.primaryConfigs = GsonProvider.getGson().fromJson(json, new TypeToken<List<ConfigBean>>() {
                }.getType());
            }
        }).start();
    }

    /**
     * Applies the same adjustOptions reshaping the constructor gives tertiary configs before
     * publishing; quaternary configs are left unchanged.
     */
    public void updateTertiaryConfigs(final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ConfigBean> configs = GsonProvider.getGson().fromJson(json, new TypeToken<List<ConfigBean>>() {
                }.getType());
                adjustOptions(configs);
                instance.tertiaryConfigs = configs;
            }
        }).start();
    }

    /**
     * Trims before publishing, matching the constructor's quinary shape; senary configs are left
     * unchanged.
     */
    public void updateQuinaryConfigs(final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ConfigBean> configs = GsonProvider.getGson().fromJson(json, new TypeToken<List<ConfigBean>>() {
                }.getType());
                trimOptions(configs);
                instance.quinaryConfigs = configs;
            }
        }).start();
    }

    /**
     * Copies a group two levels deep: new option and detail objects that hold the same field
     * values, with the strings shared.
     */
    public static ConfigBean copyConfig(ConfigBean bean) {
        ConfigBean configBean = new ConfigBean();
        configBean.page = bean.page;
        configBean.optionList = new ArrayList<>();
        if (bean.optionList != null) {
            for (CarOptionBean carOptionBean : bean.optionList) {
                CarOptionBean info = new CarOptionBean();
                info.key = carOptionBean.key;
                info.tip = carOptionBean.tip;
                info.inMore = carOptionBean.inMore;
                info.spliteStr = carOptionBean.spliteStr;
                info.isOnly = carOptionBean.isOnly;
                info.optionDetailBeans = new ArrayList<>();
                // An option whose detail list is null is left out of the copy entirely, not copied
                // with an empty list; a null optionList yields an empty one.
                if (carOptionBean.optionDetailBeans != null) {
                    for (CarOptionDetailBean detailBean : carOptionBean.optionDetailBeans) {
                        CarOptionDetailBean detailBean1 = new CarOptionDetailBean();
                        detailBean1.value = detailBean.value;
                        detailBean1.isSetelect = detailBean.isSetelect;
                        detailBean1.tip = detailBean.tip;
                        detailBean1.initial = detailBean.initial;
                        detailBean1.logoUrl = detailBean.logoUrl;
                        detailBean1.le = detailBean.le;
                        detailBean1.tipAll = detailBean.tipAll;
                        detailBean1.other = detailBean.other;
                        info.optionDetailBeans.add(detailBean1);
                    }
                    configBean.optionList.add(info);
                }
            }
        }
        return configBean;
    }

    /**
     * Swaps the group at index by removing it and adding the new one at the same index, so order
     * is kept. The index must already exist, and an unknown type changes nothing.
     */
    public static void replaceConfig(int type, int index, ConfigBean config) {
        switch (type) {
            case TYPE_PRIMARY:
                instance.primaryConfigs.remove(index);
                instance.primaryConfigs.add(index, config);
                break;
            case TYPE_SECONDARY:
                instance.secondaryConfigs.remove(index);
                instance.secondaryConfigs.add(index, config);
                break;
            case TYPE_TERTIARY:
                instance.tertiaryConfigs.remove(index);
                instance.tertiaryConfigs.add(index, config);
                break;
            case TYPE_QUATERNARY:
                instance.quaternaryConfigs.remove(index);
                instance.quaternaryConfigs.add(index, config);
                break;
            case TYPE_QUINARY:
                instance.quinaryConfigs.remove(index);
                instance.quinaryConfigs.add(index, config);
                break;
            case TYPE_SENARY:
                instance.senaryConfigs.remove(index);
                instance.senaryConfigs.add(index, config);
                break;
        }
    }

    /**
     * 外部选择开放一个配置项，用来其他地方默认选中某个筛选项
     *
     * @param key    配置项的 key
     * @param value  配置项的 value
     * @param tip    配置项的显示文字
     * @param type   配置类型
     */
    public static void selectOption(String key, String value, String tip, int type) {
        // Only logs when the key or value is empty or no singleton exists. The secondary,
        // quaternary, senary and unknown types leave configBeans null, so nothing changes.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && null != instance) {
        	List<ConfigBean> configBeans = null;
            switch (type) {
                case TYPE_PRIMARY:
                    configBeans = instance.primaryConfigs;
                    break;
                case TYPE_TERTIARY:
                    configBeans = instance.tertiaryConfigs;
                    break;
                case TYPE_QUINARY:
                    configBeans = instance.quinaryConfigs;
                    break;
            }

            if (configBeans != null) {
                // Scans every option with a matching key in every group. Depending on the branch
                // below, it either returns at the first hit or carries on to later options.
                for (ConfigBean activeConfigBean : configBeans) {
                    for (CarOptionBean carOptionBean : activeConfigBean.optionList) {
                        if (key.equals(carOptionBean.key)) {
                        	List<CarOptionDetailBean> carOptionDetailBeans = carOptionBean.optionDetailBeans;
                            if (TextUtils.equals(key, "p")) {//只选中匹配的一项；都不匹配时由最后一项承载传入的值

                                boolean selected = false;
                                // Stops before the last detail, which is the slot for a value not
                                // in the list, so at least one detail must exist. Example: with
                                // details [a,b,c,slot] and value b, b is selected, a, c and slot
                                // are cleared, and the scan continues. With value z, a, b and c
                                // are cleared, slot takes tip and value z and is selected, and the
                                // method returns.
                                for (int i = 0; i < carOptionDetailBeans.size() - 1; i++) {
                                	CarOptionDetailBean carOptionDetailBean = carOptionDetailBeans.get(i);
                                    if (value.equals(carOptionDetailBean.value)) {
                                        carOptionDetailBean.isSetelect = true;
                                        selected = true;
                                    } else {
                                        carOptionDetailBean.isSetelect = false;
                                    }
                                }
                                if (!selected) {
                                	if(carOptionBean.key.equals("p")){
                                		carOptionDetailBeans.get(carOptionDetailBeans.size() - 1).tip = tip;
                                		carOptionDetailBeans.get(carOptionDetailBeans.size() - 1).value = value;
                                		carOptionDetailBeans.get(carOptionDetailBeans.size() - 1).isSetelect = true;
                                		return;
                                	}
                                } else {
                                	carOptionDetailBeans.get(carOptionDetailBeans.size() - 1).isSetelect = false;
                                }
                                continue;
                                
                            }
                            
                            if(carOptionBean.key.equals("mid")){//只有一项时，把传入的车型追加为选中项
                            	// With zero or one detail, a new selected detail is appended
                            	// instead of matching; any existing selection is not cleared.
                            	if(carOptionDetailBeans.size()<=1){
                            		CarOptionDetailBean carOptionDetailBean = new CarOptionDetailBean();
                            		carOptionDetailBean.tip = tip;
                            		carOptionDetailBean.value = value;
                            		carOptionDetailBean.isSetelect = true;
                            		carOptionDetailBeans.add(carOptionDetailBean);
                            		continue;
                            	}
                            }
                            
                            // General case: selects the first detail with an equal value and
                            // returns. Other selections are not cleared, and when nothing matches
                            // the scan moves on to later options and groups.
                            for (CarOptionDetailBean carOptionDetailBean : carOptionDetailBeans) {
                                if (value.equals(carOptionDetailBean.value)) {
                                	carOptionDetailBean.isSetelect = true;
                                    return;
                                }
                            }

                        }

                    }
                }
            }
        } else {
            YLog.error("k/v/manager为空");
        }
    }

    /**
     * Preselects the value, then opens the filter activity with the type under WHERE_KEY. The
     * activity starts even when selectOption skipped the selection.
     */
    public static void selectAndOpenFilter(Context context, String key, String value, String tip, int type) {
        selectOption(key, value, tip, type);
        Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
        intent.putExtra(WHERE_KEY, type);
        context.startActivity(intent);
    }
}
