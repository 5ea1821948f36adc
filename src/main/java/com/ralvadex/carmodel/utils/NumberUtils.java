/*
 * Lenient string-to-number helpers that catch parse failures and fall back to zero or an empty
 * string instead of throwing.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {
    public static Integer parseIntOrZero(String num){
        Integer number;

        try {
            // Null, empty, non-numeric or out-of-int-range input, such as "abc" or "3000000000",
            // ends as 0.
            number = TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num);
        } catch (Exception s){
            number = 0;
        }
        return number;
    }

    public static String formatTenThousand(String number){
        String result = "";
        try {
            Double num =  Double.parseDouble(number);
            DecimalFormat df = new DecimalFormat("0.00");
            // Divides by 10000 and keeps two decimals, e.g. "123456" gives "12.35"; null or
            // unparsable input leaves the result as "".
            result  = df.format(num / 10000);
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
