/*
 * Describes one selectable stream quality of a video and maps its raw quality key to display
 * titles, resolution labels and a sort weight. The weight drives ordering through compareTo and
 * filtering through filterNotSupportItem, which drops entries whose key matches no known level.
 * Fields travel between components through a Parcel.
 */
package com.ralvadex.lib.player.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class VideoQuality implements Parcelable, IVideoQuality, Serializable {

    public String name;
    public String url;
    public int index;
    public String title;
    public int bitrate;

    /**
     * Parallel arrays: one index across KEY_NET, TITLES and PARAMS describes one level, from
     * highest to lowest resolution, so all three must keep equal length and order.
     */
    public static final String[] KEY_NET = new String[] { "4k", "FHD", "HD", "SD", "Mobile" };
    public static final String[] TITLES = new String[] { "超高清", "蓝光", "超清", "高清", "标清" };
    public static final String[] PARAMS = new String[] { "2160P", "1080P", "720P", "480P", "360P" };

    @Override
    public String getQualityTitle() {
        // Matching ignores case, so "hd" and "HD" both resolve; an unmatched or null name falls
        // back to the raw name.
        for (int i = 0; i < KEY_NET.length; i++) {
            if (KEY_NET[i].equalsIgnoreCase(name))
                return TITLES[i];
        }
        return name;
    }

    @Override
    public String getQualityName() {
        for (int i = 0; i < KEY_NET.length; i++) {
            // For name "HD" this yields the HD title, a space, then "720P".
            if (KEY_NET[i].equalsIgnoreCase(name))
                return TITLES[i] + " " + PARAMS[i];
        }
        return name;
    }

    @Override
    public String getQualityParamName() {
        for (int i = 0; i < KEY_NET.length; i++) {
            if (KEY_NET[i].equalsIgnoreCase(name))
                return PARAMS[i];
        }
        return name;
    }

    @Override
    public String getQualityUrl() {
        return url;
    }

    @Override
    public String getQualitySrcName() {
        return name;
    }

    @Override
    public int getSortWeight() {
        if (TextUtils.isEmpty(name)) return -1;
        // Weight counts down from the top level: "4k" gives 5 - 0 = 5, "HD" gives 5 - 2 = 3,
        // "Mobile" gives 1; empty or unknown names get -1.
        for (int i = 0; i < KEY_NET.length; i++) {
            if (KEY_NET[i].equalsIgnoreCase(name))
                return KEY_NET.length - i;
        }
        return -1;
    }

    @Override
    public void filterNotSupportItem(List<IVideoQuality> data) {
        if (data != null && data.size() > 0) {
            // Removes through the iterator so the list can shrink while being walked; only the
            // given list is touched, not this instance.
            Iterator<IVideoQuality> iterator = data.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getSortWeight() < 0) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int compareTo(@NonNull IVideoQuality videoQuality) {
        if (videoQuality != null) {
            // Higher weights sort first: this "HD" (3) against other "SD" (2) gives 2 - 3 = -1, so
            // HD comes before SD.
            return videoQuality.getSortWeight() - getSortWeight();
        }
        return  -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are positional, so this write order must match the read order in the
        // Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeInt(this.index);
        dest.writeString(this.title);
        dest.writeInt(this.bitrate);
    }

    public VideoQuality() {
    }

    protected VideoQuality(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.index = in.readInt();
        this.title = in.readString();
        this.bitrate = in.readInt();
    }

    public static final Parcelable.Creator<VideoQuality> CREATOR = new Parcelable.Creator<VideoQuality>() {
        @Override
        public VideoQuality createFromParcel(Parcel source) {
            return new VideoQuality(source);
        }

        @Override
        public VideoQuality[] newArray(int size) {
            return new VideoQuality[size];
        }
    };
}
