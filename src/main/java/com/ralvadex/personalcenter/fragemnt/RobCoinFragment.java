/*
 * Shows the welfare and coin page: a pull-to-refresh list of welfare centers topped by a sign-in
 * header, driven by a RobCoinPresenter that calls back through the PersonCenterView methods.
 * onCreateView binds views, registers for bus events, then builds the presenter, the list and the
 * header in that order. Every onResume and every reload goes through loadData, which shows a
 * loading overlay only while the list is empty, then asks the presenter to refresh or load more.
 * Sign results are merged into the cached SignTaskData, pick a dialog by action type, and are
 * pushed back to the header.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.AccountChangedEvent;
import common.AccountManager;
import core.PersonCenterContract;
import core.RobCoinPresenter;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.adapter.WelfareCenterAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.ACTION_TYPE;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;
import com.ralvadex.personalcenter.tools.DebugLog;
import carmodel.presenter.EventBusHelper;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.view.SignProgressView1;
import com.ralvadex.personalcenter.view.TaskItemView;
import com.ralvadex.personalcenter.view.WelfareCenterHeader;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.personalcenter.widgets.supperadapter.HeaderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralvadex.personalcenter.R2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobCoinFragment extends BasePersonCenterFragment implements PersonCenterContract.PersonCenterView, OnRefreshListener {

	/**
	 * Created in initFragment, so it is null until onCreateView has run; bus events and refreshes
	 * rely on it being set.
	 */
	private RobCoinPresenter presenter;

	@BindView(R2.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R2.id.refresh_layout)
	BPRefreshLayout mRefreshLayout;

	private WelfareCenterAdapter adapter;
	@BindView(R2.id.fl_root)
	FrameLayout mRootView;
	/**
	 * Overlay over mRootView; it is set to null after the first successful load, so later loads
	 * and errors no longer change what it shows.
	 */
	private Loading loading;
	private WelfareCenterHeader header;
	/**
	 * Latest sign-in data from the presenter; onSignResult edits it in place and ignores any
	 * result that arrives before it has been set.
	 */
	private SignTaskData signTaskData;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		DebugLog.logCreate(getClass());
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_fragment_rob_coin, container, false);
		// Registered here and unregistered in onDestroyView, so bus events reach the fragment only
		// while it has a view.
		EventBusHelper.registerEventBus(this);
		initFragment();
		// Posting delays the log until the view is attached and the main thread has finished its
		// current work, so it marks when the view is ready rather than when it was inflated.
		view.post(new Runnable() {
			@Override
			public void run() {
				DebugLog.logViewReady(RobCoinFragment.this.getClass());
			}
		});
		return view;
	}

	public RobCoinFragment() {
		setParentFragmentSelected(false);
	}

	/**
	 * The order matters: setupViews hands the presenter to the header, and applyArguments needs
	 * the header that setupViews creates.
	 */
	private void initFragment() {
		presenter = new RobCoinPresenter(this);
		setupViews();
		applyArguments();
		AccountManager.trackPage("fulizhongxinye");
	}

	private void applyArguments() {
		// Without arguments the header keeps its own defaults; with arguments, a missing key reads
		// as false.
		if (getArguments() == null) {
			return;
		}
		header.setAutoSign(getArguments().getBoolean("autoSign"));
		header.setIsSigned(getArguments().getBoolean("isSigned"));
	}

	private void setupViews() {
		WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRefreshLayout.initRefreshViews();
		// The list only supports pull-to-refresh; paging up from the bottom is switched off.
		mRefreshLayout.setEnableLoadmore(false);
		mRefreshLayout.setOnRefreshListener(this);
		loading = Loading.create(getParentActivity(), mRootView);
		// Retrying from the empty or error state takes the same loadData path as onResume.
		loading.setReloadListener(new Loading.ReloadListener() {
			@Override
			public void reload(Loading.Status status) {
				loadData();
			}
		});
		// The adapter starts without a list; showWelfareCenters and onWelfareLoaded fill it later
		// through replaceAll.
		adapter = new WelfareCenterAdapter(getParentActivity(), null);

		header = new WelfareCenterHeader(getParentActivity());
		header.setPresenter(presenter);
		((HeaderAdapter) adapter).addHeaderView(header);
		mRecyclerView.setAdapter(adapter);
		// Keeps up to ten off-screen item views ready for reuse without rebinding.
		mRecyclerView.setItemViewCacheSize(10);
		// Scrolling down folds the sign-in card's prize list (it fires on every downward scroll
		// callback while logged in; folding an already folded list does nothing).
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (dy > 0 && LoginHelper.isLoggedIn()) {
					header.getSingView().collapsePrizes();
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetItemCoinDone(TaskItemView.RewardParams rewardParams) {
		// The reward is ignored until setupViews has built the header. Otherwise the rewarded row
		// at the event's position is redrawn and the header's coin count is updated.
		if (header != null) {
			int position = rewardParams.position;
			adapter.notifyItemChanged(position);
			header.setCoinNum(rewardParams.prizeCount);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginStateChanged(AccountChangedEvent accountChangedEvent) {
		// Any account change reloads the whole page through the presenter.
		presenter.refresh();
	}

	@Override
	public void onDestroyView() {
		EventBusHelper.unregisterEventBus(this);
		super.onDestroyView();
	}

	@Override
	public void onSignResult(SignData data) {
		// Needs both the result and earlier sign-in data, so a result that arrives before
		// setSignTaskData is dropped.
		if (data == null || signTaskData == null) {
			return;
		}
		SignTaskData.SevenDaySign local = signTaskData.getSevenDaySignIn();
		if (local == null) {
			return;
		}
		// A score of -1 ends handling here, leaving the cached data unchanged and showing no
		// dialog.
		if (data.getScore() == -1) return;
		local.setProgress(data.getProgress());
		signTaskData.setIsSigned(data.isSigned());
		signTaskData.setScore(data.getScore());
		signTaskData.setSignedTimes(data.getSignedTimes());
		signTaskData.setScore(data.getScore());
		SignData.SevenDaySign remote = data.getSevenDaySignIn();
		if (remote != null)
			signTaskData.getSevenDaySignIn().setActionStatus(remote.getActionStatus());
		// type stays -1 when the result has no seven-day part. Because -1 matches none of the
		// three ordinals, such a result takes the progress-dialog branch.
		int type = -1;
		if (remote != null) {
			local.setCanLottery(remote.isCanLottery());
			local.setAction(remote.getAction());
			local.setActionText(remote.getActionText());
			type = remote.getActionType();
		}
		// The lottery and reward action types get the plain tip dialog; every other type,
		// including -1, gets the dialog with the seven-day progress strip.
		if (type == ACTION_TYPE.TYPE_LUCK_DRAW.ordinal() ||
				type == ACTION_TYPE.TYPE_VIRTUAL_REWARD.ordinal() ||
				type == ACTION_TYPE.TYPE_ITEM_REWARD.ordinal()) {
			showTipDialog(data);
		} else {
			showSignDialogWithProgress(data, local);
		}
		// The merged data reaches the header after either dialog has been shown, and the presenter
		// is then told that the data changed.
		header.setSignTaskData(signTaskData);
		presenter.notifyDataChanged();
	}

	public void loadData() {
		// The full loading state appears only when the list is empty and the overlay has not
		// already been released; when items are showing, the reload happens silently.
		if (loading != null && CollectionUtils.isEmpty(adapter.getList())) {
			loading.setStatus(Loading.Status.START);
		}
		fetchPageData();
	}

	public void fetchPageData() {
		// An adapter count of exactly one takes the refresh path; any other count asks the
		// presenter for more.
		if (adapter.getCount() == 1) {
			presenter.refresh();
		} else {
			presenter.loadMore();
		}
	}

	@Override
	public void onDataChanged() {

	}

	@Override
	public void showTipDialog(final SignData data) {
		DialogBuilder.create()
			.setImageType(BpImageDialog.ImageType.RECT)
			.setImage(com.ralvadex.personalcenter.R.drawable.personcenter_task_qiandao)
			.setTitle(data.getTipTitle())
			.setContent(data.getTipContent())
			.setItem(new DialogItem() {
				@Override
				public String text() {
					// A missing tip action gives an empty button label; clicking it then only
					// dismisses the dialog, because openAction ignores null.
					return data.getTipAction() != null ? data.getTipAction().getText() : "";
				}

				@Override
				public DialogClickListener clickListener() {
					return new DialogClickListener() {
						@Override
						public void onClick(Dialog dialog) {
							openAction(data.getTipAction());
							ResourceUtils.dismissDialog(getParentActivity(), dialog);
						}
					};
				}
			}).setContext(getParentActivity())
			.show();
	}

	@Override
	public void markSigned() {
		header.setUnsigned(false);
	}

	@Override
	public void setSignEnabled(boolean enabled) {
		header.setSignViewEnable(enabled);
	}

	@Override
	public void showSignDialogWithProgress(final SignData data, final SignTaskData.SevenDaySign sevenDaySignIn) {
		SignProgressView1 signProgressView = new SignProgressView1(getParentActivity());
		signProgressView.setHeight(ResourceUtils.dp(60.0F));
		signProgressView.setShowCoins(false);
		signProgressView.setSignDays(sevenDaySignIn);
		// The progress view is wrapped in a FrameLayout so that its 16dp side margins apply inside
		// the dialog's custom area.
		FrameLayout frameLayout = new FrameLayout(getContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = layoutParams.rightMargin = ResourceUtils.dp(16.0F);
		frameLayout.addView(signProgressView, layoutParams);
		DialogBuilder.create()
			.setImageType(BpImageDialog.ImageType.RECT)
			.setImage(com.ralvadex.personalcenter.R.drawable.personcenter_task_qiandao)
			.setTitle(data.getTipTitle())
			.setContent(data.getTipContent())
			.setItem(new DialogItem() {
				@Override
				public String text() {
					return data.getTipAction() == null ? "" : data.getTipAction().getText();
				}

				@Override
				public DialogClickListener clickListener() {
					return new DialogClickListener() {
						@Override
						public void onClick(Dialog dialog) {
							openAction(data.getTipAction());
							ResourceUtils.dismissDialog(getParentActivity(), dialog);
						}
					};
				}
			}).setCustomView(frameLayout)
			.setContext(getParentActivity())
			.show();
	}

	private void openAction(SignData.Action action) {
		if (action != null) {
			// The action string is parsed as a route and opened from the hosting activity.
			UrlRouter.parse(action.getAction()).go(getParentActivity());
		}
	}

	@Override
	public void showWelfareCenters(final List<WelfareCenter> data) {
		// The list is always replaced, but loading counts as a success only when the new data is
		// non-empty; an empty list shows the empty state.
		adapter.replaceAll(data);
		finishLoading(!CollectionUtils.isEmpty(data));
	}

	@Override
	public void showCover(WelfareCover welfareCover) {
		if (header != null) {
			header.getSingView().setCover(welfareCover);
		}
	}

	@Override
	public void showWelfareItems(List<WelfareItem> welfareItems) {
		if (header != null) {
			header.getSingView().setWelfareItems(welfareItems);
		}
	}

	@Override
	public void showEmpty() {
		finishLoading(false);
	}

	@Override
	public void onWelfareLoaded(List<WelfareCenter> data) {
		// Replaces the list without touching the refresh indicator or the loading overlay, unlike
		// showWelfareCenters.
		updateAdapter(data);
	}

	private void updateAdapter(List<WelfareCenter> list) {
		adapter.replaceAll(list);
	}

	@Override
	public void finishLoading(boolean success) {
		// The pull-to-refresh indicator stops on every call, even after the overlay has been
		// released.
		mRefreshLayout.finishRefresh();
		if (loading == null) {
			return;
		}
		// Success hides the overlay and drops it for good. Failure leaves it as an empty state
		// with a retry prompt, whose reload runs loadData again.
		if (success) {
			loading.setStatus(Loading.Status.SUCCESS);
			loading = null;
		} else {
			loading.setStatus(Loading.Status.EMPTY,
				ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_no_data_tips),
				ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_click_to_retry));
		}
	}

	public void refreshWelfare() {
		presenter.fetchSignData();
	}

	@Override
	public void setSignTaskData(SignTaskData data) {
		this.signTaskData = data;
		header.setSignTaskData(data);
		// Receiving sign data counts as a successful load even while the welfare list is still
		// empty, so the overlay is released here too.
		finishLoading(true);
	}

	@Override
	public void showLoadError() {
		// After a successful load the overlay is gone, so later errors are not shown at all.
		if (loading == null) {
			return;
		}
		loading.setStatus(Loading.Status.ERROR);
	}

	@Override
	public boolean isViewActive() {
		// The view counts as active exactly while the fragment is added to its activity.
		return isAdded();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, not only the first, which also picks up changes made on other
		// screens.
		loadData();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		presenter.refresh();
	}
}
