package com.ralvadex.carmodel.params.decoration;

import android.content.Context;

public class DividerDecoration {
    public DividerDecoration(Context context, int arg1) {
    }

    public DividerDecoration(FragmentActivity fragmentActivity, int arg1) {
    }

    public static class FragmentActivity {
    }
}
