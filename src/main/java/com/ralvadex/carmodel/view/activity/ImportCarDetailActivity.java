/*
 * Shows the detail page of one imported car. The source id, series id and an optional JSON
 * snapshot arrive as intent extras; the snapshot, if present, is parsed and bound at once, and a
 * presenter request for the same source id is always started. Results come back through
 * onRequestSuccess and onRequestFail under the tag string, and both lead into bindCarBean and
 * bindImages, which fill the text rows, the price and a ViewPager of pictures. The ask-price
 * buttons open a dialog built from values bindCarBean saved, and onDestroy unbinds the views and
 * dismisses that dialog.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImportCarDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImportPictureAdapter;
import com.ralvadex.carmodel.bean.ImportCarBean;
import com.ralvadex.carmodel.bean.taoche.TaoCheImageBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.widget.dialog.ImportCarAskPriceDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImportCarDetailActivity extends BaseCarModelActivity {
    /**
     * Builds the intent without a snapshot, so the page starts in the loading state and waits for
     * the network result.
     */
    public static Intent buildIntent(Context context, String sourceId, String serialId) {
        Intent intent = new Intent(context, ImportCarDetailActivity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    /**
     * Adds carInfo, a JSON string that loadCarDetail parses as ImportCarBean to fill the page
     * before the request returns; the extra keys must match the IntentParam names the injector
     * reads.
     */
    public static Intent buildIntentWithCarInfo(Context context, String sourceId, String serialId, String carInfo) {
        Intent intent = new Intent(context, ImportCarDetailActivity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carInfo", carInfo);
        return intent;
    }

    /**
     * Package-private so the injector in the same package can assign it; used as the request id
     * and as the pid page parameter.
     */
    @IntentParam(value = "sourceId")
    String sourceId;
    /**
     * Passed to click tracking and to the ask-price dialog.
     */
    @IntentParam(value = "serialId")
    String serialId;
    /**
     * Optional JSON snapshot of the car; when it is empty the page shows the loading state, and a
     * failed request then shows the failure state instead of falling back to snapshot data.
     */
    @IntentParam(value = "carInfo")
    String carInfo;

    private Unbinder unbinder;

    private Loading loadingView;

    private ImportPictureAdapter pictureAdapter;

    /**
     * Holds only the bean parsed from carInfo, because onRequestSuccess binds its result through a
     * local variable; onRequestFail reuses this snapshot to bind images.
     */
    private ImportCarBean carBean;
    /**
     * Id of the last bound car, handed to the picture adapter.
     */
    private String carId;
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @BindView(R.id.carmodel_image_vp)
    ViewPager carmodelImageVp;
    @BindView(R.id.carmodel_ll_info)
    LinearLayout carmodelLlInfo;
    @BindView(R.id.carmodel_loading_content)
    RelativeLayout carmodelLoadingContent;
    @BindView(R.id.carmodelScrollView)
    ScrollView carmodelScrollView;
    @BindView(R.id.carmodel_iv_back)
    ImageView carmodelIvback;
    @BindView(R.id.carmodel_iv_back_noimage)
    ImageView carmodelIvbacknoimage;
    @BindView(R.id.carmodel_gradient_view)
    View carmodelGradientView;
    @BindView(R.id.carmodel_gradient_view_noimage)
    View carmodelGradientViewnoimage;
    @BindView(R.id.carmodel_car_title)
    TextView carmodelCarTitle;
    @BindView(R.id.carmodel_car_publish_size)
    TextView carmodelCarPublishSize;
    @BindView(R.id.carmodel_car_publish_time)
    TextView carmodelCarPublishTime;
    @BindView(R.id.carmodel_car_publish_city)
    TextView carmodelCarPublishCity;
    @BindView(R.id.carmodel_car_publish_color)
    TextView carmodelCarPublishColor;
    @BindView(R.id.carmodel_car_publish_procedure)
    TextView carmodelCarPublishProcedure;
    @BindView(R.id.carmodel_car_publish_sale)
    TextView carmodelCarPublishSale;
    @BindView(R.id.carmodel_setting_text)
    TextView carmodelSettingText;
    @BindView(R.id.carmodel_flImage)
    FrameLayout carmodelFlImage;
    @BindView(R.id.tv_ask_price_mid)
    TextView tvAskPriceMid;
    @BindView(R.id.carmodel_ask_price_bottom)
    TextView carmodelAskPriceBottom;
    @BindView(R.id.carmodel_tv_car_info_title)
    TextView carmodelTvCarInfoTitle;
    @BindView(R.id.carmodel_tv_car_price_title)
    TextView carmodelTvCarPriceTitle;
    @BindView(R.id.carmodel_tv_price_unit_noimage)
    TextView carmodelTvPriceWan;
    @BindView(R.id.carmodel_tv_num)
    TextView carmodelTvNum;
    @BindView(R.id.carmodel_tv_price)
    TextView carmodelTvPrice;
    @BindView(R.id.carmodel_taoche_top_content)
    RelativeLayout mTaoCheTopContent;
    @BindView(R.id.carmodel_taoche_top_content_noimage)
    RelativeLayout mTaoCheTopContentnoimage;

    /**
     * A compile-time constant, which lets the request callbacks use it as a switch case label.
     */
    private final String tag = "TAG_CAR_DETAIL";

    /**
     * Parallel lists rebuilt by loadImagePages: entry i of each describes page i, and
     * imageViews.size() is the page count shown in the counter.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ArrayList<TaoCheImageBean> taoCheImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_import_car_detail);
        // Views must be bound before Loading.create uses the loading container and before
        // loadCarDetail writes data into them.
        unbinder = ButterKnife.bind(this);
        loadingView = Loading.create(this, carmodelLoadingContent);
        loadCarDetail();
        // View scroll listeners exist only from API 23, so older devices get no header alpha
        // updates; the vertical offset is forwarded to the presenter.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            carmodelScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (presenter != null) {
                        ((ImportCarDetailPresenter) presenter).updateHeaderAlpha(scrollY, 0);
                    }
                }
            });
        }
    }

    /**
     * Publishes the pid and dtype page parameters, then binds the intent snapshot if there is one
     * or shows the loading state otherwise. It always asks the presenter for fresh data
     * afterwards, and the answer arrives in onRequestSuccess or onRequestFail under tag.
     */
    private void loadCarDetail() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("pid",sourceId);
        params.put("dtype","parallel");
        Eventor.setPageParams(params);
        if (!StringUtils.isEmpty(carInfo)) {
            carBean = GsonProvider.getGson().fromJson(carInfo, ImportCarBean.class);
            bindCarBean(carBean, false);
        } else {
            loadingView.show(Loading.Status.START);
        }
        ((ImportCarDetailPresenter)presenter).loadCarDetail(tag, sourceId, this);
    }

    public ImportCarDetailPresenter newPresenter() {
        return new ImportCarDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    /**
     * Binds only an ImportCarBean result for this tag; any other result or tag leaves the page
     * unchanged, including a loading indicator that is still showing.
     */
    @Override
    public void onRequestSuccess(String requestTag, Object result) {
        switch (requestTag) {
            case tag:
                if (result != null && result instanceof ImportCarBean) {
                    ImportCarBean carBean = (ImportCarBean) result;
                    loadingView.show(Loading.Status.SUCCESS);
                    bindCarBean(carBean, true);
                }
                break;
        }
    }

    /**
     * Without a snapshot the page has nothing to show, so the failure state appears; with a
     * snapshot its text is already on screen and only its images still need binding.
     */
    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            case tag:
                if (StringUtils.isEmpty(carInfo)) {
                    loadingView.show(Loading.Status.FAILURE);
                } else {
                    if (carBean != null) {
                        bindImages(carBean);
                    }
                }
                break;
        }
    }

    /**
     * Saved by bindCarBean for the ask-price dialog; they stay empty strings until car info has
     * been bound.
     */
    private String carSpecId = "";
    private String carTitleText = "";
    private String goodsType = "";
    /**
     * Fills every text row from carBean, using placeholders for empty values, and does nothing for
     * a null bean. isLoadByNet decides whether the picture pages are built now or only the image
     * area is switched on or off.
     */
    private void bindCarBean(ImportCarBean carBean, boolean isLoadByNet) {
        if (carBean != null) {
            carId = carBean.getId();
            if (isLoadByNet) {
                bindImages(carBean);
            } else {
                // data passed in the intent only toggles the image area; the pages are bound after the request
                if (!CollectionUtils.isEmpty(carBean.getImages())) {
                    carmodelFlImage.setVisibility(View.VISIBLE);
                    mTaoCheTopContentnoimage.setVisibility(View.GONE);
                } else {
                    carmodelFlImage.setVisibility(View.GONE);
                    mTaoCheTopContentnoimage.setVisibility(View.VISIBLE);
                }
            }

            ImportCarBean.CarInfoBean carInfo = carBean.getCarInfo();
            if (carInfo != null) {
                String year = carInfo.getYear();
                String carName = carInfo.getCarName();
                // A non-empty year gets the model-year suffix and a trailing space before the
                // name; the goods type description is prefixed only to the displayed title, not to
                // carTitleText.
                year = StringUtils.isEmpty(year) ? "" : year + "款 ";
                carName = StringUtils.isEmpty(carName) ? "" : carName;
                String shortName = year + carName;

                String goodsTypeDesc = StringUtils.isEmpty(carInfo.getGoodsTypeDesc()) ? "" : carInfo.getGoodsTypeDesc();
                goodsType = String.valueOf(carInfo.getGoodsType());
                carmodelCarTitle.setText(goodsTypeDesc + shortName);
                carSpecId = String.valueOf(carInfo.getCarId());
                carTitleText = year + carName;
            }

            String salePrice = carBean.getSalePrice();
            if (!StringUtils.isEmpty(salePrice)) {
                // Example: "25.8万" has length 5, so characters 0 to 4 are drawn at 24dp and the
                // last character at 16dp in normal style.
                if (salePrice.endsWith("万")) {
                    SpannableString spannableString = new SpannableString(salePrice);
                    spannableString.setSpan(new AbsoluteSizeSpan(24, true),0, salePrice.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true),salePrice.length()-1, salePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), salePrice.length()-1, salePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    carmodelTvPrice.setText(spannableString);
                } else {
                    carmodelTvPrice.setText(salePrice);
                }
            } else {
                // An empty price shows a fixed text at 22sp instead.
                carmodelTvPrice.setText("电议");
                carmodelTvPrice.setTextSize(22);
            }

            String updateTime = carBean.getUpdateTime();
            updateTime = StringUtils.isEmpty(updateTime) ? "暂无" : updateTime;
            carmodelCarPublishTime.setText(updateTime);

            String sizeTypeName = carBean.getTypeName();
            if (!StringUtils.isEmpty(sizeTypeName)) {
                carmodelCarPublishSize.setText(sizeTypeName);
            } else {
                carmodelCarPublishSize.setText("暂无");
            }

            String sourceArea = carBean.getCarSourceAddress();
            sourceArea = StringUtils.isEmpty(sourceArea) ? "暂无" : sourceArea;
            carmodelCarPublishCity.setText(sourceArea);

            String interiorColor = carBean.getInteriorColor();
            String exteriorColor = carBean.getExteriorColor();
            interiorColor = StringUtils.isEmpty(interiorColor) ? "" : interiorColor;
            exteriorColor = StringUtils.isEmpty(exteriorColor) ? "" : exteriorColor;
            // If only one color is known, that side of the slash stays empty; an exterior color X
            // alone shows "X/".
            if (StringUtils.isEmpty(interiorColor) && StringUtils.isEmpty(exteriorColor)) {
                carmodelCarPublishColor.setText("暂无");
            } else {
                carmodelCarPublishColor.setText(exteriorColor + "/" + interiorColor);
            }

            String procedures = carBean.getProcedures();
            procedures = StringUtils.isEmpty(procedures) ? "暂无" : procedures;
            carmodelCarPublishProcedure.setText(procedures);

            String salableArea = carBean.getSalableArea();
            salableArea = StringUtils.isEmpty(salableArea) ? "暂无" : salableArea;
            carmodelCarPublishSale.setText(salableArea);

            // 配置信息
            String config = carBean.getConfig();
            // The config title and text are shown or hidden together.
            if (!StringUtils.isEmpty(config)) {
                carmodelTvCarPriceTitle.setVisibility(View.VISIBLE);
                carmodelSettingText.setVisibility(View.VISIBLE);
                carmodelSettingText.setText(config);
            } else {
                carmodelTvCarPriceTitle.setVisibility(View.GONE);
                carmodelSettingText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the bean has images, builds the picture pages and resets the counter to the first page;
     * otherwise the no-image header replaces the picture frame.
     */
    private void bindImages(ImportCarBean carBean) {
        List<ImportCarBean.CarInfoImageBean> carInfoImages = carBean.getImages();
        if (!CollectionUtils.isEmpty(carInfoImages)) {
            loadImagePages(carInfoImages, carBean.getCarInfo(), carBean.getSalePrice());
            // Example: 6 images show "1/6" until a page change updates the counter.
            carmodelTvNum.setText("1/" + carInfoImages.size());
            mTaoCheTopContentnoimage.setVisibility(View.GONE);
            carmodelFlImage.setVisibility(View.VISIBLE);
        } else {
            mTaoCheTopContentnoimage.setVisibility(View.VISIBLE);
            carmodelFlImage.setVisibility(View.GONE);
        }
    }

    /**
     * Both ask-price buttons do the same thing: they track the click with serialId and open a
     * dialog from the values bindCarBean saved. The back buttons of both header variants finish
     * the activity.
     */
    @OnClick({R.id.tv_ask_price_mid, R.id.carmodel_ask_price_bottom,
            R.id.carmodel_iv_back, R.id.carmodel_iv_back_noimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ask_price_mid:
                EventorUtils2.trackClickWithRefType("pingxingjinkouchexundijia", serialId, "car_model");
                // Storing the dialog in the field keeps a reference to the newest one so onDestroy
                // can dismiss it.
                askPriceDialog = new ImportCarAskPriceDialog(ImportCarDetailActivity.this,
                        carSpecId,carTitleText,serialId,goodsType,"","","","","");
                askPriceDialog.show();
                break;
            case R.id.carmodel_ask_price_bottom:
                EventorUtils2.trackClickWithRefType("pingxingjinkouchexundijia", serialId, "car_model");
                askPriceDialog = new ImportCarAskPriceDialog(ImportCarDetailActivity.this,
                        carSpecId,carTitleText,serialId,goodsType,"","","","","");
                askPriceDialog.show();
                break;
            case R.id.carmodel_iv_back:
            case R.id.carmodel_iv_back_noimage:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Creates one center-cropped ImageView and one TaoCheImageBean per image, so both lists keep
     * the same size even when an entry is null, in which case its bean stays unfilled.
     */
    private void loadImagePages(List<ImportCarBean.CarInfoImageBean> carInfoImages, ImportCarBean.CarInfoBean carInfo, String refePrice) {
        imageViews.clear();
        taoCheImages.clear();
        for (int i = 0; i < carInfoImages.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImportCarBean.CarInfoImageBean imageBean = carInfoImages.get(i);
            TaoCheImageBean cheImageBean = new TaoCheImageBean();
            if (imageBean != null) {
                String originUrl = imageBean.getOriginUrl();
                // The original URL serves as both the large and the regular image path.
                cheImageBean.bigImagePath = originUrl;
                cheImageBean.imgPath = originUrl;
                if (carInfo != null) {
                    String year = carInfo.getYear();
                    carInfo.getFullName();
                    String carName = carInfo.getCarName();
                    // Unlike the title, no space follows the year suffix here.
                    year = StringUtils.isEmpty(year) ? "" : year + "款";
                    carName = StringUtils.isEmpty(carName) ? "" : carName;
                    cheImageBean.carName = year + carName;
                    cheImageBean.brandId = carInfo.getBrandId() + "";
                }
                // The sale price fills both price fields of each bean; a null price leaves them
                // unset.
                if (refePrice != null) {
                    cheImageBean.refePrice = refePrice;
                    cheImageBean.disPrice = refePrice;
                }
            }

            taoCheImages.add(cheImageBean);
            imageViews.add(imageView);
        }
        // The adapter is created and attached once; later calls reuse it with the new lists and
        // carId.
        if (pictureAdapter == null) {
            pictureAdapter = new ImportPictureAdapter(ImportCarDetailActivity.this);
            pictureAdapter.setData(imageViews, taoCheImages, carId);
            carmodelImageVp.setAdapter(pictureAdapter);
            pictureAdapter.notifyDataSetChanged();
        } else {
            pictureAdapter.setData(imageViews, taoCheImages, carId);
            pictureAdapter.notifyDataSetChanged();
        }

        // Each selected page updates the counter; position 2 of 6 pages shows "3/6".
        carmodelImageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                carmodelTvNum.setText((position + 1) + "/" + imageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the bound view, falling back to a lookup when the field is null, as it is after
     * unbind.
     */
    public View getGradientView() {
        if (carmodelGradientView == null) {
            carmodelGradientView = findViewById(R.id.carmodel_gradient_view);
        }
        return carmodelGradientView;
    }

    /**
     * Same fallback lookup as getGradientView, for the back button over the pictures.
     */
    public ImageView getIvBack() {
        if (carmodelIvback == null) {
            carmodelIvback = (ImageView) findViewById(R.id.carmodel_iv_back);
        }
        return carmodelIvback;
    }

    /**
     * Same fallback lookup, for the header shown when pictures exist.
     */
    public RelativeLayout getTopContent() {
        if (mTaoCheTopContent == null) {
            mTaoCheTopContent = (RelativeLayout) findViewById(R.id.carmodel_taoche_top_content);
        }
        return mTaoCheTopContent;
    }
    private ImportCarAskPriceDialog askPriceDialog;
    /**
     * Unbinds the views and dismisses a dialog that is still showing, so its window does not
     * outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (askPriceDialog != null){
            if(askPriceDialog.isShowing()) {
                askPriceDialog.dismiss();
            }
            askPriceDialog = null;
        }
    }

}
