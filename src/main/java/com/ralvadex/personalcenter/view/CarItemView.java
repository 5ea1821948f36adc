/*
 * Shows one card for the personal center's car list, in one of two modes: an empty prompt for
 * adding a car, or a single owned car with its series and model names, plate prefix, image,
 * identity-verification status and violation summary. Each constructor sets the mode and then
 * calls bindViews, which inflates the layout, binds the views with ButterKnife and switches the
 * visible groups. In has-car mode, binding also creates a MyCarPresenter and asks it for the car's
 * violations, which setCardServiceData draws. All taps arrive at one onClick, which opens login,
 * car, identify, violation or valuation pages, or a bottom menu that sets the default car or
 * deletes the car through the presenter. Most of these paths cast the context to Activity, so the
 * card expects to live inside an Activity.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;
import com.ralvadex.libcommon.tools.DisplayUtils;
import common.MyCarContract;
import common.MyCarPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.model.CarViolation;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.BottomDialog;
import carmodel.presenter.ImageLoader;

/**
 * 描述：车辆图文
 */
public class CarItemView extends ConstraintLayout implements MyCarContract.IMyCarView {
    /**
     * Created only in bindCarData, so it stays null in empty mode, where the arrow that leads to
     * setDefaultCar and deleteCar is hidden.
     */
    private MyCarPresenter presenter;

    /**
     * Values for viewMode; only the constructor that takes an OwnCar sets TYPE_HAS_CAR.
     */
    public static final int TYPE_HAS_CAR = 0;
    public static final int TYPE_EMPTY = 1;
    //车辆数据
    public OwnCar car;
    //车辆总数量
    private int carCount;
    //车辆在当前页面的位置
    private int listPosition;
    private ConstraintSet constraintSet = new ConstraintSet();

    /**
     * These package-private fields are assigned by CarItemView_ViewBinding when bindViews calls
     * ButterKnife.bind, and they are null before that.
     */
    @BindView(R2.id.txt_car_1)
    TextView mTxtCar1;

    @BindView(R2.id.txt_car_2)
    TextView mTxtCar2;

    @BindView(R2.id.txt_car_plate)
    TextView mTxtCarPlate;

    @BindView(R2.id.status)
    TextView mStatus;

    @BindView(R2.id.img_car)
    ImageView mImgCar;

    @BindView(R2.id.tv_violation_num)
    TextView mTvViolationNum;

    @BindView(R2.id.txt_default_car)
    TextView tvDefaultCar;


    @BindView(R2.id.arrow)
    View mArrow;

    @BindView(R2.id.group_empty)
    Group groupEmpty;
    @BindView(R2.id.group_has_car)
    Group groupHasCar;

    @BindView(R2.id.view_bg)
    View viewBg;

    //模式: 是否有车辆数据
    private int viewMode;

    public CarItemView(@NonNull Context context) {
        super(context);
        // The mode has to be set before bindViews, because updateVisibility reads it during
        // binding.
        viewMode = TYPE_EMPTY;
        bindViews();
    }

