/*
 * Holds one static, non-final default image address that any code can read or reassign.
 */
package com.ralvadex.carmodel.bean.taoche;

public class TaoCheUsedCarDefault {
    public static String defaultImageUrl = "http://image.example/autoalbum/covers/car_1.png";
}
