/*
 * Message content registered under tag RC:InfoNtf that holds a notification text and an extra
 * string. encode writes both, plus any user info, as UTF-8 JSON, and the byte[] constructor reads
 * them back. The Parcel constructor and writeToParcel copy the same three values in one order, and
 * CREATOR creates instances from a Parcel. getContent returns the text unchanged.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvadex.libcommon.tools.LogUtil;

/**
 * 针对融云消息Id：RC：InfoNtf 消息类型
 */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.NONE)
public class NtfMessageContent extends MessageContent {

    private static final String TAG = "NtfMessageContent";
    /**
     * Either field may be null. encode then omits its key, so decoding leaves it null.
     */
    public String content, extra;

    public NtfMessageContent() {

    }

    public NtfMessageContent(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public static NtfMessageContent obtain(String content, String extra) {
        return new NtfMessageContent(content, extra);
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("extra", extra);
            // User info is added only when it is set on the base class.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (Exception e) {
            // Errors while filling are only logged, and the partial object is still encoded.
            LogUtil.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counterpart of encode. A key missing from the JSON keeps its field null, and a JSONException
     * is logged instead of thrown, so an unparsable payload yields an object with null fields.
     */
    public NtfMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra");
            }
            if (jsonObject.has("user")) {
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * The order must match writeToParcel: content, then extra, then user info.
     */
    public NtfMessageContent(Parcel in) {
        content = in.readString();
        extra = in.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<NtfMessageContent> CREATOR = new Creator<NtfMessageContent>() {

        @Override
        public NtfMessageContent createFromParcel(Parcel source) {
            return new NtfMessageContent(source);
        }

        @Override
        public NtfMessageContent[] newArray(int size) {
            return new NtfMessageContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Turns [/uHEX] tokens into characters. For example, [/u4E2D] parses 4E2D as 0x4E2D = 20013
     * and inserts that single char, and text without tokens comes back unchanged.
     */
    private String getEmotion(String content) {
        String regex = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int hexVal = Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, String.valueOf(Character.toChars(hexVal)));
        }
        matcher.appendTail(sb);
        return sb.toString();

    }

    /**
     * Returns the stored text as is, with no summary built around it.
     */
    public String getContent() {
        return content;
    }
}
