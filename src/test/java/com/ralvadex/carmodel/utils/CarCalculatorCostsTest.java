package com.ralvadex.carmodel.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The calculator's taxes and fees: purchase tax (waived for new energy), compulsory insurance by
 * seats, vessel tax by displacement and the fixed licensing fee.
 */
public class CarCalculatorCostsTest {

    @Test
    public void taxesAndFeesOfAPetrolCar() {
        // 89800 / 1.17 * 10% = 7675, 5 seats 950, 1.5L 350, licence 500
        assertEquals(9475, CarPriceCalculator.calcTotalTax(89800, "1", 5, 1.5f));
    }

    @Test
    public void newEnergyPaysNoPurchaseTax() {
        assertEquals(0, CarPriceCalculator.calcPurchaseTax(89800, "2"));
        assertEquals(950 + CarPriceCalculator.getInsuranceByLossRatio(0f) + 500, CarPriceCalculator.calcTotalTax(89800, "2", 5, 0f));
    }

    @Test
    public void aOnePointSixLitreCarPaysTheLowerVesselTax() {
        // 1.6L is the upper bound of the 350 band
        assertEquals(350, CarPriceCalculator.getInsuranceByLossRatio(1.6f));
    }

    @Test
    public void sevenSeatsPayTheHigherCompulsoryInsurance() {
        assertEquals(950, CarPriceCalculator.getCompulsoryInsurance(5));
        assertEquals(1100, CarPriceCalculator.getCompulsoryInsurance(7));
    }
}
