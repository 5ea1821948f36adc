/*
 * Runs a chat with a dealer's sales contact, set up from arguments that carry the dealer, series,
 * car and contact ids, the contact's phone number and a source tag. When the dealer id parses to a
 * positive number, the dealer's car list is loaded and its first car becomes the default
 * selection. A bottom bar is added with two actions: sending a consult request through
 * ConsultSender, and opening a bottom dialog that submits a purchase-intent message for the
 * selected car. The same dialog in phone mode, opened by an AskChangePhoneEvent, sends a
 * phone-number message instead. EventBus events can open the car list or replace the selection,
 * and the dialog's submit button reads that selection.
 */
package com.ralvadex.rongyun.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.CarTypeApi;
import mvp.DisposableHolder;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.activity.RongCarTypeListActivity;
import com.ralvadex.rongyun.adapter.SCMessageAdapter;
import com.ralvadex.rongyun.custom_message.SubmitDemand;
import com.ralvadex.rongyun.custom_message.SubmitParamData;
import com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoSubmitDemandMessageContent;
import com.ralvadex.rongyun.model.RongCarPaymentBean;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import com.ralvadex.rongyun.model.event.AskChangePhoneEvent;
import com.ralvadex.rongyun.model.event.ToSelectCarEvent;
import com.ralvadex.rongyun.util.ChatRecordUtil;
import com.ralvadex.rongyun.util.ConsultSender;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragmentSC extends ConversationFragment {
    /**
     * BundleStore keys; the conversation's target id is appended to each, so every conversation
     * stores its own default car id and name.
     */
    private final static String KEY_CAR_NAME = "rongCarName";
    private final static String KEY_VENDOR_ID = "rongVendorId";
    private final static String KEY_CAR_ID = "rongCarId";
    /**
     * The sales contact's phone number, taken from the arguments; it is passed to ConsultSender
     * and used in the dial URI.
     */
    private String scMobile;
    private String vendorId;
    private String targetId;
    /**
     * Source tag from the arguments, copied into both the phone and the intent message contents.
     */
    private String from;
    private String serialId;
    private String carId;
    private String scId;
    /**
     * Set only when the host activity is a ConversationActivity; the dialog's dismiss listener
     * uses its window to hide the keyboard.
     */
    private ConversationActivity conversationActivity;
    /**
     * This field and the dialog view fields below are reassigned each time showChoiceDialog runs,
     * so they always refer to the most recently built dialog; carNameView stays null until the
     * first dialog is built.
     */
    private TextView titleView;
    private ImageView closeButton;
    private EditText phoneEdit;
    private TextView commitButton;
    private View dialogView;
    private Dialog dialog;
    private TextView carNameView;
    private RelativeLayout carTypeLayout;
    private RelativeLayout telephoneLayout;
    /**
     * The current car choice, set either by the preload or by a RongCarPaymentBean event; an empty
     * name makes the intent submit refuse and show a toast, and the id stays 0 until something is
     * picked.
     */
    private String selectedCarName;
    private long selectedCarId;
    /**
     * Holds the car-list subscription so that onDestroy can cancel it.
     */
    private DisposableHolder disposables = new DisposableHolder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConversationActivity) {
            conversationActivity = (ConversationActivity) context;
        }
        // Paired with the unregister in onDestroy; the @Subscribe methods below are delivered on
        // the main thread.
        EventBus.getDefault().register(this);
    }


    /**
     * Stores every value under the key that onCreateView reads back, so a key renamed on one side
     * only would leave that field null.
     */
    public static ConversationFragmentSC newInstance(String SCMobile, String vendorId,
                                                     String targetId, String serialId, String carId, String scId,
                                                     String from) {

        Bundle args = new Bundle();
        args.putString("pSCMobile", SCMobile);
        args.putString("pVendorId", vendorId);
        args.putString("targetId", targetId);
        args.putString("from", from);
        args.putString("serialId", serialId);
        args.putString("carId", carId);
        args.putString("scId", scId);
        ConversationFragmentSC fragment = new ConversationFragmentSC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-read each time the view is created; without arguments every field stays null and
        // vendorIdNumber returns -1.
        if (getArguments() != null) {
            scMobile = getArguments().getString("pSCMobile");
            vendorId = getArguments().getString("pVendorId");
            targetId = getArguments().getString("targetId");
            from = getArguments().getString("from");
            serialId = getArguments().getString("serialId");
            carId = getArguments().getString("carId");
            scId = getArguments().getString("scId");
        }
        // Started before the view exists so that a default car selection can be ready when the
        // intent dialog opens. A chat opened without a dealer id (a vendor chat) has no car list.
        long id = vendorIdNumber();
        // For example, "1024" parses to 1024 and the load starts; " 12 " is trimmed to 12; null,
        // "abc" or "0" give a value of 0 or less and skip the load.
        if (id > 0) {
            loadCarTypes(id);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The dealer's id as a number, or -1 when the chat was opened without one. */
    private long vendorIdNumber() {
        try {
            return vendorId == null ? -1 : Long.parseLong(vendorId.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Subscribes to the dealer's car types and registers the subscription in disposables, so a
     * response that arrives after onDestroy is not delivered.
     */
    public void loadCarTypes(long vendorId) {
        CarTypeApi api = new CarTypeApi();
        api.getCarTypes(vendorId).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object value) {
                handleCarTypes(((HttpResult<List<RongCarTyepBean>>) value));
            }

            public void handleCarTypes(HttpResult<List<RongCarTyepBean>> carTypeBeans) {
                // Only the first car of the first series is used, and a failed result or an empty
                // or null list at any level leaves the current selection as it is.
                if (carTypeBeans != null && carTypeBeans.isSuccess() && carTypeBeans.data != null) {
                    List<RongCarTyepBean> rongCarTyepBeans = carTypeBeans.data;
                    if (rongCarTyepBeans.size() > 0 && rongCarTyepBeans.get(0) != null && rongCarTyepBeans.get(0).carList != null) {
                        List<RongCarPaymentBean> carList = carTypeBeans.data.get(0).carList;
                        if (carList.size() > 0 && carList.get(0) != null) {
                            RongCarPaymentBean rongCarPaymentBean = carList.get(0);
                            // For example, a first series with csName "A" whose first car has
                            // carId 7 and carName "B" stores "7" and "AB" under the keys with the
                            // target id appended, then calls save.
                            BundleStore.getInstance().put(KEY_CAR_ID + getTargetId(), rongCarPaymentBean.carId + "");
                            BundleStore.getInstance().put(KEY_CAR_NAME + getTargetId(), carTypeBeans.data.get(0).csName + rongCarPaymentBean.carName);
                            BundleStore.getInstance().save();
                            // The series name and the car name are joined with no separator, the
                            // same way carSeclectedEvent builds the name.
                            selectedCarName = carTypeBeans.data.get(0).csName + rongCarPaymentBean.carName;
                            selectedCarId = rongCarPaymentBean.carId;
                            // the intent dialog may be open already
                            if (carNameView != null) {
                                carNameView.setText(selectedCarName);
                            }
                        }
                    }
                }
            }

            // Completion needs no work, because the result was already applied in onNext.
            @Override
            public void onComplete() {

            }

            // Errors are ignored, so the selection keeps its previous value and, if it was never
            // set, the intent submit asks the user to pick a car.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a car-list request that is still pending before the fragment unregisters from
        // EventBus.
        if (disposables != null) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bottom bar goes into the rc_space container from the base layout; if there is no
        // view, container or activity, no bar is added.
        if (getView() != null) {
            ViewGroup space = (ViewGroup) getView().findViewById(R.id.rc_space);
            if (space != null && getActivity() != null) {
                // The bar is inflated with attachToRoot false and then added explicitly, so the
                // layout params come from space.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.rong_sc_bottom_layout, space, false);
                space.addView(view);
                view.findViewById(R.id.rong_tel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the consult request with this chat's series, car, dealer and
                        // contact ids, the contact's phone, and the current and previous page ids
                        // from Eventor, then records a chat event.
                        ConsultSender.send(getActivity(), serialId, carId, 2, vendorId, scId, scMobile, Eventor.getPageId(), "", Eventor.getPrePageId());
                        ChatRecordUtil.record("dianhuagoutong");
                    }
                });
                view.findViewById(R.id.rong_intent_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the dialog in car-intent mode.
                        showChoiceDialog(false);
                        ChatRecordUtil.record("tianxiegoucheyixiang");
                    }
                });

            }
        }
    }

    /**
     * Uses the dialog views that showChoiceDialog has just looked up, so it has to run after those
     * lookups; ifChangeTel selects phone mode (true) or car-intent mode (false).
     */
    public void bindDialogActions(final boolean ifChangeTel) {
        commitButton.setOnClickListener(v -> {
                    if (ifChangeTel) {
                        // Only the length is checked: exactly 11 characters are required, so a
                        // 10-character entry is refused with a toast and the dialog stays open.
                        if (phoneEdit.getText().toString().length() != 11) {
                            ToastUtils.show("电话号码有误重新输入");
                            return;
                        }

                        DraronoSendPhoneMessageContent draronoSendPhoneMessageContent = DraronoSendPhoneMessageContent.obtain(false, phoneEdit.getText().toString(), "提交电话号码", from, "4");
                        Message message = Message.obtain(getTargetId(), getConversationType(), draronoSendPhoneMessageContent);

                        // The dialog closes only when sending succeeds; on an error it stays open
                        // and nothing is shown.
                        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });

                    } else {
                        // Submitting is refused until a car has been chosen, either by the preload
                        // or by a selection event.
                        if (TextUtils.isEmpty(selectedCarName)) {
                            ToastUtils.show("请选择心仪车款");
                            return;
                        }
                        ChatRecordUtil.record("goucheyixiangtijiao");
                        // The numeric car id is sent as a string, for example 7 becomes "7",
                        // together with the joined series and car name.
                        SubmitParamData submitParamData = SubmitParamData.obtain(selectedCarId + "", selectedCarName);
                        SubmitDemand submitDemand = SubmitDemand.obtain("1", selectedCarName
                                , submitParamData);
                        // The message always carries a list holding exactly one demand.
                        ArrayList<SubmitDemand> submitDemands = new ArrayList<>();
                        submitDemands.add(submitDemand);

                        DraronoSubmitDemandMessageContent draronoSubmitDemandMessageContent = DraronoSubmitDemandMessageContent.obtain("4",
                                false, true, submitDemands, from);
                        Message message = Message.obtain(getTargetId(), getConversationType(), draronoSubmitDemandMessageContent);

                        // As with the phone message, the dialog is dismissed only when sending
                        // succeeds.
                        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }


                }

        );

        // The car row opens the car list only in intent mode and only when the dealer id parses to
        // a positive number.
        carTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ifChangeTel && vendorIdNumber() > 0) {
                    RongCarTypeListActivity.start(getActivity(), vendorIdNumber(),
                            getTargetId());
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Phone mode starts with the grey "disabled" look, matching the setEnabled(false) in
        // showChoiceDialog, until the TextWatcher sees input; intent mode shows the current
        // selection, which is empty if nothing is chosen yet.
        if (ifChangeTel) {
            titleView.setText("修改电话号码");
            commitButton.setTextColor(getResources().getColor(R.color.rong_color_a7a7a7));
            commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rong_dialog_bottom_false));
        } else {
            titleView.setText("选择您的心仪车型");
            carNameView.setText(selectedCarName);
            commitButton.setTextColor(getResources().getColor(R.color.rong_c_white));
            commitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rong_dialog_bottom_true));
        }
    }

    /**
     * Builds a new dialog on every call. The order matters: views are looked up and shown or
     * hidden by mode, then bindDialogActions runs, then the content, text watcher and window are
     * set up, and the dismiss listener is attached after show.
     */
    public void showChoiceDialog(final boolean ifChangeTel) {
        dialog = new Dialog(getActivity(), R.style.rongActionSheetDialogStyle);
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.rong_choice_car_type_dialog, null);
        commitButton = dialogView.findViewById(R.id.tv_commit);
        carTypeLayout = dialogView.findViewById(R.id.rl_middle_cartype);
        telephoneLayout = dialogView.findViewById(R.id.rl_middle_telephone);
        titleView = dialogView.findViewById(R.id.tv_topname);
        closeButton = dialogView.findViewById(R.id.tv_close);
        phoneEdit = dialogView.findViewById(R.id.et_telephone);
        carNameView = dialogView.findViewById(R.id.tv_car_name);

        if (ifChangeTel) {
            commitButton.setEnabled(false);
            telephoneLayout.setVisibility(View.VISIBLE);
            carTypeLayout.setVisibility(View.GONE);
        } else {
            commitButton.setEnabled(true);
            telephoneLayout.setVisibility(View.GONE);
            carTypeLayout.setVisibility(View.VISIBLE);
        }
        bindDialogActions(ifChangeTel);
        dialog.setContentView(dialogView);
        // The watcher only enables the submit button for non-empty input; the 11-character rule is
        // checked when the button is tapped.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    commitButton.setEnabled(true);
                    commitButton.setTextColor(Color.parseColor("#ffffff"));
                    commitButton.setBackgroundDrawable(AppContext.getApplication().getResources().getDrawable(R.drawable.rong_dialog_bottom_true));
                } else {
                    commitButton.setEnabled(false);
                    commitButton.setTextColor(Color.parseColor("#a7a7a7"));
                    commitButton.setBackgroundDrawable(AppContext.getApplication().getResources().getDrawable(R.drawable.rong_dialog_bottom_false));
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet at the bottom of the screen; -1 and -2 are the MATCH_PARENT width and
        // WRAP_CONTENT height constants.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 宽度
        dialogWindow.setLayout(-1, -2);
        // Writes the window attributes back so that the gravity and size changes take effect.
        dialogWindow.setAttributes(dialogWindow.getAttributes());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is hidden only for the phone dialog, using the host activity's
                // decor view.
                if (phoneEdit != null && ifChangeTel) {
                    CommonUtils.hideSoftInputAlways(conversationActivity, conversationActivity.getWindow().getDecorView());
                }
            }
        });
    }

    /**
     * Builds a two-item dialog: cancel, and dial, which opens the phone dialer with the contact's
     * number filled in, closes the dialog and records an event.
     */
    private void showCallDialog() {
        DialogItem close = new DialogItem() {
            @Override
            public String text() {
                return "取消";
            }
        };

        DialogItem call = new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        Uri data = Uri.parse("tel:" + scMobile);
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        startActivity(intent);
                        dialog.dismiss();
                        ChatRecordUtil.record("hujiao");
                    }
                };
            }

            @Override
            public String text() {
                return "拨打";
            }
        };

        // The dialog is shown only when the fragment has arguments, because the message uses the
        // contact's number.
        if (getArguments() != null) {
            DialogBuilder.getInstance().setMessage("拨打销售电话\n" + scMobile).addItems(close, call)
                    .setContext(getActivity())
                    .show();
        }
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The base fragment builds its message list with this adapter.
        return new SCMessageAdapter(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toCarSeclectEvent(ToSelectCarEvent toSelectCarEvent) {
        // Events for other conversations are ignored, and the car list opens only when the dealer
        // id parses to a positive number.
        if (toSelectCarEvent.targetId != null && toSelectCarEvent.targetId.equals(targetId) && vendorIdNumber() > 0) {
            RongCarTypeListActivity.start(getActivity(), vendorIdNumber(),
                    getTargetId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carSeclectedEvent(RongCarPaymentBean rongCarPaymentBean) {
        if (rongCarPaymentBean != null) {
            selectedCarName = rongCarPaymentBean.csName + rongCarPaymentBean.carName;
            selectedCarId = rongCarPaymentBean.carId;
            if (carNameView != null) {
                carNameView.setText(selectedCarName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAskChangePhoneEvent(AskChangePhoneEvent askChangePhoneEvent) {
        showChoiceDialog(true);
    }


}
