package com.ralvadex.carmodel.params.widget;

import android.content.Context;

public class ScrollLayoutManager {
    public ScrollLayoutManager(Context context, int arg1, boolean arg2) {
    }

    public ScrollLayoutManager(FragmentActivity fragmentActivity, int arg1, boolean arg2) {
    }

    public int findFirstVisibleItemPosition() {
        return 0;
    }

    public static class FragmentActivity {
    }
}
