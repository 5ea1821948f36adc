/*
 * Carries a shared live-stream item as a custom chat message, storing the caller's map under a
 * single fixed key. The outer map goes out as UTF-8 JSON through Gson in encode and returns via
 * the byte-array constructor. ParcelUtils moves it through a Parcel. getContent prefixes a
 * bracketed label to the inner contentTitle.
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

@MessageTag(value = "YC:IMShareMessage_Live", flag = 3)
public class ShareLiveMessageContent extends MessageContent{

    private Map<String, Map<String, Object>> mShareModelDict;

    /**
     * Private, so instances come only from obtain or the decoding constructors. The map passed in
     * is stored by reference.
     */
    private ShareLiveMessageContent(Map<String, Object> shareModelDict) {
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);
    }

    public static ShareLiveMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareLiveMessageContent(shareModelDict);
    }

    public ShareLiveMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new Gson();
            // Decoding into a raw Map gives nested maps and Double numbers, for example 10 becomes
            // 10.0. If it throws, the field stays null.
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
            // Failures are printed and reported to the caller as a null result.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay paired with readMapFromParcel in the Parcel constructor.
        ParcelUtils.writeToParcel(out, mShareModelDict);
    }

    public ShareLiveMessageContent(Parcel in) {
        this.mShareModelDict = ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        // A missing contentTitle appends "null", and a missing wrapper key throws
        // NullPointerException.
        return "[直播]"+mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    /**
     * Exposes the internal map directly, so changes affect later encoding.
     */
    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }

    public static final Creator<ShareLiveMessageContent> CREATOR = new Creator() {
        @Override
        public ShareLiveMessageContent createFromParcel(Parcel source) {
            return new ShareLiveMessageContent(source);
        }
        @Override
        public ShareLiveMessageContent[] newArray(int size) {
            return new ShareLiveMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
