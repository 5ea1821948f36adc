package com.ralvadex.carmodel.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * 汽车金融计算器工具类
 *
 */
public class CarPriceCalculator {

    /**
     * 计算购车税
     *
     * @param vendorPrice  车辆售价
     * @param purchaaseTax 购车税减免类别，"2" 为免税
     * @return 购置税
     */
    public static int calcPurchaseTax(int vendorPrice, String purchaaseTax) {
        // Only "2" exempts. Any other value, including null, is taxed. For example, 117000 / 1.17
        // * 0.1 = 10000.
        if ("2".equals(purchaaseTax)) {
            //购置税免征 税额为0
            return 0;
        } else {
            /**
             * 车辆计税价格 × 10%
             */
            float costTax = vendorPrice / 1.17f * 0.1f;
            return Math.round(costTax);
        }
    }


    /**
     * 获取交强险金额
     *
     * @param ageOfCar 车龄
     * @return 交强险金额
     */
    public static int getCompulsoryInsurance(int ageOfCar) {
        // Ages up to 6, including 0 and negatives, pay 950. Older cars pay 1100.
        int ageLevel = getAgeLevel(ageOfCar);
        switch (ageLevel) {
            case 0:
                return 950;
            default:
                return 1100;
        }
    }

    /**
     * 获取车船使用税
     *
     * @param displacement 车辆排量
     * @return 车船使用税额
     */
    public static int getInsuranceByLossRatio(float displacement) {
        // Upper bounds are inclusive: 1.6 gives level 2 (350) and 1.61 gives level 3 (400). Zero
        // or negative displacement gives 0.
        int displacementLevel = getDisplacementLevel(displacement);
        switch (displacementLevel) {
            case 1:
                return 250;
            case 2:
                return 350;
            case 3:
                return 400;
            case 4:
                return 750;
            case 5:
                return 1600;
            case 6:
                return 2900;
            case 7:
                return 4400;
            default:
                return 0;
        }
    }

    /**
     * 获取固定费用
     *
     * @return 固定费用
     */
    public static int getFixedFee() {
        return 500;
    }

    /**
     * 获取 车辆损失险保费
     *
     * @param ageOfCar  车龄
     * @param vehiclePrice 保险金额（同新车购置价和车辆实际价值为同一个金额）
     * @return 车辆损失险保费
     */
    public static int getVehicleLossInsurance(int ageOfCar, int vehiclePrice) {
        int result = 0;
        int ageLevel = getAgeLevel(ageOfCar);
        // An amount not in the list prices as the 200000 bracket. For example, age 3 with 100000
        // gives 1026.
        int index = getAmountIndex(vehiclePrice);
        switch (index) {
            case 0:
                result = ageLevel == 0 ? 710 : 659;
                break;
            case 1:
                result = ageLevel == 0 ? 1026 : 928;
                break;
            case 2:
                result = ageLevel == 0 ? 1169 : 1048;
                break;
            case 3:
                result = ageLevel == 0 ? 1270 : 1131;
                break;
            case 4:
                result = ageLevel == 0 ? 1434 : 1266;
                break;
            case 5:
                result = ageLevel == 0 ? 1721 : 1507;
                break;
            case 6:
                result = ageLevel == 0 ? 2242 : 1963;
                break;
        }
        return result;
    }


    /**
     * 获取 第三者责任险保费
     *
     * @param vendorPrice 同新车购置价
     * @param ageOfCar    车龄
     * @return 第三者责任险保费
     */
    public static int getThirdPartyInsurance(int vendorPrice, int ageOfCar) {
        int result = 0;
        int ageLevel = getAgeLevel(ageOfCar);
        if (ageLevel == 0) {
            // For example, 200000 at age level 0 gives 200000 * 0.0095 + 285 = 2185.
            result = Math.round(((float) vendorPrice * 0.0095f + 285f));
        } else if (ageLevel == 1) {
            result = Math.round(((float) vendorPrice * 0.009f + 342f));
        }
        return result;
    }

