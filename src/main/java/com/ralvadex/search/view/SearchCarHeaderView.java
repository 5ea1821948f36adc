/*
 * Shows a filter bar with price, level and fuel buttons and a sort checkbox over a car search
 * list, and turns taps on them into filter and sort choices. setData fills each option list from
 * the server maps, in the order of the key arrays loaded from resources, and hides the buttons
 * whose data is missing. On the first check of a button its popup is created and kept, and each
 * time it is handed to the FilterCallback to show. Selections come back through the popup
 * listeners and go to the callback, and any dismissal clears the radio group. setInterface must be
 * called before the user can tap, since the callback is used without a null check.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchPriceAdapter;
import com.ralvadex.search.adapter.SearchSortAdapter;
import com.ralvadex.search.bean.DefSortDatra;
import com.ralvadex.search.bean.SearchCarFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCarHeaderView
        extends LinearLayout implements PopupWindow.OnDismissListener, FiltratePricePopupWindow.OnFilterSelectListener, SortPopupWindow.FilterSelectListener {

    /**
     * Sort ids are sent to the callback as strings; the sort list offers them in the order
     * hottest, price high to low, price low to high.
     */
    private static final int SORT_HOT = 1;
    private static final int SORT_PRICE_ASC = 2;
    private static final int SORT_PRICE_DESC = 3;

    @BindView(R2.id.rg_item_filtrate)
    RadioGroup mRadioGroup;
    @BindView(R2.id.rb_filter_price)
    RadioButton mRbPrice;
    @BindView(R2.id.rb_filter_fuel)
    RadioButton mRbFuel;
    @BindView(R2.id.rb_filter_level)
    RadioButton mRbLevel;
    @BindView(R2.id.cb_car_order)
    CheckBox mCbCarOrder;
    @BindView(R2.id.price_holder)
    View mPriceHolder;
    @BindView(R2.id.level_holder)
    View mLevelHolder;

    private SortPopupWindow sortPopup;
    private FiltratePricePopupWindow levelPopup;
    private FiltratePricePopupWindow pricePopup;
    private FiltratePricePopupWindow fuelPopup;
    private FilterCallback callback;
    private List<SearchSortAdapter.SortOption> sortItems = new ArrayList<>(3);
    private List<SearchPriceAdapter.PriceOption> fuelItems;
    private List<SearchPriceAdapter.PriceOption> levelItems;
    private List<SearchPriceAdapter.PriceOption> priceItems;

    /**
     * Key arrays from resources decide both which map entries are shown and the order they are
     * shown in.
     */
    private String[] fuelKeys;
    private String[] levelKeys;
    private String[] priceKeys;

    public SearchCarHeaderView(Context context) {
        super(context);
        sortItems.add(new DefSortDatra(String.valueOf(SORT_HOT), "最热门"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_PRICE_DESC), "价格最高"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_PRICE_ASC), "价格最低"));
        fuelItems = new ArrayList<>(7);
        levelItems = new ArrayList<>(9);
        priceItems = new ArrayList<>(9);
        // The keys are loaded before initView, so they are ready before setData can be called.
        fuelKeys = getResources().getStringArray(R.array.search_oil_filter_key);
        levelKeys = getResources().getStringArray(R.array.search_level_filter_key);
        priceKeys = getResources().getStringArray(R.array.search_price_filter_key);
        initView(context);
    }

    public SearchCarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sortItems.add(new DefSortDatra(String.valueOf(SORT_HOT), "最热门"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_PRICE_DESC), "价格最高"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_PRICE_ASC), "价格最低"));
        fuelItems = new ArrayList<>(7);
        levelItems = new ArrayList<>(9);
        priceItems = new ArrayList<>(9);
        fuelKeys = getResources().getStringArray(R.array.search_oil_filter_key);
        levelKeys = getResources().getStringArray(R.array.search_level_filter_key);
        priceKeys = getResources().getStringArray(R.array.search_price_filter_key);
        initView(context);
    }

    public void setInterface(FilterCallback callback) {
        this.callback = callback;
    }

    private void initView(Context context) {
        ButterKnife.bind(ResourceUtils.inflate(context, R.layout.search_car_header_view, this, true));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(SearchCarFilter searchCarFilter) {
        // && binds tighter than ||, so the bar is hidden when the filter is null or all three maps
        // are null; non-null but empty maps keep it visible with those buttons hidden.
        if (searchCarFilter == null || searchCarFilter.price == null && searchCarFilter.level == null
                && searchCarFilter.oil == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Lists are cleared and refilled in place, so popups already built keep working on the
        // same list objects.
        priceItems.clear();
        levelItems.clear();
        fuelItems.clear();
        if (searchCarFilter.price != null && !searchCarFilter.price.isEmpty()) {
            fillFilterItems(searchCarFilter.price, priceKeys, priceItems);
            mRbPrice.setVisibility(VISIBLE);
            mPriceHolder.setVisibility(VISIBLE);
            mCbCarOrder.setVisibility(VISIBLE);
            if (pricePopup != null) {
                pricePopup.setPriceList(priceItems);
            }
        } else {
            mRbPrice.setVisibility(GONE);
            mPriceHolder.setVisibility(GONE);
            // Without price data the sort checkbox becomes invisible rather than gone, so it keeps
            // its space in the bar.
            mCbCarOrder.setVisibility(INVISIBLE);
        }
        if (searchCarFilter.level != null && !searchCarFilter.level.isEmpty()) {
            fillFilterItems(searchCarFilter.level, levelKeys, levelItems);
            mRbLevel.setVisibility(VISIBLE);
            mLevelHolder.setVisibility(VISIBLE);
            if (levelPopup != null) {
                levelPopup.setPriceList(levelItems);
            }
        } else {
            mRbLevel.setVisibility(GONE);
            mLevelHolder.setVisibility(GONE);
        }
        if (searchCarFilter.oil != null && !searchCarFilter.oil.isEmpty()) {
            fillFilterItems(searchCarFilter.oil, fuelKeys, fuelItems);
            mRbFuel.setVisibility(VISIBLE);
            if (fuelPopup != null) {
                fuelPopup.setPriceList(fuelItems);
            }
        } else {
            // A missing fuel list hides the button but keeps its slot, unlike price and level,
            // which collapse along with their holders.
            mRbFuel.setVisibility(INVISIBLE);
        }
    }

    private void fillFilterItems(Map<String, String> filter, String[] keys, List<SearchPriceAdapter.PriceOption> ds) {
        // Walks the resource keys rather than the map, so map keys not in the array are dropped.
        // For keys a, b, c and a map with c set, a empty and d set, only c is added.
        for (String key : keys) {
            if (filter.containsKey(key)) {
                if (!TextUtils.isEmpty(filter.get(key))) {
                    ds.add(new DefSortDatra(key, filter.get(key)));
                }
            }
        }
    }

    @OnCheckedChanged({R2.id.cb_car_order, R2.id.rb_filter_price, R2.id.rb_filter_fuel, R2.id.rb_filter_level})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The sort popup is handled before the isChecked test, so it is shown whenever the
        // checkbox toggles, checked or not.
        if (buttonView == mCbCarOrder) {
            if (sortPopup == null) {
                sortPopup = new SortPopupWindow.Builder(getContext()).setItems(sortItems).setListener(this).build();
            }
            callback.onPopupShown(sortPopup);
            sortPopup.setOnDismissListener(this);
        }
        // Checking one radio unchecks another, which fires here with false; returning early stops
        // that from opening a second popup.
        if (!isChecked) return;
        // filter types: 1 price, 2 level, 3 fuel
        if (buttonView == mRbPrice) {
            if (pricePopup == null) {
                // The filter type set here comes back as filterType in onOptionSelected and
                // selects which button and callback to update.
                pricePopup = new FiltratePricePopupWindow.Builder(getContext())
                        .setFilterType(1)
                        .setPriceList(priceItems)
                        .setFilterListener(this).build();
            }
            callback.onPopupShown(pricePopup);
            pricePopup.setOnDismissListener(this);
        } else if (buttonView == mRbFuel) {
            if (fuelPopup == null) {
                fuelPopup = new FiltratePricePopupWindow.Builder(getContext())
                        .setFilterType(3)
                        .setPriceList(fuelItems).setFilterListener(this)
                        .build();
            }
            callback.onPopupShown(fuelPopup);
            fuelPopup.setOnDismissListener(this);
        } else if (buttonView == mRbLevel) {
            if (levelPopup == null) {
                levelPopup = new FiltratePricePopupWindow.Builder(getContext())
                        .setFilterType(2)
                        .setPriceList(levelItems).setFilterListener(this).build();
            }
            callback.onPopupShown(levelPopup);
            levelPopup.setOnDismissListener(this);
        }
    }

    @Override
    public void onFilterSelected(String id, String name, int filterType) {
        // Called by the sort popup; id is one of the SORT_ values as a string, and name and type
        // are not used.
        callback.onSortSelected(id);
    }

    @Override
    public void onOptionSelected(String id, String name, int filterType) {
        switch (filterType) {
            case 1:
                // The reset options, id "0-0" for price and "1" for level and fuel, put back the
                // default label; any other choice shows its name on the button.
                mRbPrice.setText("0-0".equals(id) ? "价格" : name);
                callback.onPriceSelected(id);
                break;
            case 2:
                mRbLevel.setText("1".equals(id) ? "级别" : name);
                callback.onLevelSelected(id);
                break;
            case 3:
                mRbFuel.setText("1".equals(id) ? "燃料" : name);
                callback.onFuelSelected(id);
                break;
            // An unknown filter type changes nothing and reaches no callback.
            default:
        }
    }

    @Override
    public void onDismiss() {
        // Unchecking the group lets the same button open its popup again on the next tap; the
        // unchecked events stop at the isChecked test.
        mRadioGroup.clearCheck();
        callback.onFilterDismissed();
    }

    public void dismissPopups() {
        // Only popups that were created and are showing are dismissed.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (pricePopup != null && pricePopup.isShowing()) {
            pricePopup.dismiss();
        }
        if (fuelPopup != null && fuelPopup.isShowing()) {
            fuelPopup.dismiss();
        }
        if (levelPopup != null && levelPopup.isShowing()) {
            levelPopup.dismiss();
        }
    }

    /**
     * Implemented by the screen hosting the bar; it shows each popup it receives and runs the
     * search with the chosen values.
     */
    public interface FilterCallback {

        void onSortSelected(String sortBy);

        void onPriceSelected(String price);

        void onFuelSelected(String fuel);

        void onLevelSelected(String level);

        void onPopupShown(PopupWindow popupWindow);

        void onFilterDismissed();

    }
}
