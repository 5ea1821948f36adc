package com.ralvadex.rongyun.model;

import java.io.Serializable;

/** A car (trim) of a dealer's model offered in the dealer chat: its id, name, price and guide price. */
public class RongCarPaymentBean implements Serializable {
    public long carId;
    public String carName;
    /** The model's name; set by the picker before the car is handed on. */
    public String csName;
    public String price;
    public String referPrice;
}
