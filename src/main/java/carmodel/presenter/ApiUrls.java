package carmodel.presenter;

/**
 * 车型模块的接口地址:同 FiltrateParams,另有三个列表接口
 */
public class ApiUrls extends FiltrateParams {

    /** 二手车列表(按品牌、城市、车龄、里程分页) */
    public static final String taoCheCarListUrl = extUsedCarListUrl;

    /** 成交价首页:最新的成交价票据 */
    public static final String transactionPriceHomeUrl = latestPriceTicketsUrl;

    /** 某车款的发票价列表(按城市、排序分页) */
    public static final String invoicePriceListUrl = invoiceUrlByIdUrl.replace("get_invoice_url_by_id", "get_invoice_price_list");

    /** 附近经销商(按城市、品牌、坐标分页) */
    public static final String nearDealersUrl = dealerListV2Url.replace("get_dealer_list", "get_near_dealers");

    /** 询底价人数文案 */
    public static final String inquiryNumTextUrl = bottomButtonUrl.replace("summary/get_bottom_button", "enquiry/get_inquiry_num");

    /** 车系联想词(搜索的联想接口,只取车系) */
    public static final String serialSuggestUrl = searchbase.SearchUrls.SEARCH_HOST + "/app_search/api/v1/search/think";

    /** 发票补充信息页的默认税费(购置税、交强险、车船税) */
    public static final String invoiceDefaultFeesUrl = saveInvoiceUrl.replace("save_invoice", "get_default_fees");
}
