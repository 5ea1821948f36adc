package com.ralvadex.carmodel.bean;

/** The default fees of the invoice's extra page (yuan, as text). */
public class SaveInvoceInsuranceBean {
    public String purchaseTax;
    public String sali;
    public String vvTax;
}