    /**
     * 计算 车损、第三者 附加的机动车商业保险座位费 保费
     *
     * @param ageOfCar     车龄
     * @param vendorPrice     车辆售价
     * @param vehicleAmount 保险金额（同新车购置价和车辆实际价值为同一个金额）
     * @return 附加机动车商业保险座位费
     */
    public static int calcAnnualInsurance(int vendorPrice, int ageOfCar, int vehicleAmount) {
        // This is 20% of the loss and third-party premiums combined. For example, (2185 + 1026) *
        // 0.2 = 642.2, which rounds to 642.
        return Math.round((getThirdPartyInsurance(vendorPrice, ageOfCar) + getVehicleLossInsurance(ageOfCar, vehicleAmount)) * 0.2f);
    }

    /**
     * 获取车身被抢或失窃险保费
     *
     * @param ageOfCar     车龄
     * @param vendorPrice 售价
     */
    public static int getTheftInsurance(int vendorPrice, int ageOfCar) {
        int ageLevel = getAgeLevel(ageOfCar);
        if (ageLevel == 0) {
            // For example, 200000 at age level 0 gives 980 + 120 = 1100.
            return Math.round((float) vendorPrice * 0.0049f + 120);
        } else {
            return Math.round((float) vendorPrice * 0.0044f + 140);
        }
    }

    /**
     * 获取 车身划痕险保费
     *
     * @param amount   车辆售价
     * @param ageOfCar 车龄
     * @return 车身划痕险保费
     */
    public static int getScratchInsurance(int amount, int deductibleOfCar, int ageOfCar) {
        int ageLevel = getAgeLevel(ageOfCar);
        // A deductibleOfCar of 0 means no deductible. The rate is 0.0019 at both age levels, so
        // 200000 gives 380.
        if (deductibleOfCar == 0) {
            // 不设免赔
            return ageLevel == 0 ? Math.round(((float) amount * 0.0019f)) : Math.round(((float) amount * 0.0019f));
        } else {
            // 设免赔
            return ageLevel == 0 ? Math.round(((float) amount * 0.0031f)) : Math.round(((float) amount * 0.003f));
        }
    }

    /**
     * 车辆损失险、第三者责任险、车身划痕险不计免赔特约险保费
     *
     * @param price 车辆售价
     * @return 不计免赔特约险保费
     */
    public static int getNonDeductibleFee(int price) {
        // For example, 200000 * 0.0015 = 300.
        return Math.round(((float) price) * 0.0015f);
    }

    /**
     * 获取附加费用（第三者责任险保费的 5%）
     *
     * @param vendorPrice     车辆售价
     * @param ageOfCar        车龄
     * @return 附加费用
     */
    public static int getSurchargeFee(int vendorPrice, int ageOfCar) {
        // For example, a third-party premium of 2185 gives 109.25, which rounds to 109.
        return Math.round(0.05f * getThirdPartyInsurance(vendorPrice, ageOfCar));
    }

    /**
     * 获取乘客座位险保费
     *
     * @param vendorPrice  车辆售价
     * @param driverAmount 驾乘人员保险金额
     * @return 乘客座位险保费
     */
    public static int getPassengerInsurance(int vendorPrice, int driverAmount) {
        int result = 0;
        // An unlisted driverAmount falls to index 1, the 5000 column. Price tiers are inclusive,
        // so exactly 300000 uses the first tier.
        int index = getDeductibleIndex(driverAmount);
        if (vendorPrice <= 300000) {
            switch (index) {
                case 0:
                    result = 400;
                    break;
                case 1:
                    result = 570;
                    break;
                case 2:
                    result = 760;
                    break;
                case 3:
                    result = 1140;
                    break;
            }
        } else if (vendorPrice <= 500000) {
            switch (index) {
                case 0:
                    result = 585;
                    break;
                case 1:
                    result = 900;
                    break;
                case 2:
                    result = 1170;
                    break;
                case 3:
                    result = 1780;
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    result = 850;
                    break;
                case 1:
                    result = 1100;
                    break;
                case 2:
                    result = 1500;
                    break;
                case 3:
                    result = 2250;
                    break;
            }
        }
        return result;
    }

