/*
 * Shows the signed-in user's favourite car series as a paged list inside a pull-to-refresh layout,
 * with an add button in the list header, an empty-state view and delete and clear actions. Every
 * network action goes through CarFavoritePresenter, which reports back through onRequestStart,
 * onRequestSuccess and onRequestFail, keyed by the TAG_ constants. Each tag then decides whether
 * to reload page one, append rows or show a toast. pageIndex and pageSize are shared by
 * loadFirstPage and loadMore. Adding a car goes out to CarSelectorActivity, comes back through
 * onActivityResult as JSON parsed into a Serial, and ends in addCar.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarFavoritePresenter;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarFavoriteAdapter;
import com.ralvadex.carmodel.bean.CarFavoriteBean;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.LoginHelper;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;

import java.util.List;

public class CarFavoriteFragment extends BaseCarModelFragment implements
		View.OnClickListener, CarFavoriteAdapter.FavoriteListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

	/**
	 * Request code for the car selector; onActivityResult only handles a picked series when the
	 * code matches this one.
	 */
	public static final int REQUEST_SELECT_CAR = 10001;
	/**
	 * The switch statements in the three request callbacks branch on these exact strings, so every
	 * tag must stay distinct.
	 */
	public static final String TAG_GET_FAVORITE_LIST = "S_TAG_GET_CAR_FAVORITE_LIST";
	public static final String TAG_ADD_FAVORITE = "S_TAG_ADD_CAR_FAVORITE_LIST";
	public static final String TAG_GET_FAVORITE_LIST_MORE = "S_TAG_GET_CAR_FAVORITE_LIST_MORE";
	public static final String TAG_DELETE_FAVORITE = "S_TAG_DELETE_CAR_FAVORITE_LIST";
	public static final String TAG_CLEAR_FAVORITE = "S_TAG_CLEAR_CAR_FAVORITE_LIST";
	/**
	 * Equal to Activity.RESULT_OK; onActivityResult ignores any other result code, such as a
	 * cancelled selector.
	 */
	public static final int RESULT_OK_CODE = -1;

	/**
	 * Wraps the adapter so the header row sits above the favourites; onCountChanged notifies this
	 * wrapper rather than the inner adapter, so header and rows redraw together.
	 */
	public HeaderAndFooterWrapper headerFooterWrapper;
	@BindView(R2.id.carmodel_recycler_view)
	public RecyclerView mRecyclerView;
	@BindView(R2.id.carmodel_favorite_bpr)
	public BPRefreshLayout mBPRefreshLayout;

	private CarFavoriteAdapter adapter;
	/**
	 * Optional outside observer that receives the item count on each onCountChanged; when it is
	 * null, no one is told.
	 */
	private SizeChangeListener sizeChangeListener;
	/**
	 * Full-page loading, error and success overlay, created over mainContent in onViewCreated.
	 */
	private Loading loading;
	private FrameLayout mainContent;

	private Unbinder unbinder;

	@Override
	public Object getPresenter() {
		return createPresenter();
	}

	public static CarFavoriteFragment newInstance() {
		return new CarFavoriteFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.carmodel_fragment_car_favorite, container, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Fills mRecyclerView and mBPRefreshLayout; this must happen here, because onViewCreated
		// then dereferences both in initViews, and onDestroyView releases them through unbinder.
		unbinder = ButterKnife.bind(this, view);
		favoriteView = (RelativeLayout) view.findViewById(R.id.favorite_view);
		mainContent = (FrameLayout) view.findViewById(R.id.main_content);
		emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
		//空状态时添加车型
		emptyAddCarView = (TextView) view.findViewById(R.id.tv_empty_add_car);
		manageCarView = (LinearLayout) view.findViewById(R.id.manageCar);
		clearCarView = (TextView) view.findViewById(R.id.tv_clearCar);
		deleteCarView = (TextView) view.findViewById(R.id.tv_deleteCar);
		return view;
	}

	public RelativeLayout favoriteView;
	public LinearLayout emptyView;
	private TextView emptyAddCarView;
	/**
	 * 管理车型
	 */
	public LinearLayout manageCarView;
	TextView deleteCarView;
	TextView clearCarView;
	private TextView addCarView;
	private Activity activity;
	//是否显示loading页面,显示后改为false
	private boolean showLoading = true;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity = getActivity();
		// The overlay's reload action calls back into reload() on this fragment.
		loading = Loading.create(activity, mainContent);
		loading.setReloadListener(this);

		initViews();
		// Only a logged-in user has a list to fetch. Otherwise the presenter shows the empty view,
		// and showLoading is cleared so that a later refresh never shows the full-page loading
		// state.
		if (isLoggedIn()) {
			showLoading = true;
			loadFirstPage();
		} else {
			((CarFavoritePresenter) presenter).showEmptyView();
			showLoading = false;
		}
	}

	public boolean isLoggedIn() {
		return LoginHelper.checkLoggedIn(activity);
	}

	private void initViews() {
		mBPRefreshLayout.initRefreshViews();
		mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
		// Loading more is switched off both automatically and by gesture, so onLoadmore and
		// TAG_GET_FAVORITE_LIST_MORE are reached only if these flags change.
		mBPRefreshLayout.setEnableAutoLoadmore(false);
		mBPRefreshLayout.setEnableLoadmore(false); // 不需要加载更多
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new CarFavoriteAdapter(activity);
		adapter.setFavoriteListener(this);
		headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
		// getHeaderView also assigns addCarView, so it must run before addCarView gets its click
		// listener below, or that call would hit null.
		headerFooterWrapper.addHeaderView(getHeaderView());
		mRecyclerView.setAdapter(headerFooterWrapper);

		addCarView.setOnClickListener(this);
		emptyAddCarView.setOnClickListener(this);
		deleteCarView.setOnClickListener(this);
		clearCarView.setOnClickListener(this);
	}

	/**
	 * Inflates the header once and caches it in headerView, so repeated calls return the same view
	 * instead of inflating a second copy.
	 */
	public View getHeaderView() {
		if (headerView == null) {
			headerView = LayoutInflater.from(activity).inflate(R.layout.carmodel_view_favourite_header, mRecyclerView, false);
			//添加车型
			addCarView = (TextView) headerView.findViewById(R.id.tv_addCar);
		}
		return headerView;
	}

	private View headerView;

	/**
	 * autoRefresh fires onRefresh, which reloads page one; when logged out, nothing happens.
	 */
	private void refreshIfLoggedIn() {
		if (isLoggedIn()) {
			mBPRefreshLayout.autoRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * reloadData calls this with the same flag.
	 */
	public void loadData(boolean isRefresh) {
		((CarFavoritePresenter) presenter).setLoadingState(isRefresh);
	}

	/**
	 * 添加车型
	 */
	public void addCar(String serialId) {
		// Caps the favourites at 40. With 40 or more items in the adapter, only a toast is shown
		// and no request is sent; while adapter is still null, the request goes ahead.
		if (adapter != null && adapter.getItemCount() >= 40) {
			ToastUtils.show("无法添加该车型,收藏夹最多添加40个");
		} else {
			((CarFavoritePresenter) presenter).addFavorite(TAG_ADD_FAVORITE, serialId, this);
		}
	}

	/**
	 * 清空或删除车型
	 */
	public void performCarAction(int id, boolean isChoiceAll) {
		((CarFavoritePresenter) presenter).setAllChecked(id, isChoiceAll);
	}

	@Override
	public void onRequestStart(String tag) {
		switch (tag) {
			case TAG_GET_FAVORITE_LIST:
				// The full-page loading state is shown at most once; after that, the refresh
				// layout's own animation is the only progress shown.
				if (showLoading) {
					loading.show(Loading.Status.START);
					showLoading = false;
				}
				break;
			case TAG_GET_FAVORITE_LIST_MORE:

				break;
			case TAG_ADD_FAVORITE:

				break;
			case TAG_DELETE_FAVORITE:

				break;
			case TAG_CLEAR_FAVORITE:

				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestSuccess(String tag, Object responseObj) {
		switch (tag) {
			case TAG_GET_FAVORITE_LIST:
				loading.show(Loading.Status.SUCCESS);
				mBPRefreshLayout.finishRefresh();
				Log.e("rain", tag + "onRequestSuccess response is " + responseObj);
				// A list of 0 items shows the empty view and leaves pageIndex at 1. A list of 20
				// items moves pageIndex to 2, so the next loadMore asks for page 2. In both cases
				// appendBeans with true replaces the rows.
				if (responseObj instanceof CarFavoriteGroupBean) {
					List<CarFavoriteBean> list = ((CarFavoriteGroupBean) responseObj).list;
					Log.e("rain", "group size is " + (list == null ? 0 : list.size()));
					if (list != null) {
						//没有更多了
						if (list.size() == 0) {
							((CarFavoritePresenter) presenter).showEmptyView();
						} else {
							pageIndex++;
						}
					}
					//如果是刷新的话,将数据全部清空,用现在的数据全部替换
					adapter.appendBeans(list, true);
				}
				break;
			case TAG_GET_FAVORITE_LIST_MORE:
				mBPRefreshLayout.finishLoadmore();
				// Non-empty pages are appended (false keeps the existing rows) and advance
				// pageIndex, e.g. from 2 to 3 after page 2 arrives. An empty page only shows a
				// toast that nothing more exists.
				List<CarFavoriteBean> moreList = ((CarFavoriteGroupBean) responseObj).list;
				if (moreList != null) {
					if (moreList.size() > 0) {
						pageIndex++;
						adapter.appendBeans(moreList, false);
					} else {
						ToastUtils.show("已无更多");
					}
				}
				break;
			// After an add or a delete, the whole list is fetched again from page one instead of
			// being patched locally; a clear goes through refreshIfLoggedIn instead.
			case TAG_ADD_FAVORITE:
				loadFirstPage();
				break;
			case TAG_DELETE_FAVORITE:
				ToastUtils.show("删除成功");
				loadFirstPage();
				break;
			case TAG_CLEAR_FAVORITE:
				ToastUtils.show("清空成功");
				refreshIfLoggedIn();
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestFail(String tag, Throwable e) {
		switch (tag) {
			// The error overlay appears only when the adapter holds no rows. A failed refresh over
			// an existing list keeps the rows and just stops the refresh animation.
			case TAG_GET_FAVORITE_LIST:
				//首次拉取时页面为空
				if (adapter.getBeans().size() <= 0) {
					loading.show(Loading.Status.ERROR);
				}
				//刷新失败后需要关闭动画
				finishRefreshIfNeeded();
				break;
			case TAG_GET_FAVORITE_LIST_MORE:
				ToastUtils.show("已无更多");
				// A failed load-more shows the same toast as an exhausted list.
				finishLoadMoreIfNeeded();
				break;
			case TAG_ADD_FAVORITE:
				ToastUtils.show("添加失败");
				break;
			case TAG_DELETE_FAVORITE:
				ToastUtils.show("删除失败");
				break;
			case TAG_CLEAR_FAVORITE:
				ToastUtils.show("清空失败");
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// The header's add button and the empty-state add button take the same path.
		if (i == R.id.tv_addCar || i == R.id.tv_empty_add_car) {
			if (isLoggedIn()) {
				// The selector returns its pick under the key "extra_car_collect_counts", which is
				// the key onActivityResult reads back.
				startActivityForResult(
						CarSelectorActivity.createIntent(activity, "", "extra_car_collect_counts", 2, 7, 1),
						REQUEST_SELECT_CAR);
			} else {
				// When logged out, a login dialog is shown. Only a non-null result, with the login
				// service present and the user now logged in, refreshes the list; errors from the
				// dialog are ignored.
				if (LoginHelper.getLoginService(activity) != null) {
					Observable<Intent> observable = CarModuleRouter.showGoLoginDialogForResult(activity);
					if (observable != null) {
						observable.subscribe(new ResultObserver<Object>() {
							@Override
							public void handleSuccess(Object successResult) {
								if (successResult != null && LoginHelper.getLoginService(CarFavoriteFragment.this.activity) != null && CarModuleRouter.isLoggedIn()) {
									mBPRefreshLayout.autoRefresh();
								}
							}

							@Override
							public void handleError(Throwable error) {
							}
						});
					}
				} else {
					ToastUtils.show("获取不到LoginService");
				}
			}
		} else if (i == R.id.tv_clearCar) {
			// Clearing passes true and deleting passes false, together with the clicked view id,
			// to the presenter's setAllChecked.
			performCarAction(v.getId(), true);
		} else if (i == R.id.tv_deleteCar) { //删除
			EventorUtils2.trackClick("shanchu");
			performCarAction(v.getId(), false);
		}
	}

	@Override
	public void onDelete(int i) {

	}

	/**
	 * The adapter supplies the ids to delete; the result comes back under TAG_DELETE_FAVORITE,
	 * which then reloads page one.
	 */
	@Override
	public void onDeleteSerialIds(String id) {
		((CarFavoritePresenter) presenter).deleteFavorite(TAG_DELETE_FAVORITE, id, this);
	}

	@Override
	public void onClearAll() {
		((CarFavoritePresenter) presenter).clearFavorites(TAG_CLEAR_FAVORITE, this);
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onCountChanged(int size) {
		// The presenter updates the empty state first, then the wrapper is redrawn, then the size
		// is forwarded to any listener.
		Log.e("rain", "onSizeChanged size " + size);
		((CarFavoritePresenter) presenter).updateEmptyState(size);
		headerFooterWrapper.notifyDataSetChanged();
		if (sizeChangeListener != null) {
			sizeChangeListener.onSizeChanged(size);
		}
	}

	/**
	 * newPresenter and getPresenter each build a new CarFavoritePresenter bound to this fragment.
	 */
	@Override
	public BasePresenter newPresenter() {
		return createPresenter();
	}

	public CarFavoritePresenter createPresenter() {
		return new CarFavoritePresenter(this);
	}


	public CarFavoriteAdapter getAdapter() {
		return adapter;
	}

	//第一页
	private int pageIndex = 1;
	//默认每一页20条数据
	private int pageSize = 20;

	/**
	 * Pull-to-refresh always starts again from page one.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		loadFirstPage();
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		loadMore();
	}

	/**
	 * Asks for the page at pageIndex, which the last non-empty response has already advanced.
	 */
	private void loadMore() {
		((CarFavoritePresenter) presenter)
				.loadFavoriteList(TAG_GET_FAVORITE_LIST_MORE, pageIndex, pageSize, this);
	}

	//重新加载第一页
	private void loadFirstPage() {
		// Reset before the request, so a non-empty first page moves pageIndex to exactly 2.
		pageIndex = 1;
		((CarFavoritePresenter) presenter)
				.loadFavoriteList(TAG_GET_FAVORITE_LIST, pageIndex, pageSize, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views once the view is gone, while the fragment instance may live on.
		unbinder.unbind();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK_CODE) {
			switch (requestCode) {
				//添加车型
				case REQUEST_SELECT_CAR:
					// Holds a Serial as JSON. When the string is empty or serialId is empty,
					// nothing is added.
					String carDetail = data.getStringExtra("extra_car_collect_counts");
					if (!TextUtils.isEmpty(carDetail)) {
						Serial carInfoBean = GsonProvider.getGson().fromJson(carDetail, Serial.class);
						if (carInfoBean != null && !TextUtils.isEmpty(carInfoBean.serialId)) {
							addCar(carInfoBean.serialId);
						}
					}
					break;
			}
		}
	}

	public void reloadData(boolean isRefresh) {
		loadData(isRefresh);
	}

	private void finishRefreshIfNeeded() {
		// After unbind sets mBPRefreshLayout to null, a late request callback would otherwise
		// crash here.
		if (mBPRefreshLayout != null) {
			mBPRefreshLayout.finishRefresh();
		}
	}

	private void finishLoadMoreIfNeeded() {
		if (mBPRefreshLayout != null) {
			mBPRefreshLayout.finishLoadmore();
		}
	}

	public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
		this.sizeChangeListener = sizeChangeListener;
	}

	@Override
	public void reload(Loading.Status status) {
		mBPRefreshLayout.autoRefresh();
	}


	/**
	 * Receives the adapter's item count each time it changes, through onCountChanged.
	 */
	public interface SizeChangeListener {
		void onSizeChanged(int size);
	}
}
