package com.ralvadex.carmodel.params.decoration;

import android.content.Context;

public class DividerDecoration {
    public DividerDecoration(Context context, int intValue) {
    }

    public DividerDecoration(FragmentActivity fragmentActivity, int intValue) {
    }

    public static class FragmentActivity {
    }
}
