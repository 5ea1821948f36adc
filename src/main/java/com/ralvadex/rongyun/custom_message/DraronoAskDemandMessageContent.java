/*
 * Defines a custom chat message, tagged "EP:AskDemand", that carries a title, an extra string, a
 * robot and a list of demand items. encode turns the whole object into Gson JSON, and the
 * byte-array constructor rebuilds a message from those bytes. writeToParcel and the Parcel
 * constructor move the same fields, plus user and mentioned info, between processes in one fixed
 * order. obtain builds an outgoing instance from a title, an extra string and a list.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * The tag value names this type on the wire, and the flags mark it as stored and counted by the
 * messaging library.
 */
@MessageTag(value = "EP:AskDemand", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DraronoAskDemandMessageContent extends MessageContent {

    private static final String TAG = "AskDemandMessageContent";

    private String title;
    private String extra;
    private Robot robot;

    /**
     * Starts as an empty list in the no-argument constructor. The setter, obtain and both decoding
     * paths can replace it with whatever list they receive, null included.
     */
    private ArrayList<AskDemandItem> demanditem;

    public DraronoAskDemandMessageContent() {

        demanditem = new ArrayList<>();
    }

    /**
     * Reads in the same order writeToParcel writes: title, extra, robot, items, user info,
     * mentioned info. Changing one side alone shifts every later field.
     */
    protected DraronoAskDemandMessageContent(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setRobot(ParcelUtils.readFromParcel(in, Robot.class));
        setDemanditem(in.createTypedArrayList(AskDemandItem.CREATOR));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public Robot getRobot() {
        return robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public static final Creator<DraronoAskDemandMessageContent> CREATOR = new Creator<DraronoAskDemandMessageContent>() {
        @Override
        public DraronoAskDemandMessageContent createFromParcel(Parcel in) {
            return new DraronoAskDemandMessageContent(in);
        }

        @Override
        public DraronoAskDemandMessageContent[] newArray(int size) {
            return new DraronoAskDemandMessageContent[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDemanditem(ArrayList<AskDemandItem> demanditem) {
        this.demanditem = demanditem;
    }

    public ArrayList<AskDemandItem> getDemanditem() {
        return demanditem;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public DraronoAskDemandMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Gson fills a fresh object through the no-argument constructor, so a payload with no
        // demanditem key keeps the empty list. Malformed JSON makes fromJson throw out of this
        // constructor uncaught.
        Gson gson = new Gson();
        // Gson builds a temporary instance from the fields. Title, extra, items, robot, user info
        // and mentioned info are copied over from it.
        DraronoAskDemandMessageContent askDemandMessageContent = gson.fromJson(jsonStr, DraronoAskDemandMessageContent.class);
        setTitle(askDemandMessageContent.getTitle());
        setExtra(askDemandMessageContent.getExtra());
        setDemanditem(askDemandMessageContent.getDemanditem());
        setRobot(askDemandMessageContent.getRobot());
        setUserInfo(askDemandMessageContent.getUserInfo());
        setMentionedInfo(askDemandMessageContent.getMentionedInfo());
    }

    @Override
    public byte[] encode() {
        // Every Java platform must support UTF-8, so data stays null only in theory. It holds the
        // Gson JSON of this object's non-static fields, the form the byte-array constructor
        // parses.
        byte[] data = null;
        try {
            String str = new Gson().toJson(this);
            data = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getRobot());
        dest.writeTypedList(getDemanditem());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * Leaves robot, user info and mentioned info unset, and stores the list as given rather than
     * copying it.
     */
    public static DraronoAskDemandMessageContent obtain(String title, String extra, ArrayList<AskDemandItem> demainditem) {

        DraronoAskDemandMessageContent content = new DraronoAskDemandMessageContent();
        content.setTitle(title);
        content.setExtra(extra);
        content.setDemanditem(demainditem);
        return content;
    }
}
