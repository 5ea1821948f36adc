package com.ralvadex.carmodel.delegate;

import com.ralvadex.carmodel.view.activity.SummarizeActivity;

public class SummarizeMoreDelegate {
    public SummarizeMoreDelegate(SummarizeActivity summarizeActivity) {
    }
}
