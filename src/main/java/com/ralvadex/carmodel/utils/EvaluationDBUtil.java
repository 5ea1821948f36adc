/*
 * Groups static entry points for evaluation conditions. Saving takes a list of ConditionBeen, and
 * querying takes year bounds, location, color, mileage, rate and tag filters and reports to an
 * RxJava Observer. A query counter can be read through getQueryCount, and a checked exception
 * carries a key as its message.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;

import java.util.List;

public class EvaluationDBUtil {
    private static final int MAX_CONTENT_LENGTH = 4000;
    /**
     * volatile makes every thread's read of the counter see the latest written value.
     */
    private static volatile int queryCount = 0;

    public EvaluationDBUtil() {
    }

    public static int getQueryCount() {
        return queryCount;
    }

    public static void saveConditions(final List<ConditionBeen> conditions) {
    }

    public static void queryCondition(final int minYear, final int maxYear, final String provinceCode, final String cityCode, final String color, final String mileage, final String rate, final TagInfoBean key, final io.reactivex.Observer<ConditionBeen> subscriber) {
    }

    /**
     * Checked exception whose message is the key string passed to it.
     */
    public static class DBQueryEmptyException extends Exception {
        public DBQueryEmptyException(String key) {
            super(key);
        }
    }
}
