package com.ralvadex.carmodel.model;

public class CarCalConst {
    public static Object mDriverAmountIns;
    public static Object mFirstPaidPercentTags;
    public static Object mGlassTypes;
    public static Object mNickAmountIns;
    public static Object mPassengerAmountIns;
    public static Object mPaymentYearRates;
    public static Object mPaymentYears;
    public static Object mPaymentYearsTags;
    public static Object mThirdAmountIns;
}
