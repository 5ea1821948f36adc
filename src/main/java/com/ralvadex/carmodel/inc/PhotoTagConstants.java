/*
 * Holds six photo tag strings, each starting with "img_"; the trailing comments give each tag's
 * label.
 */
package com.ralvadex.carmodel.inc;

public interface PhotoTagConstants {

    String SHIPAI_IMG = "img_shipai";//实拍
    String BEAUTY_IMG = "img_meitu";//美图
    String EXTERIOR_SHOT_IMG = "img_shipaiwaiguan";//实拍外观
    String DIAGRAM_IMG = "img_tujie";//图解
    String FRONT_SHOT_IMG = "img_shipaiqianpai";//实拍前排
    String REAR_SHOT_IMG = "img_shipaihoupai";//实拍后排
}
