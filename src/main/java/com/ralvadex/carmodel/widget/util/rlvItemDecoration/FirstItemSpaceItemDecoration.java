package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

public class FirstItemSpaceItemDecoration {
    public FirstItemSpaceItemDecoration(int value) {
    }
}
