/*
 * Maps each home and ranking fragment, keyed by its class's simple name, to the page name used for
 * event tracking. Callers pass a fragment's simple name to getValueByKey and get the matching page
 * name back.
 */
package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.view.fragment.HomeImportFragment;
import com.ralvadex.carmodel.view.fragment.HomeLuxuryBrandFragment;
import com.ralvadex.carmodel.view.fragment.HomeNewCarBrandFragment;
import com.ralvadex.carmodel.view.fragment.HomeNewCarFragment;
import com.ralvadex.carmodel.view.fragment.HomeNewEnergyFragment;
import com.ralvadex.carmodel.view.fragment.HomeTaoCheFragment;
import com.ralvadex.carmodel.view.fragment.RankAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.RankPopularityFragment;
import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;
import com.ralvadex.carmodel.view.fragment.RankSafetyFragment;
import com.ralvadex.carmodel.view.fragment.RankSalesFragment;

public enum FragmentEvent {
    /**
     * Both new-car fragments share the same page value.
     */
    HomeNewCarFragment(HomeNewCarFragment.class.getSimpleName(), "xuancheshouye"),
    HomeNewCarBrandFragment(HomeNewCarBrandFragment.class.getSimpleName(), "xuancheshouye"),
    HomeNewEnergyFragment(HomeNewEnergyFragment.class.getSimpleName(), "xinnengyuanxuancheshouye"),
    HomeLuxuryBrandFragment(HomeLuxuryBrandFragment.class.getSimpleName(), "haohuapinpaishouye"),
    /**
     * Keyed by the HomeTaoCheFragment class, so lookups must use that class's simple name, not
     * this constant's name.
     */
    HomeUsedCarFragment(HomeTaoCheFragment.class.getSimpleName(), "ershoucheshouye"),
    HomeImportFragment(HomeImportFragment.class.getSimpleName(), "pingxingjinkoucheye"),
    RankSalesFragment(RankSalesFragment.class.getSimpleName(), "xiaoliangbang"),
    RankSafetyFragment(RankSafetyFragment.class.getSimpleName(), "anquanbang"),
    RankAppraiseFragment(RankAppraiseFragment.class.getSimpleName(), "dianpingbangye"),
    RankPopularityFragment(RankPopularityFragment.class.getSimpleName(), "renqibang"),
    RankReducePriceFragment(RankReducePriceFragment.class.getSimpleName(), "jiangjiabang");

    private String key;
    private String value;

    FragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans constants in declaration order and returns the first whose key matches ignoring case,
     * e.g. "hometaochefragment" gives "ershoucheshouye"; an unknown key returns "" and a null key
     * throws NullPointerException.
     */
    public static String getValueByKey(String key) {
        for (int i = 0; i < FragmentEvent.values().length; i++) {
            if (key.equalsIgnoreCase(FragmentEvent.values()[i].getKey())) {
                return FragmentEvent.values()[i].getValue();
            }
        }
        return "";
    }
}
