package com.ralvadex.carmodel.delegate;

import android.content.Context;

public class ParamImageDelegate {
    public ParamImageDelegate(Context context) {
    }
}
