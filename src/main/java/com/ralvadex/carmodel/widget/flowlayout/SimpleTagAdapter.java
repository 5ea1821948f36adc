package com.ralvadex.carmodel.widget.flowlayout;

public class SimpleTagAdapter<T> {
    private int[] selectedList;

    public void setSelectedList(int[] selectedList) {
        this.selectedList = selectedList;
    }
}
