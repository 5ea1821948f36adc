/*
 * A used car's promotion price and label, with start and end times, all kept as strings. The
 * fields are public and also have getters and setters. Nothing here parses or compares the times,
 * so callers must check whether a promotion is running.
 */
package com.drarono.viewmodel.usedcar.model;

import java.io.Serializable;

/**
 * A used car's promotion: its price and label while it runs (times as "yyyy-MM-dd HH:mm:ss").
 */
public class TaoChePromotionBean implements Serializable {
    public String price;
    public String labelText;
    public String startTime;
    public String endTime;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
