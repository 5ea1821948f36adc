/*
 * Carries a store-visit booking as a Rong IM message content under tag EP:ArriveMsg: customer, car
 * type and name, time, drive flag and extra text. encode turns the fields and any attached user
 * into UTF-8 JSON, and the byte[] constructor reads that JSON back. writeToParcel and the Parcel
 * constructor, reached through CREATOR, copy the same fields in one fixed order. getContent builds
 * the line of text shown for the message.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.text.TextUtils;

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
import com.ralvadex.rongyun.util.TimeUtil;

/**
 * 到店用车信息 用来展示预约信息
 */
@MessageTag(value = "EP:ArriveMsg", flag = MessageTag.ISCOUNTED)
public class ArriveShopMessageContent extends MessageContent {

    private static final String TAG = "ArriveShopMessageContent";
    /**
     * The fields are public and may stay null. A null field is left out of the JSON by encode, so
     * it is still null after decoding.
     */
    public String customername, cartype, cartypename, time, drive, extra;

    public ArriveShopMessageContent() {
    }

    public ArriveShopMessageContent(String customername, String cartype, String cartypename, String time, String drive, String extra) {
        this.customername = customername;
        this.cartype = cartype;
        this.cartypename = cartypename;
        this.time = time;
        this.drive = drive;
        this.extra = extra;
    }

    /**
     * Static factory that takes its arguments in the same order as the six-argument constructor.
     */
    public static ArriveShopMessageContent obtain(String customername, String cartype, String cartypename, String time, String drive, String extra) {
        return new ArriveShopMessageContent(customername, cartype, cartypename, time, drive, extra);
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so only fields that are set
            // reach the payload.
            jsonObj.put("customername", customername);
            jsonObj.put("cartype", cartype);
            jsonObj.put("cartypename", cartypename);
            jsonObj.put("time", time);
            jsonObj.put("drive", drive);
            jsonObj.put("extra", extra);

            // The user block is attached only when the base class has user info set.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (Exception e) {
            // A failure while filling the object is only logged, and the partly filled object is
            // still encoded below.
            LogUtil.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is unsupported, in which case callers get null instead of bytes.
        return null;
    }

    /**
     * Decodes the JSON that encode produces. Each field is set only when its key exists. Malformed
     * JSON is logged rather than thrown, so any field not yet read stays null.
     */
    public ArriveShopMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("customername")) {
                customername = jsonObject.optString("customername");
            }
            if (jsonObject.has("cartype")) {
                cartype = jsonObject.optString("cartype");
            }
            if (jsonObject.has("cartypename")) {
                cartypename = jsonObject.optString("cartypename");
            }
            if (jsonObject.has("time")) {
                time = jsonObject.optString("time");
            }
            if (jsonObject.has("drive")) {
                drive = jsonObject.optString("drive");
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
     * Reads the fields in exactly the order writeToParcel writes them. Changing either order
     * without the other shifts every value into the wrong field.
     */
    public ArriveShopMessageContent(Parcel in) {
        customername = in.readString();
        cartype = in.readString();
        cartypename = in.readString();
        time = in.readString();
        drive = in.readString();
        extra = in.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<ArriveShopMessageContent> CREATOR = new Creator<ArriveShopMessageContent>() {

        @Override
        public ArriveShopMessageContent createFromParcel(Parcel source) {
            return new ArriveShopMessageContent(source);
        }

        @Override
        public ArriveShopMessageContent[] newArray(int size) {
            return new ArriveShopMessageContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customername);
        dest.writeString(cartype);
        dest.writeString(cartypename);
        dest.writeString(time);
        dest.writeString(drive);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Replaces each [/uHEX] token with the character of that code point. For example, [/u1F600]
     * parses to 0x1F600 = 128512, which Character.toChars turns into a surrogate pair. Text
     * outside the tokens is copied by appendTail.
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
     * Builds the summary text. For example, cartypename X and customername Li give 试驾 -
     * X，预约客户：Li，到店时间：… followed by the time from TimeUtil.formatTime. An empty or null cartypename
     * drops the whole 试驾 prefix, and a null customer name is appended as the text null.
     */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(cartypename)) {
            content.append("试驾").append(" - ").append(cartypename).append("，");
        }
        content.append("预约客户：").append(customername).append("，")
                .append("到店时间：").append(TimeUtil.formatTime(time)).append("。");
        return content.toString();
    }
}
