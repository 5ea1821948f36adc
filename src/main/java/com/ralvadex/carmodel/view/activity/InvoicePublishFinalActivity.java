/*
 * Collects the final invoice details for a vehicle purchase (tax, insurance and fee amounts,
 * price, remark and a payment type) and hands the save to an InvoicePresenter. onCreate binds the
 * views, reads the map passed by start(), attaches a remark counter and asks the presenter for
 * default data. Presenter results come back through onRequestSuccess and onRequestFail, and the
 * tag string of each request picks the branch. A default-data result pre-fills three fields. A
 * successful save returns result code REQUEST_CODE to the caller and closes the screen. Back
 * navigation always goes through a confirm dialog.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.InvoicePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.SaveInvoceInsuranceBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.SpanUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

import java.util.HashMap;

public class InvoicePublishFinalActivity extends BaseCarModelActivity<InvoicePresenter> {
    @BindView(R2.id.carmodel_invoice_back)
    ImageView carmodelInvoiceBack;
    @BindView(R2.id.carmodel_ll_purchase_tax)
    LinearLayout carmodelLlPurchaseTax;
    @BindView(R2.id.carmodel_ll_cinsurance)
    LinearLayout carmodelLlCinsurance;
    @BindView(R2.id.carmodel_ll_sali)
    LinearLayout carmodelLlSali;
    @BindView(R2.id.carmodel_ll_vv_tax)
    LinearLayout carmodelLlVvTax;
    @BindView(R2.id.carmodel_ll_card_fee)
    LinearLayout carmodelLlCardFee;
    @BindView(R2.id.carmodel_ll_choose_price)
    LinearLayout carmodelLlChoosePrice;
    @BindView(R2.id.carmodel_ll_remark)
    LinearLayout carmodelLlRemark;
    @BindView(R2.id.carmodel_tv_sali)
    EditText carmodelTvSali;
    @BindView(R2.id.carmodel_tv_vv_tax)
    EditText carmodelTvVvTax;
    @BindView(R2.id.carmodel_tv_card_fee)
    EditText carmodelTvCardFee;
    @BindView(R2.id.carmodel_tv_choose_price)
    EditText carmodelTvChoosePrice;
    @BindView(R2.id.carmodel_tv_remark)
    EditText carmodelTvRemark;
    @BindView(R2.id.carmodel_tv_numbers)
    TextView carmodelTvNumbers;
    @BindView(R2.id.carmodel_tv_invoice_tip)
    TextView carmodelTvInvoiceTip;
    @BindView(R2.id.carmodel_tv_push_invoice)
    TextView carmodelTvPushInvoice;
    @BindView(R2.id.carmodel_ll_pay_type)
    LinearLayout carmodelLlPayType;
    @BindView(R2.id.carmodel_tv_title)
    TextView carmodelTvTitle;
    @BindView(R2.id.carmodel_tv_pay_type)
    TextView carmodelTvPayType;
    private Unbinder unbinder;
    /**
     * 0 until the user picks an option in the payment dialog, then 1 for full payment or 2 for a
     * loan; nothing here checks that a choice was made before saving.
     */
    private int payType;
    /**
     * Holds only the payment-type dialog so onDestroy can dismiss it; the back-confirm dialog is
     * never stored here.
     */
    private Dialog dialog;
    /**
     * Starts as an empty map so getExtras never returns null, even when the launching intent
     * carries nothing.
     */
    private HashMap<String, String> extras = new HashMap<>();
    public static final String VOICE_PARAM_KEY = "key_voice_param";
    /**
     * Used both as the request code in start() and as the result code set on a successful save, so
     * the caller sees 1011 in both places.
     */
    public static final int REQUEST_CODE = 1011;
    /**
     * The tags let the shared presenter callbacks tell the save request apart from the
     * default-data request.
     */
    private static final String SAVE_INVOICE_TAG = "S_TAG_SAVE_INVOICE";
    @BindView(R2.id.carmodel_tv_purchase_tax)
    EditText carmodelTvPurchaseTax;
    @BindView(R2.id.carmodel_tv_cinsurance)
    EditText carmodelTvCinsurance;
    @BindView(R2.id.carmodel_tv_invoice_other_information)
    TextView carmodelTvInvoiceOtherInformation;

    private static final String DEFAULT_DATA_TAG = "S_TAG_GET_DEFAULT_DATA";

    /**
     * Requires an Activity rather than a Context because the result of the save is delivered back
     * through startActivityForResult.
     */
    public static void start(Activity context, HashMap<String, String> extras) {
        Intent intent = new Intent(context, InvoicePublishFinalActivity.class);
        intent.putExtra(InvoicePublishFinalActivity.VOICE_PARAM_KEY, extras);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_publish_final);
        // Views must be bound before the next steps, since the remark watcher and the default-data
        // callback both write into bound views.
        unbinder = ButterKnife.bind(this);
        readExtras();
        bindRemarkWatcher();
        // Runs last, so that a response that arrives at once still finds every view bound.
        requestDefaultData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bindings so the views are not kept alive after destruction.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismissing a dialog that is still showing avoids leaking its window when the activity
        // goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Each getter falls back to an empty string when the view has no text, so callers never see
     * null. The presenter receives this activity in saveInvoice, and these getters are the public
     * way to read the form from it.
     */
    public String getPayTypeText() {
        return carmodelTvPayType.getText() == null ? "" : carmodelTvPayType.getText().toString();
    }

    public String getPurchaseTaxText() {
        return carmodelTvPurchaseTax.getText() == null ? "" : carmodelTvPurchaseTax.getText().toString();
    }

    public String getCinsuranceText() {
        return carmodelTvCinsurance.getText() == null ? "" : carmodelTvCinsurance.getText().toString();
    }

    public String getSaliText() {
        return carmodelTvSali.getText() == null ? "" : carmodelTvSali.getText().toString();
    }

    public String getVvTaxText() {
        return carmodelTvVvTax.getText() == null ? "" : carmodelTvVvTax.getText().toString();
    }

    public String getCardFeeText() {
        return carmodelTvCardFee.getText() == null ? "" : carmodelTvCardFee.getText().toString();
    }

    public String getChoosePriceText() {
        return carmodelTvChoosePrice.getText() == null ? "" : carmodelTvChoosePrice.getText().toString();
    }

    public String getRemarkText() {
        return carmodelTvRemark.getText() == null ? "" : carmodelTvRemark.getText().toString();
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Replaces the default empty map only when the intent has a non-null extra under
     * VOICE_PARAM_KEY. If that extra is not a HashMap, the cast throws and the exception is
     * caught, so the empty map stays.
     */
    private void readExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                HashMap<String, String> extrasFromIntent = (HashMap<String, String>) intent.getSerializableExtra(VOICE_PARAM_KEY);
                if (extrasFromIntent != null) {
                    extras = extrasFromIntent;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map rather than a copy, so any changes a caller makes show up in this
     * activity.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    private void bindRemarkWatcher() {
        carmodelTvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the remark against a limit of 25 characters. Above 25 the tip is not
                // updated and keeps its last text.
                int length = s.toString().length();
                if (length <= 25) {
                    String tip = "还可输入" + (25 - length) + "字";
                    // With 10 characters typed, the tip is 还可输入15字 (length 7). The span runs from
                    // offset 4 to 6 and so covers just the remaining count, 15, in the highlight
                    // colour.
                    SpannableString span = SpanUtils.setForegroundColor(tip, 4, tip.length() - 1,
                            ResourceUtils.getColor(R.color.carmodel_c_3377FF));
                    carmodelTvNumbers.setText(span);
                }
            }
        });
    }

    private void requestDefaultData() {
        presenter.getDefaultData(DEFAULT_DATA_TAG, this);
    }

    @OnClick({R2.id.carmodel_ll_pay_type, R2.id.carmodel_tv_push_invoice, R2.id.carmodel_invoice_back})
    public void onClick(View view) {
        // One handler serves the three clickable views wired by the binding class, and it branches
        // on view id.
        int i = view.getId();
        if (i == R.id.carmodel_ll_pay_type) {
            showPayTypeDialog();
        } else if (i == R.id.carmodel_tv_push_invoice) {
            // The event is tracked before the save request, so it is recorded even when the save
            // later fails.
            EventTracker.track("tijiao");
            presenter.saveInvoice(SAVE_INVOICE_TAG, this);
        } else if (i == R.id.carmodel_invoice_back) {
            // The back icon reuses onBackPressed so that it also has to pass through the confirm
            // dialog.
            onBackPressed();
        }
    }

    private void showPayTypeDialog() {
        // Each option sets both the visible label and payType, then closes the dialog it was shown
        // in.
        DialogItem allPaymentItem = new DialogItem() {
            @Override
            public String text() {
                return "全款";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        carmodelTvPayType.setText("全款");
                        payType = 1; //1全款，2贷款
                        dialog.dismiss();
                    }
                };
            }
        };

        // Passed as the first item as a "payment method" heading; its click listener does nothing,
        // so tapping it leaves the dialog open.
        DialogItem empty1 = new DialogItem() {

            @Override
            public String text() {
                return "付款方式";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {

                    }
                };
            }
        };

        DialogItem loanItem = new DialogItem() {
            @Override
            public String text() {
                return "贷款";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        carmodelTvPayType.setText("贷款");
                        payType = 2; //1全款，2贷款
                        dialog.dismiss();
                    }
                };
            }
        };

        // Each call builds a new dialog and overwrites the field, so only the latest one is
        // dismissed in onDestroy.
        dialog = DialogBuilder.optionDialog().items(empty1, allPaymentItem, loanItem)
                .build(this);
        dialog.show();
    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object parsedData) {
        switch (tag) {
            case DEFAULT_DATA_TAG:
                // The instanceof check quietly skips pre-filling when the result has any other
                // type. Only the purchase tax, sali and vv tax fields are filled.
                if (parsedData instanceof SaveInvoceInsuranceBean) {
                    SaveInvoceInsuranceBean data = (SaveInvoceInsuranceBean) parsedData;
                    carmodelTvPurchaseTax.setText(data.purchaseTax);
                    carmodelTvSali.setText(data.sali);
                    carmodelTvVvTax.setText(data.vvTax);
                }
                break;
            case SAVE_INVOICE_TAG:
                // Finishes only after the result is set, so the caller's onActivityResult receives
                // code 1011.
                setResult(REQUEST_CODE);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        // Only save failures are shown to the user; a failed default-data request leaves the
        // fields empty and shows nothing.
        switch (tag) {
            case SAVE_INVOICE_TAG:
                // Falls back to a fixed "upload failed" message when the throwable has no message
                // of its own.
                ToastUtils.show(t.getMessage() == null ? "上传失败" : t.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Does not call super, so the only way out through back is the abandon option in this dialog,
     * which finishes the activity; the other option just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        // 确定要放弃上传吗
        DialogBuilder.confirmDialog().title("确定要放弃上传吗")
                .items(new DialogItem() {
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
                                InvoicePublishFinalActivity.this.finish();
                            }
                        };
                    }
                }, new DialogItem() {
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
                }).build(this).show();
    }
}
