/*
 * Carries a rating-success notice as a custom chat message. A content string, an extra string and
 * a count travel with optional sender info as UTF-8 JSON through encode and the byte-array
 * constructor, and in a fixed order through writeToParcel and the Parcel constructor. Each writer
 * must stay in step with its matching reader. A null field is left out of the JSON and decodes
 * back as null.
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
 * The tag value is the message type name the SDK uses to route incoming payloads of this kind to
 * this class.
 */
@MessageTag(value = "EP:CommentSuccess", flag = 3)
public class RankSuccessMessageContent extends MessageContent {

    private static final String TAG = "RankSuccessMessageContent";
    public String content;
    public String extra;
    public String ratingCount;

    public RankSuccessMessageContent() {
    }

    public RankSuccessMessageContent(String content, String extra, String ratingCount) {
        this.content = content;
        this.extra = extra;
        this.ratingCount = ratingCount;
    }

    public static RankSuccessMessageContent obtain(String content, String extra, String ratingCount) {
        return new RankSuccessMessageContent(content, extra, ratingCount);
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Putting a null value removes the key in org.json, so null fields do not appear in
            // the encoded JSON at all.
            jsonObject.put("content", this.content);
            jsonObject.put("extra", this.extra);
            // The count goes out under the key "rating", the same key the byte-array constructor
            // reads back into ratingCount, so renaming one side alone loses the value.
            jsonObject.put("rating", this.ratingCount);
            // Sender info is included only when the base class supplies it. An exception while
            // building is logged, and the bytes are still produced from the keys added so far.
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
        // Only reached when UTF-8 encoding is reported unsupported; the caller then receives null
        // instead of bytes.
        return null;
    }

    /**
     * 内部方法，消息内容序列化时被调用，请勿开发者调用。
     *
     * @param data 序列化后的数据。
     */
    public RankSuccessMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys are read only when present, so missing keys leave the matching fields null.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("rating")) {
                this.ratingCount = jsonObj.optString("rating");
            }
            // Parsed last, so if a non-object "user" value throws here, the three string fields
            // are already filled in.
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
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
    public RankSuccessMessageContent(Parcel in) {
        // Must match writeToParcel's order: content, extra, ratingCount, then user info.
        this.content = in.readString();
        this.extra = in.readString();
        this.ratingCount = in.readString();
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
        dest.writeString(ratingCount);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Creator<RankSuccessMessageContent> CREATOR = new Creator() {

        @Override
        public RankSuccessMessageContent createFromParcel(Parcel source) {
            return new RankSuccessMessageContent(source);
        }

        public RankSuccessMessageContent[] newArray(int size) {
            return new RankSuccessMessageContent[size];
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
     * Swaps every [/uHEX] marker for the character of that hex code point. For example, "[/u4E2D]"
     * parses to 20013 and becomes one char. Unmatched text is kept by appendTail.
     */
    private String getEmotion(String content) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        StringBuffer sb = new StringBuffer();
        Matcher m = p.matcher(content);
        while (m.find()) {
            // Overlong hex throws NumberFormatException, and code points past the Unicode range
            // make toChars throw.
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
