package com.ralvadex.rongyun.view;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** The preview of shared content in the dialog that sends it to a group. */
public interface ShareContentView {

    void initView(Context context);

    /** The share map (ShareKey keys, plus the group's "groupName" and "groupAvatar"). */
    void bindData(Map<String, Object> extraMap);

    View getView();
}
