/*
 * Shows two accounts as side-by-side cards and tracks which one the user picks. create is the only
 * way in: the constructor inflates the layout and binds the child views, then bindAccounts copies
 * both accounts into them. A click on a card marks it selected, shows the error tip on the other
 * card and tells the optional listener which card was chosen. getSelectAccount stays null until
 * the first click.
 */
package com.drarono.autoeasy.module.login.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.data.Account;
import carmodel.presenter.ImageLoader;

import javax.annotation.Nullable;

/**
 * 展示两个账号供用户选择的视图
 */
public class CustomBindView extends ConstraintLayout {
    /**
     * Fields are package-private so the generated binding class in this package can assign them.
     */
    @BindView(R2.id.tv_account_1)
    TextView tvAccount1;
    @BindView(R2.id.iv_account_1)
    ImageView ivAccout1;
    @BindView(R2.id.tv_name_1)
    TextView tvName1;
    @BindView(R2.id.tv_coin_num_1)
    TextView tvCoinNum1;
    @BindView(R2.id.tv_error_tips_1)
    View tvErrorTips1;
    @BindView(R2.id.tv_account_2)
    TextView tvAccount2;
    @BindView(R2.id.iv_account_2)
    ImageView ivAccout2;
    @BindView(R2.id.tv_name_2)
    TextView tvName2;
    @BindView(R2.id.tv_coin_num_2)
    TextView tvCoinNum2;
    @BindView(R2.id.tv_error_tips_2)
    View tvErrorTips2;
    @BindView(R2.id.view_account_1)
    View viewAccount1;
    @BindView(R2.id.view_account_2)
    View viewAccount2;


    private AccountSelectListener accountSelectListener;
    /**
     * Both must be non-null, since refreshViews dereferences them directly.
     */
    private Account firstAccount;
    private Account secondAccount;

    /**
     * Points at firstAccount or secondAccount, or is null before any click.
     */
    private Account selectedAccount;


    private CustomBindView(Context context) {
        super(context);
        // Views are inflated and bound here, before create calls bindAccounts, because
        // refreshViews writes to them.
        initView(context);
    }

    public static CustomBindView create(Context context, Account account1, Account account2) {
        CustomBindView customBindView = new CustomBindView(context);
        customBindView.bindAccounts(account1, account2);
        return customBindView;
    }

    public interface AccountSelectListener {
        /**
         * @param isFirstSelected account1 选中时为 true
         */
        void onAccountSelected(boolean isFirstSelected);
    }

    public void setAccountSelectListener(AccountSelectListener accountSelectListener) {
        this.accountSelectListener = accountSelectListener;
    }


    @Nullable
    public Account getSelectAccount() {
        return selectedAccount;
    }


    public Account getUnSelectAccount() {
        // With no selection yet the null reference differs from firstAccount, so firstAccount is
        // returned.
        return selectedAccount ==firstAccount? secondAccount : firstAccount ;
    }

    private void updateSelection(boolean isFirstSelected) {
        selectedAccount = isFirstSelected ? firstAccount : secondAccount;
        viewAccount1.setSelected(isFirstSelected);
        // When isFirstSelected is true, card 1 hides its tip and card 2 shows its tip; false
        // mirrors this.
        tvErrorTips1.setVisibility(isFirstSelected ? View.GONE : VISIBLE);
        viewAccount2.setSelected(!isFirstSelected);
        tvErrorTips2.setVisibility(!isFirstSelected ? View.GONE : VISIBLE);
    }


    @OnClick({R2.id.view_account_1, R2.id.view_account_2})
    public void onClick(View view) {
        // Views are matched by identity, so a click from any other view changes nothing; state is
        // updated before the listener runs, so it can read getSelectAccount.
        if (view == viewAccount1) {
            updateSelection(true);
            if (accountSelectListener != null) {
                accountSelectListener.onAccountSelected(true);
            }
        } else if (view == viewAccount2) {
            updateSelection(false);
            if (accountSelectListener != null) {
                accountSelectListener.onAccountSelected(false);
            }
        }
    }


    private void bindAccounts(Account account1, Account account2) {
        this.firstAccount = account1;
        this.secondAccount = account2;

        // 更新UI
        refreshViews();
    }

    private void refreshViews() {
        tvAccount1.setText(firstAccount.getAccountTypeName());
        ImageLoader.load(firstAccount.getAvatar())
            .fadeIn(true)
            .into(ivAccout1);
        tvName1.setText(firstAccount.getAccountName());
        tvCoinNum1.setText(firstAccount.getAccountCoin());

        tvAccount2.setText(secondAccount.getAccountTypeName());
        ImageLoader.load(secondAccount.getAvatar())
            .fadeIn(true)
            .into(ivAccout2);
        tvName2.setText(secondAccount.getAccountName());
        tvCoinNum2.setText(secondAccount.getAccountCoin());
    }


    private void initView(Context context) {
        ResourceUtils.inflate(R.layout.login_layout_check_bind_view, this, true);
        // Binding must follow inflation, because it looks up the freshly added child ids.
        ButterKnife.bind(this);
        // Pads 20dp on the left and right and 24dp at the bottom, with none on top.
        setPadding(ResourceUtils.dpToPx(20.0F),0,ResourceUtils.dpToPx(20.0F),ResourceUtils.dpToPx(24.0F));
    }
}
