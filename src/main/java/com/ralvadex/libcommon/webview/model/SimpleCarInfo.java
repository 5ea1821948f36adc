/*
 * Kept data holder for a car's series id and name, car id, name and year.
 */
package com.ralvadex.libcommon.webview.model;

import android.support.annotation.Keep;

@Keep
public class SimpleCarInfo {
    public String mSerierId;
    public String mSeriesName;
    public String carId;
    public String name;
    public String year;
}
