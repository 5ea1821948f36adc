/*
 * Four-level address picker (province, city, district, street) that shows one tab per level above
 * a single RecyclerView and swaps in that level's adapter. Level lists come from AddressManager:
 * picking an item records its position, clears every deeper level, advances currentTab and loads
 * the children of the picked region id. When the street level is picked, or a level has no
 * children, notifyCallback turns selectedPositions into ids and names for the AddressPickListener.
 * Given province, city and district codes, construction rebuilds the whole chain and restores each
 * tab's selection instead of starting on the province tab.
 */
package com.ralvadex.libcommon.address;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.address.adapter.AddressItemListener;
import com.ralvadex.libcommon.address.adapter.CityAdapter;
import com.ralvadex.libcommon.address.adapter.DistrictAdapter;
import com.ralvadex.libcommon.address.adapter.ProvinceAdapter;
import com.ralvadex.libcommon.address.adapter.StreetAdapter;
import com.ralvadex.libcommon.address.beans.City;
import com.ralvadex.libcommon.address.beans.District;
import com.ralvadex.libcommon.address.beans.Province;
import com.ralvadex.libcommon.address.beans.Street;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.LongParser;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom address picker view for simple address selection.
 */
public class AddressPickerView implements AddressItemListener {

    /**
     * Number of levels and tabs; the adapters, tabViews and selectedPositions arrays are sized by
     * it and indexed 0 to 3 as province, city, district, street.
     */
    private static final int tabCount = 4;                               //省市区街道四级结构.

    View rootView;                                                       //根布局

    private RecyclerView recyclerView;                                   //item列表

    private LinearLayout tabsLayout;                                     //选项卡布局

    private ImageView cancelButton;                                      //取消按钮

    /**
     * Name of the item last picked on the current tab, written into that tab's label by
     * onItemSelected.
     */
    private String selectedName;                                         //在选项卡中选择的名称

    /**
     * Region id of the item last picked; onItemSelected passes it to loadItems to fetch the next
     * level's children.
     */
    private long selectedRegionId;                                       //在选项卡中选择的地域id

    private AddressPickListener callback;                                //Callback.

    //专用的数据适配器
    private RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[tabCount];

    private List<Province> provinces = null;                             //省

    private List<City> cities = null;                                    //市

    private List<District> districts = null;                             //区/县

    private List<Street> streets = null;                                 //街道

    //各选项卡的文本显示
    private TextView[] tabViews = new TextView[tabCount];                //选项卡

    /**
     * Index picked in each level's list, or -1 after onItemSelected resets the deeper levels;
     * notifyCallback reads these to build its result. Entries start at 0, so a level never touched
     * points at its first item.
     */
    private int[] selectedPositions = new int[tabCount];                 //各级已选择项

    //当前显示列表的tab位置
    private int currentTab = 0;

    /**
     * Entities looked up from the incoming codes by the restore methods; initViews reads their
     * names for the restored tab labels.
     */
    Province selectedProvince = null;

    City selectedCity = null;

    District selectedDistrict = null;

    Street selectedStreet = null;
    
    private Context context;

    /**
     * Codes and names from the second constructor; an empty province, city or district code means
     * a fresh pick. initData may set provinceCode to null so initViews takes the fresh path as
     * well.
     */
    String provinceCode;
    String provinceName;
    String cityCode;
    String cityName;
    String districtCode;
    String districtName;
    String streetCode;
    String streetName;

    /**
     * Starts a fresh pick on the province tab. initData must run before initViews, since the views
     * attach the adapters and read the lists it builds.
     */
    public AddressPickerView(Context context) {
        this.context = context;
        initData();
        initViews();
    }

