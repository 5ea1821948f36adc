/*
 * Drives a form where the user reports a car purchase invoice: pick a car, city and date,
 * photograph the invoice, then fill or correct the amounts and submit. Picking a photo uploads it
 * through InvoicePublishPresenter, and the success callback reveals the form and pre-fills the
 * dealer and invoice amount from the returned PictureUrlBeen. Values reach the presenter in two
 * ways: chooser results and two text watchers push them as they change, while price and service
 * charge are read from their fields only on submit. UPLOAD_IMAGE_ACTION and SAVE_INVOICE_ACTION
 * tie each presenter request to its branch in onRequestSuccess and onRequestFail.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.InvoicePublishPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GalleryLauncher;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.widget.dialog.CarInvoiceExampleDialog;
import com.ralvadex.carmodel.widget.popupwindow.ChooseDateYMDPopup;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型频道-发票上报页面
 */

public class InvoicePublishActivity extends BaseCarModelActivity {

    // 扫描发票图片
    private static final String UPLOAD_IMAGE_ACTION = "uploadImage";
    // 保存发票列表
    private static final String SAVE_INVOICE_ACTION = "save_invoce";
    // 上传发票的id
    private static final String UPLOAD_BIZ_ID = "YOUR_UPLOAD_BIZ_ID";

    /**
     * Passed to the car selector as its result key and read back under the same key in
     * onActivityResult, so both uses must stay equal.
     */
    private static final String SELECT_CAR_EXTRA_KEY = "selectinvoice";
    /**
     * Request codes must differ from each other and from the 188 used for the picture selector,
     * because onActivityResult dispatches on them.
     */
    private static final int REQUEST_CODE_SELECT_CAR = 41901;
    /**
     * Used both when launching the city chooser and when reading its JSON result, so the two must
     * match.
     */
    private static final String CITY_EXTRA_KEY = "KEY_PUBLISH_CITY";

    private static final int REQUEST_CODE_SELECT_CITY = 41902;

    @BindView(R2.id.carmodel_ll_choose_car)
    LinearLayout carmodelLlChooseCar;
    @BindView(R2.id.carmodel_ll_push_photo)
    LinearLayout carmodelLlpushphoto;
    @BindView(R2.id.carmodel_ll_choose_city)
    LinearLayout carmodelLlChooseCity;
    @BindView(R2.id.carmodel_ll_choose_date)
    LinearLayout carmodelLlChooseDate;
    @BindView(R2.id.carmodel_ll_choose_invoce)
    LinearLayout carmodelLlChooseInvoce;
    @BindView(R2.id.carmodel_ll_choose_merchant)
    LinearLayout carmodelLlChooseMerchant;
    @BindView(R2.id.carmodel_ll_choose_price)
    LinearLayout carmodelLlChoosePrice;
    @BindView(R2.id.carmodel_ll_choose_service_charge)
    LinearLayout carmodelLlChooseServiceCharge;
    @BindView(R2.id.carmodel_ll_content)
    LinearLayout carmodelLlContent;
    @BindView(R2.id.carmodel_fl_photo)
    CardView carmodelFlPhoto;

    @BindView(R2.id.carmodel_iv_invoice_example)
    ImageView carmodelIvInvoiceExample;
    @BindView(R2.id.carmodel_tv_choose_car)
    TextView carmodelTvChooseCar;
    @BindView(R2.id.carmodel_tv_choose_city)
    TextView carmodelTvChooseCity;
    @BindView(R2.id.carmodel_tv_choose_date)
    TextView carmodelTvChooseDate;
    @BindView(R2.id.carmodel_tv_choose_invoce)
    EditText carmodelTvChooseInvoce;
    @BindView(R2.id.carmodel_tv_choose_merchant)
    EditText carmodelTvChooseMerchant;
    @BindView(R2.id.carmodel_tv_choose_price)
    EditText carmodelTvChoosePrice;
    @BindView(R2.id.carmodel_tv_choose_service_charge)
    EditText carmodelTvChooseServiceCharge;
    @BindView(R2.id.carmodel_tv_check_invoice)
    TextView carmodelTvCheckInvoice;
    @BindView(R2.id.carmodel_tv_push_invoice)
    TextView carmodelTvPushInvoice;

