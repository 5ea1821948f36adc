/*
 * Defines a custom chat message tagged "EP:AskPhone" that holds a title, an extra string, an
 * integer send state and a robot. encode writes an org.json object and skips parts that are empty
 * or absent. The byte-array constructor reads back whichever keys are present, and getRobotInfo
 * and parseJsonToRobot are a matched pair for the robot. writeToParcel and the Parcel constructor
 * carry the same fields, plus user and mentioned info, in one fixed order.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "EP:AskPhone", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DraronoAskPhoneMessageContent extends MessageContent {

    private static final String TAG = "DraronoAskPhoneMessageContent";
    private String title;
    /**
     * Plain int with no range check. A decoded payload without a "sendState" key leaves it at 0.
     */
    private int sendState;
    private Robot robot;

    public Robot getRobot() {
        return robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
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

    private String extra;

    public DraronoAskPhoneMessageContent() {

    }

    /**
     * Sets only the title, so send state stays 0 and the other fields stay null.
     */
    public DraronoAskPhoneMessageContent(String title) {
        setTitle(title);
    }

    /**
     * Field order matches writeToParcel: title, extra, send state, robot, user info, mentioned
     * info.
     */
    protected DraronoAskPhoneMessageContent(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setSendState(ParcelUtils.readIntFromParcel(in));
        setRobot(ParcelUtils.readFromParcel(in,Robot.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public static DraronoAskPhoneMessageContent obtain(String title, String extra, int sendState) {

        DraronoAskPhoneMessageContent content = new DraronoAskPhoneMessageContent();
        content.setTitle(title);
        content.setExtra(extra);
        content.setSendState(sendState);
        return content;
    }

    @Override
    public byte[] encode() {
        // Title and extra are written only when non-empty, while sendState is written
        // unconditionally. For example, a message whose title is "" sends no "title" key and
        // decodes with a null title, not an empty one.
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.getTitle())) {
                object.put("title", this.getTitle());
            }
            if (!TextUtils.isEmpty(this.getExtra())) {
                object.put("extra", this.getExtra());
            }
            object.put("sendState", this.getSendState());
            if(this.getRobot()!=null){
                object.putOpt("robot", this.getRobotInfo());
            }
            if (this.getJSONUserInfo() != null) {
                object.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                object.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
        } catch (Exception e) {
            // A failure while filling the object is only logged. The keys already put are still
            // encoded below.
            LogUtil.error(TAG, e.getMessage());
        }
        try {
            // UTF-8 is always available on Java, so the null return below is not reached in
            // practice.
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the robot id under "name" and the robot name under "portrait", and leaves out empty
     * values. parseJsonToRobot reads the same keys in the same roles, so the two methods must
     * change together. encode calls this only after checking that robot is non-null.
     */
    private JSONObject getRobotInfo() {
        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getRobot().getRobotId())) {
                object.put("name", this.getRobot().getRobotId());
            }
            if (!TextUtils.isEmpty(this.getRobot().getRobotName())) {
                object.put("portrait", this.getRobot().getRobotName());
            }
        } catch (JSONException e) {
            RLog.e("MessageContent", "JSONException " + e.getMessage());
        }

        return object;
    }


    public DraronoAskPhoneMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Every key is optional, and a missing one leaves its field at the default: null, or 0
            // for sendState. If "robot", "user" or "mentionedInfo" is not a JSON object,
            // getJSONObject throws. The exception is logged and the fields set before it are kept.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("sendState")) {
                setSendState(jsonObject.optInt("sendState"));
            }

            if (jsonObject.has("robot")) {
                setRobot(parseJsonToRobot(jsonObject.getJSONObject("robot")));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Returns null unless both strings are non-empty. optString yields "" for a missing key, so
     * {"name":"r1"} decodes to no robot.
     */
    private Robot parseJsonToRobot(JSONObject jsonObject) {
        String robind = jsonObject.optString("name");
        String robname = jsonObject.optString("portrait");

        if (!TextUtils.isEmpty(robind) && !TextUtils.isEmpty(robname)) {
            return new Robot(robind,robname);
        }

        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(getExtra());
        dest.writeInt(getSendState());
        ParcelUtils.writeToParcel(dest, getRobot());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * The anonymous class uses the raw Creator type, which the annotation silences. Both methods
     * still return the typed class.
     */
    @SuppressWarnings("rawtypes")
    public static final Creator<DraronoAskPhoneMessageContent> CREATOR = new Creator() {

        public DraronoAskPhoneMessageContent createFromParcel(Parcel source) {
            return new DraronoAskPhoneMessageContent(source);
        }

        public DraronoAskPhoneMessageContent[] newArray(int size) {
            return new DraronoAskPhoneMessageContent[size];
        }
    };
}
