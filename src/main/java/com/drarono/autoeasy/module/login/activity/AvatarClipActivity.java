/*
 * Lets the user crop an image into an avatar and returns the saved crop's file path to the caller.
 * A static starter puts an album item and an image string into the intent. onCreate picks a layout
 * and wires the buttons; initData then measures the screen and status bar, positions the hint text
 * and resolves the image path. A background task decodes the image, down-sampling it when both
 * sides reach the target size, and shows it through the image loader or directly. The finish
 * button takes the crop from the view, writes it as a JPEG and sets RESULT_OK with the path under
 * RESULT_KEY.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.FileUtils2;
import carmodel.presenter.AccountManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;
import com.ralvadex.personalcenter.model.AlbumItem;
import com.drarono.autoeasy.module.login.widget.ClipImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class AvatarClipActivity extends BaseActivity{
	/**
	 * Intent extra keys: the image string and the serialized album item go in, and the saved file
	 * path comes back.
	 */
	public static final String URI_KEY = "user_headimg_clip_data_uri";
	public static final String MODEL_KEY = "user_headimg_clip_data_model";
	public static final String RESULT_KEY = "USER_HEADIMG_CLIP_DATA_RESULT";
	public static final String TAG = AvatarClipActivity.class.getSimpleName();

	/**
	 * sourceBitmap keeps the decoded image once shown; clippedBitmap keeps the last crop taken
	 * from the view.
	 */
	private Bitmap sourceBitmap = null;
	private Bitmap clippedBitmap;

	private ClipImageView clipImageView;
    private AccountManager.ImageLoader imageLoader;
	private TextView tipsView;
	private String imagePath, imageUri;
	private int screenWidth,screenHeight;
	/**
	 * Decode targets; initData overwrites them with the screen width and the screen height minus
	 * the status bar before decoding starts.
	 */
	private int targetWidth = 480;
	private int targetHeight = 800;
	/**
	 * Set by the decode task; showImage uses it to choose between loading the file by path through
	 * the image loader and setting the decoded bitmap directly. isLargeImage is passed on to the
	 * loader.
	 */
	private boolean isSampled = false;
	private int statusBarHeight;
	private boolean isLargeImage = false;
	private AlbumItem albumItem;

	/**
	 * Both starters put the same two extras; initData uses the album item's path when the item is
	 * non-null and falls back to imageUri otherwise.
	 */
	public static void startFromActivity(Activity activity, AlbumItem albumItem, String imageUri, int requestCode) {
		final Intent intent = new Intent(activity, AvatarClipActivity.class);
		intent.putExtra(MODEL_KEY, albumItem);
		intent.putExtra(URI_KEY, imageUri);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as startFromActivity, but the request is made through the fragment.
	 */
	public static void startFromFragment(Fragment fragment, AlbumItem albumItem, String imageUri, int requestCode) {
		final Intent intent = new Intent(fragment.getActivity(), AvatarClipActivity.class);
		intent.putExtra(MODEL_KEY, albumItem);
		intent.putExtra(URI_KEY, imageUri);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Two specific device models get their own layout and all others use the default; both
		// layouts must contain the ids that isAttached looks up.
		if (TextUtils.equals(Build.MODEL, "MI 2S") || TextUtils.equals(Build.MODEL, "MI 1S")) {
			setContentView(R.layout.activity_login_avatar_clip_mi2s);
		} else {
			setContentView(R.layout.activity_login_avatar_clip);
		}
		// Order matters: isAttached finds tipsView and clipImageView, which initData then uses.
		isAttached();
		initData();
	}

	/**
	 * Cancel closes without setting a result; finish crops and saves. The image loader comes from
	 * the account manager singleton.
	 */
	private void isAttached() {
		imageLoader = AccountManager.getInstance().getImageLoader();
		View tv_cancel = findViewById(R.id.tv_cancel);
		View tv_finish = findViewById(R.id.tv_finish);

		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // imagePath is empty when initData resolved no image; in that case nothing is
                // cropped.
                if (!TextUtils.isEmpty(imagePath)) {
					clippedBitmap = clipImageView.getClippedBitmap();
					if (clippedBitmap != null) {
						saveBitmap(clippedBitmap);
					} else {
						showToastStringRes(R.string.login_no_image);
					}
				} else {
					showToastStringRes(R.string.login_no_image);
				}

			}
		});
		clipImageView = (ClipImageView) findViewById(R.id.photo_edit_Image);
		tipsView = (TextView) findViewById(R.id.tishi_tv);
	}

	private void initData() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// 获取状态栏高度
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			Rect rect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			statusBarHeight = rect.top;
		} else {
			// The internal dimension id is read by reflection and resolved to pixels; if any step
			// throws, statusBarHeight stays 0.
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(o).toString());
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				Log.e("fail", "get status bar height fail");
				e.printStackTrace();
			}
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top margin is half the height left under the status bar and a 48dp bar, plus half
		// the screen width, plus 15dp. Example: 1080x1920 at density 3 with a 72px status bar
		// gives (1920 - 72 - 144)/2 + 540 + 45 = 852 + 585 = 1437 px.
		lp.setMargins(0, (screenHeight - statusBarHeight -dpToPx(48))/2 + screenWidth / 2 + dpToPx(15), 0, 0);
		tipsView.setLayoutParams(lp);
		targetWidth = screenWidth;
		targetHeight = screenHeight - statusBarHeight;

		albumItem =  (AlbumItem) getIntent().getSerializableExtra(MODEL_KEY);
		imageUri = getIntent().getStringExtra(URI_KEY);
		if (albumItem != null) {
			// The album item's path is a URI string, which is converted to a file path.
			imagePath = FileUtils2.getPathFromUri(Uri.parse(albumItem.getPath()));
		} else {
			imagePath = imageUri;
		}

		if (!TextUtils.isEmpty(imagePath)) {
			// Decoding runs off the main thread, and the bitmap comes back through onPostExecute
			// into showImage.
			new DecodeBitmapTask().execute(imagePath);
		}else {
			showToastStringRes(R.string.login_no_image);
		}
	}

	@Override
	protected void onDestroy() {
		// Only drops the references; the bitmaps are not recycled here.
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap = null;
		}
		if (clippedBitmap != null) {
			clippedBitmap = null;
		}
		super.onDestroy();
	}

	/**
	 * Saves when external storage is mounted; otherwise it saves only if FileUtils2 reports enough
	 * space, and shows a toast if not.
	 */
	private void saveBitmap(Bitmap bitmap) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {// 判断SD
			saveBitmapToFile(bitmap);
		} else if (FileUtils2.hasEnoughSpace()){
			saveBitmapToFile(bitmap);
		} else{
			showToastStringRes(R.string.login_no_space);
		}
	}

	/**
	 * For example, 48dp at density 3 gives 144 px, truncated toward zero.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 图片压缩，并保存到文件
	 * 
	 */
	private void saveBitmapToFile(Bitmap bitmap) {
		FileOutputStream fOut = null;
		File path = null;
		try {
			// The file name is fixed, so each save replaces the previous crop. An existing file is
			// deleted first, and a failure to delete it or to create the directory raises an
			// IOException that is caught below.
			String dir_path = FileUtils2.getStorageDir(this) + File.separator + "picture/";
			path = new File(dir_path + "head_icon_clip"+ ".jpg");

			File dir = path.getParentFile();
			if(!dir.exists() && !dir.mkdirs()) {
				throw new IOException("Unable to create file");
			}
			if (path.exists() && !path.delete()) {
				throw new IOException("Unable to delete file");
			}
			fOut = new FileOutputStream(path);
			// Quality 100. Success is judged below only by whether the file exists.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		} catch (Exception e) {
			e.printStackTrace();
			showToastStringRes(R.string.login_save_file_error);
		} finally {
			// The stream is flushed and closed whether or not compress threw.
			if (fOut != null) {
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// When the file exists, its absolute path is returned under RESULT_KEY and the screen
		// closes; otherwise the user sees an error toast.
		if (path != null && path.exists()) {
			String strFileName = path.getAbsolutePath();
			if (!TextUtils.isEmpty(strFileName)) {
				Intent it = new Intent();
				it.putExtra(RESULT_KEY, strFileName);
				setResult(RESULT_OK, it);
				finish();
			}
		} else {
			showToastStringRes(R.string.login_save_file_error);
		}
	}

	/**
	 * Decodes the path passed to execute on a background thread and hands the bitmap to showImage
	 * on the main thread; a null bitmap means decoding failed.
	 */
	private class DecodeBitmapTask extends AsyncTask<String, Integer, Bitmap> {

		@Override
		protected void onPreExecute() {
			DialogHelper.showToast((Context) AvatarClipActivity.this, getString(R.string.login_loading));
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return decodeBitmap(params);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			showImage(result);
		}

		/**
		 * Reads the dimensions first, then either down-samples (when both sides are at least the
		 * target) or decodes fully and scales. Example: a 4000x3000 image with targets 1080x1848
		 * gives 4000/1080 = 3 and 3000/1848 = 1. The smaller factor, 1, is used, so both sides
		 * stay at or above the target.
		 */
		protected Bitmap decodeBitmap(String... params) {
			Bitmap bitmap = null;
			try {
				String path = params[0];
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// With inJustDecodeBounds set, no pixels are allocated. outWidth and outHeight are
				// -1 if the file can't be read, which sends the path to the scaled branch.
				BitmapFactory.decodeFile(path, options);
				// 读取图片的长宽高
				int width = options.outWidth;
				int height = options.outHeight;
				// 计算inSampleSize
				if (width >= targetWidth && height >= targetHeight) {
					int widthSampleSize = width / targetWidth;
					int heightSampleSize = height / targetHeight;
					int sampleSize = widthSampleSize < heightSampleSize ? widthSampleSize
							: heightSampleSize;
					bitmap = decodeSampledBitmap(path, sampleSize);
					// The image is counted as large when its pixel count exceeds the screen width
					// times the full screen height.
					isSampled = true;
					//根据屏幕分辨率判断是否为大图
					isLargeImage = width * height > targetWidth * screenHeight;
				}else {
					bitmap = decodeScaledBitmap(path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		/**
		 * When sampled, the view is filled by the image loader from the file URI; the decoded
		 * bitmap is only kept in sourceBitmap.
		 */
		protected void showImage(Bitmap bitmap) {
			DialogHelper.hideLoading(AvatarClipActivity.this);
			if (bitmap != null) {
				sourceBitmap = bitmap;//保存原始Bitmap
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				try {
                    if (isSampled) {
						imageLoader.loadWithFlag("file://" + imagePath, clipImageView, isLargeImage);
                    }else {
						clipImageView.setImageBitmap(bitmap);
                    }
				} catch (Exception ex) {
					ex.printStackTrace();
					showToastStringRes(R.string.login_lode_failed);
				}
			} else {
				showToastStringRes(R.string.login_lode_failed);
			}
		}

		/**
		 * Starts at sampleSize (at least 1) and raises it by one after each OutOfMemoryError until
		 * a decode succeeds. A null decode or any other exception ends the loop and returns null.
		 */
		private Bitmap decodeSampledBitmap(String path, int sampleSize) {
			Bitmap bitmap = null;
			if(sampleSize < 1){
				sampleSize = 1;
			}
			while (bitmap == null) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize;
					bitmap = BitmapFactory.decodeFile(path, options);
					if (bitmap == null) {
						break;
					}
				} catch (OutOfMemoryError ex) {
					sampleSize++;
				}catch (Exception ex) {
					ex.printStackTrace();
					break;
				}
			}
			return bitmap;
		}

		/**
		 * Decodes the full image and scales it so the shorter side equals screenWidth, keeping the
		 * aspect ratio. Example: 600x400 with screenWidth 1080 is landscape, so xScale =
		 * (1080*600/400)/600 = 2.7 and yScale = 1080/400 = 2.7, giving 1620x1080.
		 */
		private Bitmap decodeScaledBitmap(String path) {
			Bitmap scaledBitmap = null;
			try {
				Bitmap result = BitmapFactory.decodeFile(path);
				// An unreadable file yields null, which showImage reports as a load failure.
				if (result == null) {
					scaledBitmap = null;
					isLargeImage = false;

				}else {
					float sourceWidth = result.getWidth();
					float sourceHeight = result.getHeight();
					isSampled = sourceWidth >= targetWidth && sourceHeight >= targetWidth;
					float xScale = 1f;
					float yScale = 1f;
					if (sourceWidth > sourceHeight) {
						xScale = (screenWidth * sourceWidth / sourceHeight) / sourceWidth;
						yScale = screenWidth / sourceHeight;
					} else {
						xScale = screenWidth / sourceWidth;
						yScale = (screenWidth * sourceHeight / sourceWidth) / sourceHeight;
					}
					Matrix matrix = new Matrix();
					matrix.postScale(xScale, yScale);
					scaledBitmap = Bitmap.createBitmap(result, 0, 0, (int) sourceWidth, (int) sourceHeight, matrix, true);
					if (!result.isRecycled()) {
					}
				}

			} catch (Exception e) {
                e.printStackTrace();
				isLargeImage = false;
				scaledBitmap = null;
			}
			return scaledBitmap;
		}
	}
}
