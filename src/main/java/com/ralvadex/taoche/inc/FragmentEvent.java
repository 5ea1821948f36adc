/*
 * Pairs a fragment's simple class name with a second string. getValueByKey scans the constants,
 * ignoring case, and returns the value of the first match.
 */
package com.ralvadex.taoche.inc;

import com.ralvadex.taoche.view.fragment.HomeTaoCheFragment;

public enum  FragmentEvent {

    HomeUsedCarFragment(HomeTaoCheFragment.class.getSimpleName(), "ershoucheshouye");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    FragmentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getValueByKey(String key){
        FragmentEvent[] values = FragmentEvent.values();
        // Returns an empty string when no key matches. A null key throws NullPointerException at
        // equalsIgnoreCase.
        String value = "";
        for (int i = 0; i < values.length; i++) {
            if (key.equalsIgnoreCase(values[i].getKey())){
                value = values[i].getValue();
                break;
            }
        }
        return value;
    }
}