    /**
     * 计算涉水险保费
     *
     * @param ageOfCar    车龄
     * @param waterRiskBy 涉水险
     * @return 涉水险保费
     */
    public static int getWaterDamageInsurance(int ageOfCar, int waterRiskBy) {
        int ageLevel = getAgeLevel(ageOfCar);
        if (ageLevel == 0) {
            return Math.round(0.0042f * waterRiskBy);
        } else {
            return Math.round(0.004f * waterRiskBy);
        }
    }

    /**
     * 计算自燃险保费
     *
     * @param ageOfCar    车龄
     * @param ignitionBy 自燃险
     * @return 自燃险保费
     */
    public static int getFireInsurance(int ageOfCar, int ignitionBy) {
        int result = 0;
        int ageLevel = getAgeLevel(ageOfCar);
        // Age 0 is priced as age 5, giving a factor of 4. Age 1 gives a factor of 0 and a premium
        // of 0. For example, 100000 at age 0 gives 0.0027 * 100000 * 4 = 1080.
        int logicAge = ageOfCar;
        if (ageOfCar == 0) {
            logicAge = 5;
        }
        if (ageLevel == 0) {
            result = Math.round((0.0027f * ignitionBy * (logicAge - 1)));
        } else {
            result = Math.round((0.0026f * ignitionBy * (logicAge - 1)));
        }

        return result;
    }

    /**
     * 保险金额 index 计算
     *
     * @param amount 限额 5w 10w 15w 20w 30w 50w 100w
     */
    public static int getAmountIndex(int amount) {
        // Unlisted amounts default to index 3, the same as 200000.
        int result = 3;
        if (amount == 50000) {
            result = 0;
        } else if (amount == 100000) {
            result = 1;
        } else if (amount == 150000) {
            result = 2;
        } else if (amount == 200000) {
            result = 3;
        } else if (amount == 300000) {
            result = 4;
        } else if (amount == 500000) {
            result = 5;
        } else if (amount == 1000000) {
            result = 6;
        }
        return result;

    }


    /**
     * 获取排量等级
     *
     * @param displacement 排量
     */
    public static int getDisplacementLevel(float displacement) {
        // NaN fails every comparison and falls through to level 2.
        if (displacement <= 0) {
            return 0;
        } else if (displacement > 0 && displacement <= 1) {
            return 1;
        } else if (displacement > 1 && displacement <= 1.6f) {
            return 2;
        } else if (displacement > 1.6f && displacement <= 2) {
            return 3;
        } else if (displacement > 2 && displacement <= 2.5) {
            return 4;
        } else if (displacement > 2.5 && displacement <= 3) {
            return 5;
        } else if (displacement > 3 && displacement <= 4) {
            return 6;
        } else if (displacement > 4) {
            return 7;
        }
        return 2;
    }


