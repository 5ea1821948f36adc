package com.ralvadex.carmodel.utils;

import java.util.Map;

public class ParamMap {
    public String build() {
        return null;
    }

    public void put(String arg0, String arg1) {
    }

    public void put(String arg0, double arg1) {
    }

    public void put(String arg0, int arg1) {
    }

    public Map<String,String> toMap() {
        return null;
    }
}
