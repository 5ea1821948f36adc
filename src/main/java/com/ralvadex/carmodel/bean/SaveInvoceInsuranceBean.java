package com.ralvadex.carmodel.bean;

public class SaveInvoceInsuranceBean {
    public Object purchaseTax;
    public Object sali;
    public Object vvTax;
}