    public CarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewMode = TYPE_EMPTY;
        bindViews();
    }

    public CarItemView(@NonNull Context context, OwnCar car, int listPosition, int carCount) {
        super(context);
        viewMode = TYPE_HAS_CAR;
        // car, carCount and listPosition are stored before bindViews because bindCarData reads all
        // three while binding.
        this.car = car;
        this.carCount = carCount;
        this.listPosition = listPosition;
        bindViews();
    }

    private void bindViews() {
        View contentView = ResourceUtils.inflate(getContext(),
                R.layout.personcenter_view_car_item, this, true);
        ButterKnife.bind(contentView);
        // Runs after ButterKnife.bind, because updateVisibility and bindCarData use the bound
        // fields.
        updateVisibility();
    }

    /**
     * 根据车辆数据更新 可视区域
     */
    private void updateVisibility() {
        // Only the has-car branch calls bindCarData, which needs car to be non-null.
        if (viewMode == TYPE_EMPTY) {
            groupEmpty.setVisibility(VISIBLE);
            groupHasCar.setVisibility(GONE);
            mArrow.setVisibility(GONE);
            mStatus.setVisibility(GONE);
            viewBg.setVisibility(GONE);

        } else {
            groupEmpty.setVisibility(GONE);
            groupHasCar.setVisibility(VISIBLE);
            mArrow.setVisibility(VISIBLE);
            mStatus.setVisibility(VISIBLE);
            viewBg.setVisibility(VISIBLE);
            bindCarData();
        }
    }

    /**
     * 车辆数据绑定
     */
    private void bindCarData() {
        // Each bind creates a new presenter, and it must exist before getCarViolation so that
        // loadViolation has a receiver.
        presenter = new MyCarPresenter(this);
        getCarViolation();

        // An empty serial name is shown as an empty string.
        mTxtCar1.setText(StringUtils.isEmpty(car.getSerialName()) ? "" : car.getSerialName());
        mTxtCar2.setText(car.getTypeName());
        // The default badge needs both conditions; for example, a default car with carCount 1
        // keeps the badge hidden.
        tvDefaultCar.setVisibility((car.isdefault()&&carCount>1) ? VISIBLE : GONE);
        String serialImage = car.getSerialImage();
        // A "{0}" placeholder in the image path is replaced with "1", so a path ending in {0}.jpg
        // loads 1.jpg.
        ImageLoader.load(!StringUtils.isEmpty(serialImage) && serialImage.contains("{0}")
                ? serialImage.replace("{0}", "1") : serialImage).into(mImgCar);

        // The status tag sits after the plate, so its left margin is 8dp when the plate is shown
        // and 0 when the plate is hidden; setLayoutParams below applies the changed margin.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mStatus.getLayoutParams();
        if (!StringUtils.isEmpty(car.getPrefixNum())) {
            mTxtCarPlate.setText(car.getPrefixNum());
            mTxtCarPlate.setVisibility(VISIBLE);
            layoutParams.leftMargin = ResourceUtils.dp2px(8.0F);
            mTxtCarPlate.setBackgroundResource(R.drawable.personcenter_add_car_coin_bg);
        } else {
            mTxtCarPlate.setVisibility(GONE);
            layoutParams.leftMargin = ResourceUtils.dp2px(0.0F);

        }
        mStatus.setLayoutParams(layoutParams);

        // An identity status of -1 selects the highlighted colour and background; the branches
        // below replace this background for statuses 0, 1 and -1, and they also replace the text
        // colour for -1.
        boolean isGoIdentify = car.getIdentityStatus() == -1;
        mStatus.setTextColor(ResourceUtils.getColor(isGoIdentify ? R.color.personcenter_color_3377ff : R.color.personcenter_color_FF222222));
        mStatus.setBackgroundDrawable(ResourceUtils.getDrawable(isGoIdentify ? R.drawable.personcenter_shape_radius_4_color_10_persenter_3377ff : R.drawable.personcenter_shape_radius_4_color_f8f8f8));
        // 车辆认证信息
        if (car.getIdentityStatus() == 0) {
            mStatus.setText(R.string.personcenter_identifing);
            mStatus.setBackgroundResource(R.drawable.personcenter_shape_color_f8_radius_6_bg);
        } else if (car.getIdentityStatus() == 1) {
            mStatus.setText(R.string.personcenter_identified);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.personcenter_car_renzheng);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mStatus.setCompoundDrawables(drawable, null, null, null);
            mStatus.setCompoundDrawablePadding(DisplayUtils.dipToPx(getContext(), 4.0F));
            mStatus.setBackgroundResource(R.drawable.personcenter_shape_color_f8_radius_6_bg);
        } else if (car.getIdentityStatus() == -1) {
            mStatus.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_90_persent_3377ff));
            mStatus.setText(R.string.personcenter_go_to_identify);
            mStatus.setBackgroundResource(R.drawable.personcenter_shape_color_f8_radius_6_bg2);
        }
        // Draws any violation data the car already holds right away; setCardServiceData returns
        // early when that data is null.
        setCardServiceData(car.vivolation);
    }

    /**
     * 获取当前车辆的违章信息
     */
    public void getCarViolation() {
        // In empty mode car is null, so the presenter, which is also null there, is never reached;
        // an owner id of -1 skips the request.
        if (car != null && car.getOwnerId() != -1) {
            presenter.loadViolation(car);
        }
    }

    /**
     * The binding class sends every click here through debounced listeners; annotations use R2
     * ids, while the runtime comparison below uses R ids.
     */
    @OnClick({R2.id.view_bg,R2.id.tv_appraisement,R2.id.tv_add, R2.id.status, R2.id.arrow, R2.id.tv_violation_num})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.arrow) {
            showCarMenu(car);
        } else if (id == R.id.tv_add) {
        	AccountManager.onAddCarClick();
            // When not logged in, only the login page opens, and the add-car page is not reopened
            // afterwards.
            if (!LoginHelper.isLogin()) {
                LoginHelper.login((Activity) getContext());
            } else {
                startAddCar();
            }
        } else if (id == R.id.view_bg) {
            onIdentityClick(false);
        } else if (id == R.id.status) {
            onIdentityClick(true);
        } else if (id == R.id.tv_violation_num) {
        	AccountManager.onViolationClick();
            // Empty mode has no car, so it must return before the car-dependent branches below;
            // when logged in, it opens the car page with owner 0 and mode 3.
            if (viewMode == TYPE_EMPTY) {
                if (!LoginHelper.isLogin()) {
                    LoginHelper.login((Activity) getContext());
                } else {
                    LoginHelper.openCarPage((Activity) getContext(), 0, 3);
                }
                return;
            }
            // A car without a plate prefix goes to its car page with mode 3; a car with a prefix
            // goes to the violation page with its list position and the total car count.
            if (StringUtils.isEmpty(car.getPrefixNum())) {
                LoginHelper.openCarPage((Activity)getContext(), car.getOwnerId(), 3);
            } else {
                LoginHelper.openViolationPage((Activity) getContext(), car.getOwnerId(), listPosition, carCount);
            }
        } else if (id == R.id.tv_appraisement) {
        	AccountManager.onAppraiseClick();
            if (!LoginHelper.isLogin()) {
                // After a successful login, the callback opens the valuation page, so the user
                // does not have to tap again.
                LoginHelper.loginWithCallback((Activity) getContext(), intent -> openValuation());
            } else {
                openValuation();
            }
        }
    }

    /**
     * 认证行为: 点击背景图 & 认证标识
     */
    private void onIdentityClick(boolean isStatusClick) {
    	AccountManager.onIdentityClick();
        // These defaults cover empty mode; -2 matches no branch below, so a click with no car only
        // reaches AccountManager.onIdentityClick.
        int ownerId = 0;
        int certifyStatus = -2;
        if (car != null) {
            ownerId = car.getOwnerId();
            certifyStatus = car.getIdentityStatus();
        }
        // For an unverified car, the status tag opens the identify page, while the background
        // opens the car page in mode 1; a pending (0) or verified (1) car opens its identity info
        // from either view.
        if (certifyStatus == -1) {
            if (isStatusClick) {
                LoginHelper.openIdentifyPage((Activity) getContext(), ownerId, listPosition, 0);
            } else {
                LoginHelper.openCarPage((Activity) getContext(), ownerId, 1);//跳车辆认证
            }
        } else if (certifyStatus == 0 || certifyStatus == 1) {
            LoginHelper.openIdentityInfo((Activity) getContext(), ownerId);//跳到车辆身份认证信息页面
        }
    }

    /**
     * 打开车辆评估
     */
    private void openValuation() {
        String url;
        // The car's type id goes into the Carid query parameter, or 0 when there is no car, as in
        // empty-mode appraisement.
        url = "https://gw.carapp.example/web-app/app/valuation.html?" + "Carid=" + (car == null ? 0 : car.getTypeId());
        WebViewLauncher.open((Activity)getContext(), url);
    }

    /**
     * car must be non-null. The set-default option is added only for a car that is not already the
     * default, and the delete option is always added.
     */
    public void showCarMenu(OwnCar car) {
        BottomDialog dialog = BottomDialog.create(getContext());
        BottomDialog menu = dialog.setCancelAction(BottomDialog.cancelText,
                view -> ResourceUtils.dismissDialog((Activity) getContext(), dialog));
        if (!car.isdefault()) {
            menu.addOption(getContext().getString(R.string.personcenter_set_def_car), view -> {
            	AccountManager.onSetDefaultCarClick();
                setDefaultCar(car.getOwnerId());
                ResourceUtils.dismissDialog((Activity) getContext(), dialog);
            });
        }
        menu.addOption(getContext().getString(R.string.personcenter_delete_car), view -> {
            // The menu is dismissed before the confirmation dialog opens, so only one dialog is on
            // screen.
            ResourceUtils.dismissDialog((Activity) getContext(), dialog);
            showDeleteConfirm(car.getOwnerId());
        });
        ResourceUtils.showDialog(dialog);
    }

    private void setDefaultCar(int ownerId) {
        // Relies on the presenter that bindCarData created; this is reached only from the has-car
        // menu.
        presenter.setDefaultCar(ownerId);
    }

    private void showDeleteConfirm(int ownerId) {

        // Only the second button overrides clickListener; it dismisses the dialog and then asks
        // the presenter to delete the car with the captured ownerId.
        DialogBuilder.create()
                .setMessage(ResourceUtils.getString(R.string.personcenter_delete_my_car_hint))
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "确定";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                presenter.deleteCar(ownerId);
                            }
                        };
                    }
                })
                .build((Activity) getContext())
                .show();
    }

    //添加车辆
    @SuppressLint("CheckResult")
    private void startAddCar() {
        // Unlike the other navigation paths, this one checks the context type before casting, and
        // it opens the car page with owner 0 and mode 1.
        if (getContext() instanceof Activity) {
            LoginHelper.openCarPage((Activity) getContext(), 0, 1);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the card as inactive once its host Activity is finishing; the cast assumes the
        // context is an Activity.
        return getContext() != null && !((Activity) getContext()).isFinishing();
    }

    @Override
    public void setCardServiceData(CarViolation vivolation) {
        if (vivolation == null) {
            return;
        }
        // The result is stored on the car, so a later bindCarData redraws it from car.vivolation.
        car.vivolation = vivolation;
        String violationMessage = vivolation.violationMessage;
        // The horizontal padding shrinks for long messages: a five-character message gets 28dp on
        // each side, while a four-character or empty message keeps 38dp.
        int hor = ResourceUtils.dp2px(38.0F);
        if (violationMessage != null && violationMessage.length() > 4) {
            hor = ResourceUtils.dp2px(28.0F);
        }
        if (StringUtils.isEmpty(violationMessage)) {
            hor = ResourceUtils.dp2px(38.0F);
        }
        mTvViolationNum.setPadding(hor, 0, hor, 0);

        // The text is the same in both cases, and only the colour differs: a car with no
        // violations uses the a7 colour if it has been queried and the 22 colour otherwise, and a
        // car with violations uses the ff4b3b colour.
        if (!vivolation.hasViolation()) {
            mTvViolationNum.setText(violationMessage);
            mTvViolationNum.setTextColor(ResourceUtils.getColor(vivolation.hasQueryViolation() ? R.color.personcenter_color_a7 : R.color.personcenter_color_22));

        } else {
            mTvViolationNum.setText(violationMessage);
            mTvViolationNum.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_ff4b3b));

        }
    }


    @Override
    public void showLoading() {
        // Shows the loading dialog on this card's context; hideLoading dismisses it through the
        // same context.
        LoadingDialogs.show(getContext(),ResourceUtils.getString(R.string.personcenter_login_dialog_loading));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(getContext());
    }
}
