/*
 * Builds a car-parameter comparison screen: a horizontally scrolling header of car columns sits
 * above a vertical list of parameter rows, with a panel that pins one car. One CellsChangeListener
 * is handed to both the header RecyclerView and the rows adapter so their horizontal scrolling can
 * be linked. Touch interception on the wrapping DispatchFrameLayout decides per gesture whether
 * the header may scroll horizontally, and every dispatched event is also forwarded to the header.
 * Clicks in the header, rows and pinned panel are passed to one ParamViewListener, and most do
 * nothing until setOnTitleClick supplies it. The pinned panel reads and writes CompareCarCache to
 * show whether the pinned car is already in the comparison list.
 */
package com.ralvadex.carmodel.widget.param;

import carmodel.presenter.CompareCarCache;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ParamLinesAdapter;
import com.ralvadex.carmodel.adapter.ParamTitleAdapter;
import com.ralvadex.carmodel.bean.NetworkDiagnosticsResult;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarParamTitleItemView;
import com.ralvadex.carmodel.widget.param.cellview.CellsChangeListener;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.libcommon.tools.CollectionUtil;
import com.ralvadex.libcommon.tools.DensityUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CarModelParamView extends LinearLayout implements View.OnClickListener {

    /**
     * Header row of car columns; its horizontal scroll is switched on and off through
     * headerLayoutManager.
     */
    private CarParamHeaderRecyclerView headerRecyclerView;
    private RecyclerView contentRecyclerView;
    private ParamTitleAdapter titleAdapter;
    
    // 固定状态面板
    private RelativeLayout fixedRoot;
    /**
     * Besides being the delete button, its tag holds the CarSummary currently pinned; the add
     * button reads the car from this tag.
     */
    private ImageView fixedDeleteIcon;
    private TextView fixedTitle;
    private TextView fixedPrice;
    private TextView fixedAddButton;
    
    // 触摸事件
    private float lastTouchX;
    private float lastTouchY;
    
    // 滚动联动
    private CellsChangeListener scrollHandler;
    /**
     * The interception listener enables or disables horizontal scrolling on this manager after
     * each event.
     */
    ScrollAbleLayoutManager headerLayoutManager;
    
    // 列表数据控制
    private boolean isHideEqual = false;
    private TextView headerTitle;
    private ParamLinesAdapter linesAdapter;
    private ParamViewListener listener;
    
    /**
     * Set to true whenever a column is pinned through onFixColumn; nothing in this class sets it
     * back to false.
     */
    public boolean fixedChanged; //固定状态参数是否变化

    public CarModelParamView(Context context) {
        super(context);
        initView();
    }

    public CarModelParamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarModelParamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The order matters: the layout must be inflated before any findViewById, and scrollHandler
     * must exist before the header and row setup pass it on.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_param_view, this);
        scrollHandler = new CellsChangeListener();
        headerTitle = findViewById(R.id.view_header_title);
        headerTitle.setOnClickListener(this);
        initFixedViews();
        initHeaderColumns();
        initContentRecycler();
        initTouchDispatch();
    }

    /**
     * Replaces the parameter rows shown in the vertical list.
     */
    public void setData(List<CarParamRow> data) {
        linesAdapter.setRows(data);
    }
    
    public void updateTitles(List<CarSummary> carSummaries, List<String> salerName) {
        titleAdapter.setData(carSummaries, salerName, true);
    }

    /**
     * Null checks let this run before the adapters are created.
     */
    public void notifyAdapters() {
        if(titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
        if(linesAdapter != null) {
            linesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * As a field initializer this runs before the constructor body, so it is already set when
     * initView builds the title adapter. A header delete click is reported as onTitleSelect, a pin
     * click is handled locally by onFixColumn, and a plain item click is ignored.
     */
    private CarParamTitleItemView.OnParamItemActionListener titleItemListener = new CarParamTitleItemView.OnParamItemActionListener() {
        @Override
        public void onCompareClick(int position, View imgCompare, CarSummary car) {
            if(listener != null) {
                listener.onTitleClick(position, imgCompare, car);
            }
        }

        @Override
        public void onDeleteClick(int position, CarSummary car) {
            if(listener != null) {
                listener.onTitleSelect(position, car);
            }
        }
        @Override
        public void onFixedClick(int position, CarSummary car) {
            onFixColumn(position, car);
        }

        @Override
        public void onItemClick(int position, CarSummary car) {
        }
        
    };

    /**
     * 支持横向滚动的标题栏
     */
    private void initHeaderColumns() {
        // The header gets the shared scroll handler before its adapter is attached.
        headerRecyclerView = findViewById(R.id.view_header_colunms);
        headerRecyclerView.setScrollHandler(scrollHandler);
        headerLayoutManager = new ScrollAbleLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false);
        headerRecyclerView.setLayoutManager(headerLayoutManager);
        if (titleAdapter == null) {
            titleAdapter = new ParamTitleAdapter(getContext(), titleItemListener);
        }
        headerRecyclerView.setAdapter(titleAdapter);
    }

    /**
     * Vertical list of parameter rows; its adapter also receives the shared scroll handler.
     */
    private void initContentRecycler() {
        contentRecyclerView = findViewById(R.id.rv_videos);
        ScrollAbleLayoutManager layoutManager = new ScrollAbleLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        contentRecyclerView.setLayoutManager(layoutManager);
        if (linesAdapter == null) {
            linesAdapter = new ParamLinesAdapter(getContext(), scrollHandler);
            // Both row callbacks are forwarded only if a listener has been set; otherwise the
            // click is dropped.
            linesAdapter.setRowClickListener(new ParamLinesAdapter.RowClickListener() {
                @Override
                public void onParamsClick(View view, CarParamRowParams rowParams) {
                    if(listener != null) {
                        listener.onParamClick(view, rowParams);
                    }
                }

                @Override
                public void onChoosePacClick(View view, CarParamRowChoosePac rowInfo){
                    if(listener != null) {
                        listener.onChoosePacClick(view, rowInfo);
                    }
                }
            });
        }
        contentRecyclerView.setAdapter(linesAdapter);
        ItemDecoration decoration = new ItemDecoration(0);
        contentRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Splits gestures between horizontal header scrolling and vertical list scrolling.
     */
    private void initTouchDispatch() {
        DispatchFrameLayout dispatchFrameLayout = (DispatchFrameLayout) findViewById(R.id.parameter_layout);
        dispatchFrameLayout.setOnInterceptTouchEventListener(
                new DispatchFrameLayout.OnInterceptTouchEventListener() {
                    @Override
                    public boolean onInterceptTouchEvent(MotionEvent event) {
                        float currentX = event.getX();
                        float currentY = event.getY();
                        // With no car columns, every event is intercepted and the parent is
                        // allowed to take the gesture.
                        if (headerRecyclerView == null
                                || headerRecyclerView.getAdapter().getItemCount() == 0) {
                            // 没有车型时允许父布局拦截触摸事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                        }
                        boolean result;
                        switch (event.getAction()) {
                            // Records the start point and feeds the down event to the header so it
                            // can track a following drag; returning false lets children receive
                            // the touch.
                            case MotionEvent.ACTION_DOWN:
                                lastTouchX = currentX;
                                lastTouchY = currentY;
                                headerRecyclerView.onTouchEvent(event);
                                result = false;
                                break;
                            case MotionEvent.ACTION_UP:
                                result = false;
                                break;
                            // Intercepts only when horizontal movement beats vertical since the
                            // last event: diffX 12 and diffY -5 intercept, while equal distances
                            // do not.
                            case MotionEvent.ACTION_MOVE:
                                float diffX = currentX - lastTouchX;
                                float diffY = currentY - lastTouchY;
                                // 当X偏移量大于Y时禁止子View拦截触摸事件
                                if (Math.abs(diffX) > Math.abs(diffY)) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                                break;
                            // Other actions, such as cancel, fall back to the LinearLayout
                            // interception logic.
                            default:
                                result = CarModelParamView.super.onInterceptTouchEvent(
                                        event);
                                break;
                        }
                        lastTouchY = currentY;
                        lastTouchX = currentX;
                        // 控制Recyclerview是否横向滑动
                        headerLayoutManager.setScrollEnabled(result);
                        return result;
                    }
                });
        // Every dispatched event reaches the header, whether or not it was intercepted.
        dispatchFrameLayout.setDispatchTouchEventListener(
                new DispatchFrameLayout.OnDispatchTouchEventListener() {
                    @Override
                    public void onDispatchTouchEvent(MotionEvent event) {
                        headerRecyclerView.handleTouchEvent(event);
                    }
                });
    }

    private void initFixedViews() {
        fixedRoot = findViewById(R.id.rl_fixed_root);
        fixedDeleteIcon = findViewById(R.id.iv_fixed_delete);
        fixedTitle = findViewById(R.id.tv_fixed_title);
        // The cancel-pin button needs no field; it is marked selected once here and handled by a
        // local listener below.
        TextView textView = findViewById(R.id.tv_cancel_fixed);
        fixedPrice = findViewById(R.id.tv_fixed_price);
        textView.setSelected(true);
        fixedAddButton = findViewById(R.id.tv_fixed_add);
        // Reports the pinned car and hides the panel, but only when a listener exists.
        fixedDeleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    CarSummary car = (CarSummary) fixedDeleteIcon.getTag();
                    listener.onFixedDelete(car);
                    fixedRoot.setVisibility(GONE);
                }
            }
        });
        // Adds the pinned car to the comparison cache unless its id is already there, in which
        // case the click returns without changes.
        fixedAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    CarSummary car = (CarSummary) fixedDeleteIcon.getTag();
                    if (car != null) {
                        ArrayList<CarSummary> cars = CompareCarCache.getInstance().getCompareCars(false);
                        boolean isAdd = false;
                        ArrayList<String> carIds = new ArrayList<>();
                        // Gathers the non-null ids of the cached comparison cars to test
                        // membership by id.
                        if (!CollectionUtil.isEmpty((Collection) cars)) {
                            for (CarSummary carSummary : cars) {
                                if (carSummary.getCarId() != null) {
                                    carIds.add(carSummary.getCarId());
                                }
                            }
                            if (!CollectionUtil.isEmpty((Collection) carIds) && carIds
                                    .contains(car.getCarId())) {
                                isAdd = true;
                            }
                        }
                        if (!isAdd) {
                            // The last argument is true only while the cache count is under 10.
                            CompareCarCache.getInstance()
                                    .saveCarCompare(car, car.getmSerierId(), car.getmSeriesName(),
                                            null, CompareCarCache.getInstance().getCompareCount(true) < 10);
                        } else {
                            return;
                        }
                        // The header titles get the previously cached ids plus this car, then the
                        // panel is rebound so its button shows the added state.
                        carIds.add(car.getCarId());
                        setTitleList(carIds);
                        bindFixed(car);
                        listener.onFixedAdd(car, v);
                    }
                }
            }
        });
        // The panel is always hidden, but compare mode is turned off and the listener told only
        // when a listener exists.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClearFixed();
                    titleAdapter.withCompareMode(false);
                }
                fixedRoot.setVisibility(GONE);
            }
        });
    }

    /**
     * Callbacks for every user action in the view; onHideEqualToggle gets the flag value as it was
     * before any toggle.
     */
    public interface ParamViewListener{
        void onTitleClick(int position, View imgCompare, CarSummary car);
        void onTitleSelect(int position, CarSummary car);
        void onParamClick(View view, CarParamRowParams rowParams);
        void onChoosePacClick(View view, CarParamRowChoosePac rowInfo);
        void onFixedDelete(CarSummary car);
        void onFixedAdd(CarSummary car, View v);
        void onHideEqualToggle(boolean isHideEqual);
        void onFixedSelect(int position, CarSummary car);
        void onClearFixed();
    }

    /**
     * Turns header compare mode off and removes the pinned panel from layout; dismissFixedPanel
     * does the same.
     */
    public void hideFixedPanel() {
        titleAdapter.withCompareMode(false);
        fixedRoot.setVisibility(View.GONE);
    }

    public void dismissFixedPanel() {
        titleAdapter.withCompareMode(false);
        fixedRoot.setVisibility(View.GONE);
    }
    
    /**
     * Added state shows the "已加" label with a grey colour and half opacity; otherwise the label
     * "对比" is shown in blue at full opacity. Either way the icon is sized to 8dp square.
     */
    private void setFixedCompareBtn(boolean isAdded){
        String compareStr = "对比";
        Drawable compareIcon;
        if (isAdded) {
            compareStr = "已加";
            compareIcon = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_already_add);

            compareIcon.setBounds(0, 0, DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f));
            fixedAddButton.setCompoundDrawables(compareIcon, null, null, null);
            fixedAddButton.setTextColor(ResourceUtils.getColor(R.color.common_color_tx_4));
            fixedAddButton.setAlpha(0.5f);
        } else {
            compareIcon = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_add);
            compareIcon.setBounds(0, 0, DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f));
            fixedAddButton.setCompoundDrawables(compareIcon, null, null, null);
            fixedAddButton.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_3377FF));
            fixedAddButton.setAlpha(1f);
        }
        fixedAddButton.setText(compareStr);
    }

    private void bindFixed(CarSummary carSummary) {
        // replaceFirst removes a leading "20" from the year. For example, "2019" becomes "19", which gives
        // "19款 " followed by the name.
        fixedTitle.setText(carSummary.getYear().replaceFirst("^20", "") + "款 " + carSummary.getName());
        // INVISIBLE instead of GONE keeps the price's space, so the panel layout does not shift
        // when a car has no price.
        if (TextUtils.isEmpty(carSummary.getReferPrice())) {
            fixedPrice.setVisibility(View.INVISIBLE);
        } else {
            fixedPrice.setVisibility(View.VISIBLE);
            fixedPrice.setText(carSummary.getReferPrice());
        }
        // Stores the car where the add and delete buttons will read it.
        fixedDeleteIcon.setTag(carSummary);
        ArrayList<CarSummary> cars = CompareCarCache.getInstance().getCompareCars(false);
        // The car counts as added only when its id matches a non-null id in the cache; an empty
        // cache gives the not-added state.
        if (!CollectionUtil.isEmpty((Collection) cars)) {
            boolean isAdd = false;
            ArrayList<String> carIds = new ArrayList<>();
            for (CarSummary car : cars) {
                if (car.getCarId() != null) {
                    carIds.add(car.getCarId());
                }
            }
            if (!CollectionUtil.isEmpty((Collection) carIds) && carIds
                    .contains(carSummary.getCarId())) {
                isAdd = true;
            }
            setFixedCompareBtn(isAdd);
        } else {
            setFixedCompareBtn(false);
        }
        // Binding always shows the panel, even if it was hidden before.
        fixedRoot.setVisibility(VISIBLE);
    }

    //固定状态下
    public void updateFixedTitles(ArrayList<CarSummary> cars, List<String> priceList) {
        titleAdapter.withCompareMode(true);
        titleAdapter.setData(cars, priceList,true);
    }

    /**
     * Loads rows through the refresh path of the adapter and shows the pinned panel.
     */
    public void setFixedData(List<CarParamRow> data) {
        linesAdapter.setRefreshRows(data);
        fixedRoot.setVisibility(VISIBLE);
    }

    public void setFixedHead(CarSummary carSummary) {
        bindFixed(carSummary);
    }

    public void resetScrollHandler() {
        scrollHandler.reset();
    }

    /**
     * Does nothing without a listener; otherwise it reports the pin, shows the car in the panel
     * and marks fixedChanged.
     */
    public void onFixColumn(int position, CarSummary car) {
        if(listener != null) {
            listener.onFixedSelect(position, car);
            bindFixed(car);
            fixedChanged = true;
        }
    }

    /**
     * Registered only on the header title. It reports the current flag but does not flip it;
     * toggleEqual does that.
     */
    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onHideEqualToggle(isHideEqual);
        }
    }

    /**
     * Returns the group titles of the rows adapter, or null if it is missing.
     */
    public SparseArray<String> getSections() {
        if(linesAdapter != null) {
            return linesAdapter.getGroupTitles();
        }else{
            return null;
        }
    }

    /**
     * Puts the given row at the very top of the list; the cast relies on the manager set in
     * initContentRecycler being a LinearLayoutManager.
     */
    public void scrollToPosition(int position) {
        if(contentRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) contentRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Gives -1 when there is no rows adapter.
     */
    public int getSectionIndex(int position) {
        return linesAdapter != null ? linesAdapter.getGroupPosition(position) : -1;
    }

    public void setTitleList(List<String> carIds) {
        if(titleAdapter != null) {
            titleAdapter.setTitles(carIds);
        }
    }

    /**
     * Forces all rows to show and sets the header label to the hide-equal action; a resource error
     * is only printed.
     */
    public void setEqualDisplayed() {
        isHideEqual = false;
        linesAdapter.withFilterSameData(isHideEqual);
        try {
            Drawable hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_dispaly);
            hideEqualDrawable.setBounds(0, 0,
                    hideEqualDrawable.getMinimumWidth(),
                    hideEqualDrawable.getMinimumHeight());
            headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
            headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label shows the action available after the flip: while hiding, it switches to the
     * display icon with the hide-equal text, and otherwise to the hide icon with the cancel text.
     */
    public void toggleEqual() {
        boolean isNull = true;
        try {
            Drawable hideEqualDrawable;
            if (isHideEqual) {
                hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_dispaly);
                isNull = null == hideEqualDrawable;
                if (hideEqualDrawable != null) {
                    hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(),
                            hideEqualDrawable.getMinimumHeight());
                }
                headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
            } else {
                hideEqualDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_param_hide);
                isNull = null == hideEqualDrawable;
                if (hideEqualDrawable != null) {
                    hideEqualDrawable.setBounds(0, 0, hideEqualDrawable.getMinimumWidth(),
                            hideEqualDrawable.getMinimumHeight());
                }
                headerTitle.setCompoundDrawables(null, hideEqualDrawable, null, null);
                headerTitle
                        .setText(ResourceUtils.getString(R.string.carmodel_s_cancel_hide));
            }
        } catch (Exception e) {
            String message = "mHeaderTitle is null [" + (headerTitle == null) +
                    "],hideEqualDrawable is null[" + isNull + "]";
            NetworkDiagnosticsResult result = new NetworkDiagnosticsResult();
            result.model = message;
        }
        // The flag flips and the adapter is updated even when the label update above threw.
        isHideEqual = !isHideEqual;
        linesAdapter.setFilterSameData(isHideEqual);
    }

    public void refreshLines() {
        linesAdapter.setLoadComplete();
    }

    public RecyclerView getContentView() {
        return contentRecyclerView;
    }

    /**
     * Stores the single listener used by all callbacks; setting another one replaces it.
     */
    public void setOnTitleClick(ParamViewListener listener) {
        this.listener = listener;
    }

    public CarParamHeaderRecyclerView getScrollView() {
        return headerRecyclerView;
    }

    /**
     * Switches the header between portrait and landscape cell layouts and rebinds every header
     * item.
     */
    public void setTitleEnabled(boolean enabled) {
        if(titleAdapter != null) {
            titleAdapter.setPortrait(enabled);
            titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());

        }
    }

    /**
     * Portrait makes rows expandable and uses the portrait panel width; any other orientation uses
     * the landscape width. Nothing changes when titleAdapter is null.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //正向
            if (titleAdapter != null) {
                titleAdapter.setPortrait(true);
                titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
                linesAdapter.setExpandable(true);
                linesAdapter.notifyItemRangeChanged(0,linesAdapter.getItemCount());
                fixedRoot.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_item_dic_width);
            }
        } else {
            if (titleAdapter != null) {
                titleAdapter.setPortrait(false);
                titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
                linesAdapter.setExpandable(false);
                linesAdapter.notifyItemRangeChanged(0,linesAdapter.getItemCount());
                fixedRoot.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
            }

        }
    }
}
