// Stand-in for RongCloud's ParcelUtils: Parcel helpers matching Parcel's own read/write forms.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each value is written in the form Parcel itself uses (writeString, writeInt, writeParcelable,
 * writeMap, writeList), so a value written here reads back with the plain Parcel call and the
 * other way round.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel out, Map value) {
        out.writeMap(value);
    }

    public static void writeToParcel(Parcel out, List value) {
        out.writeList(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return (T) in.readParcelable(type.getClassLoader());
    }

    /** A map written by writeToParcel(Parcel, Map); null when null was written. */
    public static HashMap readMapFromParcel(Parcel in) {
        return in.readHashMap(ParcelUtils.class.getClassLoader());
    }
}