    /**
     * 获取车龄等级
     *
     * @param ageOfCar 车龄
     */
    public static int getAgeLevel(int ageOfCar) {
        // Age 6 is still level 0.
        if (ageOfCar <= 6) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * 获取金额对应index
     *
     * @param deductible 金额 2000 5000 10000 20000
     */
    public static int getDeductibleIndex(int deductible) {
        // Unlisted amounts default to index 1, the same as 5000.
        int result = 1;
        if (deductible == 2000) {
            result = 0;
        } else if (deductible == 5000) {
            result = 1;
        } else if (deductible == 10000) {
            result = 2;
        } else if (deductible == 20000) {
            result = 3;
        }
        return result;
    }

    /**
     * 获取玻璃 index
     */
    public static int getGlassDeductibleIndex(int deductible) {
        // Unlisted amounts default to index 1, the same as 20000.
        int result = 1;
        if (deductible == 10000) {
            result = 0;
        } else if (deductible == 20000) {
            result = 1;
        } else if (deductible == 30000) {
            result = 2;
        } else if (deductible == 40000) {
            result = 3;
        }
        return result;
    }

    /**
     * 获取第三者 index
     */
    public static int getThirdPartyDeductibleIndex(int deductible) {
        // Unlisted amounts default to index 1, the same as 20000.
        int result = 1;
        if (deductible == 10000) {
            result = 0;
        } else if (deductible == 20000) {
            result = 1;
        } else if (deductible == 30000) {
            result = 2;
        } else if (deductible == 40000) {
            result = 3;
        } else if (deductible == 50000) {
            result = 4;
        }
        return result;
    }


    /**
     * 计算总量费用（包括购置税，交强险，车船使用税，固定费用）
     *
     * @param vendorPrice    车辆售价
     * @param purchaaseTax   购车税减免类别，"2" 为免税
     * @param ageOfCar       车龄
     * @param displacement   车辆排量
     * @return 车辆总费用
     */
    public static int calcTotalTax(int vendorPrice, String purchaaseTax, int ageOfCar, float displacement) {
        // For example, 117000 not exempt, age 0 and 1.6L gives 10000 + 950 + 350 + 500 = 11800.
        return calcPurchaseTax(vendorPrice, purchaaseTax) + getCompulsoryInsurance(ageOfCar) + getInsuranceByLossRatio(displacement) + getFixedFee();
    }

    /**
     * 计算交强险以外总量费用
     *
     * @param vendorPrice    车辆售价
     * @param ageOfCar       车龄
     * @param vehicleAmount 车辆保险金额
     * @param deductibleOfCar  车身划痕免赔金额
     * @param driverAmount   驾乘人座位保险金额
     * @param waterRiskBy    涉水保险免赔起付线
     * @param ignitionBy        自燃免赔起付线
     * @return 总量费用
     */
    public static int calcTotalInsurance(int vendorPrice,
                                         int ageOfCar,
                                         int vehicleAmount,
                                         int deductibleOfCar,
                                         int driverAmount,
                                         int waterRiskBy,
                                         int ignitionBy) {
        // The seat fee adds 20% of the loss and third-party premiums on top of those two. The
        // scratch premium uses vendorPrice as its amount.
        return
                getVehicleLossInsurance(ageOfCar, vehicleAmount) +
                        getThirdPartyInsurance(vendorPrice, ageOfCar) +
                        calcAnnualInsurance(vendorPrice, ageOfCar, vehicleAmount) +
                        getTheftInsurance(vendorPrice, ageOfCar) +
                        getScratchInsurance(vendorPrice, deductibleOfCar, ageOfCar) +
                        getNonDeductibleFee(vendorPrice) +
                        getSurchargeFee(vendorPrice, ageOfCar) +
                        getPassengerInsurance(vendorPrice, driverAmount) +
                        getWaterDamageInsurance(ageOfCar, waterRiskBy) +
                        getFireInsurance(ageOfCar, ignitionBy);

    }

    /**
     * 计算 车损险 + 三者险 ＋ 20% 座位费 ＋ 涉水险 ＋ 自燃险 费用
     *
     * @param vendorPrice    车辆售价
     * @param ageOfCar       车龄
     * @param vehicleAmount 车辆保险金额
     * @param waterRiskBy    涉水保险免赔起付线
     * @param ignitionBy        自燃免赔起付线
     * @return 总量费用
     */
    public static int calcCompulsoryTotal(int vendorPrice,
                                          int ageOfCar,
                                          int vehicleAmount,
                                          int waterRiskBy,
                                          int ignitionBy) {

        return
                getVehicleLossInsurance(ageOfCar, vehicleAmount) +
                        getThirdPartyInsurance(vendorPrice, ageOfCar) +
                        calcAnnualInsurance(vendorPrice, ageOfCar, vehicleAmount) +
                        getWaterDamageInsurance(ageOfCar, waterRiskBy) +
                        getFireInsurance(ageOfCar, ignitionBy);

    }

    /**
     * 计算基础车险 车损 + 三者 + 20% 座位费
     *
     * @param vendorPrice    车辆售价
     * @param ageOfCar       车龄
     * @param vehicleAmount 车辆保险金额
     * @return 总量费用
     */
    public static int calcBasicInsurance(int vendorPrice,
                                         int ageOfCar,
                                         int vehicleAmount) {
        return
                getVehicleLossInsurance(ageOfCar, vehicleAmount) +
                        getThirdPartyInsurance(vendorPrice, ageOfCar) +
                        calcAnnualInsurance(vendorPrice, ageOfCar, vehicleAmount);

    }


    /**
     * 计算每月贷款还款本息月供
     *
     * @param vendorPrice       车辆售价
     * @param downPaymentRation 首付比例 百分比字符串 如 30% 20%
     * @param interestRate      利率 百分比字符串 如 5% 10%
     * @param monthCount     贷款期限 月
     * @return 每月贷款还款本息月供
     */
    public static int calcMonthlyLoanPayment(int vendorPrice, String downPaymentRation, String interestRate, double monthCount) {
        double dInterestRate = (parsePercent(interestRate) / 12);
        double i = dInterestRate;
        // This is the annuity payment P * i * (1 + i)^n / ((1 + i)^n - 1), where P is the price
        // minus the down payment. For example, 100000 with "30%", "12%" and 12 months gives P =
        // 70000 and i = 0.01, which is about 6219. A 0% rate gives P divided by the number of
        // months.
        if (i == 0) {
            return (int) Math.round((1 - parsePercent(downPaymentRation)) * vendorPrice / monthCount);
        }
        return (int) Math.round((1 - parsePercent(downPaymentRation)) * vendorPrice * i * Math.pow(1 + i, monthCount) / (Math.pow(i + 1, monthCount) - 1));
    }


    /**
     * 格式化数字为千分位格式
     *
     * @param value 价格数字
     */
    public static String formatWithThousands(int value) {
        // For example, 1234567 becomes "1,234,567", using the default locale's grouping separator.
        return new DecimalFormat("#,###").format(value);
    }

    /**
     * 转换百分比字符串为 double 值
     *
     * @param percent 百分比字符串 如 5% 10%
     * @return 转换为 double 类型 如 0.05 0.1
     */
    public static double parsePercent(String percent) {
        try {
            double value = 0;
            // The parse uses the default locale's percent format, so "5%" becomes 0.05. Whole
            // results such as "100%" come back as a Long 1, which is why both types are handled.
            // Unparseable text returns 0.
            Number number = NumberFormat.getPercentInstance().parse(percent);
            if (number instanceof Double) {
                value = (Double) number;
            } else if (number instanceof Long) {
                value = ((Long) number).doubleValue();
            }
            return value;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param price 字符串金额 如 50千 80万
     * @return 数值型金额 如 50000 800000
     */
    public static int parseAmountWithUnit(String price) {
        int amount = 0;
        // The last character is taken as the unit. An empty string throws here. A unit other than
        // 千 or 万 returns 0. The number must be an integer: "50千" gives 50000, while "1.5万" makes
        // "1.50000" and throws.
        String strNum = price.substring(0, price.length() - 1);
        if (price.endsWith("千")) {
            amount = Integer.valueOf(strNum + "000");
        } else if (price.endsWith("万")) {
            amount = Integer.valueOf(strNum + "0000");
        }
        return amount;
    }


    /**
     * 格式化金额
     *
     * @param price 数值型金额 如 5000 80000 120000
     * @return 字符串金额 如 5千 8万 12万
     */
    public static String formatAmountWithUnit(int price) {
        // Integer division truncates, so 15500 gives "1万", 9999 gives "9千" and 500 gives "0千".
        return price < 10000 ? price / 1000 + "千" : price / 10000 + "万";
    }

}
