package com.ralvadex.carmodel.params.widget;

import android.content.Context;

public class ScrollLayoutManager {
    public ScrollLayoutManager(Context context, int intValue, boolean booleanValue) {
    }

    public ScrollLayoutManager(FragmentActivity fragmentActivity, int intValue, boolean booleanValue) {
    }

    public int findFirstVisibleItemPosition() {
        return 0;
    }

    public static class FragmentActivity {
    }
}
