/*
 * A Parcelable holder for a finished live stream's id, title, counts and duration, so it can
 * travel in an Intent or Bundle.
 */
package com.ralvadex.live.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A live stream's counts: viewers, comments, likes and how long it ran (ms). */
public class LiveOverModel implements Parcelable {
    public long liveId;
    public String title;
    public int totalVisit;
    public int comments;
    public int likes;
    public long duration;

    public LiveOverModel() {
    }

    /**
     * Fields are read in the same order and with the same types that writeToParcel writes them. A
     * new field must go at the same place in both methods, or every later value is read wrongly.
     */
    protected LiveOverModel(Parcel in) {
        liveId = in.readLong();
        title = in.readString();
        totalVisit = in.readInt();
        comments = in.readInt();
        likes = in.readInt();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(liveId);
        dest.writeString(title);
        dest.writeInt(totalVisit);
        dest.writeInt(comments);
        dest.writeInt(likes);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<LiveOverModel> CREATOR = new Creator<LiveOverModel>() {
        @Override
        public LiveOverModel createFromParcel(Parcel in) {
            return new LiveOverModel(in);
        }

        @Override
        public LiveOverModel[] newArray(int size) {
            return new LiveOverModel[size];
        }
    };
}
