package com.ralvadex.msgcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.adapter.MessageAdapter;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.MsgApi;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import mvp.AiPresenterBase;
import mvp.BasePresenter;

/**
 * The messages of one message group, newest first, a page at a time; the group is marked read when
 * its list opens.
 */
public class MessageFragment extends MsgBaseFragment implements OnRefreshLoadmoreListener {

    protected static final String KEY_MSG_GROUP = "msgGroup";
    private static final int PAGE_SIZE = 20;

    protected int msgGroup;
    protected MessageAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private final CompositeDisposable requests = new CompositeDisposable();

    public static MessageFragment newInstance(int msgGroup) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(groupArgs(msgGroup));
        return fragment;
    }

    protected static Bundle groupArgs(int msgGroup) {
        Bundle args = new Bundle();
        args.putInt(KEY_MSG_GROUP, msgGroup);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_message_list;
    }

    @Override
    public BasePresenter createBasePresenter() {
        return null;
    }

    @Override
    public AiPresenterBase createAiPresenter() {
        return null;
    }

    /** 1 when only the messages not yet answered are listed. */
    protected int unrepliedOnly() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgGroup = getArguments() == null ? 0 : getArguments().getInt(KEY_MSG_GROUP);
        recyclerView = view.findViewById(R.id.msg_list_rv);
        refreshLayout = view.findViewById(R.id.msg_list_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        adapter.setOnReplyListener(this::scrollToTopAndRefresh);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        setLoadingContainer((ViewGroup) view.findViewById(R.id.msg_list_root));
        load(true);
        markRead();
    }

    private void markRead() {
        if (unrepliedOnly() == 0 && CurrentUserUtils.isLoggedIn()) {
            requests.add(RetrofitProvider.createService(MsgApi.class).readGroup(CurrentUserUtils.getUserId(), msgGroup)
                    .compose(SchedulerUtils.<HttpResult<Integer>>applySchedulers())
                    .subscribe(result -> {
                    }, error -> {
                    }));
        }
    }

    /** reset loads the newest page; otherwise the page after the last message shown. */
    protected void load(final boolean reset) {
        int lastMsgId = reset ? 0 : adapter.getLastMsgId();
        Observable<HttpResult<List<UserMessagesModel>>> request = RetrofitProvider.createService(MsgApi.class)
                .getMessages(CurrentUserUtils.getUserId(), msgGroup, lastMsgId, PAGE_SIZE, unrepliedOnly());
        requests.add(request.compose(SchedulerUtils.<HttpResult<List<UserMessagesModel>>>applySchedulers())
                .subscribe(result -> onLoaded(reset, result.data), error -> onFailed(reset)));
    }

    protected void onLoaded(boolean reset, List<UserMessagesModel> messages) {
        if (!isAdded() || adapter == null) {
            return;
        }
        adapter.updateMessages(reset, messages);
        boolean noMore = messages == null || messages.size() < PAGE_SIZE;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore(0, true, noMore);
        if (adapter.getItemCount() == 0) {
            showNoDataView(getString(R.string.msg_list_empty), "");
        } else {
            hideEmptyView();
        }
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    private void onFailed(boolean reset) {
        if (!isAdded() || adapter == null) {
            return;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        if (adapter.getItemCount() == 0) {
            showEmptyView("", "");
        }
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    protected void onLoadingStatusChanged(Loading.Status status) {
        setLoadingContainer((ViewGroup) getView().findViewById(R.id.msg_list_root));
        load(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        load(false);
    }

    public void scrollToTopAndRefresh() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        load(true);
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }
}
