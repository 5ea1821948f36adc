/*
 * Carries one group event as a RongCloud message: the operator id, an operation string, a
 * GroupNotifyData payload, a message and an extra JSON string. It goes over the wire as JSON
 * through Gson in encode and in the byte[] constructor. Between processes it travels through
 * writeToParcel and the Parcel constructor, which must handle the five fields in the same order.
 * getConversationDisplayContent builds the preview text by matching the operation against the
 * GROUP_OPERATION_* constants. It takes names from data and announcement text from the groupNotice
 * key of extra, and compares operatorUserId with the "im_userid" value from BundleStore to pick
 * wording meant for the local user.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the type under the name "YC:GroupNotification". The flags ask the library to store the
 * message and count it as unread.
 */
@MessageTag(value = "YC:GroupNotification", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class DraronoGroupNotificationMessageContent extends MessageContent {
    private static final String TAG = "DraronoGroupNotificationMessageContent";

    // 群组解散
    public static final String GROUP_OPERATION_DISMISS = "Dismiss";
    // 群公告
    public static final String GROUP_OPERATION_BULLETIN = "Bulletin";
    // 重命名
    public static final String GROUP_OPERATION_RENAME = "Rename";
    // 邀请成员加入群聊
    public static final String GROUP_OPERATION_ADD = "Add";
    // 用户加入群聊
    public static final String GROUP_OPERATION_USER_JOIN = "Join";
    // 给群组成员设置管理员
    public static final String GROUP_OPERATION_SETADMIN = "SetAdmin";
    // 移除某个群管理员身份
    public static final String GROUP_OPERATION_REMOVEADMIN = "RemoveAdmin";

    // 管理员或者创建者踢人
    public static final String GROUP_OPERATION_KICKED = "Kicked";

    // 用户群组成员主动退群
    public static final String GROUP_OPERATION_QUIT = "Quit";

    // 群管理员修改群公告简介
    public static final String GROUP_OPERATION_UPDATENOTICE = "UpdateNotice";

    // 创建群
    public static final String GROUP_OPERATION_CREATE = "Create";

    /**
     * Gson serializes this class's fields by reflection when the outer message is encoded, so the
     * field names are the JSON keys. Keeping them from being shrunk or renamed keeps the wire
     * format stable.
     */
    @Keep
    public static class GroupNotifyData implements Parcelable {
        public String[] targetUserIds;
        public String operatorNickname;
        public String targetGroupName;
        // 新的创建者userId
        public String newCreatorId;
        public String[] targetUserDisplayNames;

        public static Creator<GroupNotifyData> getCREATOR() {
            return CREATOR;
        }

        /**
         * Rebuilds a GroupNotifyData through the protected Parcel constructor, which reads the
         * fields in writeToParcel's order.
         */
        public static final Creator<GroupNotifyData> CREATOR = new Creator<GroupNotifyData>() {
            @Override
            public GroupNotifyData createFromParcel(Parcel in) {
                return new GroupNotifyData(in);
            }

            @Override
            public GroupNotifyData[] newArray(int size) {
                return new GroupNotifyData[size];
            }

        }
                ;

        public GroupNotifyData() {
        }

        protected GroupNotifyData(Parcel in) {
            readFromParcel(in);
        }

        /**
         * The order must mirror writeToParcel: nickname, group name, ids, display names, then
         * newCreatorId. An exception while creating either array is only printed, leaving that
         * array unset, and reading still goes on to newCreatorId.
         */
        private void readFromParcel(Parcel in) {
            operatorNickname = in.readString();
            targetGroupName = in.readString();
            try {
                targetUserIds = in.createStringArray();
                targetUserDisplayNames = in.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
            newCreatorId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(operatorNickname);
            out.writeString(targetGroupName);
            // A null array is written as a length of -1, and createStringArray turns it back into
            // null, so unset arrays survive the round trip.
            out.writeStringArray(targetUserIds);
            out.writeStringArray(targetUserDisplayNames);
            out.writeString(newCreatorId);
        }
    }

    /**
     * 操作者Id
     */
    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    /**
     * operation对应的值为 GROUP_OPERATION_* 常量之一
     */
    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public GroupNotifyData getData() {
        return data;
    }

    public void setData(GroupNotifyData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // 操作者
    private String operatorUserId;
    // operation对应的值为 GROUP_OPERATION_* 常量之一
    private String operation;
    // 通知数据
    private GroupNotifyData data;
    // 通知信息
    private String message;
    // 附加信息，JSON 格式，可含 groupNotice
    private String extra;

    // 创建
    public static DraronoGroupNotificationMessageContent obtain(String operatorUserId, String operation, GroupNotifyData data, String message, String extra) {

        // Builds the same result as the public five-argument constructor, but by assigning the
        // fields directly.
        DraronoGroupNotificationMessageContent model = new DraronoGroupNotificationMessageContent();
        model.operatorUserId = operatorUserId;
        model.operation = operation;
        model.data = data;
        model.message = message;
        model.extra = extra;
        return model;

    }

    /**
     * The no-argument constructor serves obtain and also lets Gson create the temporary instance
     * in the byte[] constructor.
     */
    private DraronoGroupNotificationMessageContent() {
    }

    public DraronoGroupNotificationMessageContent(String operatorUserId, String operation, GroupNotifyData data, String message, String extra) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.data = data;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public byte[] encode() {

        try {
            // Field names become the keys, for example
            // {"operatorUserId":"u1","operation":"Dismiss","data":{"operatorNickname":"A"}}. Gson
            // leaves null fields out by default. Null is returned only when the UTF-8 conversion
            // throws.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DraronoGroupNotificationMessageContent(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A constructor cannot replace this, so Gson parses into a separate instance and the five
        // fields are copied over from it one by one.
        DraronoGroupNotificationMessageContent content = new Gson().fromJson(jsonStr, DraronoGroupNotificationMessageContent.class);

        this.setOperatorUserId(content.operatorUserId);
        this.setOperation(content.getOperation());
        this.setData(content.getData());
        this.setMessage(content.getMessage());
        this.setExtra(content.getExtra());
    }

    public static final Creator<DraronoGroupNotificationMessageContent> CREATOR = new Creator<DraronoGroupNotificationMessageContent>() {
        @Override
        public DraronoGroupNotificationMessageContent createFromParcel(Parcel in) {
            return new DraronoGroupNotificationMessageContent(in);
        }

        @Override
        public DraronoGroupNotificationMessageContent[] newArray(int size) {
            return new DraronoGroupNotificationMessageContent[size];
        }

    };

    /**
     * Reads in writeToParcel's order. Any exception is swallowed, so every field after the failing
     * read stays null.
     */
    public DraronoGroupNotificationMessageContent(Parcel in) {
        try {
            setOperatorUserId(ParcelUtils.readFromParcel(in));
            setOperation(ParcelUtils.readFromParcel(in));
            setData(ParcelUtils.readFromParcel(in, GroupNotifyData.class));
            setMessage(ParcelUtils.readFromParcel(in));
            setExtra(ParcelUtils.readFromParcel(in));
        } catch (Exception e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back. Moving a line
        // means moving its read counterpart too.
        ParcelUtils.writeToParcel(dest, operatorUserId);
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, data);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public String getContent() {
        return getConversationDisplayContent();
    }

    /**
     * Starts from the defaults "用户", "群组" and "提示". Data and extra then refine them, and a single
     * branch per operation decides the final text.
     */
    public String getConversationDisplayContent() {
        String operatorUserId = getOperatorUserId();
        String operation = getOperation();
        String message = getMessage();
        String operatorNickname = "用户";
        String targetGroupName = "群组";
        String[] targetUserIds = null;
        String[] targetUserDisplayNames = null;
        String newCreatorId = null;
        String displayContent = "提示";
        GroupNotifyData data = getData();
        if (data != null) {
            // An empty nickname keeps the "用户" default, so a Dismiss event with no nickname reads
            // "用户 解散了群".
            if (!TextUtils.isEmpty(data.operatorNickname)) {
                operatorNickname = data.operatorNickname;
            }

            // The group name, ids, display names and new creator id are taken as they are with no
            // empty check. The "群组" default therefore only survives when data itself is null.
            targetGroupName = data.targetGroupName;
            targetUserIds = data.targetUserIds;
            targetUserDisplayNames = data.targetUserDisplayNames;
            newCreatorId = data.newCreatorId;
        }

        String extra = getExtra();
        try {
            if (!TextUtils.isEmpty(extra)) {
                JSONObject jsonObject = new JSONObject(extra);
                // optString returns "" for a missing key, so any non-empty, valid extra replaces
                // "提示", either with the notice text or with "". Extra that is not valid JSON is
                // printed and leaves "提示".
                displayContent = jsonObject.optString("groupNotice");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any operation not matched by a branch, including null, reaches the final else.
        if (TextUtils.equals(operation, GROUP_OPERATION_DISMISS)) {
            displayContent = operatorNickname + " 解散了群";
        } else if (TextUtils.equals(operation, GROUP_OPERATION_USER_JOIN)) {

            // When the local user is the one who joined, no join sentence is written. The text
            // stays whatever extra produced, or "提示".
            if (!TextUtils.equals(operatorUserId, BundleStore.getInstance().getString("im_userid"))) {
                displayContent = operatorNickname + " 加入了群聊";
            }

        } else if (TextUtils.equals(operation, GROUP_OPERATION_ADD)) {

            // Each display name is followed by one space, so ["A","B"] becomes "A B ", giving "X
            // 邀请 A B 加入群聊". With no names the text reads "X 邀请 加入群聊".
            StringBuilder stringBuilder = new StringBuilder();
            String joinUsers = "";
            if (!CollectionUtils.isEmpty(targetUserDisplayNames)) {
                for (String userId : targetUserDisplayNames) {
                    stringBuilder.append(userId);
                    stringBuilder.append(" ");
                }
                joinUsers = stringBuilder.toString();
            }

            displayContent = operatorNickname + " 邀请 " + joinUsers + "加入群聊";
        } else if (TextUtils.equals(operation, GROUP_OPERATION_KICKED)) {

            // Builds the same space-joined list as the Add branch. ["A"] gives "X 将 A 移除群聊".
            StringBuilder stringBuilder = new StringBuilder();
            String joinUser = "";
            if (!CollectionUtils.isEmpty(targetUserDisplayNames)) {
                for (String userId : targetUserDisplayNames) {
                    stringBuilder.append(userId);
                    stringBuilder.append(" ");
                }
                joinUser = stringBuilder.toString();
            }
            displayContent = operatorNickname + " 将 " + joinUser + "移除群聊";
        } else if (TextUtils.equals(operation, GROUP_OPERATION_UPDATENOTICE)) {

            // If extra was empty, the default "提示" is appended after the line break instead.
            displayContent = operatorNickname + " 修改了群公告:\n" + displayContent; // 公告内容取自 extra
        } else if (TextUtils.equals(operation, GROUP_OPERATION_CREATE)) {

            // The creator viewing on their own device gets the step-by-step guidance text.
            // Everyone else sees the operator's nickname and the group name.
            if (TextUtils.equals(operatorUserId, BundleStore.getInstance().getString("im_userid"))) {
                displayContent = "您已建立群，接下来您要做\n· 请将群ID提交给运营同学\n· 和运营同学协商推广入口及时间\n· 在右上角群设置中添加其他管理员";
            } else {
                displayContent = operatorNickname + " 创建了 " + targetGroupName + " 群组";
            }

        } else if (TextUtils.equals(operation, GROUP_OPERATION_SETADMIN)) {

            // The joined names already end in a space and the literal adds another, so ["A"] gives
            // "X 邀请 A  成为管理员" with two spaces.
            StringBuilder stringBuilder = new StringBuilder();
            String changeUser = "";
            if (!CollectionUtils.isEmpty(targetUserDisplayNames)) {
                for (String userId : targetUserDisplayNames) {
                    stringBuilder.append(userId);
                    stringBuilder.append(" ");
                }
                changeUser = stringBuilder.toString();
            }
            displayContent = operatorNickname + " 邀请 " + changeUser + " 成为管理员";

        } else if (TextUtils.equals(operation, GROUP_OPERATION_REMOVEADMIN)) {

            StringBuilder stringBuilder = new StringBuilder();
            String changeUser = "";
            if (!CollectionUtils.isEmpty(targetUserDisplayNames)) {
                for (String userId : targetUserDisplayNames) {
                    stringBuilder.append(userId);
                    stringBuilder.append(" ");
                }
                changeUser = stringBuilder.toString();
            }
            displayContent = operatorNickname + " 将 " + changeUser + "移除管理员";
        } else if (TextUtils.equals(operation, GROUP_OPERATION_RENAME)) {
            displayContent = operatorNickname + " 修改群名称为 " + targetGroupName;
        } else if (TextUtils.equals(operation, GROUP_OPERATION_BULLETIN)) {
            // Like UpdateNotice, this falls back to "提示" after the break when extra carried no
            // notice.
            displayContent = operatorNickname + " 发布了群公告:\n" + displayContent; // 公告内容取自 extra
        } else if (TextUtils.equals(operation, GROUP_OPERATION_QUIT)) {
            displayContent = operatorNickname + " 退出了群聊";
        } else {
            // Unknown operations show a fixed upgrade hint and log the raw operation value as a
            // warning.
            displayContent = "暂不支持此种通知类型 请更新到最新版本";
            LogUtil.w(TAG, "暂不支持此种通知类型 请更新到最新版本 " + operation);
        }

        return displayContent;
    }
}
