/*
 * Screen for editing the user's surname and choosing one of two fixed salutation labels, saved
 * through a presenter. onCreate builds a title bar whose right-hand button calls save(). It
 * prefills both fields from LoginHelper and restricts input to letters and ideographs, at most
 * four characters. save() rejects an empty surname or opens a confirm dialog. Confirming passes
 * the surname and a numeric gender code to presenter.save. The presenter answers through the
 * contract callbacks, and on success the screen returns RESULT_OK to the activity that called
 * start.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import presenter.SurnameContract;
import presenter.SurnamePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.drarono.autofast.R;

import java.util.regex.Pattern;

public class SetSurnameActivity extends BasePersonalCenterActivity implements SurnameContract.View {

	@BindView(R.layout.carmodel_car_select_state_layout)
	EditText mEtSurname;
	@BindView(R.layout.carmodel_view_item_car_pick_style_flowlayout_item)
	TextView mTvGender;
	private SurnamePresenter presenter;

	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, SetSurnameActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_modify_surname);
		initTitleBar();
		initSurnameField();
		presenter = new SurnamePresenter(this);
	}

	private void initTitleBar() {
		titleStyle()
				.defaultStyle()
				.title("称呼")
				.rightText("保存")
				.setRightClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						save();
					}
				});
	}

	@OnClick(2131493416)
	public void selectGender(View view) {
		DialogBuilder.options().items(new DialogItem() {
			@Override
			public String text() {
				return "先生";
			}

			@Override
			public DialogClickListener clickListener() {
				return new DialogClickListener() {
					@Override
					public void onClick(Dialog dialog) {
						mTvGender.setText("先生");
						dialog.dismiss();
					}
				};
			}
		}, new DialogItem() {
			@Override
			public String text() {
				return "女士";
			}

			@Override
			public DialogClickListener clickListener() {
				return new DialogClickListener() {
					@Override
					public void onClick(Dialog dialog) {
						mTvGender.setText("女士");
						dialog.dismiss();
					}
				};
			}
		}).build(this).show();
	}

	private void initSurnameField() {
		String surname = LoginHelper.getSurname();
		// With no stored surname, both fields keep their layout text, so mTvGender shows whatever
		// the layout defines.
		if (!TextUtils.isEmpty(surname)) {
			mEtSurname.setText(surname);
			// A gender code of 1 shows the first label; any other value, 0 or otherwise, shows the
			// second.
			mTvGender.setText(LoginHelper.getGender() == 1 ? "先生" : "女士");
		}
		mEtSurname.setSelection(mEtSurname.getText().length());
		// Each inserted chunk must pass nameFilter before the length cap applies; with "Wang"
		// already entered, a fifth letter is cut off.
		mEtSurname.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(4)});
	}

	@Override
	public boolean isAlive() {
		return !isFinishing();
	}

	@Override
	public void showEmptyNameTip() {
		ToastUtils.show(com.ralvadex.personalcenter.R.string.personcenter_please_input_surname_tip);
	}

	@Override
	public void showConfirmDialog() {
		String dialogMsg = ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_login_do_you_confirm_save);
		DialogBuilder.alert()
				.title(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_login_change_surname))
				.message(dialogMsg).items(new DialogItem() {
			@Override
			public String text() {
				return ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_push_close_cancel_txt);
			}
		}, new DialogItem() {

			@Override
			public String text() {
				return ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_login_confirm_save);
			}

			@Override
			public DialogClickListener clickListener() {
				return new DialogClickListener() {
					@Override
					public void onClick(Dialog dialog) {
						// The gender code comes from the displayed text: the first label gives 1,
						// and anything else gives 0, including layout text the user never changed.
						presenter.save(mEtSurname.getText().toString(),
								mTvGender.getText().toString().equals("先生")?1:0);
						dialog.dismiss();
					}
				};
			}
		}).build(this).show();
	}

	@Override
	public void showLoading() {
		LoadingDialogs.show(this, ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_login_sending));
	}

	@Override
	public void hideLoading() {
		LoadingDialogs.dismiss(this);
	}

	@Override
	public void onSaveSuccess(String msg) {
		// A null or empty server message falls back to the default success string.
		ToastUtils.showText(TextUtils.isEmpty(msg)?
				ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_set_surname_success):msg);
		// RESULT_OK tells the caller of start that the surname was saved.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onSaveError() {
		ToastUtils.show(com.ralvadex.personalcenter.R.string.personcenter_set_surname_failed);
	}

	@Override
	public void onNetworkError() {
		ToastUtils.show(com.ralvadex.personalcenter.R.string.personcenter_login_error_net);
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showText(msg);
	}


	private InputFilter nameFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Each inserted chunk must consist only of Latin letters or ideographs U+4E00–U+9FA5.
			// Otherwise the whole chunk is dropped; for example, pasting "Li1" inserts nothing. A
			// deletion passes an empty source, which fails the match, but returning "" still lets
			// it delete.
			Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
			if (!pattern.matcher(source.toString()).matches()) {
				return "";
			}
			return null;
		}
	};

	private void save() {
		String name = mEtSurname.getText().toString();
		// Only an empty field is rejected here; nameFilter has already kept other characters out.
		if (TextUtils.isEmpty(name)) {
			showEmptyNameTip();
		} else {
			showConfirmDialog();
		}
	}
}
