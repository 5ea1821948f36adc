/*
 * Carries a shared article as a custom chat message, nesting the caller's map under one fixed key.
 * Gson writes the outer map as UTF-8 JSON in encode, and the byte-array constructor reads it back.
 * ParcelUtils transfers it across a Parcel. getContent returns the inner contentTitle as plain
 * text without a label.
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

@MessageTag(value = "YC:IMShareMessage_Article", flag = 3)
public class ShareNewsMessageContent extends MessageContent {

    private Map<String, Map<String, Object>> mShareModelDict;

    /**
     * Private, so instances are built only via obtain or the decoding constructors. The caller's
     * map is kept by reference.
     */
    private ShareNewsMessageContent(Map<String, Object> shareModelDict) {
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);
    }

    public static ShareNewsMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareNewsMessageContent(shareModelDict);
    }

    public ShareNewsMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new Gson();
            // Gson fills a raw Map with nested maps and Double numbers, so 7 reads back as 7.0. A
            // parse failure leaves the field null.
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
            // Serialization errors are printed and the method returns null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads this with readMapFromParcel, so the two must match.
        ParcelUtils.writeToParcel(out, mShareModelDict);
    }

    public ShareNewsMessageContent(Parcel in) {
        this.mShareModelDict = ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        // The cast fails with ClassCastException for a non-string title, and a missing wrapper key
        // throws NullPointerException.
        return (String) mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    /**
     * Returns the stored map itself, so edits change what is later sent.
     */
    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }

    public static final Creator<ShareNewsMessageContent> CREATOR = new Creator() {
        @Override
        public ShareNewsMessageContent createFromParcel(Parcel source) {
            return new ShareNewsMessageContent(source);
        }
        @Override
        public ShareNewsMessageContent[] newArray(int size) {
            return new ShareNewsMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
