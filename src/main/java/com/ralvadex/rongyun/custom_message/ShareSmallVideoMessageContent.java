/*
 * Defines a chat message tagged "YC:IMShareMessage_SmallVideo" that holds a share map nested under
 * the outer key "KEY_Share_ShareModelDict". The map constructor is private, so obtain is the only
 * way to build one from a map. encode and the byte-array constructor round-trip the outer map as
 * Gson JSON, and the Parcel path uses ParcelUtils.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

@MessageTag(value = "YC:IMShareMessage_SmallVideo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareSmallVideoMessageContent extends MessageContent {

    private Map<String, Map<String, Object>> mShareModelDict;   //分享模型字典

    //构造方法
    private ShareSmallVideoMessageContent(Map<String, Object> shareModelDict) {
        // The inner map is kept by reference, so edits the caller makes after obtain show up in
        // encode.
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);

    }

    //创建实例
    public static ShareSmallVideoMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareSmallVideoMessageContent(shareModelDict);
    }

    //反序列化
    public ShareSmallVideoMessageContent(byte[] data) {
        String contentStr = null;
        try {
            contentStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Gson decodes into plain maps, so JSON numbers in the inner map come back as Double.
            // Bad input is printed and leaves the field null.
            mShareModelDict = new Gson().fromJson(contentStr, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //序列化
    @Override
    public byte[] encode() {
        String type = null;
        byte[] data = null;
        try {
            type = new Gson().toJson(mShareModelDict);
            data = type.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mShareModelDict);
    }

    public static final Creator<ShareSmallVideoMessageContent> CREATOR = new Creator<ShareSmallVideoMessageContent>() {

        @Override
        public ShareSmallVideoMessageContent createFromParcel(Parcel source) {
            return new ShareSmallVideoMessageContent(source);
        }

        @Override
        public ShareSmallVideoMessageContent[] newArray(int size) {
            return new ShareSmallVideoMessageContent[size];
        }
    };

    /**
     * 读取实例化
     *
     * @param in Parcel
     */
    public ShareSmallVideoMessageContent(Parcel in) {
        mShareModelDict = (Map<String, Map<String, Object>>) ParcelUtils.readMapFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        // No cast is made, so any value type works. A missing "contentTitle" becomes the text
        // "null" after the bracketed label, and a missing outer key throws NullPointerException.
        return "[小视频]" + mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }
}
