/*
 * Holds one choosable option: its position index, display text and selected flag, all set freely
 * through setters with no checks.
 */
package com.ralvadex.carmodel.params.bean;

public class OptionItem {
    private int index;
    private String text;
    /**
     * Stays false until setSelected is called.
     */
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }
}
