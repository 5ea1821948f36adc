/*
 * Carries a car-purchase demand selection as a RongCloud custom message tagged "EP:SubmitDemand".
 * A sender builds it with obtain. encode turns the whole object into UTF-8 JSON through Gson, and
 * the byte-array constructor reads it back with org.json, keyed on isSelf, isrobot, extra, businfo
 * and demanditem. A separate Parcel path moves it between Android components, and its write and
 * read sides must keep the same field order. getLastMsg turns the demand items into a readable
 * summary string.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务消息
 * 自定义消息
 */
@MessageTag(value = "EP:SubmitDemand", flag = 3)
public class DraronoSubmitDemandMessageContent extends MessageContent {

    private static final String TAG = "DemandMessageContent";

    /**
     * Rebuilds instances through the protected Parcel constructor, so the read order there decides
     * what comes back.
     */
    public static final Parcelable.Creator<DraronoSubmitDemandMessageContent> CREATOR = new Parcelable.Creator<DraronoSubmitDemandMessageContent>() {
        public DraronoSubmitDemandMessageContent createFromParcel(Parcel p) {
            return new DraronoSubmitDemandMessageContent(p);
        }

        public DraronoSubmitDemandMessageContent[] newArray(int size) {
            return new DraronoSubmitDemandMessageContent[size];
        }
    };

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isIsrobot() {
        return isrobot;
    }

    public void setDemanditem(ArrayList<SubmitDemand> demanditem) {
        this.demanditem = demanditem;
    }

