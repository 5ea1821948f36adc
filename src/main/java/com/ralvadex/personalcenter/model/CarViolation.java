package com.ralvadex.personalcenter.model;

/**
 * The traffic-violation summary of a car the user owns.
 */
public class CarViolation {
    public String violationMessage;
    public int violationCount;
    public int queried;
    public boolean hasViolation() {
        return violationCount > 0;
    }

    public boolean hasQueryViolation() {
        return queried == 1;
    }
}
