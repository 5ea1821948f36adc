/*
 * Carries a price quote as a message content under tag EP:PriceMsg: car type and model ids and
 * names, quoted, official and dealer price, and extra text. encode and the byte[] constructor map
 * the fields and any user info to and from UTF-8 JSON. writeToParcel and the Parcel constructor
 * copy them in one fixed order. getContent renders the quote as text, and getPriceStartIndex tells
 * where the quoted price begins inside that text, since both use the same prefix.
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

/**
 * Price报价
 */
@MessageTag(value = "EP:PriceMsg", flag = MessageTag.ISCOUNTED)
public class PriceMessageContent extends MessageContent {

    private static final String TAG = "PriceMessageContent";
    /**
     * All fields are strings, prices included, so no number formatting happens. A null field is
     * left out of the JSON by encode.
     */
    public String cartype, cartypename, carmodel, carmodelname, price, officialprice, dealerprice, extra;

    public PriceMessageContent() {
    }

    public PriceMessageContent(String cartype, String cartypename, String carmodel, String carmodelname, String price, String officialprice, String dealerprice, String extra) {
        this.cartype = cartype;
        this.cartypename = cartypename;
        this.carmodel = carmodel;
        this.carmodelname = carmodelname;
        this.price = price;
        this.officialprice = officialprice;
        this.dealerprice = dealerprice;
        this.extra = extra;
    }

    public static PriceMessageContent obtain(String cartype, String cartypename, String carmodel, String carmodelname, String price, String officialprice, String dealerprice, String extra) {
        return new PriceMessageContent(cartype, cartypename, carmodel, carmodelname, price, officialprice, dealerprice, extra);
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cartype", cartype);
            jsonObj.put("cartypename", cartypename);
            jsonObj.put("carmodel", carmodel);
            jsonObj.put("carmodelname", carmodelname);
            jsonObj.put("price", price);
            jsonObj.put("officialprice", officialprice);
            jsonObj.put("dealerprice", dealerprice);
            jsonObj.put("extra", extra);
            // Added only when the base class has user info.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (Exception e) {
            // The error is printed, and the partly filled object is still encoded below.
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each field is taken only when its key exists, and each braceless if guards just the next
     * line. A JSONException is logged, so fields not yet read stay null.
     */
    public PriceMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("cartype"))
                cartype = jsonObject.optString("cartype");
            if (jsonObject.has("cartypename"))
                cartypename = jsonObject.optString("cartypename");
            if (jsonObject.has("carmodel"))
                carmodel = jsonObject.optString("carmodel");
            if (jsonObject.has("carmodelname"))
                carmodelname = jsonObject.optString("carmodelname");
            if (jsonObject.has("price"))
                price = jsonObject.optString("price");
            if (jsonObject.has("officialprice"))
                officialprice = jsonObject.optString("officialprice");
            if (jsonObject.has("dealerprice"))
                dealerprice = jsonObject.optString("dealerprice");
            if (jsonObject.has("extra"))
                extra = jsonObject.optString("extra");
            if (jsonObject.has("user"))
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the eight strings and then the user info in the exact order writeToParcel writes them.
     */
    public PriceMessageContent(Parcel in) {
        cartype = in.readString();
        cartypename = in.readString();
        carmodel = in.readString();
        carmodelname = in.readString();
        price = in.readString();
        officialprice = in.readString();
        dealerprice = in.readString();
        extra = in.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<PriceMessageContent> CREATOR = new Creator<PriceMessageContent>() {

        @Override
        public PriceMessageContent createFromParcel(Parcel source) {
            return new PriceMessageContent(source);
        }

        @Override
        public PriceMessageContent[] newArray(int size) {
            return new PriceMessageContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartype);
        dest.writeString(cartypename);
        dest.writeString(carmodel);
        dest.writeString(carmodelname);
        dest.writeString(price);
        dest.writeString(officialprice);
        dest.writeString(dealerprice);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Replaces every [/uHEX] token with the character of its code point, parsed in base 16. Text
     * with no token comes back unchanged.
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
     * Shared prefix of getContent. With cartypename A4 and carmodelname S it is 报价 - A4 S，我的报价,
     * which is 14 characters. A null name appears as the text null.
     */
    private String getPriceStartString() {
        StringBuilder content = new StringBuilder();
        content.append("报价 - ").append(cartypename).append(" ").append(carmodelname).append("，我的报价");
        return content.toString();
    }

    /**
     * Length of the prefix, which is the index in getContent's result where price starts: 14 in
     * the example above. This holds only while getContent keeps starting with getPriceStartString.
     */
    public int getPriceStartIndex() {
        return getPriceStartString().length();
    }

    /**
     * Appends price, 厂商指导价 and the official price after the prefix. For example, price 30万 and
     * officialprice 35万 give 报价 - A4 S，我的报价30万；厂商指导价35万。, and dealerprice is not shown.
     */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        content.append(getPriceStartString()).append(price).append("；厂商指导价").append(officialprice).append("。");
        return content.toString();
    }
}
