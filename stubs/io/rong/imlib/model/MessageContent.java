// Stand-in for RongCloud IMLib's MessageContent: base of every message body (JSON encode, Parcel).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    /** The body as bytes; each message type encodes and decodes its own JSON. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** The sender's info as {"id", "name", "portrait"}, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", userInfo.getUserId());
            object.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                object.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return object;
    }

    public UserInfo parseJsonToUserInfo(JSONObject object) {
        if (object == null || TextUtils.isEmpty(object.optString("id"))) {
            return null;
        }
        String portrait = object.optString("portrait");
        return new UserInfo(object.optString("id"), object.optString("name", null),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    /** The mentions as {"type", "userIdList", "mentionedContent"}, or null when there are none. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null || mentionedInfo.getType() == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", mentionedInfo.getType().name());
            JSONArray ids = new JSONArray();
            if (mentionedInfo.getMentionedUserIdList() != null) {
                for (String id : mentionedInfo.getMentionedUserIdList()) {
                    ids.put(id);
                }
            }
            object.put("userIdList", ids);
            object.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return object;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject object) {
        if (object == null) {
            return null;
        }
        MentionedInfo.MentionedType type;
        try {
            type = MentionedInfo.MentionedType.valueOf(object.optString("type"));
        } catch (IllegalArgumentException e) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = object.optJSONArray("userIdList");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return new MentionedInfo(type, ids, object.optString("mentionedContent", null));
    }
}
