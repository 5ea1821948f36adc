package com.ralvadex.carmodel.bean.carsimpleparam;

/**
 * An off-road car's passing figures in the simple parameters, as shown in text.
 */
public class SuvData {
    public String maxPaddleDepth;
    public String nearCorner;
    public String passCorner;
    public String gapFromEarth;
    public String awayCorner;
}
