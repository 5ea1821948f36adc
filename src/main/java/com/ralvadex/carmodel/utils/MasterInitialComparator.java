/*
 * Orders Master objects by their initial string, with "@" first, "#" last and the rest in String
 * order, e.g. "@", "A", "B", "#".
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.clues.bean.car.Master;

import java.util.Comparator;

public class MasterInitialComparator implements Comparator {

    @Override
    public int compare(Object master, Object master1) {
        // This is a raw Comparator, so non-Master elements throw ClassCastException, and a null
        // initial on the left throws NullPointerException.
        return compareByInitial((Master) master, (Master) master1);
    }

    public int compareByInitial(Master master, Master master1) {
        // Checked first so two "@" or two "#" compare equal instead of reaching the rules below.
        if (master.initial.equals(master1.initial)) {
            return 0;
        }
        if (master.initial.equals("@") || master1.initial.equals("#")) {
            return -1;
        }
        if (master.initial.equals("#") || master1.initial.equals("@")) {
            return 1;
        }
        return master.initial.compareTo(master1.initial);
    }

}
