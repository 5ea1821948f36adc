/*
 * Lets the user pick one exterior or interior color for a model and returns the choice as an
 * activity result. The caller's map arrives under "extra_data" and the model id under "ModelId".
 * initData adds both to the map, reads the styleIdCamelParam entry into selectedColorId, and
 * requests the color list keyed by colorListTag. The presenter's item list is the single store
 * behind the two-column grid: section titles are Strings that span a full row, and each color is a
 * ColorTagBean appended in onRequestSuccess. Tapping a color or the all-colors button writes into
 * the shared map and finishes with RESULT_OK.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarImageColorPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ColorTagAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ColorTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.ColorTagBean;
import com.ralvadex.carmodel.bean.ImageColorListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarImageColorPickActivity extends BaseCarModelActivity implements Loading.OnReloadListener {

    private RecyclerView colorRecyclerView;
    private TextView allColorView;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * Holds the caller's styleIdCamelParam entry. It decides whether hasShowAllColorView is shown
     * and is passed to every color request.
     */
    private String selectedColorId;
    Loading loading;
    private TextView hasShowAllColorView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Filter map from the caller, also reused as the result payload for both pick paths.
     */
    private HashMap<String, String> extraData;
    private String modelId;
    private static final String logTag = "CarImageColorPickActivi";

    public static final String TAG_CAR_CONDITION_LIST = "S_TAG_GET_CAR_CONDITION_LIST";
    public static final String TAG_STYLE_SCREEN_CONDITION = "S_TAG_STYLE_GET_CAR_SCREEN_CONDITION";
    public static final String TAG_OUT_SCREEN_CONDITION = "S_TAG_OUT_GET_CAR_SCREEN_CONDITION";
    public static final String TAG_INNER_SCREEN_CONDITION = "S_TAG_INNER_GET_CAR_SCREEN_CONDITION";
    public static final String TAG_STATUS_SCREEN_CONDITION = "S_TAG_STATUS_GET_CAR_SCREEN_CONDITION";
    private static final String colorListTag = "TAG_GET_COLOR_LIST";

    /**
     * 启动页面
     */
    public static Intent createIntent(Context context) {
        // Starts the picker with no extras, so initData works with an empty map and a null model
        // id.
        return new Intent(context, CarImageColorPickActivity.class);
    }

    /***
     * 启动页面
     */
    public static Intent createIntent(Context context, String modelId, Map<String, String> extraData) {
        Intent intent = new Intent(context, CarImageColorPickActivity.class);
        // The cast fails unless the map is Serializable, and initData later casts the map to
        // HashMap.
        intent.putExtra("extra_data", (Serializable) extraData);
        intent.putExtra("ModelId", modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_color_pick);
        // initView runs first because initData changes the visibility of hasShowAllColorView,
        // which only initView looks up.
        initView();
        initData();
    }

    private void initData() {
        extraData = (HashMap<String, String>) getIntent().getSerializableExtra("extra_data");
        if (extraData == null) {
            extraData = new HashMap<>();
        }
        modelId = getIntent().getStringExtra("ModelId");
        extraData.put(ApiParams.modelIdCamelParam, modelId);
        extraData.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        selectedColorId = extraData.get(ApiParams.styleIdCamelParam);
        // The note view is shown only when a style id came in.
        if (StringUtils.isEmpty(selectedColorId)) {
            hasShowAllColorView.setVisibility(View.GONE);
        } else {
            hasShowAllColorView.setVisibility(View.VISIBLE);
        }

        ((CarImageColorPresenter) presenter).loadColorList(colorListTag, modelId, selectedColorId);
    }


    private void initView() {
        colorRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rv_colors);
        // The overlay covers carmodel_empty_content; its retry goes to reload.
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_empty_content));
        loading.setReloadListener(this);
        allColorView = (TextView) findViewById(R.id.carmodel_tv_all_color);
        hasShowAllColorView = (TextView) findViewById(R.id.carmodel_tv_has_show_all_color);
        // setupRecyclerView reads the presenter's items, so the presenter field must already be
        // set when onCreate reaches initView.
        setupRecyclerView();
        setupListeners();
    }

    private void setupRecyclerView() {
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

            // Matches the two columns of the grid built in getLayoutManager.
            private int spanCount = 2;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager layoutManager = getLayoutManager();
                int pos = parent.getChildAdapterPosition(view);
                GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
                // Full-width title rows (span 2) get no extra offsets. Single cells get 20dp on
                // the outer edge and 7dp toward the other column. For items [title, A, B, C], A
                // and C have spanIndex 0 and get 20dp left, 7dp right; B has spanIndex 1 and gets
                // 7dp left, 20dp right.
                int spanSize = lookup.getSpanSize(pos);
                int spanIndex = lookup.getSpanIndex(pos, spanCount);
                if (spanSize == 1) {
                    if (spanIndex == 0) {
                        outRect.left = CommonUtils.dpToPx(20.0F);
                        outRect.right = CommonUtils.dpToPx(7.0F);
                    } else if (spanIndex == 1) {
                        outRect.right = CommonUtils.dpToPx(20.0F);
                        outRect.left = CommonUtils.dpToPx(7.0F);
                    }
                }
            }
        };

        colorRecyclerView.setLayoutManager(getLayoutManager());
        // The adapter and the span lookup share the presenter's items list, so onRequestSuccess
        // only needs to append to it and notify.
        getAdapter().setItems(((CarImageColorPresenter) presenter).getItems());
        colorRecyclerView.setAdapter(getAdapter());
        colorRecyclerView.addItemDecoration(itemDecoration);
    }

    private void setupListeners() {
        allColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is cleared after being put into the intent and refilled only with the
                // incoming style id when one exists. The color keys, model id and app version are
                // not re-added.
                Intent intent = new Intent();
                intent.putExtra("extra_data", extraData);
                extraData.clear();
                if (!StringUtils.isEmpty(selectedColorId)) {
                    extraData.put(ApiParams.styleIdCamelParam, selectedColorId);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Cancel closes the screen without setting a result.
        findViewById(R.id.carmodel_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private GridLayoutManager layoutManager;

    /**
     * Created once and reused, because both setupRecyclerView and the item decoration call this
     * method.
     */
    private GridLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 分组标题占满一行
                    if (((CarImageColorPresenter)CarImageColorPickActivity.this.presenter).getItems().get(position) instanceof String) {
                        return 2;
                    }

                    return 1;
                }
            });
        }
        return layoutManager;

    }

    /**
     * Built lazily once: Strings render through ColorTitleAdapter and ColorTagBean items through
     * ColorTagAdapter.
     */
    private MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(String.class, new ColorTitleAdapter(this));
            adapter.register(ColorTagBean.class, new ColorTagAdapter(this, new OnItemChildClickListener<ColorTagBean>() {
                @Override
                public void onItemChildClick(int position, ColorTagBean item, View child, int childPosition) {
                    EventorUtils2.trackClickWithRegionRef("yansexuanzhong", "", modelId);
                    // Tag 0 marks exterior entries and tag 1 interior ones, as set in
                    // onRequestSuccess. The other color key is set to an empty string so only one
                    // color filter is active.
                    if (item.tag == 0) {
                        extraData.put(ApiParams.colorIdCamelParam, "" + item.colorId);
                        extraData.put(ApiParams.innerColorIdParam, "");
                    } else {
                        extraData.put(ApiParams.innerColorIdParam, "" + item.colorId);
                        extraData.put(ApiParams.colorIdCamelParam, "");
                    }
                    // Unlike the all-colors button, this path does not clear the map, so the model
                    // id, app version and any other incoming entries go back with the result.
                    Intent intent = new Intent();
                    intent.putExtra("extra_data", extraData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }));

        }
        return adapter;
    }


    public CarImageColorPresenter newPresenter() {
        return new CarImageColorPresenter(this);
    }

    @Override
    public void onRequestStart(String key) {
        // Shows the spinner for every key.
        loading.show(Loading.Status.START);
    }

    @Override
    public void onRequestSuccess(String key, Object bean) {
        if (colorListTag.equals(key)) {
            loading.show(Loading.Status.SUCCESS);
            if (bean instanceof ImageColorListBean) {

                List<ImageColorListBean.ColorListBean> colorList = ((ImageColorListBean) bean).colorList;
                List<ImageColorListBean.InnerColorListBean> innerColorList = ((ImageColorListBean) bean).innerColorList;
                // With both lists empty, the empty state is shown but the method carries on: no
                // items are added and the all-colors button is still styled.
                if (CollectionUtils.isEmpty(colorList) && CollectionUtils.isEmpty(innerColorList)) {
                    loading.show(Loading.Status.EMPTY);
                }
                // Current exterior choice from the caller's map. A tag is marked selected when
                // this equals its colorId; null matches nothing.
                String selectedOuterColorId = extraData.get(ApiParams.colorIdCamelParam);
                if (!CollectionUtils.isEmpty(colorList)) {
                    ((CarImageColorPresenter) presenter).getItems().add("外观");
                    for (int i = 0; i < colorList.size(); i++) {
                        ImageColorListBean.ColorListBean colorListBean = colorList.get(i);
                        // Exterior entries get tag 0, the value the click handler treats as
                        // exterior.
                        ColorTagBean colorTagBean = new ColorTagBean(colorListBean.colorId, colorListBean.colorName, colorListBean.colorRgb, 0);
                        colorTagBean.isSelected = selectedOuterColorId != null && selectedOuterColorId.equals(colorListBean.colorId);
                        ((CarImageColorPresenter) presenter).getItems().add(colorTagBean);
                    }
                }

                // Interior colors are marked the same way against the innerColorIdParam entry and
                // get tag 1.
                String selectedInnerColor = extraData.get(ApiParams.innerColorIdParam);
                if (!CollectionUtils.isEmpty(innerColorList)) {
                    ((CarImageColorPresenter) presenter).getItems().add("内饰");
                    for (int i = 0; i < innerColorList.size(); i++) {
                        ImageColorListBean.InnerColorListBean colorListBean = innerColorList.get(i);
                        ColorTagBean colorTagBean = new ColorTagBean(colorListBean.colorId, colorListBean.colorName, colorListBean.colorRgb, 1);
                        colorTagBean.isSelected = selectedInnerColor != null && selectedInnerColor.equals(colorListBean.colorId);
                        ((CarImageColorPresenter) presenter).getItems().add(colorTagBean);
                    }
                }

                // With neither color chosen, the all-colors button gets the red highlighted style;
                // otherwise it gets the neutral grey one.
                if (StringUtils.isEmpty(selectedOuterColorId) && StringUtils.isEmpty(selectedInnerColor)) {
                    allColorView.setBackgroundResource(R.drawable.carmodel_shape_c_0cff4b3b_round_7);
                    allColorView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
                } else {
                    allColorView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
                    allColorView.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                }
                // Items were appended to the shared list, so a full refresh redraws titles and
                // tags together.
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFail(String key, Throwable e) {
        // Any failure shows the error state, whose retry calls reload.
        loading.show(Loading.Status.ERROR);
    }

    /**
     * Repeats the color request with the same key, model id and style id.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarImageColorPresenter) presenter).loadColorList(colorListTag, modelId, selectedColorId);
    }
}
