/*
 * Holds five optional text fields and passes them between Android components as a Parcelable. The
 * parcel constructor reads the strings back in the same order that writeToParcel writes them, and
 * isAvailable reports whether the entry link is set.
 */
package com.ralvadex.carmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * 车型库APP配置
 */

@Keep
public class YCFastConfig implements Parcelable {
    /**
     * Each field may be null; writeString and readString carry a null through the parcel
     * unchanged.
     */
    public String title;
    public String content;
    public String cancelText;
    public String enterText;
    public String enterUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: title, content, cancelText, enterText, enterUrl. Adding
     * or reordering a field here needs the same change in the Parcel constructor, or every later
     * field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.cancelText);
        dest.writeString(this.enterText);
        dest.writeString(this.enterUrl);
    }

    public YCFastConfig() {
    }

    protected YCFastConfig(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.cancelText = in.readString();
        this.enterText = in.readString();
        this.enterUrl = in.readString();
    }

    public static final Creator<YCFastConfig> CREATOR = new Creator<YCFastConfig>() {
        @Override
        public YCFastConfig createFromParcel(Parcel source) {
            return new YCFastConfig(source);
        }

        @Override
        public YCFastConfig[] newArray(int size) {
            return new YCFastConfig[size];
        }
    };

    /**
     * True only when enterUrl is neither null nor empty, so "" gives false; the other fields are
     * not checked.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(enterUrl);
    }

    @Override
    public String toString() {
        return "YCAppConfig{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", enterText='" + enterText + '\'' +
                ", enterUrl='" + enterUrl + '\'' +
                '}';
    }
}
