/*
 * Describes one colour swatch by id, name and RGB string, with an int tag and a selection flag,
 * all public.
 */
package com.ralvadex.carmodel.bean;

public class ColorTagBean {
    public String colorId;
    public String colorName;
    public String colorRgb;
    /**
     * The constructor does not set it, so every new instance starts unselected (false).
     */
    public boolean isSelected;
    public int tag;

    /** tag: 0 an exterior colour, 1 an interior one. */
    public ColorTagBean(String colorId, String colorName, String colorRgb, int tag) {
        this.colorId = colorId;
        this.colorName = colorName;
        this.colorRgb = colorRgb;
        this.tag = tag;
    }
}
