package com.ralvadex.carmodel.model;

/**
 * The calculator's choices: down-payment shares, loan terms with their yearly rates, and the
 * insured amounts offered for each optional insurance (amounts as CarPriceCalculator.parseAmountWithUnit
 * reads them, "5万" = 50000).
 */
public class CarCalConst {
    /** Down payment shares; the first is the default. */
    public static final String[] mFirstPaidPercentTags = {"30%", "40%", "50%", "60%", "70%"};
    /** Loan terms as shown, and in years. */
    public static final String[] mPaymentYearsTags = {"1年", "2年", "3年", "4年", "5年"};
    public static final double[] mPaymentYears = {1, 2, 3, 4, 5};
    /** The yearly loan rate of each term. */
    public static final String[] mPaymentYearRates = {"4.35%", "4.75%", "4.75%", "4.75%", "4.75%"};
    /** Third-party liability amounts (CarPriceCalculator.getAmountIndex). */
    public static final String[] mThirdAmountIns = {"5万", "10万", "15万", "20万", "30万", "50万", "100万"};
    /** Glass: domestic (0) or imported (1). */
    public static final String[] mGlassTypes = {"国产", "进口"};
    /** Scratch insurance amounts. */
    public static final String[] mNickAmountIns = {"2千", "5千", "1万", "2万"};
    /** Driver seat insurance amounts. */
    public static final String[] mDriverAmountIns = {"1万", "2万", "3万", "4万", "5万"};
    /** Passenger seat insurance amounts (CarPriceCalculator.getDeductibleIndex). */
    public static final String[] mPassengerAmountIns = {"2千", "5千", "1万", "2万"};
}
