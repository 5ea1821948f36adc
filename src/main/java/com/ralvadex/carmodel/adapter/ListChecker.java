package com.ralvadex.carmodel.adapter;

import java.util.ArrayList;

public class ListChecker {
    public static Object isEmpty(ArrayList arrayList) {
        return null;
    }
}
