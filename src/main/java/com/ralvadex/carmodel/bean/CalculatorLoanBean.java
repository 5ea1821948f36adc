/*
 * Pairs a display text with a url, both as public fields.
 */
package com.ralvadex.carmodel.bean;

public class CalculatorLoanBean {
    public String text;
    public String url;
}
