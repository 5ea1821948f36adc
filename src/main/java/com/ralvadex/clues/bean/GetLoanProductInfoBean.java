package com.ralvadex.clues.bean;

/**
 * The loan product offered for a car in a city: the lender and the plan's first-year and
 * extension terms (amounts as display text, e.g. "3.5万元").
 */
public class GetLoanProductInfoBean {
    private String companyName;
    private String companyLogo;
    private String productFeature;
    private String downPaymentAmount;
    /** Down payment ratio, e.g. 0.25. */
    private double downPayment;
    private String firstYearRent;
    private int firstYearDeadline;
    private String extensionMonthlyPayment;
    private int extensionDeadline;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public String getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public String getFirstYearRent() {
        return firstYearRent;
    }

    public int getFirstYearDeadline() {
        return firstYearDeadline;
    }

    public String getExtensionMonthlyPayment() {
        return extensionMonthlyPayment;
    }

    public int getExtensionDeadline() {
        return extensionDeadline;
    }
}