    /**
     * Restores a previous pick. The codes are stored before initData because both initData and
     * initViews branch on them.
     */
    public AddressPickerView(Context context, String provinceCode, String provinceName, String cityCode, String cityName,
                             String districtCode, String districtName, String streetCode, String streetName) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.streetCode = streetCode;
        this.streetName = streetName;
        this.context = context;
        initData();
        initViews();
    }

    /**
     * Root of the inflated layout; stays null if initViews threw, as that exception is only
     * printed.
     */
    public View getView() {
        return rootView;
    }

    /**
     * 初始化基础数据和适配器
     */
    private void initData() {
        // 初始化当前的数据列表
        if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityCode) || StringUtils
                .isEmpty(districtCode)) {
            // Any missing code among the first three levels builds the empty chain: all provinces,
            // empty lists for the rest, currentTab 0.
            initAdaptersDefault();
        } else {
            initAdaptersFromIds();
            // initAdaptersFromIds creates the street adapter only after province, city and
            // district all resolve, so null here means the chain broke partway. Clearing
            // provinceCode makes initViews take the fresh path too, and initAdaptersDefault
            // replaces any adapters built for the partial chain.
            if (adapters[3] == null) {
                // A code that no longer resolves starts a fresh pick on the province tab.
                provinceCode = null;
                initAdaptersDefault();
            }
        }
    }

    /**
     * 初始化必要的界面元素
     */
    private void initViews() {
        try {
            // Inflated without a parent; callers reach it through getView. A failure anywhere in
            // this block is printed and leaves the later view fields unset.
            rootView = LayoutInflater.from(context).inflate(R.layout.component_address_layout, null);
            tabsLayout = (LinearLayout) rootView.findViewById(R.id.lin_tabs);
            cancelButton = (ImageView) rootView.findViewById(R.id.iv_cancel);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);

            // Tabs are built in order 0 to 3, and each is stored in tabViews only after its click
            // listener is set, so the listener's null check can meet a tab not yet stored.
            tabsLayout.removeAllViews();
            for (int i = 0; i < tabCount; i++) {
                TextView tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.component_address_tab_textview, null);
                // 判断是否通过传导Code值恢复：
                if (StringUtils.isEmpty(provinceCode) || StringUtils
                        .isEmpty(cityCode) || StringUtils
                        .isEmpty(districtCode)) {
                    // 默认第一层选择
                    tabView.setText("请选择");
                } else {
                    // Each restore call looks up the saved entity, finds its index in the list
                    // built by initAdaptersFromIds and marks it in both the adapter and
                    // selectedPositions; the tab then shows that entity's name.
                    if (i == 0) {
                        // 恢复省份选择，根据省份code恢复省份列表
                        restoreProvinceSelection(i);
                        tabView.setText(selectedProvince.getCityName());
                    } else if (i == 1) {
                        // 恢复城市选择，根据城市code恢复城市列表
                        restoreCitySelection(i);
                        tabView.setText(selectedCity.getCityName());
                    } else if (i == 2) {
                        // 恢复区/县选择，根据区/县code恢复区/县列表
                        restoreDistrictSelection(i);
                        tabView.setText(selectedDistrict.getCityName());
                    } else if (i == 3) {
                        // 恢复街道/乡镇选择
                        if (!StringUtils.isEmpty(streetCode) && 0 < LongParser.valueOfLongSafe(streetCode)) {
                            // Reached only for a non-empty street code whose value is above 0;
                            // otherwise the street tab falls back to the placeholder entry below.
                            restoreStreetSelection(i);
                        }
                        if (selectedStreet != null) {
                            tabView.setText(selectedStreet.getCityName());
                        } else {
                            // Index 0 of the street list is the placeholder street that
                            // initAdaptersFromIds inserts first, so selecting position 0 records
                            // "no street" as the restored choice.
                            tabView.setText("暂不选择");
                            selectedPositions[i] = 0;
                            (((StreetAdapter) adapters[3])).onItemSelected(0);
                        }
                        // 当四级选择使能后，修改其颜色
                        tabView.setTextColor(context.getResources().getColor(R.color.common_address_dialog_tab));
                    }
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(selectedPositions[i], 0);
                    ((LinearLayoutManager) layoutManager).setStackFromEnd(false);
                    // Refreshes this level so the item marked by the restore call is rebound as
                    // selected once its adapter is shown.
                    adapters[i].notifyDataSetChanged();
                }
                // Copied into a final local so the anonymous listener captures this tab's own
                // index.
                final int tabIndex = i;
                tabView.setOnClickListener(new View.OnClickListener() {
                    /**
                     * 增加点击事件
                     */
                    @Override
                    public void onClick(View view) {
                        // Highlights the clicked tab and greys the others; if any tab is not yet
                        // stored in tabViews the whole click is ignored.
                        for (int j = 0; j < tabViews.length; j++) {
                            if (tabViews[j] == null) {
                                return;
                            }
                            if (tabIndex == j) {
                                tabViews[j].setTextColor(context.getResources().getColor(R.color.common_address_dialog_tab));
                            } else {
                                tabViews[j].setTextColor(context.getResources().getColor(R.color.common_title_txt_default));
                            }
                        }
                        currentTab = tabIndex;
                        // Switching tabs only swaps which adapter the single RecyclerView shows;
                        // lists and selections of the other levels are kept.
                        recyclerView.setAdapter(adapters[tabIndex]);
                        // A level reset to -1 has no pick, so the list is not scrolled for it.
                        if (selectedPositions[currentTab] != -1) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(selectedPositions[tabIndex], 0);
                            ((LinearLayoutManager) layoutManager).setStackFromEnd(false);
                        }
                        // Disables the now-current tab so it cannot be clicked again, and hides
                        // tabs whose level list is empty.
                        updateTabs(currentTab);
                    }

                });
                tabsLayout.addView(tabView);
                tabViews[i] = tabView;
            }
            // In the restored case currentTab is 3 from initAdaptersFromIds, so the street list
            // opens first; otherwise the province list does.
            updateTabs(currentTab);
            recyclerView.setAdapter(adapters[currentTab]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前显示列表的位置，依次更新数据列表，同时高亮显示
     */
    void loadItems(long regionId) {
        // Called by onItemSelected after currentTab has advanced, with the region id of the item
        // just picked one level up.
        try {
            if (currentTab == 1) {
                // 加载城市信息
                cities.clear();
                // Refilled in place, so the list object handed to CityAdapter's constructor is the
                // one that changes; the same holds for districts and streets below.
                cities.addAll(AddressManager.getInstance().getCitiesByParent(regionId));
                // Example: a province whose region id has no cities ends the pick here, and the
                // callback gets the province with empty city, district and street fields.
                if (cities.size() == 0) {
                    // 当前树不存在子节点,取消显示继续
                    notifyCallback();
                }
            } else if (currentTab == 2) {
                // 加载区/县信息
                districts.clear();
                districts.addAll(AddressManager.getInstance().getDistrictsByParent(regionId));
                if (districts.size() == 0) {
                    // 当前树不存在子节点,取消显示继续
                    notifyCallback();
                }
            } else if (currentTab == 3) {
                // 加载街道/镇信息
                streets.clear();
                // The placeholder street goes first so the user can pick index 0 to stop at the
                // district level; notifyCallback then reports its -1 id and placeholder name.
                streets.add(createUnselectedStreet());
                streets.addAll(AddressManager.getInstance().getStreetsByParent(regionId));
                if (streets.size() == 0) {
                    // 当前树不存在子节点,取消显示继续
                    notifyCallback();
                }
            }
            // Shows the refilled level and reapplies tab visibility now that this level's list has
            // data.
            adapters[currentTab].notifyDataSetChanged();
            recyclerView.setAdapter(adapters[currentTab]);
            updateTabs(currentTab);
            currentTab = currentTab < 3 ? currentTab : 3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据访问数据返回的结果,更新四个选项卡的显示
     */
    private void updateTabs(int index) {
        try {
            // Shared max width for the first three tabs: the DisplayUtils screen width less fixed
            // amounts totalling 120, split four ways; a width of 1080 gives (1080 - 120) / 4 =
            // 240.
            int width = (DisplayUtils.getScreenWidth(context) - 48 - 40 - 8 - 24) / 4;
            for (int i = 0; i < tabViews.length; i++) {
                TextView tabView = tabViews[i];
                if (i == 0) { // 省
                    // A level whose list is empty has its tab hidden, so after a reset only levels
                    // with loaded data appear.
                    tabView.setVisibility(provinces.size() == 0 ? View.GONE : View.VISIBLE);
                    tabViews[0].setMaxWidth(width);
                } else if (i == 1) { // 市
                    tabView.setVisibility(cities.size() == 0 ? View.GONE : View.VISIBLE);
                    tabViews[1].setMaxWidth(width);
                } else if (i == 2) { // 区县
                    tabView.setVisibility(districts.size() == 0 ? View.GONE : View.VISIBLE);
                    tabViews[2].setMaxWidth(width);
                } else if (i == 3) { // 街道
                    tabView.setVisibility(streets.size() == 0 ? View.GONE : View.VISIBLE);
                    // The street tab may take whatever width the first three leave; getWidth gives
                    // their measured widths, which are 0 before the first layout pass.
                    tabViews[3].setMaxWidth((DisplayUtils.getScreenWidth(context) - tabViews[0].getWidth() -
                            tabViews[1].getWidth() - tabViews[2].getWidth()));
                }
                // Only the tab at index is disabled; every other tab stays clickable.
                tabView.setEnabled(index != i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives clicks from all four adapters; the level clicked is taken from currentTab, since
     * the position alone does not identify it.
     */
    @Override
    public void onItemSelected(int position) {
        try {
            // Example: choosing position 5 on the province tab stores 5 in selectedPositions[0],
            // empties cities, districts and streets with their positions at -1, moves currentTab
            // to 1 and loads the cities whose parent is that province's region id.
            selectedPositions[currentTab] = position;
            if (currentTab == 0) {
                selectedName = provinces.get(position).getCityName();
                selectedRegionId = provinces.get(position).getRegionId();
                ((ProvinceAdapter) adapters[currentTab]).onItemSelected(position);
            } else if (currentTab == 1) {
                selectedName = cities.get(position).getCityName();
                ((CityAdapter) adapters[currentTab]).onItemSelected(position);
                selectedRegionId = cities.get(position).getRegionId();
            } else if (currentTab == 2) {
                selectedName = districts.get(position).getCityName();
                ((DistrictAdapter) adapters[currentTab]).onItemSelected(position);
                selectedRegionId = districts.get(position).getRegionId();
            } else if (currentTab == 3) {
                selectedName = streets.get(position).getCityName();
                ((StreetAdapter) adapters[currentTab]).onItemSelected(position);
                selectedRegionId = streets.get(position).getRegionId();
            }
            // 更新选项卡显示
            tabViews[currentTab].setText(selectedName);
            adapters[currentTab].notifyDataSetChanged();

            // 判读是否存在下一级的Tab选择,
            if (currentTab == 3) { // 如果选择到了最后一级,就结束选择
                notifyCallback();
            } else {
                // 重置后续各级选项卡
                for (int i = currentTab + 1; i < tabCount; i++) {
                    // Every deeper level is cleared, not only the next one, so a changed province
                    // leaves no earlier city or district selected; adapter selection and
                    // selectedPositions both go to -1.
                    tabViews[i].setText("请选择");
                    if (i == 1) {
                        cities.clear();
                        ((CityAdapter) adapters[i]).onItemSelected(-1);
                    } else if (i == 2) {
                        districts.clear();
                        ((DistrictAdapter) adapters[i]).onItemSelected(-1);
                    } else if (i == 3) {
                        streets.clear();
                        (((StreetAdapter) adapters[i])).onItemSelected(-1);
                    }
                    adapters[i].notifyDataSetChanged();
                    selectedPositions[i] = -1;
                }
                // Runs before the next list is reloaded, so that tab is still hidden here;
                // loadItems calls updateTabs again once the list is filled.
                updateTabs(currentTab + 1);
                // currentTab must advance before loadItems, which chooses the list to fill from
                // it.
                currentTab++;
                loadItems(selectedRegionId);
                // Highlights the level now shown and greys the rest.
                for (int i = 0; i < tabViews.length; i++) {
                    if (currentTab == i) {
                        tabViews[i].setTextColor(context.getResources().getColor(R.color.common_address_dialog_tab));
                    } else {
                        tabViews[i].setTextColor(context.getResources().getColor(R.color.common_title_txt_default));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调上级面板
     */
    private void notifyCallback() {
        try {
            // With no callback set, a finished pick produces nothing.
            if (callback != null) {
                String provinceIdText = "";
                String provinceNameText = "";
                String cityIdText = "";
                String cityNameText = "";
                String districtIdText = "";
                String districtNameText = "";
                String streetIdText = "";
                String streetNameText = "";
                // Ids reported are each entity's city id, while child levels are loaded by region
                // id. A city, district or street level at -1 yields empty strings for that level.
                for (int i = 0; i < tabCount; i++) {
                    if (i == 0) {
                        Province province = null;
                        if (null != provinces && selectedPositions[i] != -1) province = provinces.get
                                (selectedPositions[i]);
                        provinceIdText = String.valueOf(province.getCityId());
                        provinceNameText = province.getCityName();
                    } else if (i == 1) {
                        City city = null;
                        if (null != cities && selectedPositions[i] != -1) city = cities.get(selectedPositions[i]);
                        cityIdText = (city == null) ? "" : String.valueOf(city.getCityId());
                        cityNameText = (city == null) ? "" : city.getCityName();
                    } else if (i == 2) {
                        District district = null;
                        if (null != districts && selectedPositions[i] != -1) district = districts.get
                                (selectedPositions[i]);
                        districtIdText = (district == null) ? "" : String.valueOf(district.getCityId());
                        districtNameText = (district == null) ? "" : district.getCityName();
                    } else if (i == 3) {
                        Street street = null;
                        if (null != streets && selectedPositions[i] != -1) street = streets.get(selectedPositions[i]);
                        streetIdText = (street == null) ? "" : String.valueOf(street.getCityId());
                        streetNameText = (street == null) ? "" : street.getCityName();
                    }
                }
                // Levels not reached arrive as empty strings; a placeholder street arrives as id
                // -1 with the placeholder name.
                callback.onAddressPicked(provinceIdText, provinceNameText, cityIdText, cityNameText, districtIdText,
                        districtNameText, streetIdText, streetNameText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder for "no street" with every id set to -1 and timestamp 0; it sits at index 0 of
     * the street list both on restore and whenever loadItems fills that level.
     */
    private Street createUnselectedStreet() {
        Street street = new Street();
        street.setCityId(-1L);
        street.setCityName("暂不选择");
        street.setParentId(-1L);
        street.setRegionId(-1L);
        street.setTimestamp(0L);
        return street;
    }

    public AddressPickListener getCallback() {
        return callback;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public AddressPickerView setCallback(AddressPickListener callback) {
        this.callback = callback;
        return this;
    }

    public ImageView getCancelButton() {
        return cancelButton;
    }

    //初始化默认界面的Adapter.

    private void initAdaptersDefault() {
        try {
            // All provinces are loaded up front; the deeper levels start as empty lists that
            // loadItems refills as picks are made, and each adapter reports clicks back to
            // onItemSelected here.
            provinces = AddressManager.getInstance().loadAllProvinces();
            adapters[0] = new ProvinceAdapter(context, provinces);
            ((ProvinceAdapter) adapters[0]).setOnItemSelectedListener(this);

            cities = new ArrayList<>();
            adapters[1] = new CityAdapter(context, cities);
            ((CityAdapter) adapters[1]).setOnItemSelectedListener(this);

            districts = new ArrayList<>();
            adapters[2] = new DistrictAdapter(context, districts);
            ((DistrictAdapter) adapters[2]).setOnItemSelectedListener(this);

            streets = new ArrayList<>();
            adapters[3] = new StreetAdapter(context, streets);
            ((StreetAdapter) adapters[3]).setOnItemSelectedListener(this);
            // The pick starts on the province tab.
            currentTab = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //将数据与界面控件进行绑定
    private void initAdaptersFromIds() {
        try {
            provinces = AddressManager.getInstance().loadAllProvinces();
            adapters[0] = new ProvinceAdapter(context, provinces);
            ((ProvinceAdapter) adapters[0]).setOnItemSelectedListener(this);

            // Each level is built only if the one above resolved: cities come from the province's
            // region id, districts from the city's. The city and district are looked up by their
            // own codes, not checked against their parent.
            Province currentProvince = AddressManager.getInstance().getProvinceById(LongParser.parseLongSafe
                    (provinceCode));
            if (currentProvince != null) {
                cities = AddressManager.getInstance().getCitiesByParent(currentProvince.getRegionId());
                adapters[1] = new CityAdapter(context, cities);
                ((CityAdapter) adapters[1]).setOnItemSelectedListener(this);

                City currentCity = AddressManager.getInstance().getCityById(LongParser.parseLongSafe(cityCode));
                if (currentCity != null) {
                    districts = AddressManager.getInstance().getDistrictsByParent(currentCity.getRegionId());
                    adapters[2] = new DistrictAdapter(context, districts);
                    ((DistrictAdapter) adapters[2]).setOnItemSelectedListener(this);

                    // The street list gets its placeholder before the district lookup, but its
                    // adapter is made only once the district resolves.
                    streets = new ArrayList<>();
                    streets.add(createUnselectedStreet());
                    District currentDistrict = AddressManager.getInstance().getDistrictById(LongParser
                            .parseLongSafe(districtCode));
                    if (currentDistrict != null) {
                        streets.addAll(AddressManager.getInstance().getStreetsByParent(currentDistrict.getRegionId
                                ()));
                        adapters[3] = new StreetAdapter(context, streets);
                        ((StreetAdapter) adapters[3]).setOnItemSelectedListener(this);
                        // Only a fully resolved chain creates adapters[3] and sets currentTab to
                        // 3, which initData uses as its success check.
                        currentTab = 3;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复省选择
     * @param i 选项卡位置
     */
    private void restoreProvinceSelection(int i) {
        // Finds the saved province by code, then its index in provinces by matching region ids;
        // with no match, selectedPositions[0] keeps its previous value.
        selectedProvince = AddressManager.getInstance().getProvinceById(LongParser.valueOfLongSafe(provinceCode));
        if (selectedProvince == null || ListUtils.isEmpty(provinces) || adapters[0] == null) {
            return;
        }
        int proviceSize = provinces.size();
        for (int j = 0; j < proviceSize; j++) {
            if (provinces.get(j).getRegionId() == selectedProvince.getRegionId()) {
                selectedPositions[i] = j;
                (((ProvinceAdapter) adapters[0])).onItemSelected(j);
                break;
            }
        }
    }

    /**
     * 恢复市选择
     * @param i 选项卡位置
     */
    private void restoreCitySelection(int i) {
        // Same steps over the city list; an empty list or missing adapter returns after only
        // setting selectedCity.
        selectedCity = AddressManager.getInstance().getCityById(LongParser.valueOfLongSafe(cityCode));
        if (selectedCity == null || ListUtils.isEmpty(cities) || adapters[1] == null) {
            return;
        }
        int citySize = cities.size();
        for (int j = 0; j < citySize; j++) {
            if (cities.get(j).getRegionId() == selectedCity.getRegionId()) {
                selectedPositions[i] = j;
                (((CityAdapter) adapters[1])).onItemSelected(j);
                break;
            }
        }
    }

    /**
     * 恢复区县选择
     * @param i 选项卡位置
     */
    private void restoreDistrictSelection(int i) {
        // Same steps over the district list built from the restored city.
        selectedDistrict = AddressManager.getInstance().getDistrictById(LongParser.valueOfLongSafe(districtCode));
        if (selectedDistrict == null || ListUtils.isEmpty(districts) || adapters[2] == null) {
            return;
        }
        int disSize = districts.size();
        for (int j = 0; j < disSize; j++) {
            if (districts.get(j).getRegionId() == selectedDistrict.getRegionId()) {
                selectedPositions[i] = j;
                (((DistrictAdapter) adapters[2])).onItemSelected(j);
                break;
            }
        }
    }

    /**
     * 恢复街道/镇选择
     * @param i 选项卡位置
     */
    private void restoreStreetSelection(int i) {
        // Same steps over the street list, which holds the placeholder at index 0.
        selectedStreet = AddressManager.getInstance().getStreetById(LongParser.valueOfLongSafe(streetCode));
        if (selectedStreet == null || ListUtils.isEmpty(streets) || adapters[3] == null) {
            return;
        }
        int streetSize = streets.size();
        for (int j = 0; j < streetSize; j++) {
            if (streets.get(j).getRegionId() == selectedStreet.getRegionId()) {
                selectedPositions[i] = j;
                (((StreetAdapter) adapters[3])).onItemSelected(j);
                break;
            }
        }
    }

}
