/*
 * Public-field holder for one dealer in LoanHasNewBean's list, with an isSelect flag and no
 * accessors or null handling.
 */
package com.ralvadex.clues.bean;

public class YichehuiDealerBean {
    public boolean isSelect;
    public String id;
    public String address;
    public String name;
    public String num;
}
