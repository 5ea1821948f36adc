/*
 * Turns a CarCalculatorInfoBean into the rows and totals that a car cost calculator screen shows.
 * Every formula comes from static CarPriceCalculator methods, and every label is a string resource
 * fetched from the view. Two row lists are built: ten insurance rows and four tax-and-fee rows. A
 * row's position is its identity, because the update and state methods switch on index rather than
 * content. A row counts toward the insurance sum only while its state is 0, so the state presets
 * decide which covers a total includes. Network loads go through the CarCalculatorModel singleton
 * and register their disposables with the base presenter.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCalculatorModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CarPriceCalculator;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class CarCalculatorPresenter extends BasePresenter<CarCalculatorActivity> {
    public CarCalculatorPresenter(CarCalculatorActivity view) {
        super(view);
    }

    /**
     * Builds the ten insurance rows in a fixed order: third party, loss, exclude, theft, glass,
     * burning, wade, nick, driver, passenger. updatePayments and both state presets rely on this
     * order by index, so reordering or inserting a row here shifts every index they use. Rows with
     * a chosen sum insured or glass type get a detail text and true as the fourth argument; the
     * rest get an empty detail and false.
     */
    public List<CarCalculatePayDetailBean> getInsurancePayDetails(CarCalculatorInfoBean bean) {

        List<CarCalculatePayDetailBean> list = new ArrayList<>();
        CarCalculatePayDetailBean chexianBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_third_insurance),view.getString(R.string.carmodel_s_payment, CarPriceCalculator.formatAmountWithUnit(bean.getThirdInsuredAmount())),calcThirdInsurance(bean),true, 0);
        CarCalculatePayDetailBean sunshiBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_loss_insurance), "",(calcLossInsurance(bean)),false, 0);
        CarCalculatePayDetailBean busanBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_exclude_insurance), "", (calcExcludeInsurance(bean)),false, 0);
        CarCalculatePayDetailBean sudaoBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_steal_insurance), "", (calcTheftInsurance(bean)),false, 0);
        // Glass type 0 labels the row as inner glass, and any other value labels it outer.
        CarCalculatePayDetailBean boliBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_glass_insurance),  bean.getGlassType() == 0 ? view.getString(R.string.carmodel_s_inner_glass) : view.getString(R.string.carmodel_s_outer_glass), calcGlassInsurance(bean),true, 0);
        CarCalculatePayDetailBean xiachuanBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_burning_insurance), "",calcFireInsurance(bean),false, 0);
        CarCalculatePayDetailBean bufaBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_wade_insurance), "",calcWadeInsurance(bean),false, 0);
        CarCalculatePayDetailBean cemoBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_nick_insurance),view.getString(R.string.carmodel_s_payment, CarPriceCalculator.formatAmountWithUnit(bean.getCarNickInsureAmount())), calcScratchInsurance(bean),true, 0);
        CarCalculatePayDetailBean sijiBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_driver_insurance), view.getString(R.string.carmodel_s_payment, CarPriceCalculator.formatAmountWithUnit(bean.getDriverInsureAmount())), calcDriverInsurance(bean), true, 0);
        CarCalculatePayDetailBean chengkeBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_passenger_insurance), view.getString(R.string.carmodel_s_payment, CarPriceCalculator.formatAmountWithUnit(bean.getPassengerInsureAmount())), calcPassengerInsurance(bean), true, 0);


                list.add(chexianBean);
        list.add(sunshiBean);
        list.add(busanBean);
        list.add(sudaoBean);
        list.add(boliBean);
        list.add(xiachuanBean);
        list.add(bufaBean);
        list.add(cemoBean);
        list.add(sijiBean);
        list.add(chengkeBean);
        return list;
    }

    /**
     * Sets every row to state 0, so sumSelectedPayments afterwards counts all rows.
     */
    public void resetStates(List<CarCalculatePayDetailBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setState(0);
        }
    }

    /**
     * Keeps only the first three rows (third party, loss, exclude) at state 0 and sets the rest to
     * 1. If those rows pay 500, 2000 and 300, the selected sum is 2800. This assumes the row order
     * from getInsurancePayDetails.
     */
    public void setSelectableStates(List<CarCalculatePayDetailBean> list) {

        for (int i = 0; i < list.size(); i++) {
            if (i==0||i==1||i==2) {
                list.get(i).setState(0);
            } else {
                list.get(i).setState(1);
            }

        }
    }

    /**
     * Works like setSelectableStates but also keeps rows 8 and 9, the driver and passenger covers,
     * at state 0, so five rows count toward the sum.
     */
    public void setReducedSelectableStates(List<CarCalculatePayDetailBean> list) {

        for (int i = 0; i < list.size(); i++) {
            if (i==0||i==1||i==2||i==8||i==9) {
                list.get(i).setState(0);
            } else {
                list.get(i).setState(1);
            }

        }
    }

    /**
     * Adds the payment of every row whose state is 0 and leaves out any other state value, such as
     * 1 or -1. An empty list gives 0.
     */
    public int sumSelectedPayments(List<CarCalculatePayDetailBean> list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getState() == 0) {
                total += list.get(i).getPayment();
            }
        }
        return total;
    }

    /**
     * Recomputes each row's payment in place from the current bean, leaving labels, state and
     * detail text alone. A changed sum insured or glass type therefore leaves the detail text from
     * getInsurancePayDetails as it was. Index i must match the build order, and rows past index 9
     * are not touched.
     */
    public void updatePayments(List<CarCalculatePayDetailBean> list, CarCalculatorInfoBean bean) {
        for (int i = 0; i < list.size(); i++) {
            CarCalculatePayDetailBean item = list.get(i);
            if (i == 0) {
                item.setPayment(calcThirdInsurance(bean));
            } else if (i == 1) {
                item.setPayment(calcLossInsurance(bean));
            } else if (i == 2) {
                item.setPayment(calcExcludeInsurance(bean));
            } else if (i == 3) {
                item.setPayment(calcTheftInsurance(bean));
            } else if (i == 4) {
                item.setPayment(calcGlassInsurance(bean));
            } else if (i == 5) {
                item.setPayment(calcFireInsurance(bean));
            } else if (i == 6) {
                item.setPayment(calcWadeInsurance(bean));
            } else if (i == 7) {
                item.setPayment(calcScratchInsurance(bean));
            } else if (i == 8) {
                item.setPayment(calcDriverInsurance(bean));
            } else if (i == 9) {
                item.setPayment(calcPassengerInsurance(bean));
            }
        }
    }

    /**
     * Builds four rows: purchase tax, compulsory insurance by seat count, the use tax row and a
     * fixed licensing fee. All four pass -1 as the last constructor argument, where the insurance
     * rows pass 0.
     */
    public List<CarCalculatePayDetailBean> getTaxAndFeeDetails(CarCalculatorInfoBean bean) {
        List<CarCalculatePayDetailBean> list = new ArrayList<>();

        CarCalculatePayDetailBean shuijinBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_buy_tax), "",CarPriceCalculator.calcPurchaseTax(bean.getNakedPrice(), bean.getFuelType()),false, -1);
        CarCalculatePayDetailBean qiangzhiBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_qiang_insurance), bean.getSeatNum()+"座", CarPriceCalculator.getCompulsoryInsurance(bean.getSeatNum()),false, -1);
        CarCalculatePayDetailBean chuanbiaoBean;
        // An exhaust of exactly 0f shows an empty detail; otherwise the value gets an L suffix, so
        // 1.5f shows "1.5L". Both branches compute the payment the same way.
        if(bean.getExhaustforfloat()==0f){
            chuanbiaoBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_use_tax), "",CarPriceCalculator.getInsuranceByLossRatio(bean.getExhaustforfloat()),false, -1);}
        else{
            chuanbiaoBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_use_tax), bean.getExhaustforfloat()+"L",CarPriceCalculator.getInsuranceByLossRatio(bean.getExhaustforfloat()),false, -1);
        }
        CarCalculatePayDetailBean paizhaoBean = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_licensing_fees), "",CarPriceCalculator.getFixedFee(),false, -1);


        list.add(shuijinBean);
        list.add(qiangzhiBean);
        list.add(chuanbiaoBean);
        list.add(paizhaoBean);
        return list;
    }

    /**
     * Refreshes the payments of the first three rows, and the detail texts of rows 1 and 2, with
     * the same detail rules as getTaxAndFeeDetails. Row 3, the licensing fee, is left alone, since
     * getFixedFee takes no bean input.
     */
    public void updateTaxAndFeePayments(List<CarCalculatePayDetailBean> list, CarCalculatorInfoBean bean) {
        for (int i = 0; i < list.size(); i++) {
            CarCalculatePayDetailBean item = list.get(i);
            if (i == 0) {
                item.setPayment(CarPriceCalculator.calcPurchaseTax(bean.getNakedPrice(), bean.getFuelType()));
            } else if (i == 1) {
                item.setPayment(CarPriceCalculator.getCompulsoryInsurance(bean.getSeatNum()));
                item.setDetailDes(bean.getSeatNum() + "座");
            } else if (i == 2) {
                item.setPayment(CarPriceCalculator.getInsuranceByLossRatio(bean.getExhaustforfloat()));
                item.setDetailDes(bean.getExhaustforfloat() == 0f ? "" : bean.getExhaustforfloat() + "L");
            }
        }
    }

    /**
     * Converts the term to months before calling the calculator, so 3 years becomes 36.0. The
     * price used is the bean's naked price, and the result is the calculator's monthly payment
     * figure.
     */
    public int calcLoanInterest(CarCalculatorInfoBean bean, String interestRate, String loanType, double years) {
        return CarPriceCalculator.calcMonthlyLoanPayment(bean.getNakedPrice(), interestRate, loanType, 12 * years);
    }

    /**
     * Adds the up-front cost from calcTotalCost to the monthly figure times the number of months,
     * then rounds. A monthly figure of 2000 over 3 years adds 72000.
     */
    public int calcTotalLoanCost(CarCalculatorInfoBean bean, String downPayment, int insuranceType, String loanType, double years, List<CarCalculatePayDetailBean> insuranceList) {
        double baseCost = calcTotalCost(bean, downPayment, insuranceType, insuranceList);
        int monthlyLoan = calcLoanInterest(bean, downPayment, loanType, years);
        return (int) Math.round(baseCost + monthlyLoan * years * 12);
    }

    /**
     * Sums the down-payment share of the naked price, the vehicle taxes and the insurance chosen
     * by insuranceType, rounding once at the end. If parsePercent returns 0.3 and the naked price
     * is 100000, the first term is 30000.
     */
    public int calcTotalCost(CarCalculatorInfoBean bean, String downPayment, int insuranceType, List<CarCalculatePayDetailBean> insuranceList) {
        return (int) Math.round(CarPriceCalculator.parsePercent(downPayment) * bean.getNakedPrice() + calcVehicleTax(bean) + calcInsuranceByType(bean, insuranceType, insuranceList));
    }

    public int calcVehicleTax(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.calcTotalTax(bean.getNakedPrice(), bean.getFuelType(), bean.getSeatNum(), bean.getExhaustforfloat());
    }

    public int calcInsuranceTotal(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.calcTotalInsurance(bean.getNakedPrice(), bean.getSeatNum(), bean.getThirdInsuredAmount(), bean.getGlassType(), bean.getCarNickInsureAmount(), bean.getDriverInsureAmount(), bean.getPassengerInsureAmount());
    }

    public int calcThirdPartyInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.calcBasicInsurance(bean.getNakedPrice(), bean.getSeatNum(), bean.getThirdInsuredAmount());
    }

    public int calcThirdPartyAndCrewInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.calcCompulsoryTotal(bean.getNakedPrice(), bean.getSeatNum(), bean.getThirdInsuredAmount(), bean.getDriverInsureAmount(), bean.getPassengerInsureAmount());
    }

    /**
     * Picks the insurance amount by type. 0 is the full total, 1 is third party plus driver and
     * passenger, and 2 is the basic third-party figure. Any other value sums the state-0 rows of
     * the given list, which is read only in that last case.
     */
    public int calcInsuranceByType(CarCalculatorInfoBean bean, int insuranceType, List<CarCalculatePayDetailBean> exclusionList) {
        return insuranceType == 0 ? calcInsuranceTotal(bean) : (insuranceType == 1 ? calcThirdPartyAndCrewInsurance(bean) : (insuranceType == 2 ? calcThirdPartyInsurance(bean) : sumSelectedPayments(exclusionList)));
    }

    /**
     * Full-price purchase: the whole naked price plus taxes plus the chosen insurance, with no
     * down-payment split.
     */
    public int calcTotalCostWithTax(CarCalculatorInfoBean bean, int insuranceType, List<CarCalculatePayDetailBean> exclusionList) {
        return getNakedPrice(bean) + calcVehicleTax(bean) + calcInsuranceByType(bean, insuranceType, exclusionList);
    }

    public int getNakedPrice(CarCalculatorInfoBean bean) {
        return bean.getNakedPrice();
    }

    /**
     * Subtracts the full-price total from the loan total, so the result is positive when the loan
     * route costs more and negative when it costs less.
     */
    public int calcLoanSavings(CarCalculatorInfoBean bean, String downPayment, int insuranceType, String loanType, double years, List<CarCalculatePayDetailBean> exclusionList) {
        return calcTotalLoanCost(bean, downPayment, insuranceType, loanType, years, exclusionList) - calcTotalCostWithTax(bean,insuranceType, exclusionList);
    }

    /**
     * Each calc method from here to calcPassengerInsurance passes the bean fields it needs to one
     * CarPriceCalculator method. Both getInsurancePayDetails and updatePayments call the same
     * method for a row, so initial and refreshed payments agree.
     */
    public int calcThirdInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getVehicleLossInsurance(bean.getSeatNum(), bean.getThirdInsuredAmount());
    }

    public int calcLossInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getThirdPartyInsurance(bean.getNakedPrice(), bean.getSeatNum());
    }

    public int calcExcludeInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.calcAnnualInsurance(bean.getNakedPrice(), bean.getSeatNum(), bean.getThirdInsuredAmount());
    }

    public int calcTheftInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getTheftInsurance(bean.getNakedPrice(), bean.getSeatNum());
    }

    public int calcGlassInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getScratchInsurance(bean.getNakedPrice(), bean.getGlassType(), bean.getSeatNum());
    }

    public int calcFireInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getNonDeductibleFee(bean.getNakedPrice());
    }

    public int calcWadeInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getSurchargeFee(bean.getNakedPrice(), bean.getSeatNum());
    }

    public int calcScratchInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getPassengerInsurance(bean.getNakedPrice(), bean.getCarNickInsureAmount());
    }

    public int calcDriverInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getWaterDamageInsurance(bean.getSeatNum(), bean.getDriverInsureAmount());
    }

    public int calcPassengerInsurance(CarCalculatorInfoBean bean) {
        return CarPriceCalculator.getFireInsurance(bean.getSeatNum(), bean.getPassengerInsureAmount());
    }

    /**
     * Parses an amount string that carries a unit into an int; formatAmount below goes the other
     * way, from int to display text.
     */
    public int parseAmount(String amount) {
        return CarPriceCalculator.parseAmountWithUnit(amount);
    }

    public String formatAmount(int value) {
        return CarPriceCalculator.formatWithThousands(value);
    }

    /**
     * The model call returns a disposable that is registered through addDisposable, and the view
     * is passed to the model along with the ids.
     */
    public void loadCalculatorInfo(String carId, String seriesId) {
        addDisposable(CarCalculatorModel.getsInstance().getCarCalInfo(carId, seriesId, view));
    }

    public void loadShareInfo(String shareKey) {
        addDisposable(CarCalculatorModel.getsInstance().getCarCalInfoShare(shareKey,view));
    }

    public void loadLoanProduct(String serialId, String price, String term) {
        // Passes a constant 1, the first config string, the current user id and the device id
        // along with the series id, price and term.
        addDisposable(CarCalculatorModel.getsInstance().getRoute2LoanProduct(serialId, 1, price, term, ConfigStrings.getFirstConfig(), CarModuleRouter.getUserId(), DeviceInfo.getInstance().getSpDeviceId(), view));
    }
}
