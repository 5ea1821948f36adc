/*
 * A modal loading dialog that is centred, sized to its content and cannot be cancelled. The
 * constructor builds it from the common progress layout with a white loading drawable. setMessage
 * changes the label and shows it, and setProgressDrawable swaps the progress image.
 */
package com.ralvadex.libcommon.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 通用加载提示窗口
 */

public class YCDialog extends Dialog {

	private TextView	messageText;
	private ProgressBar	progressBar;
	// 指定dialog的布局参数
	private static int	width	= -2;
	/**
	 * -2 is WRAP_CONTENT, so the window takes the size of its content.
	 */
	private static int	height	= -2;

	/**
	 * 默认构造函数
	 */
	public YCDialog(Context context) {
		super(context, R.style.common_progress_dialog);
		initView();
	}

	/*
	 * 初始化DIALOG布局文件及参数
	 */
	private void initView() {
		setContentView(R.layout.common_progress_dialog);
		// Neither back nor an outside touch closes it; it stays until it is dismissed in code.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		messageText = (TextView) findViewById(R.id.text_desc);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.common_dialog_loading_white));
	}

	/**
	 * 设置显示文字至LABEL上并显示窗口
	 */
	public void setMessage(String message) {
		// A null or empty message keeps the current label, but the dialog is shown either way.
		if (!TextUtils.isEmpty(message))
			messageText.setText(message);
		show();
	}

	/**
	 * 设置显示ProgressDrawable样式至Progress上
	 */
	public void setProgressDrawable(Drawable drawable) {
		progressBar.setProgressDrawable(drawable);
	}
}