    public ArrayList<SubmitDemand> getDemanditem() {
        return demanditem;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setIsrobot(boolean isrobot) {
        this.isrobot = isrobot;
    }

    /**
     * @param content
     * @param isrobot   是否是机器人
     * @param isSelf    是否是自己发的
     * @param demanditem   数据列表
     */
    public static DraronoSubmitDemandMessageContent obtain(String content, boolean isrobot, boolean isSelf, ArrayList<SubmitDemand> demanditem,String businfo) {
        // The content argument is stored as extra and businfo is set on the field directly; the
        // list reference is kept as given.
        DraronoSubmitDemandMessageContent ss = new DraronoSubmitDemandMessageContent();
        ss.setSelf(isSelf);
        ss.setIsrobot(isrobot);
        ss.businfo = businfo;
        ss.setExtra(content);
        ss.setDemanditem(demanditem);
        return ss;
    }

    /**
     * Decodes the JSON that encode produces. Each key is applied only when present, so a missing
     * key keeps the field default: false, null, or the empty list for demanditem.
     */
    public DraronoSubmitDemandMessageContent(byte[] data) {

		String jsonStr = null;

		try {
			// UTF-8 is a charset every JVM must support, so this catch is not expected to run.
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		try {
			// A JSONException stops parsing where it occurs; fields set before it keep their
			// values and the rest stay at their defaults.
			JSONObject jsonObject = new JSONObject(jsonStr);

			if (jsonObject.has("isSelf")) {
				setSelf(jsonObject.optBoolean("isSelf"));
			}
			if (jsonObject.has("isrobot")) {
				setIsrobot(jsonObject.optBoolean("isrobot"));
			}
			if (jsonObject.has("extra")) {
				setExtra(jsonObject.optString("extra"));
			}
			if (jsonObject.has("businfo")) {
				setBusInfo(jsonObject.optString("businfo"));
			}
			if (jsonObject.has("demanditem")) {
				// The parser returns null for an absent, non-array or empty array, so a message
				// with demanditem [] ends with a null list rather than an empty one.
				setDemanditem((ArrayList<SubmitDemand>) parseJsonToDemanditem(jsonObject.optJSONArray("demanditem")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
    public DraronoSubmitDemandMessageContent(){

    }

    @Override
    public byte[] encode() {
        // Gson writes this object's fields under their Java names, which are the keys the decoding
        // constructor looks for; null is returned only if the UTF-8 conversion throws.
        Gson gson = new Gson();
        try {

           return  gson.toJson(this).getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds SubmitDemand items from objects carrying type, displayed and parmdata, and returns
     * null for a null or empty array. If a JSONException hits mid-loop, the items parsed so far
     * are returned: three elements whose third parmdata is not an object give a two-item list.
     */
    private List<SubmitDemand> parseJsonToDemanditem(JSONArray jsonArray){

        List<SubmitDemand> demanditem = new ArrayList<>();
        if (jsonArray!=null &&jsonArray.length()>0){
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject elements = (JSONObject) jsonArray.get(i);
                    SubmitDemand item = new SubmitDemand();

                    if (elements.has("type")){
                        item.setType(elements.optString("type"));
                    }
                    if (elements.has("displayed")){
                        item.setDisplayed(elements.optString("displayed"));
                    }
                    if (elements.has("parmdata")){
                        item.setSubmitParamData(parseJsonToSubmitParamData(elements.getJSONObject("parmdata")));
                    }


                    demanditem.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return demanditem;
        }else {
            return null;
        }
    }

    /**
     * optString yields an empty string for a missing key, so an absent carid or carname reaches
     * SubmitParamData.obtain as "".
     */
    private SubmitParamData parseJsonToSubmitParamData(JSONObject jsonObject){

        return SubmitParamData
                .obtain(jsonObject.optString("carid"),
                        jsonObject.optString("carname"));

    }

    /**
     * Reads in exactly the order writeToParcel writes: two flag bytes, extra, the list, user info,
     * mentioned info, businfo. readList appends into the list the field initializer has already
     * created.
     */
    protected DraronoSubmitDemandMessageContent(Parcel in) {
        setSelf(in.readByte() != 0);
        setIsrobot(in.readByte() != 0);
        setExtra(ParcelUtils.readFromParcel(in));
        in.readList(demanditem,SubmitDemand.class.getClassLoader());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setBusInfo(in.readString());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans travel as single bytes, 1 for true and 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelf() ? 1 : 0));
        dest.writeByte((byte) (isIsrobot() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest,getDemanditem());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        ParcelUtils.writeToParcel(dest, getBusInfo());
    }

    private boolean isSelf;
    private boolean isrobot;
    /**
     * Starts non-null so the Parcel constructor has a list to fill and a fresh object returns an
     * empty list; decoding an empty array can still set it to null.
     */
    private ArrayList<SubmitDemand> demanditem = new ArrayList<>();
    private String extra;
    private String businfo;

    /**
     * When isSelf is false, a header line comes first, and then every item adds text ending in a
     * newline. Type 1 gives the car name in brackets, types 2 to 4 add a label line and then the
     * displayed value, and other types add an empty line. For example, items type 1 with carname A
     * and type 2 with displayed B yield "我选择的车款是：\n【A】\n付款方式：\n【B】\n".
     */
    public String getLastMsg() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null list is treated as empty, so both branches still return at least the header text.
        List<SubmitDemand> items = getDemanditem() != null ? getDemanditem() : new ArrayList<SubmitDemand>();
        if (!isSelf()) {
            stringBuilder.append("我选择的车款是：\n");
            for (SubmitDemand item : items) {
                if ("1".equals(item.getType()) && item.getSubmitParamData()!=null) { //车款
                    stringBuilder.append("【").append(item.getSubmitParamData().getCarname() == null ? "" : item.getSubmitParamData().getCarname()).append("】");
                }else if ("2".equals(item.getType())) {  //付款方式
                    stringBuilder.append("付款方式：\n");
                    stringBuilder.append("【").append(item.getDisplayed()).append("】");
                }else if ("3".equals(item.getType())){  //置换方式
                    stringBuilder.append("置换方式：\n");
                    stringBuilder.append("【").append(item.getDisplayed()).append("】");
                }else if ("4".equals(item.getType())){  //上牌方式
                    stringBuilder.append("上牌方式：\n");
                    stringBuilder.append("【").append(item.getDisplayed()).append("】");
                }
                stringBuilder.append("\n");
            }

            return  stringBuilder.toString();
        }else {
            // Only the first type 1 item with param data counts; with none, the header alone is
            // returned.
            for (SubmitDemand item : items) {
                if ("1".equals(item.getType()) && item.getSubmitParamData()!=null) { //车款
                    return "我选择的车款是：\n【" + item.getSubmitParamData().getCarname() + "】";
                }
            }
            return "我选择的车款是：\n";
        }
    }

    public String getBusInfo() {
        return businfo;
    }

    public void setBusInfo(String businfo) {
        this.businfo = businfo;
    }
}
