/*
 * Groups string constants into three nested interfaces: action names for opening a trade detail
 * screen, names for search actions, and argument keys. Nested interface members are implicitly
 * public and static.
 */
package carmodel.presenter;

public interface RouteKeys {
    interface RouteActions {
        String openTradeDetailAction = "openTaoCheTradeDetailActivity";
    }

    interface SearchActions {
        String startSearchAction = "startSearchUsedCar";
        String getUsedCarFragmentAction = "getUsedCarFragment";
    }

    interface ArgKeys {
        String activityKey = "key_activity";
        String fragmentKey = "key_fragment";
        String fullNameKey = "key_fullName";
        String tradeIdKey = "key_tradeId";
        String disPriceKey = "key_disPrice";
        String searchKey = "key_search_key";
        String searchInitKey = "key_search_init";
    }
}
