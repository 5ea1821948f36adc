/*
 * Carries a shared activity item as a custom chat message by wrapping the caller's key-value map
 * under one fixed key. The outer map is sent as UTF-8 JSON through Gson in encode and decoded back
 * in the byte-array constructor. For Parcel transfer it is handed whole to ParcelUtils. getContent
 * builds a label-prefixed summary from the inner map's contentTitle entry.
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

@MessageTag(value = "YC:IMShareMessage", flag = 3)
public class ShareActiveMessageContent extends MessageContent{

    private Map<String, Map<String, Object>> mShareModelDict;

    /**
     * Private, so instances come only from obtain or the decoding constructors; the caller's map
     * is stored by reference.
     */
    private ShareActiveMessageContent(Map<String, Object> shareModelDict) {
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);
    }

    public static ShareActiveMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareActiveMessageContent(shareModelDict);
    }

    public ShareActiveMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new Gson();
            // With the raw Map type, Gson builds nested maps and turns JSON numbers into Double,
            // so 5 sent comes back as 5.0. On failure the field stays null.
            mShareModelDict = gson.fromJson(jsonStr, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        final Gson gson = new Gson();
        try {
            String jsonStr = gson.toJson(mShareModelDict);
            return jsonStr.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror the Parcel constructor, which reads the map back with readMapFromParcel.
        ParcelUtils.writeToParcel(out, mShareModelDict);
    }

    public ShareActiveMessageContent(Parcel in) {
        this.mShareModelDict = ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        // Throws NullPointerException if the wrapper key is missing, as after a failed decode. A
        // missing contentTitle appends the text "null".
        return "[活动]"+mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    /**
     * Returns the live map, so caller changes alter what encode and writeToParcel send.
     */
    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }

    public static final Creator<ShareActiveMessageContent> CREATOR = new Creator() {
        @Override
        public ShareActiveMessageContent createFromParcel(Parcel source) {
            return new ShareActiveMessageContent(source);
        }
        @Override
        public ShareActiveMessageContent[] newArray(int size) {
            return new ShareActiveMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
