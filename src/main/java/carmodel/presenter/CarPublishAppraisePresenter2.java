/*
 * Drives publishing a car review. validateAndPublish checks the ratings and the text length,
 * serialises the photo paths to JSON and logs a click; submitAppraise then picks the model's edit
 * call or add call. Image uploads and topic lookups go to the same model, and their Disposables
 * are tracked.
 */
package carmodel.presenter;

import android.content.Context;
import android.widget.EditText;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarPublishAppraiseModel;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class CarPublishAppraisePresenter2 extends BasePresenter<CarPublishAppraiseActivity> {

	private final CarPublishAppraiseModel publishModel;

	public CarPublishAppraisePresenter2(CarPublishAppraiseActivity baseView) {
		super(baseView);
		publishModel = new CarPublishAppraiseModel();
	}

	public void uploadImages(Context context, String phone, RequestListener method, List<LocalMedia> result) {
		Disposable disposable = publishModel.uploadImages(context, phone, method, result);
		addDisposable(disposable);
	}

	/**
	 * The form passes its review's topicId and daiTopicId, the car, the rating (2-10) and ADD_KOBEI or EDIT_KOBEI.
	 */
	public void submitAppraise(String importModel, RequestListener listener, int startRate, int sellRate, int logisticsRate, int serviceRate, String content, String photos, String source) {
		if (CarPublishAppraiseActivity.EDIT_KOBEI.equals(source)) {
			// The argument order here differs from this method's own: serviceRate comes before
			// sellRate. Only this edit call receives startRate and sellRate.
			publishModel.editKoBei(importModel, listener, startRate, serviceRate, sellRate, logisticsRate, photos, content);
		} else {
			// Any source other than EDIT_KOBEI, null included, takes the add path.
			publishModel.addKoBei(importModel, listener, logisticsRate, serviceRate, photos, content);
		}
	}

	// 话题列表
	public void loadTopicByCar(String carId, RequestListener listener, int source) {
		Disposable disposable = publishModel.topicGetByCar(carId, listener, source);
		addDisposable(disposable);
	}

	// 非空判断
	public void validateAndPublish(EditText appCheckNotes, String importModel, RequestListener listener, int startRate, int sellRate, int logisticsRate, int serviceRate, ArrayList<String> photos, String source) {
		// Nothing happens, not even a toast, when serviceRate is below 2 or logisticsRate is 0 or
		// less.
		if (serviceRate >= 2 && logisticsRate > 0) {
			String content = appCheckNotes.getText().toString().trim();
			// Trimmed text under 10 characters gets the 10-character toast. checkContentLength
			// then requires 30, so text of 15 characters passes this check but fails with the
			// 30-character toast.
			boolean validate = content.length() >= 10;
			if (!validate) {
				ToastUtils.showToast("至少输入10个字才可发布");
				return;
			}
			boolean canPublish = checkContentLength(appCheckNotes, logisticsRate, serviceRate);
			if (canPublish) {
				// With no photos, an empty string is sent. Otherwise the list is sent as JSON
				// array text, for example ["a.jpg"].
				String serializePhoto = "";
				if (!CollectionUtils.isEmpty(photos)) {// 图片
					Gson gson = new Gson();
					serializePhoto = gson.toJson(photos);
				}
				EventorUtils2.trackClick("koubeifabu");
				submitAppraise(importModel, listener, startRate, sellRate, logisticsRate, serviceRate, content, serializePhoto, source);
			}
		}
	}

	/**
	 * Repeats the rating check, so it returns false without a toast when the ratings are invalid.
	 * Otherwise it returns true only when the trimmed text has at least 30 characters, and shows a
	 * toast when it does not.
	 */
	public boolean checkContentLength(EditText appCheckNotes, int logisticsRate, int serviceRate) {
		boolean canPubish = false;
		if (serviceRate >= 2 && logisticsRate > 0) {
			String content = appCheckNotes.getText().toString().trim();
			boolean validate = content.length() >= 30;
			if (!validate) {
				ToastUtils.showToast("至少输入30个字才可发布");
			} else {
				canPubish = true;
			}
		}
		return canPubish;
	}
}
