/*
 * Carries a user's phone number in a chat message, together with a title, business info, an extra
 * string and a robot flag. encode writes the non-empty strings, the robot flag and the inherited
 * user and mention info into one JSON object. The byte[] constructor reads back only the keys that
 * are present. writeToParcel and the Parcel constructor must keep the same field order, and
 * getLastMsg produces the preview line.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the type under the name "EP:SendPhone" with the same store-and-count flags as the
 * group notification.
 */
@MessageTag(value = "EP:SendPhone", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DraronoSendPhoneMessageContent extends MessageContent {

    private static final String TAG = "SendPhoneMessageContent";

    public String getBusinfo() {
        return businfo;
    }

    public void setBusinfo(String businfo) {
        this.businfo = businfo;
    }

    private String businfo;
    private boolean isrobot;
    private String usermobile;
    private String title;
    private String extra;


    public boolean isIsrobot() {
        return isrobot;
    }

    public void setIsrobot(boolean isrobot) {
        this.isrobot = isrobot;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static DraronoSendPhoneMessageContent obtain(boolean isrobot, String usermobile,
                                                      String title, String info, String extra) {

        DraronoSendPhoneMessageContent model = new DraronoSendPhoneMessageContent();
        model.setIsrobot(isrobot);
        model.setUsermobile(usermobile);
        model.setTitle(title);
        model.setExtra(extra);
        // Null or empty info is stored as "". Since encode skips empty strings, businfo is then
        // simply left out of the JSON.
        model.setBusinfo(TextUtils.isEmpty(info) ? "" : info);
        return model;
    }

    public DraronoSendPhoneMessageContent() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // Empty strings are not written, so after decoding such a field stays null rather than
            // "".
            if (!TextUtils.isEmpty(getBusinfo()))
                jsonObj.put("businfo", getBusinfo());

            if (!TextUtils.isEmpty(getTitle()))
                jsonObj.put("title", getTitle());

            if (!TextUtils.isEmpty(getUsermobile()))
                jsonObj.put("usermobile", getUsermobile());

            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());

            // The robot flag is written unconditionally, so a decoder always finds the key.
            jsonObj.put("isrobot", isIsrobot());

            // User and mention info come from the MessageContent base. putOpt adds nothing when
            // the value is null.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (Exception e) {
            // Keys put before the failure stay in the object and are still encoded below.
            LogUtil.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public DraronoSendPhoneMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Input that is not valid JSON throws here, and the catch leaves every field at its
            // default: null strings and false.
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));

            if (jsonObject.has("usermobile"))
                setUsermobile(jsonObject.optString("usermobile"));

            if (jsonObject.has("isrobot"))
{
    setIsrobot(jsonObject.optBoolean("isrobot"));
}

            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));

            if (jsonObject.has("businfo"))
                setBusinfo(jsonObject.optString("businfo"));

            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

            if (jsonObject.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The boolean is written as one byte, 1 or 0, ahead of the strings. The Parcel constructor
        // reads it first for the same reason.
        out.writeByte((byte) (isrobot ? 1 : 0));
        ParcelUtils.writeToParcel(out, getBusinfo());
        ParcelUtils.writeToParcel(out, getExtra());
        ParcelUtils.writeToParcel(out, getUsermobile());
        ParcelUtils.writeToParcel(out, getTitle());
        ParcelUtils.writeToParcel(out, getUserInfo());
        ParcelUtils.writeToParcel(out, getMentionedInfo());

    }

    public static final Creator<DraronoSendPhoneMessageContent> CREATOR = new Creator<DraronoSendPhoneMessageContent>() {
        @Override
        public DraronoSendPhoneMessageContent createFromParcel(Parcel source) {
            return new DraronoSendPhoneMessageContent(source);
        }

        @Override
        public DraronoSendPhoneMessageContent[] newArray(int size) {
            return new DraronoSendPhoneMessageContent[size];
        }

    };

    protected DraronoSendPhoneMessageContent(Parcel in) {
        // Reads back in exactly writeToParcel's order: flag, businfo, extra, mobile, title, user
        // info, mention info.
        setIsrobot(in.readByte() != 0);
        setBusinfo(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUsermobile(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public String getLastMsg() {
        // Appends the stored number directly after the fixed label, with nothing added when it is
        // empty.
        return "我的联系方式是:" + getUsermobile();
    }
}
