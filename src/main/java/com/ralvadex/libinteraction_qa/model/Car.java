/*
 * Identifies the car of a question by master brand, series and model ids and names, plus year and
 * white image.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * The car a question is about.
 */
public class Car implements Serializable {
    public String masterId;
    public String masterName;
    public String serialId;
    public String serialName;
    public String carId;
    public String carName;
    public String carYear;
    public String whiteImg;
}
