package com.ralvadex.carmodel.delegate;

import com.ralvadex.carmodel.view.activity.SummarizeActivity;

public class ReducePriceDelegate {
    public ReducePriceDelegate(SummarizeActivity summarizeActivity) {
    }
}
