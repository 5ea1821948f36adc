/*
 * Requests the series list for a city and brand, delivers the results to the view and tracks the
 * Disposable. It also holds colour-blend settings and a listLoaded flag for callers.
 */
package carmodel.presenter;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.libcommon.tools.CommonUtils;

import io.reactivex.disposables.Disposable;

public class ImportSerialPresenter extends BasePresenter<RequestListener> {

	private HomeImportModel homeImportModel = HomeImportModel.getsInstance();

	/**
	 * 280 dp, converted to pixels once when the presenter is built.
	 */
	int heightPx = CommonUtils.dpToPx(280.0F);
	private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	int startColor = Color.WHITE;
	int endColor = Color.BLACK;
	public boolean listLoaded;

	public ImportSerialPresenter(RequestListener baseView) {
		super(baseView);
	}

	public void loadSerialList(String cpCityId, String cpBrandId) {
		Disposable disposable = homeImportModel.getSerialList(cpCityId, cpBrandId, mView);
		addDisposable(disposable);
	}

}
