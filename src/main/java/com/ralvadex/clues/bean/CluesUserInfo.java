/*
 * Data holder extending CluesBaseBeen with contact, city, price and submit-text fields; click
 * starts as true and the other booleans start as false.
 */
package com.ralvadex.clues.bean;

public class CluesUserInfo extends CluesBaseBeen {
    public String name;
    public String phone;
    public boolean showLine;
    public boolean click = true;
    public boolean shouldChange;
    public String cityId;
    public String cityName;
    public String transactionPrice;
    public String serialId;
    public boolean showYysj;
    public String yysjText;
    public String commitText;
    public String commitTextTips;
}
