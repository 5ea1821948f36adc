/*
 * Offers two selectable car slots and a start button, and hands all loading, selection and
 * comparison handling to CarImageComparePresenter. Each slot opens CarSelectorActivity with its
 * own request code, and onActivityResult passes the result on unchanged, so the presenter alone
 * tells the slots apart. Successful requests go to the presenter's onImageResult with their tag,
 * while start and failure callbacks take no action. The first load runs once the view exists;
 * dataInitialized then lets onReSelected ask the presenter to refresh its state.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarImageComparePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;

public class CarImageCompareFragment extends BaseCarModelFragment
		implements View.OnClickListener, CarCompareModel.DataObservable {

	public static final String TAG = "CarImageCompareFragment";
	/**
	 * Tags the presenter's requests report back with; onRequestStart and onRequestFail list them
	 * but do nothing, and onRequestSuccess passes every tag through.
	 */
	public static final String TAG_GET_ALL_IMAGE = "S_TAG_GET_ALL_IMAGE";
	public static final String TAG_GET_SECOND_IMAGE = "S_TAG_GET_SECOND_IMAGE";
	public static final String TAG_GET_FIRST_IMAGE = "S_TAG_GET_FIRST_IMAGE";
	@BindView(R2.id.first_image_change)
	public TextView mFirstChange;
	@BindView(R2.id.first_empty)
	public RelativeLayout mFirstEmpty;
	@BindView(R2.id.first_image_content)
	public RelativeLayout mFirstImageContent;
	@BindView(2131494252)
	public TextView mFirstCarInfo;
	@BindView(R2.id.second_image_change)
	public TextView mSecondChange;
	@BindView(R2.id.second_empty)
	public RelativeLayout mSecondEmpty;
	@BindView(R2.id.second_image_content)
	public RelativeLayout mSecondImageContent;
	@BindView(2131494740)
	public TextView mSecondCarInfo;
	@BindView(R2.id.car_start_image_compare)
	public TextView mStartImageCompare;
	@BindView(R2.id.first_car_image)
	public ImageView mFirstImage;
	@BindView(R2.id.second_car_image)
	public ImageView mSecondImage;
	@BindView(2131494254)
	public FrameLayout mFirstContent;
	@BindView(R2.id.first_no_image)
	public TextView mFirstNoImage;
	@BindView(R2.id.second_no_image)
	public TextView mSecondNoImage;

	/**
	 * getPresenter and newPresenter each build a new presenter bound to this fragment.
	 */
	@Override
	public Object getPresenter() {
		return createPresenter();
	}

	private Unbinder unbinder;
	private View rootView;

	public CarImageCompareFragment() {
		setPtitle("tupianduibirukouye");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.carmodel_fragment_image_compare, container, false);
		// Fills every @BindView field before onViewCreated attaches the click listeners to them.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);
		bindClickListeners();
		loadInitialData();
	}

	/**
	 * Stays false until the first load has been requested, so onReSelected never refreshes before
	 * any data was asked for.
	 */
	private boolean dataInitialized = false;

	private void loadInitialData() {
		Log.d("onHiddenChangedTest", "initData:");
		((CarImageComparePresenter) presenter).loadCompareImages();
		dataInitialized = true;
	}

	/**
	 * Each slot has three click targets, its empty placeholder, its change button and its image
	 * area, and all of them go to onClick.
	 */
	private void bindClickListeners() {
		mFirstEmpty.setOnClickListener(this);
		mSecondEmpty.setOnClickListener(this);
		mFirstChange.setOnClickListener(this);
		mSecondChange.setOnClickListener(this);
		mFirstImageContent.setOnClickListener(this);
		mSecondImageContent.setOnClickListener(this);
		mStartImageCompare.setOnClickListener(this);
	}

	@Override
	public BasePresenter newPresenter() {
		return createPresenter();
	}

	public CarImageComparePresenter createPresenter() {
		return new CarImageComparePresenter(this);
	}

	@Override
	public void onRequestStart(String tag) {
		switch (tag) {
			case TAG_GET_FIRST_IMAGE:
			case TAG_GET_SECOND_IMAGE:
			case TAG_GET_ALL_IMAGE:
				break;
		}
	}

	@Override
	public void onRequestSuccess(String tag, Object responseObj) {
		((CarImageComparePresenter) presenter).onImageResult(tag, responseObj);
	}

	@Override
	public void onRequestFail(String tag, Throwable o) {
		switch (tag) {
			case TAG_GET_FIRST_IMAGE:
			case TAG_GET_SECOND_IMAGE:
			case TAG_GET_ALL_IMAGE:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void notifyDataChange() {

	}

	@Override
	public void notifyItemDataAdd(CarSummary car) {

	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// All three targets of the first slot use REQUEST_CODE_FIRST, and those of the second slot
		// use REQUEST_CODE_SECOND, which is how the presenter knows which slot a pick belongs to.
		// Only a tap on the empty placeholder is tracked as adding a car.
		if (i == R.id.first_empty || i == R.id.first_image_change || i == R.id.first_image_content) {
			if(v.getId() == R.id.first_empty){
				EventorUtils2.trackClick("tianjiacar");
			}
			// TAG tells the selector where the request came from, and
			// CarCompareActivity.PARAMS_KEY names the extra the result comes back under.
			startActivityForResult(
					CarSelectorActivity.createIntent(getContext(), CarImageCompareFragment.TAG, CarCompareActivity.PARAMS_KEY, 3, 7, 2),
					CarImageComparePresenter.REQUEST_CODE_FIRST);
		} else if (i == R.id.second_empty || i == R.id.second_image_change || i == R.id.second_image_content) {
			if(v.getId() == R.id.second_empty){
				EventorUtils2.trackClick("tianjiacar");
			}
			startActivityForResult(
					CarSelectorActivity.createIntent(getContext(), CarImageCompareFragment.TAG, CarCompareActivity.PARAMS_KEY, 3, 7, 2),
					CarImageComparePresenter.REQUEST_CODE_SECOND);
		} else if (i == R.id.car_start_image_compare) {
			((CarImageComparePresenter) presenter).openCompare();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checking the request code and result code is left entirely to the presenter.
		super.onActivityResult(requestCode, resultCode, data);
		((CarImageComparePresenter) presenter).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onReSelected() {
		super.onReSelected();
		// Re-selecting this screen refreshes the comparison state, but only after the first load
		// has been requested.
		if (dataInitialized) {
			((CarImageComparePresenter) presenter).refreshCompareState();
		}
	}
}
