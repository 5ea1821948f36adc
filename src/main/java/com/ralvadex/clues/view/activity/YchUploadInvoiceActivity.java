/*
 * Screen where a user picks an invoice photo, fills in a name, phone number and frame number, and
 * sends these with the order identifiers taken from the launching intent. Both photo areas open
 * the picker with request code 188. onActivityResult stores the result, and refreshPhotoView
 * records the first image's path and shows it. The upload click validates each input, then passes
 * everything to the InvoiceUploadPresenter under uploadTag and shows a loading dialog.
 * onRequestSuccess or onRequestFail hides that dialog when a callback carries the same tag.
 */
package com.ralvadex.clues.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.InvoiceUploadPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.MessageInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.PhotoPickerUtils;
import com.ralvadex.clues.utils.UpperCaseTransformation;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class YchUploadInvoiceActivity extends BaseCluesActivity {
    /**
     * Tag passed with the upload request and matched in onRequestSuccess and onRequestFail, so
     * only this request's callbacks hide the loading dialog.
     */
    private static final String uploadTag="TAG_UPLOAD_YCH";
    /**
     * These four fields are filled from intent extras with the same keys that createIntent writes.
     */
    @IntentParam(key = "orderNum")
    String orderNum;
    @IntentParam(key = "orderId")
    String orderId;
    /**
     * If the param injector runs and the extras lack this key, the field becomes null. The default
     * survives only when that read throws.
     */
    @IntentParam(key = "activeType")
    String activeType="1";
    @IntentParam(key = "dealerId")
    String dealerId;

    //查看发票样例
    @BindView(R2.id.clues_tv_check_invoice)
    TextView cluesTvCheckInvoice;
    //上传发票
    @BindView(R2.id.clues_fl_photo)
    FrameLayout cluesFlPhoto;
    //上传图片以后显示，点击重新上传
    @BindView(R2.id.clues_fl_reupload)
    FrameLayout cluesFlReupload;
    //显示图片
    @BindView(R2.id.clues_iv_invoice_example)
    ImageView cluesIvInvoiceExample;
    @BindView(R2.id.clues_ll_push_photo)
    LinearLayout cluesLlPushPhoto;
    //立即上传
    @BindView(R2.id.clues_tv_upload)
    TextView cluesTvUpload;

    @BindView(R2.id.clues_et_truth_name)
    EditText cluesName;
    @BindView(R2.id.clues_et_phone)
    EditText cluesPhone;
    @BindView(R2.id.clues_chejia_num)
    EditText cluesChejiaNum;
    @BindView(R2.id.clues_fl_title)
    FrameLayout cluesTitle;
    @BindView(R2.id.clues_invoice_back)
    ImageView back;
    /**
     * Dialog obtained through the router call. It is kept so onDestroy can dismiss it if it is
     * still showing.
     */
    private Dialog invoiceExampleDialog;
    /**
     * Latest picker result. Each successful pick replaces it rather than adding to it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Path of the first selected image. While it is empty, the upload click stops at the photo
     * check.
     */
    private String invoicePhotoPath;
    private Unbinder unbinder;

    @Override
    public Object getPresenter() {
        return this.createPresenter();
    }

    public BasePresenter getBasePresenter() {
        return this.createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_ych_upload_invoice);
        // Binding must happen before the two helpers below, because they dereference the bound
        // views.
        unbinder = ButterKnife.bind(this);
        setupChejiaNumInput();
        setClickListeners();
    }

    private void setupChejiaNumInput() {
        // The transformation only changes how the text is displayed, so the upload click still
        // upper-cases the value it sends.
        cluesChejiaNum.setTransformationMethod(new UpperCaseTransformation());
    }


    /**
     * Builds the launch intent, and its extra keys must match the ones the param injector reads.
     * For example, createIntent(ctx, "A1", "9", "1", "5") yields the extras orderNum=A1,
     * orderId=9, activeType=1 and dealerId=5.
     */
    public static Intent createIntent(Context context, String orderNum, String orderId, String activeType,String dealerId) {
        Intent intent = new Intent(context, YchUploadInvoiceActivity.class);
        intent.putExtra("orderNum",orderNum);
        intent.putExtra("orderId",orderId);
        intent.putExtra("activeType",activeType);
        intent.putExtra("dealerId",dealerId);
        return intent;
    }

    private void setClickListeners() {
        //查看发票样例
        cluesTvCheckInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog comes from a router service call that receives this activity as its
                // parameter, rather than being built here.
                invoiceExampleDialog = (Dialog)Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("getInvoiceExample")
                        .addMethodParams("key_activity",YchUploadInvoiceActivity.this).execute();
                invoiceExampleDialog.show();
            }
        });

        //照片选择
        cluesFlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 188 must match the case in onActivityResult, otherwise the pick
                // result is ignored. A fresh empty list is passed, so earlier picks are not
                // preselected.
                PhotoPickerUtils.openPicker(YchUploadInvoiceActivity.this,
                        com.luck.picture.lib.config.PictureMimeType.ofImage(),
                        true,
                        new ArrayList<LocalMedia>(), 2,
                        1, 1, 188);
            }
        });
        // Re-upload opens the same picker with the same arguments, so its result goes through the
        // same path.
        cluesFlReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerUtils.openPicker(YchUploadInvoiceActivity.this,
                        com.luck.picture.lib.config.PictureMimeType.ofImage(),
                        true,
                        new ArrayList<LocalMedia>(), 2,
                        1, 1, 188);
            }
        });

        //点击上传
        cluesTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure with a toast: photo,
                // name, phone present, phone format, then frame number.
                if (StringUtils.isEmpty(invoicePhotoPath)) {
                    ToastUtils.showToast("请上传发票图片");
                } else {
                    String name = cluesName.getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showToast("请输入姓名");
                        return;
                    }
                    String defaultPhone = cluesPhone.getText().toString();
                    if(StringUtils.isEmpty(defaultPhone)){
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if(!PhoneValidator.isValidPhone(defaultPhone)){
                        ToastUtils.showToast("请输入正确手机号");
                        return;
                    }
                    String carNum = cluesChejiaNum.getText().toString();
                    if(StringUtils.isEmpty(carNum)){
                        ToastUtils.showToast("请输入车架号");
                        return;
                    }
                    // Upper-casing here makes the sent value match what the field displayed.
                    carNum = carNum.toUpperCase();
                    // If presenter is null, nothing is sent and no loading dialog appears, so the
                    // click has no visible effect.
                    if(!TextUtils.isEmpty(invoicePhotoPath)&&presenter!=null){
                        ((InvoiceUploadPresenter)presenter).uploadInvoice(uploadTag,invoicePhotoPath,orderId,orderNum,dealerId,activeType,defaultPhone,name,carNum);
                        // This loading dialog is hidden in onRequestSuccess or onRequestFail for
                        // uploadTag.
                        LoadingDialogs.showLoading(YchUploadInvoiceActivity.this, "上传中");
                    }
                }
            }
        });
        //标题栏返回按钮
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the current photo and path untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择、拍摄 发票照片
                case 188:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // An empty result keeps the previous selection, so a chosen photo is never
                    // cleared here.
                    if (!CollectionUtils.isEmpty(medias)) {
                        selectedMedia.clear();
                        selectedMedia = medias;
                        refreshPhotoView();
                    }
                    break;
            }
        }

    }

    /**
     * Only the first item is used, so if two images came back, the second is neither shown nor
     * uploaded. The pick area hides while the re-upload frame and the preview appear.
     */
    private void refreshPhotoView() {
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            cluesLlPushPhoto.setVisibility(View.GONE);
            cluesFlReupload.setVisibility(View.VISIBLE);
            cluesIvInvoiceExample.setVisibility(View.VISIBLE);
            invoicePhotoPath = selectedMedia.get(0).getPath();
            // The corner radius of 10 dp is converted to pixels for the current screen density.
            ImageLoader.load(invoicePhotoPath)
                    .roundedCorners(ResourceUtils.dp2px(10f))
                    .into(cluesIvInvoiceExample);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismissing a dialog that is still showing before the activity goes away avoids a
        // leaked-window error.
        if(invoiceExampleDialog!=null&&invoiceExampleDialog.isShowing()){
            invoiceExampleDialog.dismiss();
            invoiceExampleDialog=null;
        }
    }

    /**
     * Each call builds a new presenter bound to this activity, and both getPresenter and
     * getBasePresenter go through here.
     */
    public InvoiceUploadPresenter createPresenter() {
        InvoiceUploadPresenter presenter = new InvoiceUploadPresenter(this);
        return presenter;
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case uploadTag:
                LoadingDialogs.hideLoading(this);
                // An empty message counts as success: the default text is shown, result code 1001
                // is set for the caller and the screen closes. A non-empty message is shown and
                // the screen stays open. Results that are not a MessageInfoBean only hide the
                // loading dialog.
                if (result != null && result instanceof MessageInfoBean) {
                    String resutlMessage = ((MessageInfoBean) result).getMessage();
                    if (TextUtils.isEmpty(resutlMessage)) {
                        resutlMessage = "上传成功";
                        ToastUtils.showToast(resutlMessage);
                        setResult(1001);
                        finish();
                    } else {
                        ToastUtils.showToast(resutlMessage);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            // A failure only hides the loading dialog and shows the error's message. The entered
            // values and the photo stay in place.
            case uploadTag:
                LoadingDialogs.hideLoading(this);
                ToastUtils.showToast(error.getMessage());
                break;
        }
    }


    @Override
    public void onRequestStart(String tag) {

    }
}
