/*
 * Carries a rating comment as a custom chat message. Three string fields and optional sender info
 * travel two ways: as a UTF-8 JSON object through encode and the byte-array constructor, and as a
 * fixed-order sequence through writeToParcel and the Parcel constructor. The JSON keys and the
 * Parcel order are the two wire formats, so each writer must change in step with its reader.
 * Fields are public and may be null; a null field is left out of the JSON and comes back null
 * after decoding.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

import com.ralvadex.libcommon.tools.LogUtil;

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

/**
 * The tag value is the message type name the SDK uses to match incoming payloads to this class
 * when decoding.
 */
@MessageTag(value = "EP:Comment", flag = 3)
public class RankMessageContent extends MessageContent {

    private static final String TAG = "RankMessageContent";
    public String content;
    public String rating;
    public String extra;

    public RankMessageContent() {
    }

    public RankMessageContent(String content, String extra, String rating) {
        this.content = content;
        this.extra = extra;
        this.rating = rating;
    }

    public static RankMessageContent obtain(String content, String extra, String rating) {
        return new RankMessageContent(content, extra, rating);
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null content, extra or rating
            // is simply absent from the output.
            jsonObject.put("content", this.content);
            jsonObject.put("extra", this.extra);
            jsonObject.put("rating", this.rating);
            // Sender info is added only when the base class returns it as a JSON object. Any
            // exception while building is logged, and encoding goes on with the keys already
            // added.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is reported unsupported, so callers must cope with a null result.
        return null;
    }

    /**
     * 内部方法，消息内容序列化时被调用，请勿开发者调用。
     *
     * @param data 序列化后的数据。
     */
    public RankMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only if present, so a key missing from the payload leaves its field
            // null rather than an empty string.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            // getJSONObject throws if "user" is not an object; the catch below then ends parsing,
            // so rating, which is read after this, stays unset.
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("rating")) {
                this.rating = jsonObj.optString("rating");
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * 消息从Parcel构造。
     *
     * @param in 读取消息的Parcel。
     */
    public RankMessageContent(Parcel in) {
        // Reads must follow writeToParcel's order exactly (content, extra, rating, then user
        // info), or the values land in the wrong fields.
        this.content = in.readString();
        this.extra = in.readString();
        this.rating = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 消息写入Parcel。
     *
     * @param dest 消息写入的Parcel。
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(rating);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Creator<RankMessageContent> CREATOR = new Creator() {

        @Override
        public RankMessageContent createFromParcel(Parcel source) {
            return new RankMessageContent(source);
        }

        public RankMessageContent[] newArray(int size) {
            return new RankMessageContent[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces each [/uHEX] marker with the character for that code point. For example,
     * "[/u1F600]" parses as 128512 and becomes a two-char surrogate pair. Text outside markers is
     * copied unchanged by appendTail.
     */
    private String getEmotion(String content) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        StringBuffer sb = new StringBuffer();
        Matcher m = p.matcher(content);
        while (m.find()) {
            // A hex run too long for an int throws NumberFormatException here. A value above the
            // Unicode range makes Character.toChars throw IllegalArgumentException.
            int code = Integer.parseInt(m.group(1), 16);
            m.appendReplacement(sb, String.valueOf(Character.toChars(code)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public String getContent() {
        return content;
    }
}
