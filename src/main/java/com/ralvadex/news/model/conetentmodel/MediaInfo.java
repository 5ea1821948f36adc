/*
 * Holds the author block's user info, publish time and follow flags, and renders them with
 * DynamicUserView at full width. A click on the follow control sends an analytics event with this
 * object's id and the type name mapped from its type.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;

public class MediaInfo implements INewDetailData {
    public boolean isCache;//是否是缓存数据
    public UserInfo userInfo;
    public String id;
    public int type;
    public boolean followState;
    public String publishtime;
    public boolean isFocusing;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        DynamicUserView userView = new DynamicUserView(context);
        userView.setDataToView(this);
        // The listener reads id and type when the click happens, so later changes to these fields
        // show up in the event.
        userView.setOnFocusItemClickListener(new DynamicUserView.FocusClickListener() {
            @Override
            public void onFocusClick() {
                AnalyticsTracker.create().setEventName("guanzhu").
                        setTargetId(MediaInfo.this.id).setTargetType(ContentTypeMapper.getTypeName(MediaInfo.this.type)).send();
            }
        });
        return userView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }
}
