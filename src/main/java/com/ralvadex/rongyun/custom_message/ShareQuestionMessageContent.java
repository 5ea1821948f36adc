/*
 * Defines a chat message tagged "YC:IMShareMessage_Question" that wraps a caller's share map under
 * the single outer key "KEY_Share_ShareModelDict". encode and the byte-array constructor convert
 * the outer map to and from Gson JSON. writeToParcel and the Parcel constructor pass the outer map
 * through ParcelUtils. getContent reads "contentTitle" from the inner map.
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

@MessageTag(value = "YC:IMShareMessage_Question", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareQuestionMessageContent extends MessageContent {

    private Map<String, Map<String, Object>> mShareModelDict;   //分享模型字典

    //构造方法
    public ShareQuestionMessageContent(Map<String, Object> shareModelDict) {
        // The caller's map is stored by reference, so later changes to it appear in what encode
        // writes.
        mShareModelDict = new HashMap<>();
        mShareModelDict.put("KEY_Share_ShareModelDict", shareModelDict);

    }

    //构造方法
    public ShareQuestionMessageContent(byte[] data) {
        String contentStr = null;
        try {
            contentStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Decoding into the raw Map class lets Gson choose the types, so inner maps come back
            // as Gson maps and JSON numbers as Double. A parse failure is printed and leaves the
            // field null.
            mShareModelDict = new Gson().fromJson(contentStr, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    public static ShareQuestionMessageContent obtain(Map<String, Object> shareModelDict) {
        return new ShareQuestionMessageContent(shareModelDict);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mShareModelDict);
    }

    public static final Creator<ShareQuestionMessageContent> CREATOR = new Creator<ShareQuestionMessageContent>() {

        @Override
        public ShareQuestionMessageContent createFromParcel(Parcel source) {
            return new ShareQuestionMessageContent(source);
        }

        @Override
        public ShareQuestionMessageContent[] newArray(int size) {
            return new ShareQuestionMessageContent[size];
        }
    };

    /**
     * 读取实例化
     *
     * @param in Parcel
     */
    protected ShareQuestionMessageContent(Parcel in) {
        mShareModelDict = (Map<String, Map<String, Object>>) ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        // Throws NullPointerException when the field is null or the outer key is missing, and
        // ClassCastException when "contentTitle" is not a string. A missing "contentTitle" returns
        // null.
        return (String) mShareModelDict.get("KEY_Share_ShareModelDict").get("contentTitle");
    }

    public Map<String, Map<String, Object>> getMap() {
        return mShareModelDict;
    }
}
