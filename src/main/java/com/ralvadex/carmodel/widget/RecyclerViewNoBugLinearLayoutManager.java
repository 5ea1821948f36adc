package com.ralvadex.carmodel.widget;

public class RecyclerViewNoBugLinearLayoutManager {
    public RecyclerViewNoBugLinearLayoutManager(Context context) {
    }

    public static class Context {
    }
}
