package util;

/**
 * The label before a series' price by its sale status ("1" on sale, "2" no longer sold, "4" not
 * on sale yet).
 */
public final class SaleStatusHelper {

    private SaleStatusHelper() {
    }

    public static String getPriceDesc(String saleStatus) {
        if ("4".equals(saleStatus)) {
            return "预售价";
        }
        if ("2".equals(saleStatus)) {
            return "停售指导价";
        }
        return "指导价";
    }
}