    @BindView(R2.id.carmodel_fl_reupload)
    FrameLayout carmodelFlReupload;
    @BindView(R2.id.carmodel_fl_title)
    FrameLayout carmodelFlTitle;
    @BindView(R2.id.carmodel_fl_content)
    FrameLayout carmodelFlContent;
    @BindView(R2.id.carmodel_invoice_back)
    ImageView carmodelInvoiceBack;
    @BindView(R2.id.carmodel_scroll_root)
    NestedScrollView carmodelScrollRoot;


    /**
     * Kept from ButterKnife.bind so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;
    private InputMethodManager inputMethodManager;

    /**
     * Holds the last non-empty picture selection; each new selection replaces it wholesale and is
     * uploaded in full, though only the first item is previewed.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();

    /**
     * Created on the first tap of the example link and reused afterwards; onDestroy dismisses it
     * and drops the reference.
     */
    private CarInvoiceExampleDialog invoiceExampleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_publish);
        // init butterknife
        unbinder = ButterKnife.bind(this);

        // The watchers reference views bound on the line above, so this call must come after
        // ButterKnife.bind or those fields would still be null.
        initTextWatchers();
    }

    /**
     * Bolds a field as soon as it holds any text and un-bolds it when emptied; only the invoice
     * amount and merchant watchers also forward each edit to the presenter.
     */
    private void initTextWatchers() {
        carmodelTvChooseInvoce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field sends an empty string to the presenter and turns bold off.
                String price = s.toString();
                ((InvoicePublishPresenter) presenter).setInvoicePrice(price);
                if (price == null || price.length() <= 0) {
                    carmodelTvChooseInvoce.getPaint().setFakeBoldText(false);
                } else {
                    carmodelTvChooseInvoce.getPaint().setFakeBoldText(true);
                }
            }
        });
        carmodelTvChooseMerchant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when onRequestSuccess fills in the recognised dealer name, so the
                // presenter receives that name here as well as from the explicit call there.
                String merchent = s.toString();
                ((InvoicePublishPresenter) presenter).setDealerName(merchent);
                if (merchent == null || merchent.length() <= 0) {
                    carmodelTvChooseMerchant.getPaint().setFakeBoldText(false);
                } else {
                    carmodelTvChooseMerchant.getPaint().setFakeBoldText(true);
                }
            }
        });
        carmodelTvChoosePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not forwarded to the presenter; onViewClicked reads this field directly at
                // submit time.
                String price = s.toString();
                if (price == null || price.length() <= 0) {
                    carmodelTvChoosePrice.getPaint().setFakeBoldText(false);
                } else {
                    carmodelTvChoosePrice.getPaint().setFakeBoldText(true);
                }
            }
        });
        carmodelTvChooseServiceCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the price field, only styled here; the value is read when submitting.
                String price = s.toString();

                if (price == null || price.length() <= 0) {
                    carmodelTvChooseServiceCharge.getPaint().setFakeBoldText(false);
                } else {
                    carmodelTvChooseServiceCharge.getPaint().setFakeBoldText(true);
                }
            }
        });
        // Any scroll of the form closes the soft keyboard through hideKeyboard.
        carmodelScrollRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
                    oldScrollY) {
                hideKeyboard();
            }
        });
    }

    /**
     * Returns a replacement for typed text in the InputFilter style: "0." for a leading dot, "" to
     * reject, null to accept. With dest "12.34" the dot sits at index 2 and substring(2) is ".34",
     * length 3, so further input is refused, capping two decimals; an integer part of seven or
     * more digits is refused with or without a dot, so "1234567" accepts nothing more.
     */
    private CharSequence filterDecimalInput(CharSequence source, Spanned dest) {
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        } else {
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                String temp = dest.toString().substring(0, index);
                if (mlength == 3 || temp.length() >= 7) {
                    return "";
                }
            } else {
                if (dest.toString().length() >= 7)
                    return "";
            }
        }
        return null;
    }

    /**
     * Each call builds a fresh InvoicePublishPresenter bound to this activity; createPresenter and
     * getPresenter both go through it, so every call returns a distinct instance.
     */
    public InvoicePublishPresenter newPresenter() {
        return new InvoicePublishPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @OnClick({R2.id.carmodel_iv_invoice_example, R2.id.carmodel_invoice_back, R2.id.carmodel_tv_push_invoice, R2.id.carmodel_fl_reupload
            , R2.id.carmodel_tv_check_invoice, R2.id.carmodel_ll_push_photo, R2.id.carmodel_ll_choose_car, R2.id.carmodel_ll_choose_city
            , R2.id.carmodel_ll_choose_date, R2.id.carmodel_ll_choose_invoce, R2.id.carmodel_ll_choose_merchant
            , R2.id.carmodel_ll_choose_price, R2.id.carmodel_ll_choose_service_charge, R2.id.carmodel_ll_content
    })
    public void onViewClicked(View view) {
        // Clicks on ids listed in the annotation but matched by no branch below fall through with
        // no effect.
        int viewId = view.getId();

        if (viewId == R.id.carmodel_ll_choose_car) {
            // 选择车型
            Intent intent = CarSelectorActivity.createIntent(InvoicePublishActivity.this, "", SELECT_CAR_EXTRA_KEY, 3, 1, 1);
            // The chosen car returns to onActivityResult under REQUEST_CODE_SELECT_CAR, as JSON
            // stored under SELECT_CAR_EXTRA_KEY.
            startActivityForResult(intent, REQUEST_CODE_SELECT_CAR);

        } else if (viewId == R.id.carmodel_ll_choose_city) {
            // 选择城市
            Intent intent = CarCityChooseActivity.createIntentWithType(InvoicePublishActivity.this, "", CITY_EXTRA_KEY, 1);
            // The chosen city returns to onActivityResult under REQUEST_CODE_SELECT_CITY, as JSON
            // stored under CITY_EXTRA_KEY.
            startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);

        } else if (viewId == R.id.carmodel_ll_choose_date) {
            //选择日期:年月日
            ChooseDateYMDPopup selectDateYMPopup = new ChooseDateYMDPopup(this);
            selectDateYMPopup.setOnDateSelectListener(new ChooseDateYMDPopup.OnDateYMDSelectListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {


                    // Month and day are joined without zero padding, so single-digit values appear
                    // as one digit, and the presenter receives the same unpadded string.
                    String specifiedDay = year + "-" + month + "-" + day;
                    carmodelTvChooseDate.setText(specifiedDay);
                    carmodelTvChooseDate.getPaint().setFakeBoldText(true);

                    ((InvoicePublishPresenter) presenter).setPurchaseDate(year + "-" + month + "-" + day);

                }
            });
            selectDateYMPopup.showWithDate("", carmodelFlContent);

        } else if (viewId == R.id.carmodel_ll_choose_invoce || viewId == R.id.carmodel_ll_choose_merchant
                || viewId == R.id.carmodel_ll_choose_price || viewId == R.id.carmodel_ll_choose_service_charge
                || viewId == R.id.carmodel_ll_content) {
            // 输入区域的点击不做处理

        } else if (viewId == R.id.carmodel_ll_push_photo) {
            // 发票照片
            EventorUtils2.trackClick("shangchuananniu");
            // Request code 188 is the one onActivityResult matches for picture results; the upload
            // starts from there, not here.
            GalleryLauncher.openPictureSelector(InvoicePublishActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true,
                    new ArrayList<LocalMedia>(), 2, 1, 1, 188);

        } else if (viewId == R.id.carmodel_tv_check_invoice) {
            // 查看发票示例
            EventorUtils2.trackClick("fapiaoshili");
            // Built once and reused on later taps.
            if (invoiceExampleDialog == null) {
                invoiceExampleDialog = new CarInvoiceExampleDialog(this);
            }
            invoiceExampleDialog.show();

        } else if (viewId == R.id.carmodel_fl_reupload || viewId == R.id.carmodel_iv_invoice_example) {
            // 重新上传
            EventorUtils2.trackClick("chongxinshangchuan");

            // Same launch as the first photo pick, so a reupload takes the same path through
            // onActivityResult and updateInvoicePhoto.
            GalleryLauncher.openPictureSelector(InvoicePublishActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true,
                    new ArrayList<LocalMedia>(), 2, 1, 1, 188);

        } else if (viewId == R.id.carmodel_tv_push_invoice) {
            // 上传发票
            EventorUtils2.trackClick("tijiao");
            // The price goes through parseDoubleSafe and is sent as the string of that number,
            // while the service charge is sent as typed.
            String price = carmodelTvChoosePrice.getText().toString();
            String serviceCharge = carmodelTvChooseServiceCharge.getText().toString();
            ((InvoicePublishPresenter) presenter).submitInvoice(SAVE_INVOICE_ACTION,
                    (price == null) ? "" : "" + CarModelUtils.parseDoubleSafe(price),
                    (serviceCharge == null) ? "" : serviceCharge,
                    this);

        } else if (viewId == R.id.carmodel_invoice_back) {
            // 返回按钮
            onBackPressed();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving every field as it was.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 188:
                    // An empty selection keeps the previous images; otherwise the old list is
                    // cleared, replaced by the returned one, and the preview and upload run again.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(selectList)) {
                        selectedImages.clear();
                        selectedImages = selectList;
                        updateInvoicePhoto();
                    }

                    break;
                case REQUEST_CODE_SELECT_CITY:
                    // The city arrives as a JSON string and is parsed with Gson into
                    // CommonCityBean.
                    String cityJson = data.getStringExtra(CITY_EXTRA_KEY);
                    CommonCityBean city = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);

                    if (city != null) {
                        // A null shortName is replaced by an empty string before it is displayed.
                        if (city.shortName == null) {
                            city.shortName = "";
                        }
                        carmodelTvChooseCity.setText(city.shortName);
                        carmodelTvChooseCity.getPaint().setFakeBoldText(true);
                        // Only the city id goes to the presenter; the short name is for display.
                        String cityId = city.cityId;

                        ((InvoicePublishPresenter) presenter).setCity(cityId);
                    }
                    break;
                case REQUEST_CODE_SELECT_CAR:
                    if (data != null) {
                        String carS = data.getStringExtra(SELECT_CAR_EXTRA_KEY);
                        // The model id comes from getCarId and the car id from getmSerierId; the
                        // label reads series name, then year followed by 款, then the model name.
                        CarSummary carEntity = GsonProvider.getGson().fromJson(carS, CarSummary.class);
                        if (carEntity != null) {
                            String modelId = carEntity.getCarId();
                            ((InvoicePublishPresenter) presenter).setCarModel(modelId);
                            String carId = carEntity.getmSerierId();
                            ((InvoicePublishPresenter) presenter).setCarId(carId);
                            String modelYear = carEntity.getYear();
                            String modelBrand = carEntity.getmSeriesName();
                            String modelName = carEntity.getName();
                            carmodelTvChooseCar.setText(modelBrand + " " + modelYear + "款 " + modelName);
                            carmodelTvChooseCar.getPaint().setFakeBoldText(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the first selected image in place of the upload button, opens the loading dialog and
     * uploads the whole selection; the dialog stays up until onRequestSuccess or onRequestFail
     * handles UPLOAD_IMAGE_ACTION.
     */
    private void updateInvoicePhoto() {
        if (!CollectionUtils.isEmpty(selectedImages)) {
            carmodelLlpushphoto.setVisibility(View.GONE);
            carmodelIvInvoiceExample.setVisibility(View.VISIBLE);

            ImageLoader3.load(selectedImages.get(0).getPath())
                    .into(carmodelIvInvoiceExample);

            LoadingDialogs.show(this, "正在识别 ...");
            ((InvoicePublishPresenter) presenter).uploadInvoiceImages(this, UPLOAD_IMAGE_ACTION,
                    1, UPLOAD_BIZ_ID, this, selectedImages);

        } else {
            // Its only caller passes a non-empty list, so this branch just restores the upload
            // button if it is ever reached.
            carmodelLlpushphoto.setVisibility(View.VISIBLE);
            carmodelIvInvoiceExample.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRequestStart(String requestAction) {

    }

    @Override
    public void onRequestSuccess(String requestAction, Object result) {
        switch (requestAction) {
            // Dismisses the loading dialog, swaps the example link for the reupload button and
            // reveals the form, whether or not recognition returned usable data.
            case UPLOAD_IMAGE_ACTION:
                LoadingDialogs.dismiss(this);
                carmodelFlReupload.setVisibility(View.VISIBLE);
                carmodelTvCheckInvoice.setVisibility(View.GONE);
                carmodelLlContent.setVisibility(View.VISIBLE);

                // A result that is not a PictureUrlBeen leaves the form unfilled and skips the
                // default city.
                if (result != null && result instanceof PictureUrlBeen) {

                    PictureUrlBeen pictureUrlBeen = (PictureUrlBeen) result;
                    String organization = pictureUrlBeen.salesOrganizationName;
                    // An empty recognised value leaves whatever the user already typed.
                    if (!StringUtils.isEmpty(organization)) {
                        carmodelTvChooseMerchant.setText(organization);
                        ((InvoicePublishPresenter) presenter).setDealerName(organization);
                    }
                    String price = pictureUrlBeen.amountAndTax;
                    if (!StringUtils.isEmpty(price)) {
                        int i = (int) CarModelUtils.parseDoubleSafe(price);
                        // The field shows the amount truncated to a whole number, so "123456.78"
                        // displays "123456". setText fires the invoice watcher, which first
                        // hands the truncated text to the presenter.
                        carmodelTvChooseInvoce.setText(i + "");
                        ((InvoicePublishPresenter) presenter).setInvoicePrice(price);
                    }
                    // Stored as returned, even if null, as the image URL sent with the invoice.
                    String imageUrl = pictureUrlBeen.imgUrl;
                    // 记录识别后的图片地址
                    ((InvoicePublishPresenter) presenter).setInvoiceImage(imageUrl);
                    // Only fills the city when the user has not chosen one.
                    fillDefaultCity();
                }
                break;
            case SAVE_INVOICE_ACTION:
                ToastUtils.show("提交成功 我们会尽快审核");
                finish();
                break;
        }
    }

    /**
     * Falls back to the configured city name and id, but only while the city field is still empty,
     * so a city already chosen is never overwritten.
     */
    private void fillDefaultCity() {
        if (TextUtils.isEmpty(carmodelTvChooseCity.getText().toString())) {
            carmodelTvChooseCity.setText(ConfigStrings.getCityName());
            carmodelTvChooseCity.getPaint().setFakeBoldText(true);
            ((InvoicePublishPresenter) presenter).setCity(ConfigStrings.getCityId());
        }
    }

    /**
     * Delegates to the shared helper that hides the keyboard for the currently focused view.
     */
    public void hideKeyboard() {
        CommonUtils.hideKeyboardFromFocus(this);
    }

    @Override
    public void onRequestFail(String requestAction, Throwable error) {
        switch (requestAction) {
            // Clears the stored image URL so no failed recognition result is submitted, yet still
            // shows the local preview and the form so the user can type the details by hand.
            case UPLOAD_IMAGE_ACTION:
                LoadingDialogs.dismiss(this);
                ((InvoicePublishPresenter) presenter).setInvoiceImage("");

                // 城市为空时自动填充默认城市
                fillDefaultCity();

                carmodelIvInvoiceExample.setVisibility(View.VISIBLE);
                carmodelFlReupload.setVisibility(View.VISIBLE);
                carmodelTvCheckInvoice.setVisibility(View.GONE);
                carmodelLlpushphoto.setVisibility(View.GONE);
                carmodelLlContent.setVisibility(View.VISIBLE);
                // The toast shows the error message exactly as the upload reported it.
                ToastUtils.show(error.getMessage());
                break;
            case SAVE_INVOICE_ACTION:
                // Uses a fixed message when the error carries none; on submit failure the form
                // stays open for another try.
                ToastUtils.show(error.getMessage() == null ? "上传失败" : error.getMessage());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Both the system back key and the header arrow come here, and super.onBackPressed is not
        // called; only the 放弃 button finishes the activity, while 继续上传 just closes the dialog.
        DialogFactory.newSelectDialogBuilder()
                .setMessage("确定要放弃上传吗")
                .setButtons(
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "放弃";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                };
                            }
                        },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "继续上传";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                            }
                        })
                .create(this)
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Dismisses the example dialog if it is still showing, then drops the reference.
        if (invoiceExampleDialog != null) {
            if (invoiceExampleDialog.isShowing()) {
                invoiceExampleDialog.dismiss();
            }
            invoiceExampleDialog = null;
        }
    }
}
