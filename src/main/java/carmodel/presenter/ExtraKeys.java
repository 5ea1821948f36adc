/*
 * Holds string keys shared by screens. As interface fields they are implicitly public static
 * final, so an implementing class can use them unqualified.
 */
package carmodel.presenter;

public interface ExtraKeys {
    String EXTRA_KEY = "key";

    String EXTRA_SERIAL_ID = "serialId";
    String EXTRA_FROM = "from";

    String EXTRA_SERIAL_NAME = "serialName";
    String EXTRA_CITY_ID = "cityId";
    String EXTRA_CAR_ID = "carId";
    String EXTRA_DEALER_ID = "dealerId";
    String EXTRA_CTITLE = "ctitle";
    String EXTRA_CRGN = "crgn";
    String EXTRA_PTITLE = "ptitle";
    String EXTRA_TAB_INDEX = "tabIndex";
    String EXTRA_SELECT_DEALER = "selectDealer";
    String EXTRA_PTITLE_TYPE = "ptitleType";
    String EXTRA_CLUE_TYPE = "clueType";
}
