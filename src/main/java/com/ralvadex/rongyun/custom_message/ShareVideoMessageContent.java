/*
 * Defines a chat message tagged "YC:IMShareMessage_Video" that nests a caller's share map under
 * "KEY_Share_ShareModelDict". The private map constructor is reached through obtain. encode and
 * the byte-array constructor round-trip the outer map as Gson JSON, the Parcel path uses
 * ParcelUtils, and getContent reads "contentTitle".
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

@MessageTag(value = "YC:IMShareMessage_Video", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareVideoMessageContent extends MessageContent {

    private Map<String, Map<String, Object>> mShareModelDict;   //分享模型字典

    //构造方法
    private ShareVideoMessageContent(Map<String, Object> shareModelDict) {
        // Only the outer map is new. The inner map is the caller's object, kept by reference.
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);

    }

    //创建实例
    public static ShareVideoMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareVideoMessageContent(shareModelDict);
    }

    //反序列化
    public ShareVideoMessageContent(byte[] data) {
        String contentStr = null;
        try {
            contentStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // With the raw Map class, Gson returns its own map types and turns numbers into
            // Double. A failure is printed and leaves the field null.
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

    public static final Creator<ShareVideoMessageContent> CREATOR = new Creator<ShareVideoMessageContent>() {

        @Override
        public ShareVideoMessageContent createFromParcel(Parcel source) {
            return new ShareVideoMessageContent(source);
        }

        @Override
        public ShareVideoMessageContent[] newArray(int size) {
            return new ShareVideoMessageContent[size];
        }
    };

    /**
     * 读取实例化
     *
     * @param in Parcel
     */
    public ShareVideoMessageContent(Parcel in) {
        mShareModelDict = (Map<String, Map<String, Object>>) ParcelUtils.readMapFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        // Throws NullPointerException if the outer key is absent, and ClassCastException if
        // "contentTitle" is not a string.
        return (String) mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }
}
