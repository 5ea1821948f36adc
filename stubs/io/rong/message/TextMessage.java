// Stand-in for RongCloud IMLib's TextMessage: a plain text chat message.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Tagged "im:text" in this stub, unlike RongCloud's TextMessage, which is registered under the tag
 * "RC:TxtMsg".
 */
@MessageTag(value = "im:text", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends MessageContent {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private String content;

    public static TextMessage obtain(String content) {
        TextMessage message = new TextMessage();
        message.content = content;
        return message;
    }

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, UTF_8));
            content = object.optString("content", null);
            if (object.has("user")) {
                setUserInfo(parseJsonToUserInfo(object.getJSONObject("user")));
            }
            if (object.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(object.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            content = null;
        }
    }

    protected TextMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("content", content);
            object.putOpt("user", getJSONUserInfo());
            object.putOpt("mentionedInfo", getJsonMentionInfo());
        } catch (JSONException e) {
            return null;
        }
        return object.toString().getBytes(UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
