/*
 * Holds a robot's id and name and flattens both strings into a Parcel so instances can be passed
 * between Android components.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 机器人信息
 * </pre>
 */

public class Robot implements Parcelable{


    private String robotId;
    private String robotName;

    /**
     * Reads in the order writeToParcel writes, id first and then name; changing one side alone
     * swaps or misreads the fields.
     */
    protected Robot(Parcel in) {
        robotId = in.readString();
        robotName = in.readString();
    }

    public Robot(String robotId, String robotName) {
        this.robotId = robotId;
        this.robotName = robotName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(robotId);
        dest.writeString(robotName);
    }

    public String getRobotId() {
        return robotId;
    }

    /**
     * Setters return this so calls can be chained, as in robot.setRobotId(a).setRobotName(b).
     */
    public Robot setRobotId(String robotId) {
        this.robotId = robotId;
        return this;
    }

    public String getRobotName() {
        return robotName;
    }

    public Robot setRobotName(String robotName) {
        this.robotName = robotName;
        return this;
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Robot> CREATOR = new Creator<Robot>() {
        @Override
        public Robot createFromParcel(Parcel in) {
            return new Robot(in);
        }

        @Override
        public Robot[] newArray(int size) {
            return new Robot[size];
        }
    };

}
