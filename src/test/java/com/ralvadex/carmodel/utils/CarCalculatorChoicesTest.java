package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.model.CarCalConst;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The calculator's loan and insurance choices as its price rules read them.
 */
public class CarCalculatorChoicesTest {

    @Test
    public void defaultLoanIsThirtyPercentDownOverThreeYearsAtTheThreeYearRate() {
        // the page starts at percentIndex 0 and yearIndex 2
        int monthly = CarPriceCalculator.calcMonthlyLoanPayment(100000, CarCalConst.mFirstPaidPercentTags[0],
                CarCalConst.mPaymentYearRates[2], 12 * CarCalConst.mPaymentYears[2]);
        // 70000 over 36 months at 4.75% a year
        assertEquals(2090, monthly);
    }

    @Test
    public void aZeroRateLoanSpreadsThePrincipalOverTheTerm() {
        // the rate field takes any typed rate up to 10, 0 included
        int monthly = CarPriceCalculator.calcMonthlyLoanPayment(100000, CarCalConst.mFirstPaidPercentTags[0],
                "0%", 12 * CarCalConst.mPaymentYears[2]);
        // 70000 over 36 months
        assertEquals(1944, monthly);
    }

    @Test
    public void everyInsuredAmountOfferedIsReadAsYuan() {
        for (String amount : CarCalConst.mThirdAmountIns) {
            int yuan = CarPriceCalculator.parseAmountWithUnit(amount);
            assertEquals(CarCalConst.mThirdAmountIns[CarPriceCalculator.getAmountIndex(yuan)], amount);
        }
        assertEquals(2000, CarPriceCalculator.parseAmountWithUnit(CarCalConst.mNickAmountIns[0]));
        assertEquals(20000, CarPriceCalculator.parseAmountWithUnit(CarCalConst.mPassengerAmountIns[3]));
    }

    @Test
    public void eachTermHasItsRate() {
        assertEquals(CarCalConst.mPaymentYears.length, CarCalConst.mPaymentYearRates.length);
        assertEquals(CarCalConst.mPaymentYears.length, CarCalConst.mPaymentYearsTags.length);
    }
}
